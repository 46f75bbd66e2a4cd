/*
 * Looks up the search screen's list, text input and search button in a given source and assigns
 * the first two to the activity's fields. It routes taps on the button to the activity's onClick,
 * and unbind clears the two fields again.
 */
package com.draradex.elt.passenger.ui.navicenter.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draradex.elt.passenger.R;

public class GetAddressWithSuggection$$ViewBinder<T extends GetAddressWithSuggection> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is absent, so a layout without
    // one of these views fails at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.getaddresswith_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.getaddresswith_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.getaddresswith_search_input, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.getaddresswith_search_input, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.getaddresswith_search_serach_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.etInput = null;
  }
}
