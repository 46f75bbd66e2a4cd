/*
 * Generated view binding for the charter order form: bind looks up each view by id, casts it into
 * the matching field on the activity, and gives most of them a debounced click listener that
 * forwards to the activity's single onClick switch. Nine fields get a view. Nine ids get a click
 * handler. mBox and mGallery get a field but no listener, and the commit button and rule link get
 * a listener but no field. bind must run before the activity touches any of these fields, because
 * they stay null until then. unbind nulls the nine fields again but leaves the listeners on the
 * views.
 */
package com.draradex.elt.passenger.ui.order.freedom.orderticket;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Gallery;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draradex.elt.passenger.R;

public class FreeWriteOrderActivity$$ViewBinder<T extends FreeWriteOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the layout lacks the id, so every id listed here must exist in the
   * inflated layout. The description string only names the field or method in that failure
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is fetched once and then used both for the field cast and for attaching the
    // listener, so the two always refer to the same widget.
    view = finder.findRequiredView(source, R.id.freedom_charter_write_order_unit_price_car, "field 'carPriceText' and method 'onClick'");
    target.carPriceText = finder.castView(view, R.id.freedom_charter_write_order_unit_price_car, "field 'carPriceText'");
    // DebouncingOnClickListener drops rapid repeat taps. Each listener forwards the clicked view
    // so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.freedom_charter_write_order_choose_days, "field 'daysText' and method 'onClick'");
    target.daysText = finder.castView(view, R.id.freedom_charter_write_order_choose_days, "field 'daysText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.freedom_charter_write_order_choose_end_city, "field 'endPointText' and method 'onClick'");
    target.endPointText = finder.castView(view, R.id.freedom_charter_write_order_choose_end_city, "field 'endPointText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox also gets an OnCheckedChangeListener from the activity. That listener triggers
    // the re-estimate, while onClick has no case for this id.
    view = finder.findRequiredView(source, R.id.freedom_charter_write_order_need_back_checkbox, "field 'needBackBox' and method 'onClick'");
    target.needBackBox = finder.castView(view, R.id.freedom_charter_write_order_need_back_checkbox, "field 'needBackBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Agreement checkbox: it is bound as a field only, and it is read when the order is submitted.
    view = finder.findRequiredView(source, R.id.write_order_checkbox, "field 'mBox'");
    target.mBox = finder.castView(view, R.id.write_order_checkbox, "field 'mBox'");
    view = finder.findRequiredView(source, R.id.freedom_charter_write_order_choose_start_time, "field 'startTimeText' and method 'onClick'");
    target.startTimeText = finder.castView(view, R.id.freedom_charter_write_order_choose_start_time, "field 'startTimeText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Car gallery: it is bound as a field only. Selection is handled by the activity's own
    // item-selected listener.
    view = finder.findRequiredView(source, R.id.freedom_charter_write_order_gallery, "field 'mGallery'");
    target.mGallery = finder.castView(view, R.id.freedom_charter_write_order_gallery, "field 'mGallery'");
    view = finder.findRequiredView(source, R.id.freedom_charter_write_order_contact, "field 'contactText' and method 'onClick'");
    target.contactText = finder.castView(view, R.id.freedom_charter_write_order_contact, "field 'contactText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.freedom_charter_write_order_choose_start_city, "field 'startPointText' and method 'onClick'");
    target.startPointText = finder.castView(view, R.id.freedom_charter_write_order_choose_start_city, "field 'startPointText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Commit and rule need no field, only the click forwarding.
    view = finder.findRequiredView(source, R.id.freedom_charter_write_order_commit_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.freedom_charter_write_order_rule, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared. The listeners set in bind still hold the target until their views are
   * gone.
   */
  @Override public void unbind(T target) {
    target.carPriceText = null;
    target.daysText = null;
    target.endPointText = null;
    target.needBackBox = null;
    target.mBox = null;
    target.startTimeText = null;
    target.mGallery = null;
    target.contactText = null;
    target.startPointText = null;
  }
}
