/*
 * Wires the password-retrieval activity's views to its fields and handlers. bind finds each
 * required view by id and stores the submit button, the password, phone and auth-code inputs, and
 * the send-code text view in the target's fields. Clicks on the submit button and on the send-code
 * view both go through debouncing listeners to the same onClick, which tells them apart by view
 * id. The show-password checkbox gets a check-change listener calling onCheckChanged but no field.
 * unbind nulls the five fields, while the listeners remain on the views.
 */
package com.draradex.elt.passenger.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draradex.elt.passenger.R;

public class RetrievePwdActivity$$ViewBinder<T extends RetrievePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.retrieve_btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.retrieve_btn_submit, "field 'btnSubmit'");
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, which keeps a double tap from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.retrieveinfo_et_psw, "field 'inputPwd'");
    target.inputPwd = finder.castView(view, R.id.retrieveinfo_et_psw, "field 'inputPwd'");
    view = finder.findRequiredView(source, R.id.retrieve_et_inputePhone, "field 'inputPhone'");
    target.inputPhone = finder.castView(view, R.id.retrieve_et_inputePhone, "field 'inputPhone'");
    view = finder.findRequiredView(source, R.id.retrieve_tx_sendauthncode, "field 'sendCode' and method 'onClick'");
    target.sendCode = finder.castView(view, R.id.retrieve_tx_sendauthncode, "field 'sendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.retrieve_et_inputanuthcode, "field 'inputeAuthCode'");
    target.inputeAuthCode = finder.castView(view, R.id.retrieve_et_inputanuthcode, "field 'inputeAuthCode'");
    // This view is looked up only for its listener, and the cast assumes it is a CompoundButton.
    view = finder.findRequiredView(source, R.id.retrieveinfopsw_check_showpsw, "method 'onCheckChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.onCheckChanged(p0,p1);
          }
    });
  }

  @Override public void unbind(T target) {
    target.btnSubmit = null;
    target.inputPwd = null;
    target.inputPhone = null;
    target.sendCode = null;
    target.inputeAuthCode = null;
  }
}
