/*
 * Wires SpecialReservationActivity to its layout: bind looks up eight views by id from source and
 * stores each one in the matching field of target. It also gives the three date tabs and the swap
 * control a debounced click listener, and each listener passes the clicked view to target.onClick.
 * unbind clears the same eight fields so the activity no longer holds its views.
 */
package com.draradex.elt.passenger.ui.order.special.orderticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draradex.elt.passenger.R;

public class SpecialReservationActivity$$ViewBinder<T extends com.draradex.elt.passenger.ui.order.special.orderticket.SpecialReservationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument only describes the binding for the error raised when the id is absent or
    // the view has the wrong type. The field and method names it mentions should match the
    // activity's members.
    view = finder.findRequiredView(source, R.id.line_date_two, "field 'dateTwo' and method 'onClick'");
    target.dateTwo = finder.castView(view, R.id.line_date_two, "field 'dateTwo'");
    // Debouncing drops repeated clicks that arrive in quick succession, so a fast double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.special_linetitle_endtxt, "field 'endPlace'");
    target.endPlace = finder.castView(view, R.id.special_linetitle_endtxt, "field 'endPlace'");
    view = finder.findRequiredView(source, R.id.back_line_query, "field 'backLineText' and method 'onClick'");
    target.backLineText = finder.castView(view, R.id.back_line_query, "field 'backLineText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.special_linetitle_centerimg, "field 'centerImg'");
    target.centerImg = finder.castView(view, R.id.special_linetitle_centerimg, "field 'centerImg'");
    view = finder.findRequiredView(source, R.id.special_line_replace_layout, "field 'replaceLayout'");
    target.replaceLayout = finder.castView(view, R.id.special_line_replace_layout, "field 'replaceLayout'");
    view = finder.findRequiredView(source, R.id.special_linetitle_starttxt, "field 'startPlace'");
    target.startPlace = finder.castView(view, R.id.special_linetitle_starttxt, "field 'startPlace'");
    view = finder.findRequiredView(source, R.id.line_date_one, "field 'dateOne' and method 'onClick'");
    target.dateOne = finder.castView(view, R.id.line_date_one, "field 'dateOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line_date_three, "field 'dateThree' and method 'onClick'");
    target.dateThree = finder.castView(view, R.id.line_date_three, "field 'dateThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay on the views and still
    // reference target.
    target.dateTwo = null;
    target.endPlace = null;
    target.backLineText = null;
    target.centerImg = null;
    target.replaceLayout = null;
    target.startPlace = null;
    target.dateOne = null;
    target.dateThree = null;
  }
}
