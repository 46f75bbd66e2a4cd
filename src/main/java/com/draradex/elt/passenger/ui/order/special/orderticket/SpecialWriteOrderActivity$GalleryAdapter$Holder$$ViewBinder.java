/*
 * Binds one gallery item's image and caption into the adapter's Holder. The Holder constructor
 * passes its newly inflated item view as the source, so both ids are looked up inside that item
 * layout, and unbind clears the two references.
 */
package com.draradex.elt.passenger.ui.order.special.orderticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draradex.elt.passenger.R;

public class SpecialWriteOrderActivity$GalleryAdapter$Holder$$ViewBinder<T extends com.draradex.elt.passenger.ui.order.special.orderticket.SpecialWriteOrderActivity.GalleryAdapter.Holder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gallery_test_text, "field 'text'");
    target.text = finder.castView(view, R.id.gallery_test_text, "field 'text'");
    view = finder.findRequiredView(source, R.id.gallery_test_img, "field 'img'");
    target.img = finder.castView(view, R.id.gallery_test_img, "field 'img'");
  }

  @Override
  public void unbind(T target) {
    target.text = null;
    target.img = null;
  }
}
