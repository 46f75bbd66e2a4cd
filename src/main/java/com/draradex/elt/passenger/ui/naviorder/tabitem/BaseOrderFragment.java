/*
 * Shared base for the order list tabs: it loads pages of orders from the server into a
 * pull-to-refresh list and reloads when a refresh broadcast arrives. getListInfoQuest sends the
 * user code, page size, start id and the subclass's getOrderType value. It parses the reply into
 * OrderData items and passes them to postRequest with an OK, no-data or error code. The receiver
 * is registered in onAttach and removed in onDetach, so broadcasts are handled only while the
 * fragment is attached.
 */
package com.draradex.elt.passenger.ui.naviorder.tabitem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.data.orderdata.OrderData;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.receiver.RefreshOrderListReceiver;
import com.draradex.elt.passenger.ui.base.BasePtrListAdapter;
import com.draradex.elt.passenger.ui.base.BasePtrListFragment;
import com.draradex.elt.passenger.ui.base.DataRequestType;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.C;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseOrderFragment extends BasePtrListFragment {
	
	protected static final String TAG = BaseOrderFragment.class.getSimpleName();
	/**
	 * Result code of the latest request: C.REFRESH_OK, C.REFRESH_NO_DATA or C.REFRESH_ERROR.
	 */
	private int retId;
	
	/**
	 * Holds the last parsed page, and an error reply passes it to postRequest unchanged.
	 */
	private ArrayList<Object> listData;
	/**
	 * 是否需要刷新网络数据,在Fragment应用中使用(不是Activity)
	 */
	private boolean needRefresh ;
	
	/**
	 * 刷新订单列表的广播
	 */
	private RefreshOrderListReceiver receiver = new RefreshOrderListReceiver() {
		@Override
		protected void performAction(Intent intent) {
			// When the view is usable the first page is reloaded at once; otherwise the flag
			// defers the reload until needRefresh() is asked.
			if (viewValide) {
				getListInfoQuest(DataRequestType.DATA_REQUEST_INIT);
			}else{
				needRefresh = true;
			}
		}
	};
	/**
	 * 获取向服务器请求的订单类型
	 */
	protected abstract String getOrderType();
	
	@Override
	protected String getLogTag() {
		return BaseOrderFragment.class.getSimpleName();
	}
	@Override
	protected int getLastStartId() {
		OrderData item = (OrderData)ptrListAdapter.getLastItem();
		// When the adapter has no last item, paging starts from C.ID_START instead of an order id.
		return item==null?C.ID_START:item.getId();
	}
	@Override
	protected BasePtrListAdapter getPtrListAdapter(PullToRefreshListView ptrListView) {
		return new OrderListAdapter(getActivity(), ptrListView);
	}
	@Override
	protected void getListInfoQuest(final DataRequestType type) {
		// If preRequestCheck returns true, the method returns without sending a request.
		if (preRequestCheck(type)){
			return ;
		}
		HashMap<String, Object> parms = new HashMap<String, Object>();
		parms.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
		parms.put("pageSize", GlobalData.getInstance().getPageSize());
		parms.put("id", getStartId(type));
		parms.put("type", getOrderType());
		
		request = new MyStringRequest(RequestUrl.getUrlSaleorderFindOrders(), JsonUtils.getParams(parms) ,
				new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				retId = C.REFRESH_ERROR;
				postRequest(listData, retId, request.getMessage(), type);
				toastErrorMsg(error);
			}
		}, getActivity());

		request.setOnSuccessListener(new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				Type dataType = new TypeToken<List<OrderData>>() {}.getType();
				listData = JsonUtils.fromJson(response, dataType);
				retId = C.REFRESH_OK;
				// A null parse result and an empty list are both reported as no data.
				if (listData == null || listData.size() == 0) {
					retId = C.REFRESH_NO_DATA;
				}
				postRequest(listData, retId, request.getMessage(), type);
			}
		});
		excuteRequest(request);
	}
	
	@Override
	protected View onCreateViewInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_current_order, container, false);
		initPtrListView(rootView, R.id.order_list);
		return rootView;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		getActivity().registerReceiver(receiver, receiver.getIntentFilter(), C.ELT_BROADCAST_PERMISSION, null);
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		getActivity().unregisterReceiver(receiver);
	}
	
	@Override
	protected boolean needRefresh() {
		// Returns true at most once per deferred broadcast: reading the flag clears it, so a
		// second call returns false until another broadcast arrives while the view is invalid.
		boolean b = false;
		if (needRefresh) {
			b = true;
			needRefresh = false;
		}
		return b;
	}
}
