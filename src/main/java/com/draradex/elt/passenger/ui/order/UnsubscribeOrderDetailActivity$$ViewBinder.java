/*
 * Binds the order-return screen's views to the fields of UnsubscribeOrderDetailActivity and wires
 * its click handling. bind takes each view ID in turn, looks it up in source through the
 * ButterKnife Finder, casts it to the type of the target field and stores it on the activity. Four
 * views also get a debouncing click listener that forwards to the activity's single onClick
 * method. bind needs the layout to be in place already, because every lookup is a required one.
 * unbind later clears the same fields so that the activity stops holding on to the view tree.
 */
package com.draradex.elt.passenger.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draradex.elt.passenger.R;

/**
 * T is bounded by the activity class so that bind and unbind can assign its package-private view
 * fields directly; the binder sits in the same package for that access.
 */
public class UnsubscribeOrderDetailActivity$$ViewBinder<T extends com.draradex.elt.passenger.ui
        .order.UnsubscribeOrderDetailActivity>
        implements ButterKnife.ViewBinder<T> {

    /**
     * source is the object that the Finder searches, usually the activity itself. Each lookup
     * below follows one of two patterns: find then cast into a field, or find then attach a
     * listener.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it always holds the most recently found view,
        // which the listener lines rely on.
        View view;
        // The quoted description names the field only so that ButterKnife's error for a missing
        // required view can say which binding failed.
        view = finder.findRequiredView(source, R.id.unsub_order_pay_mode_two, "field 'payModeTwoText'");
        // castView casts to the declared type of the assigned field, here TextView, so a layout
        // view of another type fails at this point rather than later in the activity.
        target.payModeTwoText = finder.castView(view, R.id.unsub_order_pay_mode_two, "field 'payModeTwoText'");
        view = finder.findRequiredView(source, R.id.unsubscribe_order_status_two_text, "field 'statusTwo'");
        target.statusTwo = finder.castView(view, R.id.unsubscribe_order_status_two_text, "field 'statusTwo'");
        view = finder.findRequiredView(source, R.id.unsub_oreder_unsub_return_amount, "field 'returnAmountText'");
        target.returnAmountText = finder.castView(view, R.id.unsub_oreder_unsub_return_amount, "field 'returnAmountText'");
        view = finder.findRequiredView(source, R.id.unsub_oreder_pay_mode_one, "field 'payModeOneText'");
        target.payModeOneText = finder.castView(view, R.id.unsub_oreder_pay_mode_one, "field 'payModeOneText'");
        view = finder.findRequiredView(source, R.id.unsub_order_detail_type_text, "field 'typeText'");
        target.typeText = finder.castView(view, R.id.unsub_order_detail_type_text, "field 'typeText'");
        view = finder.findRequiredView(source, R.id.unsub_order_ticket_num, "field 'selectNumText'");
        target.selectNumText = finder.castView(view, R.id.unsub_order_ticket_num, "field 'selectNumText'");
        view = finder.findRequiredView(source, R.id.unsub_order_detail_number, "field 'numText'");
        target.numText = finder.castView(view, R.id.unsub_order_detail_number, "field 'numText'");
        view = finder.findRequiredView(source, R.id.unsub_oreder_pay_money, "field 'payMoneyText'");
        target.payMoneyText = finder.castView(view, R.id.unsub_oreder_pay_money, "field 'payMoneyText'");
        view = finder.findRequiredView(source, R.id.unsub_oreder_unsub_submit_reason, "field 'reasonText'");
        target.reasonText = finder.castView(view, R.id.unsub_oreder_unsub_submit_reason, "field 'reasonText'");
        // Divider fields are declared as plain View, so the found view is assigned with no cast.
        view = finder.findRequiredView(source, R.id.unsub_order_return_ticket_number_layout_divider, "field 'returnTicketNumberLayoutDivider'");
        target.returnTicketNumberLayoutDivider = view;
        view = finder.findRequiredView(source, R.id.unsub_order_return_ticket_number_layout, "field 'returnTicketNumLayout'");
        target.returnTicketNumLayout = finder.castView(view, R.id.unsub_order_return_ticket_number_layout, "field 'returnTicketNumLayout'");
        view = finder.findRequiredView(source, R.id.unsub_order_return_mode, "field 'returnModeText'");
        target.returnModeText = finder.castView(view, R.id.unsub_order_return_mode, "field 'returnModeText'");
        view = finder.findRequiredView(source, R.id.unsub_oreder_expected_time_layout, "field 'expectedTimedLayout'");
        target.expectedTimedLayout = finder.castView(view, R.id.unsub_oreder_expected_time_layout, "field 'expectedTimedLayout'");
        view = finder.findRequiredView(source, R.id.unsub_order_line_end_city, "field 'endCityText'");
        target.endCityText = finder.castView(view, R.id.unsub_order_line_end_city, "field 'endCityText'");
        view = finder.findRequiredView(source, R.id.unsub_order_detail_submit, "field 'submitLinearLayout'");
        target.submitLinearLayout = finder.castView(view, R.id.unsub_order_detail_submit, "field 'submitLinearLayout'");
        view = finder.findRequiredView(source, R.id.unsub_order_return_ticket_number, "field 'returnTicketNumText'");
        target.returnTicketNumText = finder.castView(view, R.id.unsub_order_return_ticket_number, "field 'returnTicketNumText'");
        view = finder.findRequiredView(source, R.id.unsub_order_spinner, "field 'spinner'");
        target.spinner = finder.castView(view, R.id.unsub_order_spinner, "field 'spinner'");
        view = finder.findRequiredView(source, R.id.unsub_order_entry_layout, "field 'writeLinearLayout'");
        target.writeLinearLayout = finder.castView(view, R.id.unsub_order_entry_layout, "field 'writeLinearLayout'");
        view = finder.findRequiredView(source, R.id.unsub_order_return_mode_layout_divider, "field 'returnModeLayoutDivider'");
        target.returnModeLayoutDivider = view;
        view = finder.findRequiredView(source, R.id.unsubscribe_order_status_one_text, "field 'statusOne'");
        target.statusOne = finder.castView(view, R.id.unsubscribe_order_status_one_text, "field 'statusOne'");
        view = finder.findRequiredView(source, R.id.unsub_order_ticket_num_layout, "field 'unsubTicketLayout'");
        target.unsubTicketLayout = finder.castView(view, R.id.unsub_order_ticket_num_layout, "field 'unsubTicketLayout'");
        // This description names both the field and the method because the subtract image is
        // stored and also made clickable.
        view = finder.findRequiredView(source, R.id.unsub_order_ticket_subtract, "field 'subtractImg' and method 'onClick'");
        target.subtractImg = finder.castView(view, R.id.unsub_order_ticket_subtract, "field 'subtractImg'");
        // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick. A
        // double tap therefore changes the ticket count only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // The clicked view itself is passed on, so the activity's onClick can switch on
                // its ID to tell the four clickable views apart.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.unsub_oreder_poundage_money, "field 'poundageMoneyText'");
        target.poundageMoneyText = finder.castView(view, R.id.unsub_oreder_poundage_money, "field 'poundageMoneyText'");
        view = finder.findRequiredView(source, R.id.unsub_order_content_input, "field 'editText'");
        target.editText = finder.castView(view, R.id.unsub_order_content_input, "field 'editText'");
        view = finder.findRequiredView(source, R.id.unsub_order_return_mode_layout, "field 'returnModeLayout'");
        target.returnModeLayout = finder.castView(view, R.id.unsub_order_return_mode_layout, "field 'returnModeLayout'");
        view = finder.findRequiredView(source, R.id.unsub_order_return_number, "field 'returnNumText'");
        target.returnNumText = finder.castView(view, R.id.unsub_order_return_number, "field 'returnNumText'");
        view = finder.findRequiredView(source, R.id.unsub_order_line_start_city, "field 'startCityText'");
        target.startCityText = finder.castView(view, R.id.unsub_order_line_start_city, "field 'startCityText'");
        view = finder.findRequiredView(source, R.id.unsub_order_check_box, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.unsub_order_check_box, "field 'checkBox'");
        // The add image uses the same field-and-listener pattern as the subtract image above.
        view = finder.findRequiredView(source, R.id.unsub_order_ticket_add, "field 'addImg' and method 'onClick'");
        target.addImg = finder.castView(view, R.id.unsub_order_ticket_add, "field 'addImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.unsubscribe_order_status_three, "field 'statusThree'");
        target.statusThree = finder.castView(view, R.id.unsubscribe_order_status_three, "field 'statusThree'");
        view = finder.findRequiredView(source, R.id.unsub_oreder_poundage, "field 'poundageText'");
        target.poundageText = finder.castView(view, R.id.unsub_oreder_poundage, "field 'poundageText'");
        view = finder.findRequiredView(source, R.id.unsub_order_date, "field 'dateText'");
        target.dateText = finder.castView(view, R.id.unsub_order_date, "field 'dateText'");
        view = finder.findRequiredView(source, R.id.unsub_oreder_unsub_submit_time, "field 'submitTimeText'");
        target.submitTimeText = finder.castView(view, R.id.unsub_oreder_unsub_submit_time, "field 'submitTimeText'");
        // Two divider views in a row are stored uncast, like the earlier dividers.
        view = finder.findRequiredView(source, R.id.unsub_oreder_expected_time_layout_divider, "field 'expectedTimeLayoutDivider'");
        target.expectedTimeLayoutDivider = view;
        view = finder.findRequiredView(source, R.id.unsub_order_ticket_num_layout_divider, "field 'ticketNumLayoutDivider'");
        target.ticketNumLayoutDivider = view;
        view = finder.findRequiredView(source, R.id.unsub_oreder_expected_time, "field 'expectedTimeText'");
        target.expectedTimeText = finder.castView(view, R.id.unsub_oreder_expected_time, "field 'expectedTimeText'");
        // The submit button has no field; it is looked up only so that a listener can be attached,
        // which is why its description names only the method.
        view = finder.findRequiredView(source, R.id.unsub_submit_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // The agreement link is also listener-only; its clicks open the return agreement page from
        // the activity's onClick.
        view = finder.findRequiredView(source, R.id.unsub_order_agarement, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * unbind nulls every field that bind assigned, including the two image fields that also carry
     * listeners. The listeners stay attached to the views themselves, so clicks can still reach
     * target.onClick while the views are alive.
     */
    @Override
    public void unbind(T target) {
        target.payModeTwoText = null;
        target.statusTwo = null;
        target.returnAmountText = null;
        target.payModeOneText = null;
        target.typeText = null;
        target.selectNumText = null;
        target.numText = null;
        target.payMoneyText = null;
        target.reasonText = null;
        target.returnTicketNumberLayoutDivider = null;
        target.returnTicketNumLayout = null;
        target.returnModeText = null;
        target.expectedTimedLayout = null;
        target.endCityText = null;
        target.submitLinearLayout = null;
        target.returnTicketNumText = null;
        target.spinner = null;
        target.writeLinearLayout = null;
        target.returnModeLayoutDivider = null;
        target.statusOne = null;
        target.unsubTicketLayout = null;
        target.subtractImg = null;
        target.poundageMoneyText = null;
        target.editText = null;
        target.returnModeLayout = null;
        target.returnNumText = null;
        target.startCityText = null;
        target.checkBox = null;
        target.addImg = null;
        target.statusThree = null;
        target.poundageText = null;
        target.dateText = null;
        target.submitTimeText = null;
        target.expectedTimeLayoutDivider = null;
        target.ticketNumLayoutDivider = null;
        target.expectedTimeText = null;
    }
}
