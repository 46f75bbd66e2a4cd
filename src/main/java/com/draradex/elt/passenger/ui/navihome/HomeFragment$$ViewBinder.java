/*
 * Binds the home screen's map image and banner to HomeFragment's fields and routes clicks on the
 * four service images to its onclick, which tells them apart by view id. Each view is required, so
 * a layout that lacks any of these ids fails during bind. unbind clears only the two fields.
 */
package com.draradex.elt.passenger.ui.navihome;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draradex.elt.passenger.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.homefragment_img_tomap, "field 'imgMap'");
    target.imgMap = finder.castView(view, R.id.homefragment_img_tomap, "field 'imgMap'");
    view = finder.findRequiredView(source, R.id.homefragment__banner, "field 'bBanner'");
    target.bBanner = finder.castView(view, R.id.homefragment__banner, "field 'bBanner'");
    view = finder.findRequiredView(source, R.id.homefragment_img_specialline, "method 'onclick'");
    // The debouncing listener suppresses rapid repeated taps, so a single quick double tap cannot
    // open the start city picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homegragment_img_freeline, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homegragment_img_groupline, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homegragment_img_travelline, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.imgMap = null;
    target.bBanner = null;
  }
}
