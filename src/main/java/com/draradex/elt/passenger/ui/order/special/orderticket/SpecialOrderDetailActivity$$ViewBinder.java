/*
 * Connects the detail screen's fields and click handling to the views inflated for its content.
 * bind looks up each required view by its resource ID, casts it to the type of the matching field
 * on the target, and stores it there. Six of those views also get a debouncing click listener, and
 * every listener forwards the clicked view to the target's single onclick method. unbind clears
 * the view fields again but leaves the listeners on the views. bind must run after the layout
 * exists, since every lookup is required and fails when an ID is absent.
 */
package com.draradex.elt.passenger.ui.order.special.orderticket;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draradex.elt.passenger.R;

/**
 * The type parameter lets one binder serve the detail activity or any subclass of it. The fields
 * it writes are package-private on that activity, which is why the binder sits in the same
 * package.
 */
public class SpecialOrderDetailActivity$$ViewBinder<T extends com.draradex.elt.passenger.ui.order.special.orderticket.SpecialOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Takes the finder and source that ButterKnife supplies. All views are looked up inside source,
   * and the results are written straight into target's fields. The order of the statements has no
   * effect, because each lookup is independent of the others.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its lookup,
    // before the variable is reassigned, so each listener goes on the correct view.
    View view;
    // A required lookup fails at bind time, not later, when the ID is missing from the inflated
    // layout. The quoted description names the member that needed the view, so that failure
    // message points at it.
    view = finder.findRequiredView(source, R.id.order_detail_running_content_layout, "field 'runningContentLayout'");
    // castView returns the view typed as the field's declared class, here a RelativeLayout. If the
    // inflated view has a different class, binding fails with this description and does not store
    // a mismatched view.
    target.runningContentLayout = finder.castView(view, R.id.order_detail_running_content_layout, "field 'runningContentLayout'");
    view = finder.findRequiredView(source, R.id.order_detail_status_two_item, "field 'statusTwo'");
    target.statusTwo = finder.castView(view, R.id.order_detail_status_two_item, "field 'statusTwo'");
    view = finder.findRequiredView(source, R.id.order_detail_hide_detail_layout, "field 'hideDetailLayout'");
    target.hideDetailLayout = finder.castView(view, R.id.order_detail_hide_detail_layout, "field 'hideDetailLayout'");
    view = finder.findRequiredView(source, R.id.order_detail_hide_detail_get_on_one_site_text, "field 'hideDetailOneSiteText'");
    target.hideDetailOneSiteText = finder.castView(view, R.id.order_detail_hide_detail_get_on_one_site_text, "field 'hideDetailOneSiteText'");
    view = finder.findRequiredView(source, R.id.order_detail_return_num_and_total_price_layout, "field 'numAndTotalLayout'");
    target.numAndTotalLayout = finder.castView(view, R.id.order_detail_return_num_and_total_price_layout, "field 'numAndTotalLayout'");
    view = finder.findRequiredView(source, R.id.order_detail_license_plate, "field 'licensePlateText'");
    target.licensePlateText = finder.castView(view, R.id.order_detail_license_plate, "field 'licensePlateText'");
    view = finder.findRequiredView(source, R.id.order_derail_type_text, "field 'orderTypeText'");
    target.orderTypeText = finder.castView(view, R.id.order_derail_type_text, "field 'orderTypeText'");
    view = finder.findRequiredView(source, R.id.order_detail_line_end_city, "field 'endCityText'");
    target.endCityText = finder.castView(view, R.id.order_detail_line_end_city, "field 'endCityText'");
    // This field, CarText, and the later carText differ only in case. They are separate fields
    // bound to two different IDs, so each must keep its own ID.
    view = finder.findRequiredView(source, R.id.order_detail_car_info, "field 'CarText'");
    target.CarText = finder.castView(view, R.id.order_detail_car_info, "field 'CarText'");
    view = finder.findRequiredView(source, R.id.oreder_detail_start_one_address, "field 'addOneText'");
    target.addOneText = finder.castView(view, R.id.oreder_detail_start_one_address, "field 'addOneText'");
    view = finder.findRequiredView(source, R.id.order_detail_total_price, "field 'totalPriceText'");
    target.totalPriceText = finder.castView(view, R.id.order_detail_total_price, "field 'totalPriceText'");
    // The description names both a field and the onclick method because this one view is stored on
    // the target and also receives a click listener.
    view = finder.findRequiredView(source, R.id.order_detail_unsubscribe_or_pay, "field 'unsubscribeText' and method 'onclick'");
    target.unsubscribeText = finder.castView(view, R.id.order_detail_unsubscribe_or_pay, "field 'unsubscribeText'");
    // DebouncingOnClickListener lets through only the first of several clicks that arrive close
    // together. This keeps a quick double tap from, for example, opening the pay screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Every listener calls the same onclick and passes the clicked view. onclick then picks
          // its action by the view's ID, so adding a clickable view here also needs a matching
          // case there.
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.return_chapter_img, "field 'returnChapterImg'");
    target.returnChapterImg = finder.castView(view, R.id.return_chapter_img, "field 'returnChapterImg'");
    view = finder.findRequiredView(source, R.id.oreder_detail_end_address, "field 'addEndRText'");
    target.addEndRText = finder.castView(view, R.id.oreder_detail_end_address, "field 'addEndRText'");
    view = finder.findRequiredView(source, R.id.order_detail_status_one_item, "field 'statusOne'");
    target.statusOne = finder.castView(view, R.id.order_detail_status_one_item, "field 'statusOne'");
    // The evaluate button is stored as a field so its visibility can be switched, and it also
    // routes its clicks to onclick.
    view = finder.findRequiredView(source, R.id.order_detail_goto_evaluate, "field 'evaluateBtn' and method 'onclick'");
    target.evaluateBtn = finder.castView(view, R.id.order_detail_goto_evaluate, "field 'evaluateBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    // The cancel view both stores a field and receives clicks. onclick shows a confirmation dialog
    // for it before any request is sent.
    view = finder.findRequiredView(source, R.id.order_detail_cancle_order, "field 'cancleText' and method 'onclick'");
    target.cancleText = finder.castView(view, R.id.order_detail_cancle_order, "field 'cancleText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.order_detail_price, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.order_detail_price, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.order_detail_hide_detail_start_place_text, "field 'hideDetailStartPlaceText'");
    target.hideDetailStartPlaceText = finder.castView(view, R.id.order_detail_hide_detail_start_place_text, "field 'hideDetailStartPlaceText'");
    view = finder.findRequiredView(source, R.id.order_detail_hide_detail_time_text, "field 'hideDetailTimeText'");
    target.hideDetailTimeText = finder.castView(view, R.id.order_detail_hide_detail_time_text, "field 'hideDetailTimeText'");
    view = finder.findRequiredView(source, R.id.order_detail_specific_info_layout, "field 'normalInfoLayout'");
    target.normalInfoLayout = finder.castView(view, R.id.order_detail_specific_info_layout, "field 'normalInfoLayout'");
    view = finder.findRequiredView(source, R.id.order_detail_status_four_item, "field 'statusFour'");
    target.statusFour = finder.castView(view, R.id.order_detail_status_four_item, "field 'statusFour'");
    view = finder.findRequiredView(source, R.id.order_detail_add_price, "field 'addPriceText'");
    target.addPriceText = finder.castView(view, R.id.order_detail_add_price, "field 'addPriceText'");
    view = finder.findRequiredView(source, R.id.oreder_detail_start_two_address, "field 'addTwoText'");
    target.addTwoText = finder.castView(view, R.id.oreder_detail_start_two_address, "field 'addTwoText'");
    view = finder.findRequiredView(source, R.id.order_detail_line_start_city, "field 'startCityText'");
    target.startCityText = finder.castView(view, R.id.order_detail_line_start_city, "field 'startCityText'");
    view = finder.findRequiredView(source, R.id.order_detail_return_ticket_num, "field 'returnTicketText'");
    target.returnTicketText = finder.castView(view, R.id.order_detail_return_ticket_num, "field 'returnTicketText'");
    // The monitor image is both stored and clickable. onclick uses its click to open vehicle
    // monitoring for the current order number.
    view = finder.findRequiredView(source, R.id.order_detail_running_monitor_img, "field 'carMonitorImg' and method 'onclick'");
    target.carMonitorImg = finder.castView(view, R.id.order_detail_running_monitor_img, "field 'carMonitorImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.order_detail_finish_content_layout, "field 'finishContentLayout'");
    target.finishContentLayout = finder.castView(view, R.id.order_detail_finish_content_layout, "field 'finishContentLayout'");
    view = finder.findRequiredView(source, R.id.order_detail_hide_detail_get_off_site_text, "field 'hideDetailOffSiteText'");
    target.hideDetailOffSiteText = finder.castView(view, R.id.order_detail_hide_detail_get_off_site_text, "field 'hideDetailOffSiteText'");
    view = finder.findRequiredView(source, R.id.order_detail_status_five_item, "field 'statusFive'");
    target.statusFive = finder.castView(view, R.id.order_detail_status_five_item, "field 'statusFive'");
    view = finder.findRequiredView(source, R.id.order_detail_hide_detail_get_on_two_site_text, "field 'hideDetailTwoSiteText'");
    target.hideDetailTwoSiteText = finder.castView(view, R.id.order_detail_hide_detail_get_on_two_site_text, "field 'hideDetailTwoSiteText'");
    view = finder.findRequiredView(source, R.id.order_detail_hide_detail_fee_text, "field 'hideDetailFeeText'");
    target.hideDetailFeeText = finder.castView(view, R.id.order_detail_hide_detail_fee_text, "field 'hideDetailFeeText'");
    // Binds the lower-case carText, which holds the vehicle type text on the default layout. The
    // upper-case CarText holds brand and plate on the running or finished layout.
    view = finder.findRequiredView(source, R.id.order_detail_car_text, "field 'carText'");
    target.carText = finder.castView(view, R.id.order_detail_car_text, "field 'carText'");
    view = finder.findRequiredView(source, R.id.order_detail_date, "field 'dateText'");
    target.dateText = finder.castView(view, R.id.order_detail_date, "field 'dateText'");
    view = finder.findRequiredView(source, R.id.order_detail_status_three_item, "field 'statusThree'");
    target.statusThree = finder.castView(view, R.id.order_detail_status_three_item, "field 'statusThree'");
    view = finder.findRequiredView(source, R.id.oeder_detail_finish_order_num, "field 'finishNumText'");
    target.finishNumText = finder.castView(view, R.id.oeder_detail_finish_order_num, "field 'finishNumText'");
    view = finder.findRequiredView(source, R.id.oreder_detail_contact, "field 'contactText'");
    target.contactText = finder.castView(view, R.id.oreder_detail_contact, "field 'contactText'");
    view = finder.findRequiredView(source, R.id.order_detail_car_img, "field 'carImg'");
    target.carImg = finder.castView(view, R.id.order_detail_car_img, "field 'carImg'");
    view = finder.findRequiredView(source, R.id.order_detail_running_img_detail, "field 'imgOrderdetail'");
    target.imgOrderdetail = finder.castView(view, R.id.order_detail_running_img_detail, "field 'imgOrderdetail'");
    view = finder.findRequiredView(source, R.id.order_detail_running_and_finish_specific_info_layout, "field 'runningAndFinishlInfoLayout'");
    target.runningAndFinishlInfoLayout = finder.castView(view, R.id.order_detail_running_and_finish_specific_info_layout, "field 'runningAndFinishlInfoLayout'");
    view = finder.findRequiredView(source, R.id.order_detail_driver_info, "field 'DriverText'");
    target.DriverText = finder.castView(view, R.id.order_detail_driver_info, "field 'DriverText'");
    view = finder.findRequiredView(source, R.id.order_detail_num, "field 'numText'");
    target.numText = finder.castView(view, R.id.order_detail_num, "field 'numText'");
    // This view gets a listener but no field, because the activity only needs its clicks, which
    // expand or collapse the hidden detail section.
    view = finder.findRequiredView(source, R.id.order_detail_show_hide_detail_layout, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    // Another click-only view. onclick uses its click to call the driver, with the number taken
    // from the first vehicle of the order.
    view = finder.findRequiredView(source, R.id.order_detail_driver_layout, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
  }

  /**
   * Sets every field written by bind back to null, so the activity no longer holds its views.
   * Listeners set in bind stay on the views, and they keep a reference to target through the
   * captured parameter.
   */
  @Override public void unbind(T target) {
    target.runningContentLayout = null;
    target.statusTwo = null;
    target.hideDetailLayout = null;
    target.hideDetailOneSiteText = null;
    target.numAndTotalLayout = null;
    target.licensePlateText = null;
    target.orderTypeText = null;
    target.endCityText = null;
    target.CarText = null;
    target.addOneText = null;
    target.totalPriceText = null;
    target.unsubscribeText = null;
    target.returnChapterImg = null;
    target.addEndRText = null;
    target.statusOne = null;
    target.evaluateBtn = null;
    target.cancleText = null;
    target.priceText = null;
    target.hideDetailStartPlaceText = null;
    target.hideDetailTimeText = null;
    target.normalInfoLayout = null;
    target.statusFour = null;
    target.addPriceText = null;
    target.addTwoText = null;
    target.startCityText = null;
    target.returnTicketText = null;
    target.carMonitorImg = null;
    target.finishContentLayout = null;
    target.hideDetailOffSiteText = null;
    target.statusFive = null;
    target.hideDetailTwoSiteText = null;
    target.hideDetailFeeText = null;
    target.carText = null;
    target.dateText = null;
    target.statusThree = null;
    target.finishNumText = null;
    target.contactText = null;
    target.carImg = null;
    target.imgOrderdetail = null;
    target.runningAndFinishlInfoLayout = null;
    target.DriverText = null;
    target.numText = null;
  }
}
