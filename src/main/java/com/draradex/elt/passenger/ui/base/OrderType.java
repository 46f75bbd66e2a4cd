/*
 * Order kinds with integer codes 1, 2 and 4; valueOf(int) turns a code back into a constant.
 */
package com.draradex.elt.passenger.ui.base;

public enum OrderType {
	FREEDOM_CHARTER(1), INTER_CITY_CAR(2), TRAVEL_CHARTER(4);

	private int type;

	private OrderType(int type) {
		this.type = type;
	}

	public int getOrderType() {
		return this.type;
	}

	/**
	 * Any other code, e.g. 3, gives null rather than an exception, so callers must check.
	 */
	public static OrderType valueOf(int value) {
		OrderType type;
		switch (value) {
		case 1:
			type = FREEDOM_CHARTER;
			break;
		case 2:
			type = INTER_CITY_CAR;
			break;
		case 4:
			type = TRAVEL_CHARTER;
			break;
		default:
			type = null;
			break;
		}
		return type;
	}

	public boolean isType(int type) {
		return this.type == type;
	}
}
