/*
 * Binds the ticket notice screen's indicator row and pager to their fields, which the activity
 * needs before it builds pages and dots. Each lookup in bind fails if the id is missing from the
 * layout, and unbind nulls both fields so the activity no longer holds the views.
 */
package com.draradex.elt.passenger.ui.order.special.orderticket;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.widget.MyViewPager;

public class TickeNoticeActivity$$ViewBinder<T extends com.draradex.elt.passenger.ui.order.special.orderticket.TickeNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ticket_notice_viewpager_index_layout, "field 'indexContainer'");
    target.indexContainer = finder.castView(view, R.id.ticket_notice_viewpager_index_layout, "field 'indexContainer'");
    view = finder.findRequiredView(source, R.id.ticket_notice_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.ticket_notice_viewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.indexContainer = null;
    target.viewPager = null;
  }
}
