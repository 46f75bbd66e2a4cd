/*
 * Binds StartPointCityActivity's view fields to views in its layout by id and sends clicks on the
 * search edit view to the activity's onClick. bind needs the layout already set so that every
 * required id can be found. unbind drops the view references.
 */
package com.draradex.elt.passenger.ui.order.special.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draradex.elt.passenger.R;

public class StartPointCityActivity$$ViewBinder<T extends StartPointCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is missing, and castView
    // does the same when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.start_commonly_used_city_layout, "field 'commonlyUsedCityLayout'");
    target.commonlyUsedCityLayout = finder.castView(view, R.id.start_commonly_used_city_layout, "field 'commonlyUsedCityLayout'");
    view = finder.findRequiredView(source, R.id.start_point_city_commonly_used_layout, "field 'containerCity'");
    target.containerCity = finder.castView(view, R.id.start_point_city_commonly_used_layout, "field 'containerCity'");
    view = finder.findRequiredView(source, R.id.start_point_city_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.start_point_city_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.start_point_put_layout, "field 'searchBar'");
    target.searchBar = finder.castView(view, R.id.start_point_put_layout, "field 'searchBar'");
    view = finder.findRequiredView(source, R.id.start_point_put_edit, "method 'onClick'");
    // The debouncing listener ignores a click that follows another too closely, so one tap opens
    // the search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four view fields are cleared; the edit view keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.commonlyUsedCityLayout = null;
    target.containerCity = null;
    target.listView = null;
    target.searchBar = null;
  }
}
