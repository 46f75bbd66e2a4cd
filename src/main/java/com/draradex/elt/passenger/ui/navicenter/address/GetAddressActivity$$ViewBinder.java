/*
 * Connects the fields and click handler of GetAddressActivity to the views of its layout. bind
 * looks up each view by resource id through the ButterKnife Finder and casts it into the matching
 * field. It then gives three search controls debounced click listeners that all call OnClicked,
 * which tells them apart by view id. unbind nulls the nine view fields; the click listeners stay
 * on their views.
 */
package com.draradex.elt.passenger.ui.navicenter.address;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draradex.elt.passenger.R;

public class GetAddressActivity$$ViewBinder<T extends GetAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field or method description when the id is absent from
   * source, so every id listed here has to exist in the bound layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chooseaddress_map, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.chooseaddress_map, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.getaddress_search_input, "field 'etSerachInput'");
    target.etSerachInput = finder.castView(view, R.id.getaddress_search_input, "field 'etSerachInput'");
    view = finder.findRequiredView(source, R.id.chooseraddress_img_center, "field 'imgCenter'");
    target.imgCenter = finder.castView(view, R.id.chooseraddress_img_center, "field 'imgCenter'");
    view = finder.findRequiredView(source, R.id.chooseaddress_bigname, "field 'tvBigName'");
    target.tvBigName = finder.castView(view, R.id.chooseaddress_bigname, "field 'tvBigName'");
    view = finder.findRequiredView(source, R.id.getaddress_search_continer_active, "field 'relativeSearchContinerActive'");
    target.relativeSearchContinerActive = finder.castView(view, R.id.getaddress_search_continer_active, "field 'relativeSearchContinerActive'");
    view = finder.findRequiredView(source, R.id.chooseaddress_tv_tips, "field 'scopeTip'");
    target.scopeTip = finder.castView(view, R.id.chooseaddress_tv_tips, "field 'scopeTip'");
    view = finder.findRequiredView(source, R.id.chooseaddress_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.chooseaddress_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.getaddress_search_continer_notactive, "field 'llSearchContinerNotActive'");
    target.llSearchContinerNotActive = finder.castView(view, R.id.getaddress_search_continer_notactive, "field 'llSearchContinerNotActive'");
    view = finder.findRequiredView(source, R.id.chooseaddress_smallname, "field 'tvSmallName'");
    target.tvSmallName = finder.castView(view, R.id.chooseaddress_smallname, "field 'tvSmallName'");
    view = finder.findRequiredView(source, R.id.getaddress_search_notactive, "method 'OnClicked'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been passed
    // on, so a quick double tap on a search control runs OnClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.getaddress_search_cancel_btn, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.getaddress_search_serach_btn, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind remain on the views and keep their
   * reference to target.
   */
  @Override public void unbind(T target) {
    target.mMapView = null;
    target.etSerachInput = null;
    target.imgCenter = null;
    target.tvBigName = null;
    target.relativeSearchContinerActive = null;
    target.scopeTip = null;
    target.listView = null;
    target.llSearchContinerNotActive = null;
    target.tvSmallName = null;
  }
}
