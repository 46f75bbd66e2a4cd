/*
 * Request kinds for paged lists: initial load, pull-down reload, pull-up next page.
 */
package com.draradex.elt.passenger.ui.base;

public enum DataRequestType {
	DATA_REQUEST_INIT, DATA_REQUEST_DOWN_REFRESH, DATA_REQUEST_UP_REFRESH,
};
