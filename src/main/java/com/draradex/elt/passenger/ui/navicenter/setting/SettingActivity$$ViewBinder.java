/*
 * Wires the settings screen's views to SettingActivity: each required view is looked up by id,
 * stored into the activity's field where one exists, and given a listener that forwards to the
 * activity. The two switches forward check changes to onCheckChanged, and six other views forward
 * clicks to onClick, so both methods tell their callers apart by view id. unbind clears only the
 * three stored fields, and the listeners stay attached to the views.
 */
package com.draradex.elt.passenger.ui.navicenter.setting;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draradex.elt.passenger.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and this description string
    // names the field and method in that error message.
    view = finder.findRequiredView(source, R.id.setting_check_switchvibrate, "field 'checkVibrate' and method 'onCheckChanged'");
    // castView converts the found view to the field's declared type, here CheckBox, and fails with
    // a similar message if the view has another type.
    target.checkVibrate = finder.castView(view, R.id.setting_check_switchvibrate, "field 'checkVibrate'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    // The version label is only stored and gets no listener; clicks on the version row go through
    // setting_ll_updata below.
    view = finder.findRequiredView(source, R.id.setting_tv_updata, "field 'tvUpdata'");
    target.tvUpdata = finder.castView(view, R.id.setting_tv_updata, "field 'tvUpdata'");
    view = finder.findRequiredView(source, R.id.setting_check_switchsound, "field 'checkSound' and method 'onCheckChanged'");
    target.checkSound = finder.castView(view, R.id.setting_check_switchsound, "field 'checkSound'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_tv_commonproblem_help, "method 'onClick'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one quick double tap cannot
    // start two update checks or send two logout broadcasts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_tv_offlinemap, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_ll_updata, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_tv_law, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_tv_aboutus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_btn_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the references lets the views be collected after unbinding, but it does not detach any
   * listener set in bind.
   */
  @Override public void unbind(T target) {
    target.checkVibrate = null;
    target.tvUpdata = null;
    target.checkSound = null;
  }
}
