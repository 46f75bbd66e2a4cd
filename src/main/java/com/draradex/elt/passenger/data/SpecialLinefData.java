/*
 * Serializable description of one route line: a type, start and end areas with their districts as
 * AddressData, ticket status text, fixed-point status, remark, minimum price text, product mode
 * and product codes. The fixed serialVersionUID keeps stored or passed instances readable after
 * compatible field changes.
 */
package com.draradex.elt.passenger.data;

import com.draradex.elt.passenger.data.address.AddressData;

import java.io.Serializable;

public class SpecialLinefData implements Serializable {
	private static final long serialVersionUID = -3765197560127276102L;
	
	private int     type;
	/**
	 * Default Java serialization writes these AddressData objects too, so a non-null one whose
	 * class is not Serializable makes writeObject throw NotSerializableException.
	 */
	private AddressData     areaStart;
	private AddressData     areaEnd;
	private AddressData     areaStartDistrict;
	private AddressData     areaEndDistrict;
	private String  ticketStatusText;
	private int     fixedPointStatus;
	private String  remark;
	/**
	 * The minimum price is kept as text, not as a number.
	 */
	private String  minPrice;
	private int     productMode;
	/**
	 * The getter and setter share the array itself, so a caller who changes its elements changes
	 * this object's codes too; null is kept as null.
	 */
	private String[]  productCodes;
	
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	
	public AddressData getAreaStart() {
		return areaStart;
	}
	public void setAreaStart(AddressData areaStart) {
		this.areaStart = areaStart;
	}
	
	public AddressData getAreaEnd() {
		return areaEnd;
	}
	public void setAreaEnd(AddressData areaEnd) {
		this.areaEnd = areaEnd;
	}
	
	public String getTicketStatusText() {
		return ticketStatusText;
	}
	public void setTicketStatusText(String ticketStatusText) {
		this.ticketStatusText = ticketStatusText;
	}
	
	public int getFixedPointStatus() {
		return fixedPointStatus;
	}
	public void setFixedPointStatus(int fixedPointStatus) {
		this.fixedPointStatus = fixedPointStatus;
	}
	
	public String getMinPrice() {
		return minPrice;
	}
	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}
	
	public int getProductMode() {
		return productMode;
	}
	public void setProductMode(int productMode) {
		this.productMode = productMode;
	}
	
	public String[] getProductCodes() {
		return productCodes;
	}
	public void setProductCodes(String[] productCodes) {
		this.productCodes = productCodes;
	}
	
	public AddressData getAreaStartDistrict() {
		return areaStartDistrict;
	}
	public void setAreaStartDistrict(AddressData areaStartDistrict) {
		this.areaStartDistrict = areaStartDistrict;
	}
	
	public AddressData getAreaEndDistrict() {
		return areaEndDistrict;
	}
	public void setAreaEndDistrict(AddressData areaEndDistrict) {
		this.areaEndDistrict = areaEndDistrict;
	}
	
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
}
