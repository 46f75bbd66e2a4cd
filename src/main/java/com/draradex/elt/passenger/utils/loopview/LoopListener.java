/*
 * Callback that receives the int index of the item reported as selected.
 */
package com.draradex.elt.passenger.utils.loopview;

public interface LoopListener {
	void onItemSelect(int index);
}
