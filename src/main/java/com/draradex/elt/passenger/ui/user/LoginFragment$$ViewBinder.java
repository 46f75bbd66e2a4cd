/*
 * Binds LoginFragment's phone and password inputs to its fields. It routes the login button, the
 * forgot-password text and the register text to the same onClick method, each through its own
 * debounced listener, and the fragment tells them apart by view id. Every lookup is required, so a
 * layout missing any of these ids makes binding fail. unbind nulls only the two input fields; the
 * click listeners stay on the views.
 */
package com.draradex.elt.passenger.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.draradex.elt.passenger.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_et_name, "field 'inputPhone'");
    target.inputPhone = finder.castView(view, R.id.login_et_name, "field 'inputPhone'");
    view = finder.findRequiredView(source, R.id.login_et_psw, "field 'etPsw'");
    target.etPsw = finder.castView(view, R.id.login_et_psw, "field 'etPsw'");
    view = finder.findRequiredView(source, R.id.login_btn_login, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_tv_forgetpsw, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_tv_regsiter, "method 'onClick'");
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
    target.inputPhone = null;
    target.etPsw = null;
  }
}
