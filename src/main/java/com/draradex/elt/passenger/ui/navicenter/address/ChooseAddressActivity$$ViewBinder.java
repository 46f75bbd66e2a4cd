/*
 * Connects ChooseAddressActivity to its layout: the list view and add button are found in source
 * and stored in the target's fields, and debounced taps on that same button view go to
 * target.OnClick. unbind nulls both fields.
 */
package com.draradex.elt.passenger.ui.navicenter.address;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draradex.elt.passenger.R;

public class ChooseAddressActivity$$ViewBinder<T extends ChooseAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chooseaddress_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.chooseaddress_listview, "field 'listView'");
    // One lookup serves both the field and the listener, so the error text names both.
    view = finder.findRequiredView(source, R.id.chooseaddress_btn_add, "field 'btnAdd' and method 'OnClick'");
    target.btnAdd = finder.castView(view, R.id.chooseaddress_btn_add, "field 'btnAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.btnAdd = null;
  }
}
