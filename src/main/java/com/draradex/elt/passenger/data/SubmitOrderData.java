/*
 * Mutable holder for an order submission: product code and mode, use date, trip id, ticket count,
 * contact and phone, and the addressOn and addressOff lists. Its fields and accessors match
 * OrderProductData, but the two are distinct types, so one cannot be passed where the other is
 * expected without copying fields.
 */
package com.draradex.elt.passenger.data;

import java.util.List;

public class SubmitOrderData {
	
	private String productCode;
	private int productMode;
	private String useDate;
	private int tripId;
	private int ticketNum;
	private String contact;
	private String contactPhone;
	/**
	 * The wildcard lists accept any element type, and the getters return the same list objects, so
	 * changes made through them reach this object.
	 */
	private List<?>addressOn;
	private List<?>addressOff;
	
	
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	
	public int getProductMode() {
		return productMode;
	}
	public void setProductMode(int productMode) {
		this.productMode = productMode;
	}
	
	
	public String getUseDate() {
		return useDate;
	}
	public void setUseDate(String useDate) {
		this.useDate = useDate;
	}
	
	public int getTripId() {
		return tripId;
	}
	public void setTripId(int tripId) {
		this.tripId = tripId;
	}
	
	
	public int getTicketNum() {
		return ticketNum;
	}
	public void setTicketNum(int ticketNum) {
		this.ticketNum = ticketNum;
	}
	
	
	public String getContact() {
		return contact;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}
	
	
	public String getContactPhone() {
		return contactPhone;
	}
	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}
	
	
	
	public List<?> getAddressOn() {
		return addressOn;
	}
	public void setAddressOn(List<?> addressOn) {
		this.addressOn = addressOn;
	}
	
	
	public List<?> getAddressOff() {
		return addressOff;
	}
	public void setAddressOff(List<?> addressOff) {
		this.addressOff = addressOff;
	}
	
}
