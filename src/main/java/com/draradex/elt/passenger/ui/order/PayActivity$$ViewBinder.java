/*
 * Connects PayActivity's annotated fields and handlers to the views of its layout. bind looks up
 * each view by id through the finder, casts it to the field's type and stores it on the target.
 * The three payment checkboxes also get a checked-change listener and a debouncing click listener,
 * and both forward to the target. The pay button gets only the click listener. unbind clears the
 * field references that bind set, so the target stops holding those views.
 */
package com.draradex.elt.passenger.ui.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draradex.elt.passenger.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each id names the field and methods that the view serves.
   * The finder puts it into the error raised when a required view is missing or has the wrong
   * type, so a layout lacking any of these ids fails here rather than later.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_order_num, "field 'numText'");
    target.numText = finder.castView(view, R.id.pay_order_num, "field 'numText'");
    view = finder.findRequiredView(source, R.id.pay_add_fee_layout_divider, "field 'addFeeLayoutDivider'");
    // The divider field is a plain View, so the found view is stored without a cast.
    target.addFeeLayoutDivider = view;
    view = finder.findRequiredView(source, R.id.pay_money_total, "field 'totalPriceText'");
    target.totalPriceText = finder.castView(view, R.id.pay_money_total, "field 'totalPriceText'");
    view = finder.findRequiredView(source, R.id.pay_add_fee, "field 'addFeeText'");
    target.addFeeText = finder.castView(view, R.id.pay_add_fee, "field 'addFeeText'");
    view = finder.findRequiredView(source, R.id.order_pay_price, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.order_pay_price, "field 'priceText'");
    // A tap on this box toggles it and so reaches both listeners below: onChecked for the state
    // change, then onClick. The cast to CompoundButton is needed because view is typed as a plain
    // View.
    view = finder.findRequiredView(source, R.id.pay_mode_checkbox_alipay, "field 'alipayBox', method 'onChecked', and method 'onClick'");
    target.alipayBox = finder.castView(view, R.id.pay_mode_checkbox_alipay, "field 'alipayBox'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.onChecked(p0, p1);
        }
      });
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after the
    // last one, so a quick double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pay_add_fee_layout, "field 'addFeeLayout'");
    target.addFeeLayout = finder.castView(view, R.id.pay_add_fee_layout, "field 'addFeeLayout'");
    view = finder.findRequiredView(source, R.id.pay_money_unit_price, "field 'unitPriceText'");
    target.unitPriceText = finder.castView(view, R.id.pay_money_unit_price, "field 'unitPriceText'");
    view = finder.findRequiredView(source, R.id.pay_mode_checkbox_bankpay, "field 'unionpayBox', method 'onChecked', and method 'onClick'");
    target.unionpayBox = finder.castView(view, R.id.pay_mode_checkbox_bankpay, "field 'unionpayBox'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.onChecked(p0, p1);
        }
      });
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pay_mode_checkbox_wxpay, "field 'weChatBox', method 'onChecked', and method 'onClick'");
    target.weChatBox = finder.castView(view, R.id.pay_mode_checkbox_wxpay, "field 'weChatBox'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.onChecked(p0, p1);
        }
      });
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pay_time_tip, "field 'tipText'");
    target.tipText = finder.castView(view, R.id.pay_time_tip, "field 'tipText'");
    // The pay button has no field on the target, only the click handler, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.pay_order_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the eleven fields set in bind; it does not detach the listeners attached there.
   */
  @Override public void unbind(T target) {
    target.numText = null;
    target.addFeeLayoutDivider = null;
    target.totalPriceText = null;
    target.addFeeText = null;
    target.priceText = null;
    target.alipayBox = null;
    target.addFeeLayout = null;
    target.unitPriceText = null;
    target.unionpayBox = null;
    target.weChatBox = null;
    target.tipText = null;
  }
}
