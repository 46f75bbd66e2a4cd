/*
 * Wires the monitoring screen's four view fields to their layout ids for ButterKnife. bind looks
 * up each view in the source, casts it to the field's type and assigns it to the target. unbind
 * nulls the same four fields so the activity stops holding the views.
 */
package com.draradex.elt.passenger.ui.navihome;

import android.view.View;

import butterknife.ButterKnife;

import com.draradex.elt.passenger.R;

public class VehicleMonitoringActivity$$ViewBinder<T extends VehicleMonitoringActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView stops binding with the quoted field description when the id is absent
        // from the layout, so every one of these four ids must exist.
        view = finder.findRequiredView(source, R.id.vehicle_monitoring_info_content, "field 'infoContentText'");
        target.infoContentText = finder.castView(view, R.id.vehicle_monitoring_info_content, "field 'infoContentText'");
        view = finder.findRequiredView(source, R.id.vehicle_monitoring_contioner, "field 'mContinerLayout'");
        target.mContinerLayout = finder.castView(view, R.id.vehicle_monitoring_contioner, "field 'mContinerLayout'");
        view = finder.findRequiredView(source, R.id.vehicle_monitoring_info_title, "field 'infoTitleText'");
        target.infoTitleText = finder.castView(view, R.id.vehicle_monitoring_info_title, "field 'infoTitleText'");
        view = finder.findRequiredView(source, R.id.vehicle_monitoring_map, "field 'mMapView'");
        target.mMapView = finder.castView(view, R.id.vehicle_monitoring_map, "field 'mMapView'");
    }

    @Override
    public void unbind(T target) {
        target.infoContentText = null;
        target.mContinerLayout = null;
        target.infoTitleText = null;
        target.mMapView = null;
    }
}
