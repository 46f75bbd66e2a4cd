/*
 * One page of product records: a Long date, the current and maximum offsets for paging, and the
 * records list, which the accessors expose as getList and setList rather than under the field
 * name.
 */
package com.draradex.elt.passenger.data;

import java.util.List;

public class ProductData {
	
	private Long date;
	private int currentOffset;
	private int maxOffset;
	private List<?> records;
	
	public Long getDate() {
		return date;
	}
	public void setDate(Long date) {
		this.date = date;
	}
	
	public int getCurrentOffset() {
		return currentOffset;
	}
	public void setCurrentOffset(int currentOffset) {
		this.currentOffset = currentOffset;
	}
	
	public int getMaxOffset() {
		return maxOffset;
	}
	public void setMaxOffset(int maxOffset) {
		this.maxOffset = maxOffset;
	}
	
	public List<?> getList() {
		return records;
	}
	public void setList(List<?> list) {
		this.records = list;
	}
	
}
