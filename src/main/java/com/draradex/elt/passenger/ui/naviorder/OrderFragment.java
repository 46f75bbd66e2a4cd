/*
 * Builds the order screen as a tab host with three child tabs: orders in progress, finished orders
 * and unsubscribed orders. onCreateViewInit inflates the layout, sets up the FragmentTabHost and
 * then adds one tab per order list. Each tab gets an indicator view from getTabView. The tab
 * fragments live in the child fragment manager, so they follow this fragment's lifecycle.
 */
package com.draradex.elt.passenger.ui.naviorder;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.ui.base.BaseTabHostFragment;
import com.draradex.elt.passenger.ui.naviorder.tabitem.CurrentOrderFragment;
import com.draradex.elt.passenger.ui.naviorder.tabitem.FinshOrderFragment;
import com.draradex.elt.passenger.ui.naviorder.tabitem.UnsubscribeOrderFragment;

/**
 * 订单
 */
public class OrderFragment extends BaseTabHostFragment {
	
	/**
	 * 即时订单
	 */
	private static final String ORDER_HOST_TAG_CURRENT = "orCurrent";
	
	/**
	 * 完成订单
	 */
	private static final String ORDER_HOST_TAG_FINSH = "orFinsh";
	
	/**
	 * 退订订单
	 */
	private static final String ORDER_HOST_TAG_UNSUB = "orUnsub";	
	@Override
	protected View onCreateViewInit(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order, container, false);
		ButterKnife.bind(this, view);
		
		// mTabHost is inherited and used by addTabForHost, so it must be assigned and set up
		// before any tab is added, because FragmentTabHost needs setup with a content id before
		// addTab.
		mTabHost = (FragmentTabHost) view.findViewById(R.id.order_tabhost);
		mTabHost.setup(getActivity(), getChildFragmentManager(),
				R.id.order_real_tabcontent);
		mTabHost.getTabWidget().setDividerDrawable(null);
		
		// Tabs appear in the order they are added, and each tag must stay distinct.
		addTabForHost(getTabView(getString(R.string.str_order_current_text)),
				ORDER_HOST_TAG_CURRENT, CurrentOrderFragment.class);

		addTabForHost(getTabView(getString(R.string.str_order_finsh_text)),
				ORDER_HOST_TAG_FINSH, FinshOrderFragment.class);
		
		addTabForHost(getTabView(getString(R.string.str_order_unsub_text)),
				ORDER_HOST_TAG_UNSUB, UnsubscribeOrderFragment.class);

		return view;
	}

	private View getTabView(String title){
		View view = View.inflate(getActivity(), R.layout.eltp_indicator, null);
		((TextView)view.findViewById(R.id.tab_indicator_name_txt)).setText(title);
		return view;
	}

	
}
