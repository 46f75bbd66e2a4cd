/*
 * Lists four order types, each tied to an integer code; the checks compare codes only, so they
 * never compare the constants themselves.
 */
package com.draradex.elt.passenger.ui.order;

/**
 * 订单类型
 */
public enum OrderTypeEnum {
	sepecialLine(0), //专线
	freeLine(1), //自由
	groupLine(2), //拼团
	travalLine(3); //旅游
	OrderTypeEnum(int code) {
		this.code = code;
	}

	private int code;

	public int getCode() {
		return code;
	}
	
	public boolean isEqual(OrderTypeEnum orderTypeEnum) {
		return code == orderTypeEnum.getCode();
	}
	
	public boolean isSpecialLine() {
		return code == 0;
	}
	
	public boolean isFreeLine() {
		return code == 1;
	}
}
