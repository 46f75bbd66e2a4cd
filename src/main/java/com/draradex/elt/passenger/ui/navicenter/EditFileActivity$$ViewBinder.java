/*
 * Connects EditFileActivity to its layout. bind looks up the name and phone text views in source
 * and stores them in the target's fields. It then routes taps on the name, phone and password rows
 * to the single target.onClick, which tells them apart by view id. unbind clears only the two
 * fields; the click listeners stay on the views.
 */
package com.draradex.elt.passenger.ui.navicenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draradex.elt.passenger.R;

public class EditFileActivity$$ViewBinder<T extends EditFileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text names the
    // member in that error.
    view = finder.findRequiredView(source, R.id.editfile_name, "field 'name'");
    target.name = finder.castView(view, R.id.editfile_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.editfile_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.editfile_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.editfile_rl_namecontiner, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editfile_rl_phonecontiner, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editfile_rl_pswcontiner, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.phone = null;
  }
}
