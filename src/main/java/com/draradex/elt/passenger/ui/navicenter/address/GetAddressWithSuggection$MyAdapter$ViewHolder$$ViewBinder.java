/*
 * Fills a list row holder's two text views from an inflated row layout and clears them again on
 * unbind, so each holder is bound once to the row it was created for.
 */
package com.draradex.elt.passenger.ui.navicenter.address;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draradex.elt.passenger.R;

public class GetAddressWithSuggection$MyAdapter$ViewHolder$$ViewBinder<T extends GetAddressWithSuggection.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids must exist in the row layout, or binding throws with the quoted field description.
    view = finder.findRequiredView(source, R.id.chooseaddress_item_smallname, "field 'tvSmallName'");
    target.tvSmallName = finder.castView(view, R.id.chooseaddress_item_smallname, "field 'tvSmallName'");
    view = finder.findRequiredView(source, R.id.chooseaddress_item_bigname, "field 'tvBigName'");
    target.tvBigName = finder.castView(view, R.id.chooseaddress_item_bigname, "field 'tvBigName'");
  }

  @Override public void unbind(T target) {
    target.tvSmallName = null;
    target.tvBigName = null;
  }
}
