/*
 * Fills a list row holder's cityName from the row view's city name view, failing with a message
 * naming the field if the view is absent or of the wrong type; unbind drops that reference.
 */
package com.draradex.elt.passenger.ui.order.special.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draradex.elt.passenger.R;

public class StartPointCityActivity$StartPlaceAdapter$startPlaceHolder$$ViewBinder<T extends StartPointCityActivity.StartPlaceAdapter.startPlaceHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_list_name, "field 'cityName'");
    target.cityName = finder.castView(view, R.id.city_list_name, "field 'cityName'");
  }

  @Override public void unbind(T target) {
    target.cityName = null;
  }
}
