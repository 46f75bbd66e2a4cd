/*
 * Binds the eleven views of an order list row to the fields of OrderListAdapter.ViewHolder, and
 * clears them again. bind looks up each id in source and fails with the quoted field description
 * when the id is absent. It then casts each view to the field's declared type, so
 * interCityProductName becomes a LinearLayout and the other fields TextViews. unbind sets every
 * field back to null so that a holder keeps no row views once it is released.
 */
package com.draradex.elt.passenger.ui.naviorder.tabitem;

import android.view.View;

import butterknife.ButterKnife;

import com.draradex.elt.passenger.R;

public class OrderListAdapter$ViewHolder$$ViewBinder<T extends com.draradex.elt.passenger.ui.naviorder.tabitem.OrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair reuses the local view: it finds the view by id, then casts and assigns it. The id
    // given to castView matches the one looked up, so a cast failure reports the same view.
    view = finder.findRequiredView(source, R.id.order_item_inter_city_product_name_layout, "field 'interCityProductName'");
    target.interCityProductName = finder.castView(view, R.id.order_item_inter_city_product_name_layout, "field 'interCityProductName'");
    view = finder.findRequiredView(source, R.id.order_item_content_line_end_city, "field 'endCity'");
    target.endCity = finder.castView(view, R.id.order_item_content_line_end_city, "field 'endCity'");
    view = finder.findRequiredView(source, R.id.order_item_title_status, "field 'titleSataus'");
    target.titleSataus = finder.castView(view, R.id.order_item_title_status, "field 'titleSataus'");
    view = finder.findRequiredView(source, R.id.order_item_freeproduct_name_text, "field 'freedomCharterProductName'");
    target.freedomCharterProductName = finder.castView(view, R.id.order_item_freeproduct_name_text, "field 'freedomCharterProductName'");
    view = finder.findRequiredView(source, R.id.order_item_content_line_start_city, "field 'startCity'");
    target.startCity = finder.castView(view, R.id.order_item_content_line_start_city, "field 'startCity'");
    view = finder.findRequiredView(source, R.id.order_item_content_car, "field 'contentCar'");
    target.contentCar = finder.castView(view, R.id.order_item_content_car, "field 'contentCar'");
    view = finder.findRequiredView(source, R.id.order_item_content_should_money, "field 'money'");
    target.money = finder.castView(view, R.id.order_item_content_should_money, "field 'money'");
    view = finder.findRequiredView(source, R.id.order_item_content_real_money, "field 'realMoney'");
    target.realMoney = finder.castView(view, R.id.order_item_content_real_money, "field 'realMoney'");
    view = finder.findRequiredView(source, R.id.order_item_title_number, "field 'titleNum'");
    target.titleNum = finder.castView(view, R.id.order_item_title_number, "field 'titleNum'");
    view = finder.findRequiredView(source, R.id.order_item_type_text, "field 'typeText'");
    target.typeText = finder.castView(view, R.id.order_item_type_text, "field 'typeText'");
    view = finder.findRequiredView(source, R.id.order_item_content_time, "field 'dateAndTime'");
    target.dateAndTime = finder.castView(view, R.id.order_item_content_time, "field 'dateAndTime'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so a field added to one method needs the same entry
    // in the other.
    target.interCityProductName = null;
    target.endCity = null;
    target.titleSataus = null;
    target.freedomCharterProductName = null;
    target.startCity = null;
    target.contentCar = null;
    target.money = null;
    target.realMoney = null;
    target.titleNum = null;
    target.typeText = null;
    target.dateAndTime = null;
  }
}
