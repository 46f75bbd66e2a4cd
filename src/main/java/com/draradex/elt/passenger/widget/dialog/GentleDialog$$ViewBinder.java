/*
 * Binds the views of GentleDialog's inflated layout by id: the title and content TextViews go into
 * its fields, checkbox changes go to onChecked, and OK clicks go to onClick; unbind clears only
 * the two text fields.
 */
package com.draradex.elt.passenger.widget.dialog;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draradex.elt.passenger.R;

public class GentleDialog$$ViewBinder<T extends com.draradex.elt.passenger.widget.dialog.GentleDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_gentle_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.dialog_gentle_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.dialog_gentle_tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.dialog_gentle_tv_content, "field 'tvContent'");
    // The checkbox view is cast to CompoundButton, so a layout view with this id that is not a
    // CompoundButton fails here with ClassCastException.
    view = finder.findRequiredView(source, R.id.dialog_gentle_check, "method 'onChecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.onChecked(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.dialog_gentle_ok, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on OK does not call
    // onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvContent = null;
  }
}
