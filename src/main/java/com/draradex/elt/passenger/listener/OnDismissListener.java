/*
 * Single-method callback that hands the implementer an untyped Object.
 */
package com.draradex.elt.passenger.listener;

public interface OnDismissListener {

    void onDismiss(Object params);
}
