/*
 * Wires SpecialWriteOrderCarInfoActivity to its layout: bind stores the pager, indicator row, fee
 * text and description text in the target's fields. It also gives the transparent area a debounced
 * click listener that forwards to target.onClick. That area gets no field, so unbind clears only
 * the four stored fields.
 */
package com.draradex.elt.passenger.ui.order.special.orderticket;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draradex.elt.passenger.R;

public class SpecialWriteOrderCarInfoActivity$$ViewBinder<T extends com.draradex.elt.passenger.ui.order.special.orderticket.SpecialWriteOrderCarInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.write_order_car_info_viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.write_order_car_info_viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.write_order_car_info_transparent_index_layout, "field 'indexLayout'");
    target.indexLayout = finder.castView(view, R.id.write_order_car_info_transparent_index_layout, "field 'indexLayout'");
    view = finder.findRequiredView(source, R.id.write_order_car_info_fee, "field 'feeText'");
    target.feeText = finder.castView(view, R.id.write_order_car_info_fee, "field 'feeText'");
    view = finder.findRequiredView(source, R.id.write_order_car_info_content, "field 'detailedDescriptionText'");
    target.detailedDescriptionText = finder.castView(view, R.id.write_order_car_info_content, "field 'detailedDescriptionText'");
    // This view is looked up only to attach its click listener, but the lookup is still required,
    // so a missing view fails binding.
    view = finder.findRequiredView(source, R.id.write_order_car_info_transparent, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field references are dropped; the listener stays on its view.
    target.mViewPager = null;
    target.indexLayout = null;
    target.feeText = null;
    target.detailedDescriptionText = null;
  }
}
