/*
 * One trip offered for a product: vehicle type and level texts, an image path and selected and
 * unselected icon paths, start and end times and descriptions, price, total price and
 * pricePlaceCarry as text, product code, trip id, remaining count with its status text, seats
 * other than the driver, and a description. Times and prices stay strings exactly as set; nothing
 * here parses or compares them. toString prints every field for logging.
 */
package com.draradex.elt.passenger.data;

public class TripsData  {
	
	private String vehicleTypeText;
	private String vehicleLevelText;
	private String imagePath;
	/**
	 * Separate paths are kept for the selected and unselected icon states; WriteOrderData holds
	 * the same pair under the same names.
	 */
	private String selectedIconPath;
	private String unselectedIconPath;
	
	private String startTime;
	private String price;
	private String productCode;
	/**
	 * OrderProductData and SubmitOrderData carry this int as well; 0 is its unset default.
	 */
	private int tripId;
	
	/**
	 * The remaining count is a plain int and leftStatusText is separate text; the class does not
	 * keep the two in step, so each must be set on its own.
	 */
	private int leftNum;
	private String leftStatusText;
	private String endTime;
	private String totalPrice;
	
	private String pricePlaceCarry;
	private int seatsExceptDriver;
	private String startDescription;
	private String endDescription;
	private String desc;
	

	public String getVehicleTypeText() {
		return vehicleTypeText;
	}
	public void setVehicleTypeText(String vehicleTypeText) {
		this.vehicleTypeText = vehicleTypeText;
	}
	
	
	public String getVehicleLevelText() {
		return vehicleLevelText;
	}
	public void setVehicleLevelText(String vehicleLevelText) {
		this.vehicleLevelText = vehicleLevelText;
	}
	
	
	public String getImagePath() {
		return imagePath;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	
	
	public String getSelectedIconPath() {
		return selectedIconPath;
	}
	public void setSelectedIconPath(String selectedIconPath) {
		this.selectedIconPath = selectedIconPath;
	}
	
	
	public String getUnselectedIconPath() {
		return unselectedIconPath;
	}
	public void setUnselectedIconPath(String unselectedIconPath) {
		this.unselectedIconPath = unselectedIconPath;
	}
	
	
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	
	
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	
	
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	
	
	public int getTripId() {
		return tripId;
	}
	public void setTripId(int tripId) {
		this.tripId = tripId;
	}
	
	
	public int getLeftNum() {
		return leftNum;
	}
	public void setLeftNum(int leftNum) {
		this.leftNum = leftNum;
	}
	
	
	public String getLeftStatusText() {
		return leftStatusText;
	}
	public void setLeftStatusText(String leftStatusText) {
		this.leftStatusText = leftStatusText;
	}
	
	
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	
	
	public String getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
	
	
	public String getPricePlaceCarry() {
		return pricePlaceCarry;
	}
	public void setPricePlaceCarry(String pricePlaceCarry) {
		this.pricePlaceCarry = pricePlaceCarry;
	}
	
	
	public int getSeatsExceptDriver() {
		return seatsExceptDriver;
	}
	public void setSeatsExceptDriver(int seatsExceptDriver) {
		this.seatsExceptDriver = seatsExceptDriver;
	}
	
	
	public String getStartDescription() {
		return startDescription;
	}
	public void setStartDescription(String startDescription) {
		this.startDescription = startDescription;
	}
	
	
	public String getEndDescription() {
		return endDescription;
	}
	public void setEndDescription(String endDescription) {
		this.endDescription = endDescription;
	}
	
	
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * Builds one string by concatenation with all eighteen fields, in an order that differs from
	 * the declaration order. Null strings appear as "null" and ints as decimals, for example
	 * tripId=0 when unset.
	 */
	@Override
	public String toString() {
		return "TripsData [pricePlaceCarry=" + pricePlaceCarry
				+ ", seatsExceptDriver=" + seatsExceptDriver
				+ ", startDescription=" + startDescription
				+ ", endDescription=" + endDescription + ", startTime="
				+ startTime + ", price=" + price + ", productCode="
				+ productCode + ", tripId=" + tripId + ", leftNum=" + leftNum
				+ ", leftStatusText=" + leftStatusText + ", endTime=" + endTime
				+ ", totalPrice=" + totalPrice + ", vehicleTypeText="
				+ vehicleTypeText + ", vehicleLevelText=" + vehicleLevelText
				+ ", imagePath=" + imagePath + ", selectedIconPath="
				+ selectedIconPath + ", unselectedIconPath="
				+ unselectedIconPath + ", desc=" + desc + "]";
	}
	
}
