/*
 * Generated binder for one gallery cell's holder: it looks up the label and image views in the
 * inflated item view by id and stores them on the holder. unbind clears both references.
 */
package com.draradex.elt.passenger.ui.order.freedom.orderticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draradex.elt.passenger.R;

public class FreeWriteOrderActivity$GalleryAdapter$Holder$$ViewBinder<T extends FreeWriteOrderActivity.GalleryAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The item layout must contain both ids, or the lookup fails when the holder is built.
    view = finder.findRequiredView(source, R.id.gallery_test_text, "field 'text'");
    target.text = finder.castView(view, R.id.gallery_test_text, "field 'text'");
    view = finder.findRequiredView(source, R.id.gallery_test_img, "field 'img'");
    target.img = finder.castView(view, R.id.gallery_test_img, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.text = null;
    target.img = null;
  }
}
