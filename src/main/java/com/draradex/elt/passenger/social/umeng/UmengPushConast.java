/*
 * Holds the shared constants for push handling: the keys read from a push message's extra map, and
 * the integer codes its type field may carry.
 */
package com.draradex.elt.passenger.social.umeng;

public interface UmengPushConast {


	public final static String TAG = "UmengPush";
	
	public final static int ACTIVE_RECEIVER_PRIORITY = 100;
	public final static String EXTRA_PUSHDATA = "pushdata";
	public final static String ACTION_PUSH_NEW_WORKORDER = "com.draradex.elt.customer.newmsg";
	
	/**
	 * PushData uses these keys to look up each field in the extra map; the type value is parsed as
	 * an int.
	 */
	public final static String MSG_FIELD_TITLE = "title";
	public final static String MSG_FIELD_CONTENT = "content";
	public final static String MSG_FIELD_TYPE = "type";
	public final static String MSG_FIELD_ORDERNUMBER = "orderNumber";
	public final static String MSG_FIELD_VEHICLECODE = "vehicleCode";
	
	
	/**
	 * PushData.pushType.parseType matches these codes and maps each to the enum constant with the
	 * same number; any other code becomes DEFAULT.
	 */
	public final static int MSG_TYPE_CODETYPE = 1;
	public final static int MSG_TYPE_PAYOVER = 2;
	public final static int MSG_TYPE_ORDER_START = 3;
	public final static int MSG_TYPE_ORDER_DRIVER_START = 4;
	public final static int MSG_TYPE_ORDER_PASSENGER_UNGETCAR = 5;
	public final static int MSG_TYPE_ORDER_EXCEPTION = 6;
	public final static int MSG_TYPE_FRENDLY_TOAST = 7;
	public final static int MSG_TYPE_ORDER_PASSENGER_GETCAR = 8;
	public final static int MSG_TYPE_ORDER_FAILED = 9;
	
}
