/*
 * Connects SpecialEnsureOrderActivity to its layout: bind looks up each required view by id and
 * stores it in the matching field, then attaches click handling for the submit button and the
 * three notice views. Every one of those clicks goes to the activity's single onClick(View), which
 * switches on the view id. unbind clears the stored view fields so the activity no longer holds
 * its views.
 */
package com.draradex.elt.passenger.ui.order.special.orderticket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draradex.elt.passenger.R;

public class SpecialEnsureOrderActivity$$ViewBinder<T extends com.draradex.elt.passenger.ui.order.special.orderticket.SpecialEnsureOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * `finder` hides the kind of object `source` is, so the same lookups work for whatever root
     * the views are searched under.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: a missing id raises an error whose message includes the quoted
        // label, such as "field 'ensureNum'", so a broken layout fails at bind time and not later.
        view = finder.findRequiredView(source, R.id.ensure_order_ticket_num, "field 'ensureNum'");
        // castView converts the found view to the field's declared type, for example TextView or
        // LinearLayout. A type mismatch in the layout is reported with the same label.
        target.ensureNum = finder.castView(view, R.id.ensure_order_ticket_num, "field 'ensureNum'");
        view = finder.findRequiredView(source, R.id.ensure_order_car_level, "field 'ensureVehicle'");
        target.ensureVehicle = finder.castView(view, R.id.ensure_order_car_level, "field 'ensureVehicle'");
        view = finder.findRequiredView(source, R.id.ensure_order_ticket_price, "field 'ticketPrice'");
        target.ticketPrice = finder.castView(view, R.id.ensure_order_ticket_price, "field 'ticketPrice'");
        view = finder.findRequiredView(source, R.id.ensure_order_contact_phone, "field 'contactPhone'");
        target.contactPhone = finder.castView(view, R.id.ensure_order_contact_phone, "field 'contactPhone'");
        view = finder.findRequiredView(source, R.id.ensure_order_price, "field 'ensurePrice'");
        target.ensurePrice = finder.castView(view, R.id.ensure_order_price, "field 'ensurePrice'");
        view = finder.findRequiredView(source, R.id.ensure_order_end_place, "field 'ensureEnd'");
        target.ensureEnd = finder.castView(view, R.id.ensure_order_end_place, "field 'ensureEnd'");
        view = finder.findRequiredView(source, R.id.ensure_order_contact, "field 'contact'");
        target.contact = finder.castView(view, R.id.ensure_order_contact, "field 'contact'");
        view = finder.findRequiredView(source, R.id.order_notice_layout, "field 'orderNoticeLayout'");
        target.orderNoticeLayout = finder.castView(view, R.id.order_notice_layout, "field 'orderNoticeLayout'");
        view = finder.findRequiredView(source, R.id.ensure_order_date, "field 'ensureDate'");
        target.ensureDate = finder.castView(view, R.id.ensure_order_date, "field 'ensureDate'");
        view = finder.findRequiredView(source, R.id.ensure_order_start_one_place, "field 'ensureStartOneText'");
        target.ensureStartOneText = finder.castView(view, R.id.ensure_order_start_one_place, "field 'ensureStartOneText'");
        view = finder.findRequiredView(source, R.id.ensure_order_line, "field 'ensureLine'");
        target.ensureLine = finder.castView(view, R.id.ensure_order_line, "field 'ensureLine'");
        view = finder.findRequiredView(source, R.id.ensure_order_start_two_place, "field 'ensureStartTwoText'");
        target.ensureStartTwoText = finder.castView(view, R.id.ensure_order_start_two_place, "field 'ensureStartTwoText'");
        // The submit button is debounced like the other three views, so a quick double tap does
        // not call onClick twice and submit the order twice.
        view = finder.findRequiredView(source, R.id.ensure_order_submit_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick(
                        p0
                );
            }
        });
        // Each of the three notice views gets its own listener, but all of them call the same
        // target.onClick. The activity tells them apart by view id.
        view = finder.findRequiredView(source, R.id.ensure_order_need_know_one, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick(
                        p0
                );
            }
        });
        view = finder.findRequiredView(source, R.id.ensure_order_need_know_two, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick(
                        p0
                );
            }
        });
        view = finder.findRequiredView(source, R.id.ensure_order_need_know_three, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick(
                        p0
                );
            }
        });
    }

    /**
     * Sets each of the twelve bound view fields back to null. The click listeners are not removed
     * here and stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.ensureNum = null;
        target.ensureVehicle = null;
        target.ticketPrice = null;
        target.contactPhone = null;
        target.ensurePrice = null;
        target.ensureEnd = null;
        target.contact = null;
        target.orderNoticeLayout = null;
        target.ensureDate = null;
        target.ensureStartOneText = null;
        target.ensureLine = null;
        target.ensureStartTwoText = null;
    }
}
