/*
 * Connects the order detail screen's fields and click handling to its inflated views. bind looks
 * up each required view by id in the given source, casts it to the type of the matching field on
 * the target and stores it. For seven of those views, bind also installs a click listener that
 * forwards to the target's single onClick, which tells the views apart by id. unbind clears the
 * stored fields again. bind must run before the target reads any of these fields, because they
 * stay null until it does.
 */
package com.draradex.elt.passenger.ui.order.freedom.orderticket;

import android.view.View;

import butterknife.ButterKnife;

import com.draradex.elt.passenger.R;

/**
 * The type bound lets the binder write straight to the activity's package-private fields, and that
 * access works only because both classes share this package.
 */
public class FreeOrderDetailActivity$$ViewBinder<T extends com.draradex.elt.passenger.ui.order.freedom.orderticket.FreeOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through finder, so this code serves whatever object holds the views, and
   * source is handed unchanged to each call. With ButterKnife, a missing id makes findRequiredView
   * throw, and the quoted description becomes part of that error. One absent view therefore stops
   * binding at that point and leaves every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener below must come directly
    // after the find of its own view. Otherwise the listener would attach to a different view.
    View view;
    // castView casts to the declared field type, here the TextView statusTwo; a layout view of
    // another type fails with the same description in the error. The order of these pairs does not
    // matter, since no lookup depends on an earlier one.
    view = finder.findRequiredView(source, R.id.order_detail_status_two_item, "field 'statusTwo'");
    target.statusTwo = finder.castView(view, R.id.order_detail_status_two_item, "field 'statusTwo'");
    view = finder.findRequiredView(source, R.id.order_detail_status_three_item, "field 'statusThree'");
    target.statusThree = finder.castView(view, R.id.order_detail_status_three_item, "field 'statusThree'");
    // containerLayout receives the route rows that addAddress builds for the default content.
    // hideContainerLayout, bound further down, receives its own copy of those rows for the
    // expandable section.
    view = finder.findRequiredView(source, R.id.freedom_order_detail_point_container_layout, "field 'containerLayout'");
    target.containerLayout = finder.castView(view, R.id.freedom_order_detail_point_container_layout, "field 'containerLayout'");
    view = finder.findRequiredView(source, R.id.hide_freedom_charter_order_detail_car_text, "field 'hideCarText'");
    target.hideCarText = finder.castView(view, R.id.hide_freedom_charter_order_detail_car_text, "field 'hideCarText'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_driver_layout, "field 'driverLayout'");
    target.driverLayout = finder.castView(view, R.id.freedom_charter_order_detail_driver_layout, "field 'driverLayout'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_running_content_title, "field 'runningTitleText'");
    target.runningTitleText = finder.castView(view, R.id.freedom_charter_order_detail_running_content_title, "field 'runningTitleText'");
    view = finder.findRequiredView(source, R.id.hide_freedom_charter_order_derail_type_text, "field 'hideOrderTypeText'");
    target.hideOrderTypeText = finder.castView(view, R.id.hide_freedom_charter_order_derail_type_text, "field 'hideOrderTypeText'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_car_info_layout, "field 'carLayout'");
    target.carLayout = finder.castView(view, R.id.freedom_charter_order_detail_car_info_layout, "field 'carLayout'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_derail_type_text, "field 'orderTypeText'");
    target.orderTypeText = finder.castView(view, R.id.freedom_charter_order_derail_type_text, "field 'orderTypeText'");
    // The five status items are selected cumulatively by the activity's upDateUI, one more for
    // each later phase.
    view = finder.findRequiredView(source, R.id.order_detail_status_one_item, "field 'statusOne'");
    target.statusOne = finder.castView(view, R.id.order_detail_status_one_item, "field 'statusOne'");
    // finishLayout gets a layout listener in the finished phase that pins its height once
    // measured.
    view = finder.findRequiredView(source, R.id.freedom_charter_order_finish_content_layout, "field 'finishLayout'");
    target.finishLayout = finder.castView(view, R.id.freedom_charter_order_finish_content_layout, "field 'finishLayout'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_tip_layout_title, "field 'tipTitleText'");
    target.tipTitleText = finder.castView(view, R.id.freedom_charter_order_detail_tip_layout_title, "field 'tipTitleText'");
    view = finder.findRequiredView(source, R.id.hide_freedom_order_detail_point_container_layout, "field 'hideContainerLayout'");
    target.hideContainerLayout = finder.castView(view, R.id.hide_freedom_order_detail_point_container_layout, "field 'hideContainerLayout'");
    // The description names both a field and a method because this view is stored and is also a
    // click source. The other click sources below follow the same order: find, then cast, then
    // attach the listener.
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_driver_info, "field 'driverContactText' and method 'onClick'");
    target.driverContactText = finder.castView(view, R.id.freedom_charter_order_detail_driver_info, "field 'driverContactText'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while a previous one is
    // still being handled. A fast double tap therefore does not start two calls or open two
    // screens. doClick receives the clicked view.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Passing the view on lets onClick branch on its id; for this driver contact row it
          // dials the number saved in driverPhone.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_line_start_city, "field 'startPointText'");
    target.startPointText = finder.castView(view, R.id.freedom_charter_order_detail_line_start_city, "field 'startPointText'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_content_layout_default, "field 'contentInfoLayout'");
    target.contentInfoLayout = finder.castView(view, R.id.freedom_charter_order_detail_content_layout_default, "field 'contentInfoLayout'");
    view = finder.findRequiredView(source, R.id.hide_freedom_charter_order_detail_car_img, "field 'hideCarImage'");
    target.hideCarImage = finder.castView(view, R.id.hide_freedom_charter_order_detail_car_img, "field 'hideCarImage'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_default_content_layout, "field 'defaultContentLayout'");
    target.defaultContentLayout = finder.castView(view, R.id.freedom_charter_order_detail_default_content_layout, "field 'defaultContentLayout'");
    view = finder.findRequiredView(source, R.id.order_detail_status_five_item, "field 'statusFive'");
    target.statusFive = finder.castView(view, R.id.order_detail_status_five_item, "field 'statusFive'");
    view = finder.findRequiredView(source, R.id.order_detail_status_layout, "field 'orderDetailStatusLayout'");
    target.orderDetailStatusLayout = finder.castView(view, R.id.order_detail_status_layout, "field 'orderDetailStatusLayout'");
    view = finder.findRequiredView(source, R.id.hide_freedom_charter_order_detail_date, "field 'hideDateText'");
    target.hideDateText = finder.castView(view, R.id.hide_freedom_charter_order_detail_date, "field 'hideDateText'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_num, "field 'orderNumberText'");
    target.orderNumberText = finder.castView(view, R.id.freedom_charter_order_detail_num, "field 'orderNumberText'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_date, "field 'dateText'");
    target.dateText = finder.castView(view, R.id.freedom_charter_order_detail_date, "field 'dateText'");
    view = finder.findRequiredView(source, R.id.hide_freedom_charter_order_detail_km_fee, "field 'hideKmFeeText'");
    target.hideKmFeeText = finder.castView(view, R.id.hide_freedom_charter_order_detail_km_fee, "field 'hideKmFeeText'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_tip_layout_content_one, "field 'tipContentOneText'");
    target.tipContentOneText = finder.castView(view, R.id.freedom_charter_order_detail_tip_layout_content_one, "field 'tipContentOneText'");
    // imgDeatil is the arrow icon that onClick swaps between the expand and spread images when the
    // hidden detail section is toggled.
    view = finder.findRequiredView(source, R.id.freedom_charter_order_running_img_detail, "field 'imgDeatil'");
    target.imgDeatil = finder.castView(view, R.id.freedom_charter_order_running_img_detail, "field 'imgDeatil'");
    // tvHasSubmitInvoice is the badge shown when the order is invoiced, either from the loaded
    // data or after the invoice screen returns success.
    view = finder.findRequiredView(source, R.id.freedom_charter_order_invoice_tx_hassubmit, "field 'tvHasSubmitInvoice'");
    target.tvHasSubmitInvoice = finder.castView(view, R.id.freedom_charter_order_invoice_tx_hassubmit, "field 'tvHasSubmitInvoice'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_time_fee, "field 'timeFeeText'");
    target.timeFeeText = finder.castView(view, R.id.freedom_charter_order_detail_time_fee, "field 'timeFeeText'");
    view = finder.findRequiredView(source, R.id.freedom_charter_oeder_detail_finish_order_num, "field 'finishContentText'");
    target.finishContentText = finder.castView(view, R.id.freedom_charter_oeder_detail_finish_order_num, "field 'finishContentText'");
    view = finder.findRequiredView(source, R.id.order_detail_status_four_item, "field 'statusFour'");
    target.statusFour = finder.castView(view, R.id.order_detail_status_four_item, "field 'statusFour'");
    // The invoice row opens the invoice screen through onClick, and the activity makes it visible
    // in the finished phase.
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_invoice_layout, "field 'invoiceLayout' and method 'onClick'");
    target.invoiceLayout = finder.castView(view, R.id.freedom_charter_order_detail_invoice_layout, "field 'invoiceLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // rightText, and leftText bound below, carry actions that change with the order phase. Both
    // reach the same onClick, which reads the current phase to choose between cancelling, paying,
    // calling service or unsubscribing.
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_right_text, "field 'rightText' and method 'onClick'");
    target.rightText = finder.castView(view, R.id.freedom_charter_order_detail_right_text, "field 'rightText'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_running_content, "field 'runningContentText'");
    target.runningContentText = finder.castView(view, R.id.freedom_charter_order_detail_running_content, "field 'runningContentText'");
    view = finder.findRequiredView(source, R.id.freedon_charter_order_detail_running_and_finish_content_layout, "field 'runningAndFinishLayout'");
    target.runningAndFinishLayout = finder.castView(view, R.id.freedon_charter_order_detail_running_and_finish_content_layout, "field 'runningAndFinishLayout'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_tip_layout_content_two, "field 'tipContentTwoText'");
    target.tipContentTwoText = finder.castView(view, R.id.freedom_charter_order_detail_tip_layout_content_two, "field 'tipContentTwoText'");
    // The evaluate button is made visible in the finished phase only when the order has not been
    // commented on yet.
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_goto_evaluate, "field 'evaluateButton' and method 'onClick'");
    target.evaluateButton = finder.castView(view, R.id.freedom_charter_order_detail_goto_evaluate, "field 'evaluateButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.hide_freedom_charter_oreder_detail_contact, "field 'hideContactText'");
    target.hideContactText = finder.castView(view, R.id.hide_freedom_charter_oreder_detail_contact, "field 'hideContactText'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_total_fee, "field 'totalFeeText'");
    target.totalFeeText = finder.castView(view, R.id.freedom_charter_order_detail_total_fee, "field 'totalFeeText'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_car_text, "field 'carText'");
    target.carText = finder.castView(view, R.id.freedom_charter_order_detail_car_text, "field 'carText'");
    view = finder.findRequiredView(source, R.id.hide_freedom_charter_order_detail_time_fee, "field 'hideTimeFeeText'");
    target.hideTimeFeeText = finder.castView(view, R.id.hide_freedom_charter_order_detail_time_fee, "field 'hideTimeFeeText'");
    view = finder.findRequiredView(source, R.id.hide_freedom_charter_order_detail_num, "field 'hideOrderNumberText'");
    target.hideOrderNumberText = finder.castView(view, R.id.hide_freedom_charter_order_detail_num, "field 'hideOrderNumberText'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_car_img, "field 'carImage'");
    target.carImage = finder.castView(view, R.id.freedom_charter_order_detail_car_img, "field 'carImage'");
    // The visibility of hideContentInfoLayout is the only state onClick reads to decide whether to
    // expand or collapse the hidden section.
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_running_hide_layout, "field 'hideContentInfoLayout'");
    target.hideContentInfoLayout = finder.castView(view, R.id.freedom_charter_order_detail_running_hide_layout, "field 'hideContentInfoLayout'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_line_end_city, "field 'endPointText'");
    target.endPointText = finder.castView(view, R.id.freedom_charter_order_detail_line_end_city, "field 'endPointText'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_car_info, "field 'carInfoText'");
    target.carInfoText = finder.castView(view, R.id.freedom_charter_order_detail_car_info, "field 'carInfoText'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_invoice_content_text, "field 'invoiceContentText'");
    target.invoiceContentText = finder.castView(view, R.id.freedom_charter_order_invoice_content_text, "field 'invoiceContentText'");
    // runningLayout gets the same height-pinning layout listener in the running phase.
    view = finder.findRequiredView(source, R.id.freedom_charter_order_running_content_layout, "field 'runningLayout'");
    target.runningLayout = finder.castView(view, R.id.freedom_charter_order_running_content_layout, "field 'runningLayout'");
    view = finder.findRequiredView(source, R.id.hide_freedom_charter_order_detail_total_fee, "field 'hideTotalFeeText'");
    target.hideTotalFeeText = finder.castView(view, R.id.hide_freedom_charter_order_detail_total_fee, "field 'hideTotalFeeText'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_km_fee, "field 'kmFeeText'");
    target.kmFeeText = finder.castView(view, R.id.freedom_charter_order_detail_km_fee, "field 'kmFeeText'");
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_left_text, "field 'leftText' and method 'onClick'");
    target.leftText = finder.castView(view, R.id.freedom_charter_order_detail_left_text, "field 'leftText'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.freedom_charter_oreder_detail_contact, "field 'contactText'");
    target.contactText = finder.castView(view, R.id.freedom_charter_oreder_detail_contact, "field 'contactText'");
    view = finder.findRequiredView(source, R.id.hide_freedom_charter_order_detail_line_name, "field 'hideLineText'");
    target.hideLineText = finder.castView(view, R.id.hide_freedom_charter_order_detail_line_name, "field 'hideLineText'");
    // This view and the show/hide layout below have no field on the target, so only a listener is
    // set, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_running_monitor_img, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Clicking this layout toggles the hidden detail section through onClick.
    view = finder.findRequiredView(source, R.id.freedom_charter_order_detail_show_hide_detail_layout, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are reset to null; the listeners set in bind stay on their views and keep
   * forwarding clicks to the target. After unbind, any code on the target that reads these fields
   * gets null.
   */
  @Override public void unbind(T target) {
    // Each field assigned in bind is cleared in this list, so a field added to bind needs a
    // matching line here.
    target.statusTwo = null;
    target.statusThree = null;
    target.containerLayout = null;
    target.hideCarText = null;
    target.driverLayout = null;
    target.runningTitleText = null;
    target.hideOrderTypeText = null;
    target.carLayout = null;
    target.orderTypeText = null;
    target.statusOne = null;
    target.finishLayout = null;
    target.tipTitleText = null;
    target.hideContainerLayout = null;
    target.driverContactText = null;
    target.startPointText = null;
    target.contentInfoLayout = null;
    target.hideCarImage = null;
    target.defaultContentLayout = null;
    target.statusFive = null;
    target.orderDetailStatusLayout = null;
    target.hideDateText = null;
    target.orderNumberText = null;
    target.dateText = null;
    target.hideKmFeeText = null;
    target.tipContentOneText = null;
    target.imgDeatil = null;
    target.tvHasSubmitInvoice = null;
    target.timeFeeText = null;
    target.finishContentText = null;
    target.statusFour = null;
    target.invoiceLayout = null;
    target.rightText = null;
    target.runningContentText = null;
    target.runningAndFinishLayout = null;
    target.tipContentTwoText = null;
    target.evaluateButton = null;
    target.hideContactText = null;
    target.totalFeeText = null;
    target.carText = null;
    target.hideTimeFeeText = null;
    target.hideOrderNumberText = null;
    target.carImage = null;
    target.hideContentInfoLayout = null;
    target.endPointText = null;
    target.carInfoText = null;
    target.invoiceContentText = null;
    target.runningLayout = null;
    target.hideTotalFeeText = null;
    target.kmFeeText = null;
    target.leftText = null;
    target.contactText = null;
    target.hideLineText = null;
  }
}
