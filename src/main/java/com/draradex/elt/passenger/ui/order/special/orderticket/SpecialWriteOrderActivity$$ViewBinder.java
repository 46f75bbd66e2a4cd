/*
 * Connects the order-form activity's layout views to its fields and sends their taps to its
 * onClick, for ButterKnife. bind resolves each id through the Finder against the source, casts the
 * view to the field's declared type and stores it on the target. For clickable ids it also
 * installs a debouncing listener that passes the tapped view to the target's onClick(View), which
 * branches on the view id. unbind clears the same fields, so bind has to run before the activity
 * reads any of them, and they are null again after unbind.
 */
package com.draradex.elt.passenger.ui.order.special.orderticket;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draradex.elt.passenger.R;

/**
 * ButterKnife finds this class by adding "$$ViewBinder" to the target's class name. The bound T
 * lets it fill the activity or a subclass of it, since every field it writes is declared on
 * SpecialWriteOrderActivity.
 */
public class SpecialWriteOrderActivity$$ViewBinder<T extends com.draradex.elt.passenger.ui.order.special.orderticket.SpecialWriteOrderActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * The Finder decides how ids are resolved against source. findRequiredView throws when an id
     * is absent, with the description string in the message, so every id below must exist in the
     * inflated layout, including the five that carry only a click.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable serves every lookup. Each listener captures target rather than
        // view, so reassigning view after a listener is set does not change where that listener
        // forwards.
        View view;
        view = finder.findRequiredView(source, R.id.write_order_end_text, "field 'endPlaceText'");
        // castView casts to the type of the field being assigned, here a TextView, and throws with
        // the same description if the view has another type.
        target.endPlaceText = finder.castView(view, R.id.write_order_end_text, "field 'endPlaceText'");
        view = finder.findRequiredView(source, R.id.write_order_phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.write_order_phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.write_order_ticket_num, "field 'ticketNum'");
        target.ticketNum = finder.castView(view, R.id.write_order_ticket_num, "field 'ticketNum'");
        view = finder.findRequiredView(source, R.id.write_order_ticket_divider, "field 'ticketDevider'");
        // The divider fields are declared as plain View, so the found view is stored as is with no
        // cast; priceDivider and addressDevider below are handled the same way.
        target.ticketDevider = view;
        view = finder.findRequiredView(source, R.id.other_plan, "field 'otherPlanLayout'");
        target.otherPlanLayout = finder.castView(view, R.id.other_plan, "field 'otherPlanLayout'");
        view = finder.findRequiredView(source, R.id.write_order_start_two_text, "field 'startPlaceTwo'");
        target.startPlaceTwo = finder.castView(view, R.id.write_order_start_two_text, "field 'startPlaceTwo'");
        view = finder.findRequiredView(source, R.id.write_order_price, "field 'tvPriceText' and method 'onClick'");
        target.tvPriceText = finder.castView(view, R.id.write_order_price, "field 'tvPriceText'");
        // The listener goes on the same view that was just stored in tvPriceText. In onClick this
        // id opens the vehicle detail screen with the raw trip JSON, the chosen slot and the
        // product mode.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // p0 is the tapped view; onClick switches on p0.getId(), which is how one
                        // method serves all fourteen bound ids.
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.write_order_time, "field 'tvTimeSlot' and method 'onClick'");
        target.tvTimeSlot = finder.castView(view, R.id.write_order_time, "field 'tvTimeSlot'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.write_order_title_date, "field 'date'");
        target.date = finder.castView(view, R.id.write_order_title_date, "field 'date'");
        view = finder.findRequiredView(source, R.id.write_order_money, "field 'tvTotalMoney'");
        target.tvTotalMoney = finder.castView(view, R.id.write_order_money, "field 'tvTotalMoney'");
        // initData disables this layout when the line fixes the drop-off point (status 2 or 3). A
        // disabled view does not turn taps into clicks, so the picker this forwards to stays
        // closed.
        view = finder.findRequiredView(source, R.id.write_order_end_layout, "field 'endPlaceLayout' and method 'onClick'");
        target.endPlaceLayout = finder.castView(view, R.id.write_order_end_layout, "field 'endPlaceLayout'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // initData, onItemSelected and onClick set whether this add button and the subtract button
        // below accept taps, and so decide which count changes in onClick can be reached.
        view = finder.findRequiredView(source, R.id.write_order_ticket_add, "field 'ticketAdd' and method 'onClick'");
        target.ticketAdd = finder.castView(view, R.id.write_order_ticket_add, "field 'ticketAdd'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.write_order_price_divider, "field 'priceDivider'");
        target.priceDivider = view;
        view = finder.findRequiredView(source, R.id.write_order_ticket_layout, "field 'ticketNumLayout'");
        target.ticketNumLayout = finder.castView(view, R.id.write_order_ticket_layout, "field 'ticketNumLayout'");
        view = finder.findRequiredView(source, R.id.order_plan_price, "field 'planPrice'");
        target.planPrice = finder.castView(view, R.id.order_plan_price, "field 'planPrice'");
        view = finder.findRequiredView(source, R.id.write_order_start_two_layout, "field 'startPlaceTwoLayout' and method 'onClick'");
        target.startPlaceTwoLayout = finder.castView(view, R.id.write_order_start_two_layout, "field 'startPlaceTwoLayout'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The agreement check box gets no listener; its checked state is read only by checkInfo
        // when the order is confirmed.
        view = finder.findRequiredView(source, R.id.write_order_checkbox, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.write_order_checkbox, "field 'checkBox'");
        view = finder.findRequiredView(source, R.id.write_order_ticket_subtract, "field 'ticketsubtract' and method 'onClick'");
        target.ticketsubtract = finder.castView(view, R.id.write_order_ticket_subtract, "field 'ticketsubtract'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // Disabled in initData when the pick-up point is fixed (status 1 or 3), so a tap cannot
        // open its picker.
        view = finder.findRequiredView(source, R.id.write_order_start_one_layout, "field 'startPlaceOneLayout' and method 'onClick'");
        target.startPlaceOneLayout = finder.castView(view, R.id.write_order_start_one_layout, "field 'startPlaceOneLayout'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.write_order_start_one_text, "field 'startPlaceOne'");
        target.startPlaceOne = finder.castView(view, R.id.write_order_start_one_text, "field 'startPlaceOne'");
        view = finder.findRequiredView(source, R.id.write_order_title_line_endcity, "field 'titleEndCity'");
        target.titleEndCity = finder.castView(view, R.id.write_order_title_line_endcity, "field 'titleEndCity'");
        // hideTwoPlace and showTwoPlace below swap visibility with each other in onClick. Hiding
        // also discards the second pick-up point and its price text.
        view = finder.findRequiredView(source, R.id.hide_the_start_two, "field 'hideTwoPlace' and method 'onClick'");
        target.hideTwoPlace = finder.castView(view, R.id.hide_the_start_two, "field 'hideTwoPlace'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.write_order_title_line_startcity, "field 'titleStartCity'");
        target.titleStartCity = finder.castView(view, R.id.write_order_title_line_startcity, "field 'titleStartCity'");
        view = finder.findRequiredView(source, R.id.write_order_start_two_divider, "field 'addressDevider'");
        target.addressDevider = view;
        view = finder.findRequiredView(source, R.id.write_order_ticket, "field 'ticket'");
        target.ticket = finder.castView(view, R.id.write_order_ticket, "field 'ticket'");
        view = finder.findRequiredView(source, R.id.show_the_start_two, "field 'showTwoPlace' and method 'onClick'");
        target.showTwoPlace = finder.castView(view, R.id.show_the_start_two, "field 'showTwoPlace'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The gallery gets no click listener here; vehicle choices reach the activity through the
        // item-selected listener that getTrip sets on each load.
        view = finder.findRequiredView(source, R.id.write_order_car_gallery, "field 'mGallery'");
        target.mGallery = finder.castView(view, R.id.write_order_car_gallery, "field 'mGallery'");
        // From here on the ids carry only a click and no field, so nothing is assigned and unbind
        // has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.write_order_phone_layout, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // Tapping the time row opens the slot selector, but only after a trip load has filled the
        // slot list.
        view = finder.findRequiredView(source, R.id.write_order_time_layout, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The confirm button: onClick checks addresses, agreement and ticket count before it opens
        // the confirm screen.
        view = finder.findRequiredView(source, R.id.write_order_sure, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // Switches the form to charter and reloads the trips for that product mode.
        view = finder.findRequiredView(source, R.id.other_plan_text, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // Opens the vehicle-use agreement page through DealActivity.
        view = finder.findRequiredView(source, R.id.write_order_use_car_agarement, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears the twenty-seven fields set in bind, in the same order, so the target stops referring
     * to the views. The click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.endPlaceText = null;
        target.phone = null;
        target.ticketNum = null;
        target.ticketDevider = null;
        target.otherPlanLayout = null;
        target.startPlaceTwo = null;
        target.tvPriceText = null;
        target.tvTimeSlot = null;
        target.date = null;
        target.tvTotalMoney = null;
        target.endPlaceLayout = null;
        target.ticketAdd = null;
        target.priceDivider = null;
        target.ticketNumLayout = null;
        target.planPrice = null;
        target.startPlaceTwoLayout = null;
        target.checkBox = null;
        target.ticketsubtract = null;
        target.startPlaceOneLayout = null;
        target.startPlaceOne = null;
        target.titleEndCity = null;
        target.hideTwoPlace = null;
        target.titleStartCity = null;
        target.addressDevider = null;
        target.ticket = null;
        target.showTwoPlace = null;
        target.mGallery = null;
    }
}
