/*
 * Single-method callback that reports a selected item by its integer position.
 */
package com.draradex.elt.passenger.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int position);
}
