/*
 * Binds the car page's vehicle text, licence/description text and car image fields to the views in
 * the inflated page by id, and sets them back to null in unbind. Any missing or wrongly typed view
 * makes bind fail with an error that names the field.
 */
package com.draradex.elt.passenger.ui.order.freedom.orderticket;

import android.view.View;

import butterknife.ButterKnife;

import com.draradex.elt.passenger.R;

public class FreeWriteOrderCarInfoExampleFragment$$ViewBinder<T extends com.draradex.elt.passenger.ui.order.freedom.orderticket.FreeWriteOrderCarInfoExampleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.write_order_car_info_vehicle, "field 'tvVehicleText'");
    target.tvVehicleText = finder.castView(view, R.id.write_order_car_info_vehicle, "field 'tvVehicleText'");
    view = finder.findRequiredView(source, R.id.write_order_car_info_license, "field 'tvVehicleLicense'");
    target.tvVehicleLicense = finder.castView(view, R.id.write_order_car_info_license, "field 'tvVehicleLicense'");
    view = finder.findRequiredView(source, R.id.write_order_car_info_img, "field 'carImg'");
    target.carImg = finder.castView(view, R.id.write_order_car_info_img, "field 'carImg'");
  }

  @Override public void unbind(T target) {
    target.tvVehicleText = null;
    target.tvVehicleLicense = null;
    target.carImg = null;
  }
}
