/*
 * Maps order statuses to integer codes: 0 through 11 in sequence, then 90 through 93. There's no
 * code-to-constant lookup, so a raw code is tested against a constant.
 */
package com.draradex.elt.passenger.ui.base;

public enum OrderStatusType {

	NEED_PAY(0),
	TO_SCHEDULE_AUDIT(1),

	TO_BE_CONFIRMED(2),
	TO_SEND_A_SINGLE(3),
	IN_THE_SINGLE(4),

	TO_PERFORM(5),
	RUNNING(6),
	USE_FINISH(7),

	HAS_BEEN_SETTLED(8),

	FINISH(9),

	TO_UNSUBSCRIBE(10),
	HAS_UNSUBSCRIBE(11),
	
	TO_ADVANCE_THE_SCHEDULING(90), // 待提前调度
	HAS_BEEN_CANCELLED(91), // 已取消
	SEND_A_SINGLE_FAILURE(92), // 派单失败
	ABNORMAL_END(93), // 异常结束

	;

	private int type;

	private OrderStatusType(int type) {
		this.type = type;
	}

	public int getOrderStatusType() {
		return type;
	}

	/**
	 * True only for an exact code, e.g. RUNNING.isOrderStatusType(6).
	 */
	public boolean isOrderStatusType(int type) {
		return this.type == type;
	}
}
