/*
 * Binds RegisterFragment's five fields and its click handling. The send-code text and the next
 * button are stored as fields and also get click listeners. The agree checkbox and the two inputs
 * are only stored, and the agreement text only gets a listener. All four listeners are debounced
 * and call the single onClick, which branches on view id. Every lookup is required, so a missing
 * id fails binding. unbind clears the five fields but leaves the listeners attached.
 */
package com.draradex.elt.passenger.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.draradex.elt.passenger.R;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this view.
    view = finder.findRequiredView(source, R.id.regsiter_tx_sendauthncode, "field 'sendCode' and method 'onClick'");
    target.sendCode = finder.castView(view, R.id.regsiter_tx_sendauthncode, "field 'sendCode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.regsiter_check_agree, "field 'checkAgree'");
    target.checkAgree = finder.castView(view, R.id.regsiter_check_agree, "field 'checkAgree'");
    view = finder.findRequiredView(source, R.id.regsiter_btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.regsiter_btn_next, "field 'btnNext'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.regsiter_et_inputanuthcode, "field 'inputeAuthCode'");
    target.inputeAuthCode = finder.castView(view, R.id.regsiter_et_inputanuthcode, "field 'inputeAuthCode'");
    view = finder.findRequiredView(source, R.id.regsiter_et_inputePhone, "field 'inputPhone'");
    target.inputPhone = finder.castView(view, R.id.regsiter_et_inputePhone, "field 'inputPhone'");
    // This view has no field; it only needs clicks to open the agreement.
    view = finder.findRequiredView(source, R.id.regsiter_tv_deal, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.sendCode = null;
    target.checkAgree = null;
    target.btnNext = null;
    target.inputeAuthCode = null;
    target.inputPhone = null;
  }
}
