/*
 * Binds and releases the seven TextView fields of the special-line row holder. bind looks up each
 * required view by resource id in the source and casts it into the matching field, and unbind sets
 * every one of those fields back to null.
 */
package com.draradex.elt.passenger.ui.order.special.orderticket;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draradex.elt.passenger.R;

public class SpecialLinesAdapter$ViewHolder$$ViewBinder<T extends SpecialLinesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in the source. The quoted field name goes
    // into that error message, and castView also uses it if the cast fails.
    view = finder.findRequiredView(source, R.id.special_line_start_city, "field 'startCityText'");
    target.startCityText = finder.castView(view, R.id.special_line_start_city, "field 'startCityText'");
    view = finder.findRequiredView(source, R.id.specia_line_fixed_point_remark, "field 'remarkText'");
    target.remarkText = finder.castView(view, R.id.specia_line_fixed_point_remark, "field 'remarkText'");
    view = finder.findRequiredView(source, R.id.special_line_price_num, "field 'numText'");
    target.numText = finder.castView(view, R.id.special_line_price_num, "field 'numText'");
    view = finder.findRequiredView(source, R.id.special_line_status, "field 'statusText'");
    target.statusText = finder.castView(view, R.id.special_line_status, "field 'statusText'");
    view = finder.findRequiredView(source, R.id.special_line_price_text, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.special_line_price_text, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.order_special_line, "field 'orderText'");
    target.orderText = finder.castView(view, R.id.order_special_line, "field 'orderText'");
    view = finder.findRequiredView(source, R.id.special_line_end_city, "field 'endCityText'");
    target.endCityText = finder.castView(view, R.id.special_line_end_city, "field 'endCityText'");
  }

  /**
   * Clears the same seven fields that bind sets, so the holder drops its references to the row
   * views and a later bind can fill them again.
   */
  @Override public void unbind(T target) {
    target.startCityText = null;
    target.remarkText = null;
    target.numText = null;
    target.statusText = null;
    target.priceText = null;
    target.orderText = null;
    target.endCityText = null;
  }
}
