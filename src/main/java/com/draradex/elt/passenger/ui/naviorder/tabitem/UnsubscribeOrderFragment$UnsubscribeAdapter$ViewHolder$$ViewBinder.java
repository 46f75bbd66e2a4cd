/*
 * Binds each of the eleven view fields of the unsubscribe list row holder to its view by resource
 * id, and later clears them. In bind, each field is found with findRequiredView under source and
 * then cast to the field's type with castView. The quoted field name goes with both calls so that
 * the finder can name the field if a lookup or cast fails. unbind nulls the same fields so the
 * holder no longer keeps references to the row's views.
 */
package com.draradex.elt.passenger.ui.naviorder.tabitem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draradex.elt.passenger.R;

/**
 * ButterKnife资源绑定
 *
 */
public class UnsubscribeOrderFragment$UnsubscribeAdapter$ViewHolder$$ViewBinder<T extends UnsubscribeOrderFragment.UnsubscribeAdapter.ViewHolder> implements
		ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// The same local is reused for every lookup. It only carries the found view from
		// findRequiredView into the following castView.
		View view;
		view = finder.findRequiredView(source, R.id.order_item_title_status,
				"field 'titleSataus'");
		target.titleSataus = (TextView) finder.castView(view,
				R.id.order_item_title_status, "field 'titleSataus'");

		view = finder.findRequiredView(source, R.id.order_item_content_car,
				"field 'contentCar'");
		target.contentCar = (TextView) finder.castView(view, R.id.order_item_content_car,
				"field 'contentCar'");

		view = finder.findRequiredView(source, R.id.order_item_content_time,
				"field 'dateAndTime'");
		target.dateAndTime = (TextView) finder.castView(view,
				R.id.order_item_content_time, "field 'dateAndTime'");

		view = finder.findRequiredView(source, R.id.order_item_type_text,
				"field 'typeText'");
		target.typeText = (TextView) finder.castView(view, R.id.order_item_type_text,
				"field 'typeText'");
		view = finder.findRequiredView(source, R.id.order_item_title_number,
				"field 'titleNum'");
		target.titleNum = (TextView) finder.castView(view, R.id.order_item_title_number,
				"field 'titleNum'");

		view = finder.findRequiredView(source,
				R.id.order_item_content_real_money, "field 'realMoney'");
		target.realMoney = (TextView) finder.castView(view,
				R.id.order_item_content_real_money, "field 'realMoney'");

		// This is the only field cast to LinearLayout rather than TextView, so the id must point
		// at a LinearLayout in the row layout or the cast fails.
		view = finder.findRequiredView(source,
				R.id.order_item_inter_city_product_name_layout,
				"field 'interCityProductName'");
		target.interCityProductName = (LinearLayout) finder
				.castView(view,
						R.id.order_item_inter_city_product_name_layout,
						"field 'interCityProductName'");

		view = finder.findRequiredView(source,
				R.id.order_item_content_should_money, "field 'money'");
		target.money = (TextView) finder.castView(view,
				R.id.order_item_content_should_money, "field 'money'");

		view = finder.findRequiredView(source,
				R.id.order_item_content_line_start_city, "field 'startCity'");
		target.startCity = (TextView) finder.castView(view,
				R.id.order_item_content_line_start_city, "field 'startCity'");

		view = finder.findRequiredView(source,
				R.id.order_item_content_line_end_city, "field 'endCity'");
		target.endCity = (TextView) finder.castView(view,
				R.id.order_item_content_line_end_city, "field 'endCity'");

		view = finder.findRequiredView(source,
				R.id.order_item_freeproduct_name_text,
				"field 'freedomCharterProductName'");
		target.freedomCharterProductName = (TextView) finder.castView(view,
				R.id.order_item_freeproduct_name_text,
				"field 'freedomCharterProductName'");
	}

	/**
	 * Clears exactly the eleven fields that bind set. A field added to bind must also be nulled
	 * here.
	 */
	@Override
	public void unbind(T target) {
		target.titleSataus = null;
		target.contentCar = null;
		target.dateAndTime = null;
		target.typeText = null;
		target.titleNum = null;
		target.realMoney = null;
		target.interCityProductName = null;
		target.money = null;
		target.startCity = null;
		target.endCity = null;
		target.freedomCharterProductName = null;
	}

}
