/*
 * Wires the register-info fragment's views to its fields and handlers. bind looks up each required
 * view by id in source and casts it into the target's name field, password field and next button.
 * Next-button clicks go through a debouncing listener to onClick, and the show-password checkbox's
 * check changes go to onCheckChanged. unbind clears the three view fields so the target no longer
 * references them, but the listeners stay attached to the views.
 */
package com.draradex.elt.passenger.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draradex.elt.passenger.R;

public class RegisterInfoFragment$$ViewBinder<T extends RegisterInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.regsiterinfo_et_name, "field 'etRealName'");
    target.etRealName = finder.castView(view, R.id.regsiterinfo_et_name, "field 'etRealName'");
    view = finder.findRequiredView(source, R.id.regsiterinfo_et_psw, "field 'etPsw'");
    target.etPsw = finder.castView(view, R.id.regsiterinfo_et_psw, "field 'etPsw'");
    view = finder.findRequiredView(source, R.id.regsiterinfo_btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.regsiterinfo_btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox is looked up only to attach its listener, so it gets no field, and the cast
    // assumes the view at this id is a CompoundButton.
    view = finder.findRequiredView(source, R.id.regsiterinfopsw_check_showpsw, "method 'onCheckChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.onCheckChanged(p0,p1);
          }
    });
  }

  @Override public void unbind(T target) {
    target.etRealName = null;
    target.etPsw = null;
    target.btnNext = null;
  }
}
