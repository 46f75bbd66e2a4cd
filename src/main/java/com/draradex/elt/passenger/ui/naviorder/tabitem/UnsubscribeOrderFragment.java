/*
 * Shows the passenger's unsubscribed orders in a pull-to-refresh list whose paging is driven by
 * the base list fragment. getListInfoQuest sends the user code, page size, start id and request
 * type "9", parses the JSON reply into OrderData items, and passes them with a result code to
 * postRequest. getLastStartId supplies the last row's id so the next page can continue from there.
 * A broadcast receiver, registered from attach to detach, reloads the list at once when the view
 * is valid and otherwise sets a flag that needRefresh consumes a single time. The adapter fills
 * each row and opens the detail page for some order types.
 */
package com.draradex.elt.passenger.ui.naviorder.tabitem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.draradex.elt.passenger.ui.base.OrderType;
import com.draradex.elt.passenger.ui.order.UnsubscribeOrderDetailActivity;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.Utils;
import com.draradex.elt.passenger.utils.C;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 退订订单列表
 *
 */
public class UnsubscribeOrderFragment extends BasePtrListFragment {



	/**
	 * TAG
	 */
	protected static final String TAG = UnsubscribeOrderFragment.class.getSimpleName();


	/**
	 * Holds the page parsed by the latest successful response. The error path passes whatever
	 * value it already has, which is null before any success.
	 */
	private ArrayList<Object> listData;
	
	/**
	 * 返回码
	 */
	private int retId;

	/**
	 * 退订订单请求类型
	 */
	private static final String ORDER_UNSUB_REQUEST_TYPE = "9";

	/**
	 * Set by the receiver when a refresh broadcast arrives while the view is not valid.
	 * needRefresh() reads it and clears it.
	 */
	private boolean needRefresh;




	@Override
	protected View onCreateViewInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_current_order, container,
				false);

		// Hooks the pull-to-refresh list with id order_list in the inflated layout into the base
		// fragment.
		initPtrListView(v, R.id.order_list);

		return v;
	}




	@Override
	protected String getLogTag() {
		return UnsubscribeOrderFragment.class.getSimpleName();
	}

	@Override
	protected int getLastStartId() {
		// The last adapter item is the oldest loaded order, so its id marks where the next page
		// starts. An empty list yields null and falls back to C.ID_START.
		OrderData orderData = (OrderData) ptrListAdapter.getLastItem();
		return orderData == null? C.ID_START : orderData.getId();
	}

	@Override
	protected BasePtrListAdapter getPtrListAdapter(
			PullToRefreshListView ptrListView) {
		return new UnsubscribeAdapter(getActivity(), ptrListView);
	}

	@Override
	protected void getListInfoQuest(final DataRequestType requestType) {
		// A true result from the base check cancels this request before any parameters are built.
		if (preRequestCheck(requestType))
			return;

		HashMap<String, Object> parms = new HashMap<String, Object>();
		parms.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
		parms.put("pageSize",GlobalData.getInstance().getPageSize());
		// The base class picks the start id from the request type, for example an initial load
		// versus loading more.
		parms.put("id", getStartId(requestType));
		parms.put("type", ORDER_UNSUB_REQUEST_TYPE);
		
		request = new MyStringRequest(RequestUrl.getUrlSaleorderFindOrders(),
				JsonUtils.getParams(parms), new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// A failure is reported as REFRESH_ERROR together with the current
						// listData, and then the error is shown as a toast.
						retId = C.REFRESH_ERROR;
						postRequest(listData, retId, request.getMessage(),requestType);
						toastErrorMsg(error);

					}
				}, getActivity());
		request.setOnSuccessListener(new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Utils.logh(TAG, "String" + response) ;
				
				// Gson parses the reply as a list of OrderData. The TypeToken keeps the element
				// type, which would otherwise be lost to erasure.
				listData = JsonUtils.fromJson(response,
						new TypeToken<List<OrderData>>() {
						}.getType());
				Utils.logh(TAG, "listData = " + listData);
				
				
				
				retId = C.REFRESH_OK;
				// Both a null parse result and an empty page count as REFRESH_NO_DATA. Any
				// non-empty list keeps REFRESH_OK.
				if (listData == null
						|| listData.size() == 0) {
					retId = C.REFRESH_NO_DATA;
				}
				
				postRequest(listData, retId, request.getMessage(),requestType);
			}
		});
		excuteRequest(request);
	}
	
	
	
	
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Registering with this permission restricts delivery to senders that hold
		// C.ELT_BROADCAST_PERMISSION. It is paired with the unregister call in onDetach.
		getActivity().registerReceiver(receiver, receiver.getIntentFilter(), C.ELT_BROADCAST_PERMISSION, null);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		getActivity().unregisterReceiver(receiver);
	}
	
	
	private RefreshOrderListReceiver receiver = new RefreshOrderListReceiver() {

		@Override
		protected void performAction(Intent intent) {
			// With a valid view, the list reloads from the start right away. Otherwise the refresh
			// is deferred through the needRefresh flag.
			if(viewValide)
				getListInfoQuest(DataRequestType.DATA_REQUEST_INIT);
			else
				needRefresh = true;
			
		}
	};
	
	@Override
	protected boolean needRefresh() {
		// Returns true at most once for each deferred broadcast, because it resets the flag as it
		// reports it.
		boolean need = false;
		if(needRefresh){
			need = true;
			needRefresh = false;
		}
		return need;
	}
	
	class UnsubscribeAdapter extends BasePtrListAdapter{

		public UnsubscribeAdapter(Activity context, PullToRefreshListView ptrList) {
			super(context, ptrList) ;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Inflates a row and attaches its holder only when there is no recycled view. A
			// recycled view reuses the holder stored in its tag.
			if (convertView == null) {
				convertView = View.inflate(context,
						R.layout.listitems_fragment_order, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			final OrderData data = (OrderData) getItem(position);
			
			
			holder.titleSataus.setText(data.getStatusText());
			holder.typeText.setText(data.getTypeText());
			holder.titleNum.setText(context.getString(R.string.str_order_uunsub_number, data.getOrderNumber()));
			holder.startCity.setText(data.getAreaA());
			holder.endCity.setText(data.getAreaB());
			holder.startCity.getPaint().setFakeBoldText(true);
			holder.endCity.getPaint().setFakeBoldText(true);
			
			// Without a license plate only the vehicle info is shown. With one, both values are
			// formatted into a string resource and rendered as HTML.
			if(TextUtils.isEmpty(data.getLicensePlate()))
				holder.contentCar.setText(data.getVehicleInfo()) ;
			else
				holder.contentCar.setText(Html.fromHtml(context.getString(R.string.str_order_list_car_info, data.getVehicleInfo(), data.getLicensePlate())));
			
		
			holder.dateAndTime.setText(UnsubscribeOrderFragment.this.getString(R.string.str_order_unsub_time, data.getTime()));
			holder.money.setText(data.getReturnAmount());
			holder.realMoney.setText(context.getString(R.string.str_order_pay_type, data.getPayModeText()));
			
			// Every row hides the freedom charter product name and shows the inter-city layout,
			// whatever the order type.
			Utils.setGone(holder.freedomCharterProductName) ;
			Utils.setVisible(holder.interCityProductName) ;
			// These later calls overwrite the areaA/areaB text set above, so the area start and
			// end values are what the row shows.
			holder.startCity.setText(data.getAreaStart());
			holder.endCity.setText(data.getAreaEnd());

			// Only freedom charter and inter-city orders open the unsubscribe detail page
			OrderType type = OrderType.valueOf(data.getType());
			switch (type) {
			case FREEDOM_CHARTER:
			case INTER_CITY_CAR:
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						UnsubscribeOrderDetailActivity.startUnsubscribeOrderDetailActivity(context, data.getOrderNumber(), true);
					}
				});
				break;
			default:
				// Recycled rows may still carry a listener from an earlier position, so it is
				// cleared for order types that have no detail page.
				convertView.setOnClickListener(null);
				break;
			}

			

			return convertView;
		}
		
		class ViewHolder{
			@Bind(R.id.order_item_title_status) TextView titleSataus;
			@Bind(R.id.order_item_content_car) TextView contentCar;
			@Bind(R.id.order_item_content_time) TextView dateAndTime;
			@Bind(R.id.order_item_type_text) TextView typeText;
			@Bind(R.id.order_item_title_number) TextView titleNum;
			@Bind(R.id.order_item_content_real_money) TextView realMoney;
			@Bind(R.id.order_item_inter_city_product_name_layout) LinearLayout interCityProductName;
			@Bind(R.id.order_item_content_should_money) TextView money;
			@Bind(R.id.order_item_content_line_start_city) TextView startCity;
			@Bind(R.id.order_item_content_line_end_city) TextView endCity;
			@Bind(R.id.order_item_freeproduct_name_text) TextView freedomCharterProductName;
			
			public ViewHolder(View v) {
				ButterKnife.bind(this,v);
			}
			
		}
	}

	



}
