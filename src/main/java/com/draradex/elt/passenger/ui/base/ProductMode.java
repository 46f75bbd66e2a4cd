/*
 * Product modes coded 1 and 2; e.g. SPECIAL_LINE_CHARTER.isType(2) is true and isType(1) is false.
 */
package com.draradex.elt.passenger.ui.base;

public enum ProductMode {
	SPECIAL_LINE_CARPOOLING(1),
	
	SPECIAL_LINE_CHARTER(2);
	
	private int value;
	
	private ProductMode(int value){
		this.value = value;
	}
	
	public int getProductModeValue(){
		return value;
	}
	
	public boolean isType(int value){
		return this.value == value;
	}
}
