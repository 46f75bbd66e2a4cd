/*
 * Serializable choice of vehicle for an order: product mode and code, vehicle type and level with
 * their display texts, an int price, and image and icon paths. The serialVersionUID is fixed at
 * 1L, so serialized instances stay readable after compatible field changes, and every field is a
 * String or an int, so default serialization needs no extra handling.
 */
package com.draradex.elt.passenger.data;

import java.io.Serializable;

public class WriteOrderData implements Serializable {
	private static final long serialVersionUID = 1L;
	private int productMode;
	private String productCode;
	private String vehicleTypeText;
	/**
	 * Vehicle type and level are each kept as a code string and as a text string; the class does
	 * not tie each code to its text, so callers must set both parts of a pair together.
	 */
	private String vehicleType;
	private String vehicleLevel;
	private String vehicleLevelText;
	/**
	 * This price is an int, while PayInfoData and TripsData keep price as a String.
	 */
	private int price;
	private String imagePath;
	private String selectedIconPath;
	private String unselectedIconPath;

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getVehicleTypeText() {
		return vehicleTypeText;
	}

	public void setVehicleTypeText(String vehicleTypeText) {
		this.vehicleTypeText = vehicleTypeText;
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

	public int getProductMode() {
		return productMode;
	}

	public void setProductMode(int productMode) {
		this.productMode = productMode;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}

	public String getVehicleLevel() {
		return vehicleLevel;
	}

	public void setVehicleLevel(String vehicleLevel) {
		this.vehicleLevel = vehicleLevel;
	}

	public String getVehicleLevelText() {
		return vehicleLevelText;
	}

	public void setVehicleLevelText(String vehicleLevelText) {
		this.vehicleLevelText = vehicleLevelText;
	}
	
	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	} 
}
