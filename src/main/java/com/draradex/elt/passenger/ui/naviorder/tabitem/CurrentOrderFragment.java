/*
 * Order tab for orders in progress, which requests type "0". Besides the base refresh broadcast,
 * it listens for order-change broadcasts with its own receiver. That receiver reloads the first
 * page at once, without checking whether the view is valid.
 */
package com.draradex.elt.passenger.ui.naviorder.tabitem;

import android.app.Activity;
import android.content.Intent;

import com.draradex.elt.passenger.receiver.OrderChangedReceiver;
import com.draradex.elt.passenger.ui.base.DataRequestType;
import com.draradex.elt.passenger.utils.C;

/**
 * 即时订单（进行中）
 */
public class CurrentOrderFragment extends BaseOrderFragment {
	/**
	 * 当前订单请求类型
	 */
	private static final String ORDER_CURRENT_REQUEST_TYPE = "0";

	/**
	 * 订单刷新广播（即时单专用）
	 */
	private OrderChangedReceiver receiver = new OrderChangedReceiver() {
		@Override
		protected void performAction(Intent intent) {
			getListInfoQuest(DataRequestType.DATA_REQUEST_INIT);
		}
	};
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Registered in addition to the base class's receiver and removed in onDetach, so both
		// receivers follow the same attach and detach pairing.
		getActivity().registerReceiver(receiver, receiver.getIntentFilter(), C.ELT_BROADCAST_PERMISSION, null);
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		getActivity().unregisterReceiver(receiver);
	}
	
	@Override
	protected String getOrderType() {
		return ORDER_CURRENT_REQUEST_TYPE;
	}
	
}
