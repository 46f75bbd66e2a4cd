/*
 * Order tab for finished orders: all loading comes from BaseOrderFragment, with request type "1".
 */
package com.draradex.elt.passenger.ui.naviorder.tabitem;

/**
 * 完成订单
 */
public class FinshOrderFragment extends BaseOrderFragment {
	
	private static final String ORDER_FINSH_REQUEST_TYPE = "1";

	
	@Override
	protected String getOrderType() {
		return ORDER_FINSH_REQUEST_TYPE;
	}
	
}
