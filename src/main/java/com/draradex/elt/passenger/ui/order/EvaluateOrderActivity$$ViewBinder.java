/*
 * Looks up each bound view of the order evaluation screen in the source by id, casts it and stores
 * it in the matching field of the target activity. It then routes clicks on the submit button to
 * the activity's onClick. bind must run before the activity reads any of these fields; unbind
 * later clears the nine view fields but leaves the button's listener attached.
 */
package com.draradex.elt.passenger.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draradex.elt.passenger.R;

public class EvaluateOrderActivity$$ViewBinder<T extends com.draradex.elt.passenger.ui.order.EvaluateOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only names the field in the error the finder raises when the layout
    // has no view with this id; every lookup below follows the same pattern.
    view = finder.findRequiredView(source, R.id.evaluate_order_line_end_city, "field 'endCityText'");
    // castView fits the found view to the field's declared type, so a layout view of another type
    // fails here at bind time.
    target.endCityText = finder.castView(view, R.id.evaluate_order_line_end_city, "field 'endCityText'");
    view = finder.findRequiredView(source, R.id.evaluate_order_type_text, "field 'orderLineTypeText'");
    target.orderLineTypeText = finder.castView(view, R.id.evaluate_order_type_text, "field 'orderLineTypeText'");
    view = finder.findRequiredView(source, R.id.evaluate_order_date, "field 'orderDateText'");
    target.orderDateText = finder.castView(view, R.id.evaluate_order_date, "field 'orderDateText'");
    view = finder.findRequiredView(source, R.id.quickcomment_gridview, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.quickcomment_gridview, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.evaluate_order_car, "field 'orderCarText'");
    target.orderCarText = finder.castView(view, R.id.evaluate_order_car, "field 'orderCarText'");
    view = finder.findRequiredView(source, R.id.evaluate_order_line_start_city, "field 'startCityText'");
    target.startCityText = finder.castView(view, R.id.evaluate_order_line_start_city, "field 'startCityText'");
    view = finder.findRequiredView(source, R.id.evaluate_order_num, "field 'orderNumText'");
    target.orderNumText = finder.castView(view, R.id.evaluate_order_num, "field 'orderNumText'");
    view = finder.findRequiredView(source, R.id.evaluate_order_edit, "field 'editText'");
    target.editText = finder.castView(view, R.id.evaluate_order_edit, "field 'editText'");
    view = finder.findRequiredView(source, R.id.evaluate_order_ratingbar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.evaluate_order_ratingbar, "field 'ratingBar'");
    // The button is looked up only to attach the listener; no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.evaluate_order_btn, "method 'onClick'");
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap
    // calls onClick once and sends one evaluation.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.endCityText = null;
    target.orderLineTypeText = null;
    target.orderDateText = null;
    target.gridView = null;
    target.orderCarText = null;
    target.startCityText = null;
    target.orderNumText = null;
    target.editText = null;
    target.ratingBar = null;
  }
}
