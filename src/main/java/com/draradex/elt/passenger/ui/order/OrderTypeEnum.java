package com.draradex.elt.passenger.ui.order;

/**
 * 订单类型
 */
public enum OrderTypeEnum {
	sepecialLine(0), //专线
	freeLine(1), //自由
	groupLine(2), //拼团
	travalLine(3); //旅游
	OrderTypeEnum(int i) {
		this.i = i;
	}

	private int i;

	public int getI() {
		return i;
	}
	
	/**
	 * Compares by numeric code; a null argument throws.
	 */
	public boolean isEqual(OrderTypeEnum orderTypeEnum) {
		return i == orderTypeEnum.getI();
	}
	
	/**
	 * Code 0 is sepecialLine and code 1 is freeLine.
	 */
	public boolean isSpecialLine() {
		return i == 0;
	}
	
	public boolean isFreeLine() {
		return i == 1;
	}
}
