/*
 * Connects TestPickViewActivity.loopView to the view with id test_loopview on bind, and clears
 * that reference on unbind so the activity holds no view afterwards.
 */
package com.draradex.elt.passenger.ui.naviorder;

import android.view.View;

import butterknife.ButterKnife;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.utils.loopview.LoopView;

public class TestPickViewActivity$$ViewBinder<T extends com.draradex.elt.passenger.ui.naviorder.TestPickViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with this field description if the layout has no such view.
    view = finder.findRequiredView(source, R.id.test_loopview, "field 'loopView'");
    target.loopView = finder.castView(view, R.id.test_loopview, "field 'loopView'");
  }

  @Override
  public void unbind(T target) {
    target.loopView = null;
  }
}
