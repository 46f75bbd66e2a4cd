/*
 * Fills the two text fields of an address-row ViewHolder from the row view that the holder's
 * constructor passes to ButterKnife.bind, and nulls them again in unbind.
 */
package com.draradex.elt.passenger.ui.navicenter.address;

import android.view.View;

import butterknife.ButterKnife;

import com.draradex.elt.passenger.R;

public class GetAddressActivity$MyAdapter$ViewHolder$$ViewBinder<T extends GetAddressActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids are required, so a row layout that lacks either one fails here rather than leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.chooseaddress_item_bigname, "field 'tvBigName'");
    target.tvBigName = finder.castView(view, R.id.chooseaddress_item_bigname, "field 'tvBigName'");
    view = finder.findRequiredView(source, R.id.chooseaddress_item_smallname, "field 'tvSmallName'");
    target.tvSmallName = finder.castView(view, R.id.chooseaddress_item_smallname, "field 'tvSmallName'");
  }

  @Override public void unbind(T target) {
    target.tvBigName = null;
    target.tvSmallName = null;
  }
}
