/*
 * Pairs a Long held as text with an int value that the accessors name dateOffset.
 */
package com.draradex.elt.passenger.data;

public class SpecialLineDateData {
	
	private Long text;
	private int value;

	public Long getText() {
		return text;
	}
	public void setText(Long text) {
		this.text = text;
	}
	
	public int getDateOffset() {
		return value;
	}
	public void setDateOffset(int dateOffset) {
		this.value = dateOffset;
	}

}
