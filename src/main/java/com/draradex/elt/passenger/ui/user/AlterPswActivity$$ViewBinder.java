/*
 * Connects AlterPswActivity's views to its fields and handlers. bind looks up the two password
 * inputs and casts them into the target's fields. It attaches a checked-change listener to the
 * show-password toggle and a debounced click listener to the submit button, and each listener
 * forwards to the activity's method. unbind clears only the two field references and leaves both
 * listeners attached.
 */
package com.draradex.elt.passenger.ui.user;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.draradex.elt.passenger.R;

public class AlterPswActivity$$ViewBinder<T extends AlterPswActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.alterpsw_et_pswnew, "field 'etPswNew'");
    target.etPswNew = finder.castView(view, R.id.alterpsw_et_pswnew, "field 'etPswNew'");
    view = finder.findRequiredView(source, R.id.alterpsw_et_pswold, "field 'etPswOld'");
    target.etPswOld = finder.castView(view, R.id.alterpsw_et_pswold, "field 'etPswOld'");
    // findRequiredView is also used for views that only get a listener, so a layout without this
    // id fails binding instead of leaving the toggle unwired.
    view = finder.findRequiredView(source, R.id.alterpsw_check_showpsw, "method 'onCheckChanged'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.alterpsw_btn_submit, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives right after one it has handled, so a
    // double tap on submit reaches onClick once.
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
    target.etPswNew = null;
    target.etPswOld = null;
  }
}
