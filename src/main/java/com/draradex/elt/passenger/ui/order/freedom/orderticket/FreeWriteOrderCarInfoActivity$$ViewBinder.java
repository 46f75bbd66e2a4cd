/*
 * Connects the activity's fields and click handling to its inflated layout by resource id. bind
 * looks up each required view in the source, casts it to the type of the matching target field and
 * stores it there. It then puts a debouncing click listener on the close area and the
 * fee-instructions link, and both listeners pass the clicked view to target.onClick. unbind sets
 * the view fields back to null and leaves the click listeners on their views.
 */
package com.draradex.elt.passenger.ui.order.freedom.orderticket;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draradex.elt.passenger.R;

public class FreeWriteOrderCarInfoActivity$$ViewBinder<T extends com.draradex.elt.passenger.ui.order.freedom.orderticket.FreeWriteOrderCarInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView/castView pair fills one annotated field. ButterKnife fails with an error
   * that names the field in its description string when the id is missing from the layout or the
   * view has the wrong type. The lookups do not depend on each other, so their order does not
   * matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.freedom_charter_write_order_car_time_amount_left, "field 'timeAmountLeft'");
    target.timeAmountLeft = finder.castView(view, R.id.freedom_charter_write_order_car_time_amount_left, "field 'timeAmountLeft'");
    view = finder.findRequiredView(source, R.id.default_unit_km_price, "field 'defaultUnitKmPrice'");
    target.defaultUnitKmPrice = finder.castView(view, R.id.default_unit_km_price, "field 'defaultUnitKmPrice'");
    view = finder.findRequiredView(source, R.id.freedom_charter_write_order_car_km_amount_left, "field 'kmAmountLeft'");
    target.kmAmountLeft = finder.castView(view, R.id.freedom_charter_write_order_car_km_amount_left, "field 'kmAmountLeft'");
    view = finder.findRequiredView(source, R.id.freedom_charter_write_order_car_fee_detail_default_layout, "field 'defaultFeeLayout'");
    target.defaultFeeLayout = finder.castView(view, R.id.freedom_charter_write_order_car_fee_detail_default_layout, "field 'defaultFeeLayout'");
    view = finder.findRequiredView(source, R.id.freedom_charter_write_order_car_time_amount_right, "field 'timeAmountRight'");
    target.timeAmountRight = finder.castView(view, R.id.freedom_charter_write_order_car_time_amount_right, "field 'timeAmountRight'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_car_info_banner, "field 'simpleBanner'");
    target.simpleBanner = finder.castView(view, R.id.freedom_charter_order_car_info_banner, "field 'simpleBanner'");
    view = finder.findRequiredView(source, R.id.freedom_charter_write_order_car_fee_detail_layout, "field 'detailFeeLayout'");
    target.detailFeeLayout = finder.castView(view, R.id.freedom_charter_write_order_car_fee_detail_layout, "field 'detailFeeLayout'");
    view = finder.findRequiredView(source, R.id.default_unit_day_price, "field 'defaultUnitDayPrice'");
    target.defaultUnitDayPrice = finder.castView(view, R.id.default_unit_day_price, "field 'defaultUnitDayPrice'");
    view = finder.findRequiredView(source, R.id.freedom_charter_write_order_car_info_fee, "field 'titlePrice'");
    target.titlePrice = finder.castView(view, R.id.freedom_charter_write_order_car_info_fee, "field 'titlePrice'");
    view = finder.findRequiredView(source, R.id.freedom_charter_write_order_car_km_amount_right, "field 'kmAmountRight'");
    target.kmAmountRight = finder.castView(view, R.id.freedom_charter_write_order_car_km_amount_right, "field 'kmAmountRight'");
    view = finder.findRequiredView(source, R.id.freedom_charter_write_order_car_fee_tx_preday, "field 'tvPreFeeDay'");
    target.tvPreFeeDay = finder.castView(view, R.id.freedom_charter_write_order_car_fee_tx_preday, "field 'tvPreFeeDay'");
    // Both clickable views call the same target.onClick, which tells them apart by view id, so a
    // new id here also needs a case in that switch.
    view = finder.findRequiredView(source, R.id.freedom_charter_write_order_car_info_transparent, "method 'onClick'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that come while an earlier click is
    // still being handled, so a quick double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.freedom_charter_write_order_car_estimate_fee_instructions, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eleven view fields are cleared here. The views themselves keep the click listeners
   * set in bind, and those listeners still hold the target.
   */
  @Override public void unbind(T target) {
    target.timeAmountLeft = null;
    target.defaultUnitKmPrice = null;
    target.kmAmountLeft = null;
    target.defaultFeeLayout = null;
    target.timeAmountRight = null;
    target.simpleBanner = null;
    target.detailFeeLayout = null;
    target.defaultUnitDayPrice = null;
    target.titlePrice = null;
    target.kmAmountRight = null;
    target.tvPreFeeDay = null;
  }
}
