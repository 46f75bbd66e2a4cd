/*
 * Request kinds for head-growing lists: an initial load and a pull-down.
 */
package com.draradex.elt.passenger.ui.base;

public enum DataRequestReverseType {
	DATA_REQUEST_INIT, DATA_REQUEST_DOWN_REFRESH,
}
