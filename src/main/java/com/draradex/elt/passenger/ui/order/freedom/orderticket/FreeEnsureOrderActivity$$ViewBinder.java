/*
 * Connects the order confirmation screen's layout to its activity. bind looks up each required
 * view in source by resource id, casts it to the field's declared type and stores it on target. It
 * then attaches a click listener to the confirm button that forwards to target.onClick. unbind
 * clears the same twelve view fields so the activity stops holding them, while the listener set in
 * bind stays on the button. The quoted description passed with each lookup names the field or
 * method, and ButterKnife puts it in its error when a required view is missing or has the wrong
 * type.
 */
package com.draradex.elt.passenger.ui.order.freedom.orderticket;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draradex.elt.passenger.R;

public class FreeEnsureOrderActivity$$ViewBinder<T extends FreeEnsureOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each findRequiredView result is consumed by the
    // castView call right after it.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, so every
    // view listed here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_total_fee, "field 'totalFeeText'");
    // castView converts to the field's declared type (TextView here, LinearLayout and ImageView
    // further down), and a view of another type makes binding fail.
    target.totalFeeText = finder.castView(view, R.id.freedom_charter_order_detail_total_fee, "field 'totalFeeText'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_line_start_city, "field 'startPointText'");
    target.startPointText = finder.castView(view, R.id.freedom_charter_order_detail_line_start_city, "field 'startPointText'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_car_text, "field 'carText'");
    target.carText = finder.castView(view, R.id.freedom_charter_order_detail_car_text, "field 'carText'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_derail_type_text, "field 'orderTypeText'");
    target.orderTypeText = finder.castView(view, R.id.freedom_charter_order_derail_type_text, "field 'orderTypeText'");
    view = finder.findRequiredView(source, R.id.freedom_charter_oreder_detail_contact, "field 'contactText'");
    target.contactText = finder.castView(view, R.id.freedom_charter_oreder_detail_contact, "field 'contactText'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_num, "field 'usingDaysText'");
    target.usingDaysText = finder.castView(view, R.id.freedom_charter_order_detail_num, "field 'usingDaysText'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_km_fee, "field 'kmFeeText'");
    target.kmFeeText = finder.castView(view, R.id.freedom_charter_order_detail_km_fee, "field 'kmFeeText'");
    view = finder.findRequiredView(source, R.id.freedom_order_detail_point_container_layout, "field 'containerLayout'");
    target.containerLayout = finder.castView(view, R.id.freedom_order_detail_point_container_layout, "field 'containerLayout'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_car_img, "field 'carImage'");
    target.carImage = finder.castView(view, R.id.freedom_charter_order_detail_car_img, "field 'carImage'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_line_end_city, "field 'endPointText'");
    target.endPointText = finder.castView(view, R.id.freedom_charter_order_detail_line_end_city, "field 'endPointText'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_time_fee, "field 'timeFeeText'");
    target.timeFeeText = finder.castView(view, R.id.freedom_charter_order_detail_time_fee, "field 'timeFeeText'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_date, "field 'dateText'");
    target.dateText = finder.castView(view, R.id.freedom_charter_order_detail_date, "field 'dateText'");
    // The confirm button is not stored in a field; it is looked up only to attach the listener.
    view = finder.findRequiredView(source, R.id.freedom_charter_order_ensure_btn, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, which helps keep a rapid double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the field references are cleared; the views themselves and the confirm button's listener
   * are left as they are.
   */
  @Override public void unbind(T target) {
    target.totalFeeText = null;
    target.startPointText = null;
    target.carText = null;
    target.orderTypeText = null;
    target.contactText = null;
    target.usingDaysText = null;
    target.kmFeeText = null;
    target.containerLayout = null;
    target.carImage = null;
    target.endPointText = null;
    target.timeFeeText = null;
    target.dateText = null;
  }
}
