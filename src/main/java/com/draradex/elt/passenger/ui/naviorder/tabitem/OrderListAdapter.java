/*
 * Adapter that draws each order in the pull-to-refresh order list and opens the matching detail
 * screen when a row is tapped. getView reuses row views through a ViewHolder stored as the view's
 * tag. It fills the common fields from the OrderData at that position. It then uses the order type
 * to decide whether the price line shows and which detail activity a click starts.
 */
package com.draradex.elt.passenger.ui.naviorder.tabitem;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.orderdata.OrderData;
import com.draradex.elt.passenger.ui.base.BasePtrListAdapter;
import com.draradex.elt.passenger.ui.base.OrderType;
import com.draradex.elt.passenger.ui.order.freedom.orderticket.FreeOrderDetailActivity;
import com.draradex.elt.passenger.ui.order.special.orderticket.SpecialOrderDetailActivity;
import com.draradex.elt.passenger.utils.Utils;

/**
 * 订单列表适配器
 */
public class OrderListAdapter extends BasePtrListAdapter {

	public OrderListAdapter(Activity context, PullToRefreshListView ptrList) {
		super(context, ptrList);
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated only when no view is offered for reuse; a reused row carries its
		// holder in the tag, so its fields are already bound.
		if (contentView == null) {
			contentView = View.inflate(context,
					R.layout.listitems_fragment_order, null);
			holder = new ViewHolder(contentView);
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}
		// data is final so that the click listeners below can capture it and read its order number
		// when tapped.
		final OrderData data = (OrderData) getItem(position);

		holder.titleSataus.setText(data.getStatusText());
		holder.typeText.setText(data.getTypeText());
		holder.titleNum.setText(context.getString(R.string.str_order_number,
				data.getOrderNumber()));

		// Without a plate number only the vehicle info is shown; with one, both go through an
		// HTML-formatted string resource.
		if (TextUtils.isEmpty(data.getLicensePlate())) {
			holder.contentCar.setText(data.getVehicleInfo());
		} else {
			holder.contentCar.setText(
					Html.fromHtml(context.getString(R.string.str_order_list_car_info,
					data.getVehicleInfo(), data.getLicensePlate())));
		}
		
		holder.dateAndTime.setText(data.getTime());
		holder.realMoney.setText(context.getString(R.string.str_order_list_total_price, data.getSaleAmount()));
		// Visibility is set on every call because a reused row may still hold state from an
		// earlier order.
		Utils.setGone(holder.freedomCharterProductName);
		Utils.setVisible(holder.interCityProductName);
		holder.startCity.getPaint().setFakeBoldText(true);
		holder.endCity.getPaint().setFakeBoldText(true);
		holder.startCity.setText(data.getAreaStart());
		holder.endCity.setText(data.getAreaEnd());;

		// For freedom charter orders the money line is hidden and a tap opens
		// FreeOrderDetailActivity. For inter-city orders the line shows price and quantity and a
		// tap opens SpecialOrderDetailActivity. Both screens are keyed by the order number.
		switch (OrderType.valueOf(data.getType())) {
		case FREEDOM_CHARTER:
			//自由包车
			Utils.setGone(holder.money);
			
			contentView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					FreeOrderDetailActivity
							.startFreedomCharterOrderDetailActivity(context,
									data.getOrderNumber());
				}

			});
			break;
		case INTER_CITY_CAR:
			//城际用车
			Utils.setVisible(holder.money);
			holder.money.setText(context.getString(R.string.str_order_privce_and_ticket_num
					, 
					data.getPrice(),
					data.getQuantity()));
			contentView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SpecialOrderDetailActivity.startOrderDetailActivity(
							context, data.getOrderNumber());
				}

			});
			break;
		default:
			break;
		}
		
		return contentView;
	}

	/**
	 * Holds the views of one row so that reused rows skip the id lookups; the constructor binds
	 * all annotated fields from the given row view.
	 */
	class ViewHolder {
		@Bind(R.id.order_item_content_line_start_city)
		TextView startCity;
		@Bind(R.id.order_item_content_line_end_city)
		TextView endCity;
		@Bind(R.id.order_item_content_car)
		TextView contentCar;
		@Bind(R.id.order_item_content_should_money)
		TextView money;
		@Bind(R.id.order_item_content_real_money)
		TextView realMoney;
		@Bind(R.id.order_item_title_status)
		TextView titleSataus;
		@Bind(R.id.order_item_title_number)
		TextView titleNum;
		@Bind(R.id.order_item_type_text)
		TextView typeText;
		
		@Bind(R.id.order_item_freeproduct_name_text)
		TextView freedomCharterProductName;
		@Bind(R.id.order_item_inter_city_product_name_layout)
		LinearLayout interCityProductName;
		@Bind(R.id.order_item_content_time)
		TextView dateAndTime;
		

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
