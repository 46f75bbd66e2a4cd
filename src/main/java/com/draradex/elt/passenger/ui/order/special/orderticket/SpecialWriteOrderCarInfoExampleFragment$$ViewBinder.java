/*
 * Binds two views of the example car info fragment's layout to its fields and clears them again.
 * bind looks up each id in source, fails when a view is absent, and casts it to the field's type;
 * unbind sets both fields back to null.
 */
package com.draradex.elt.passenger.ui.order.special.orderticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draradex.elt.passenger.R;

public class SpecialWriteOrderCarInfoExampleFragment$$ViewBinder<T extends com.draradex.elt.passenger.ui.order.special.orderticket.SpecialWriteOrderCarInfoExampleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.write_order_car_info_img, "field 'carImg'");
    target.carImg = finder.castView(view, R.id.write_order_car_info_img, "field 'carImg'");
    view = finder.findRequiredView(source, R.id.write_order_car_info_vehicle, "field 'vehicleText'");
    target.vehicleText = finder.castView(view, R.id.write_order_car_info_vehicle, "field 'vehicleText'");
  }

  @Override public void unbind(T target) {
    target.carImg = null;
    target.vehicleText = null;
  }
}
