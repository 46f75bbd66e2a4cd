/*
 * Binds the time picker's three wheel views to the activity's fields. It also routes three click
 * targets, the confirm button, the cancel button and the surrounding layout, to the same
 * target.onClick, which tells them apart by view id. unbind clears only the wheel fields; the
 * click listeners stay on their views.
 */
package com.draradex.elt.passenger.ui.order.freedom.orderticket;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draradex.elt.passenger.R;

public class FreeTimeSelectedActivity$$ViewBinder<T extends FreeTimeSelectedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start_time_selected_view_hour, "field 'hourWheelView'");
    target.hourWheelView = finder.castView(view, R.id.start_time_selected_view_hour, "field 'hourWheelView'");
    view = finder.findRequiredView(source, R.id.start_time_selected_view_date, "field 'dateWheelView'");
    target.dateWheelView = finder.castView(view, R.id.start_time_selected_view_date, "field 'dateWheelView'");
    view = finder.findRequiredView(source, R.id.start_time_selected_view_minu, "field 'minuWheelView'");
    target.minuWheelView = finder.castView(view, R.id.start_time_selected_view_minu, "field 'minuWheelView'");
    // These three views are looked up only for their listeners and are not kept in fields. Each is
    // wrapped in a debouncing listener, so rapid repeated clicks are dropped.
    view = finder.findRequiredView(source, R.id.start_time_select_layout_btn_sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.start_time_select_layout_btn_cancle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.start_time_select_layout_btn_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Clearing the fields drops the activity's references to the wheels without touching the views.
   */
  @Override public void unbind(T target) {
    target.hourWheelView = null;
    target.dateWheelView = null;
    target.minuWheelView = null;
  }
}
