/*
 * Turns the string map attached to a push message into a serializable object holding title,
 * content, order number, vehicle code and a typed message kind. The constructor reads each field
 * by its key from UmengPushConast. It converts the type field through pushType.parseType, which
 * falls back to DEFAULT for unknown codes. Getters and setters expose the fields afterwards.
 */
package com.draradex.elt.passenger.social.umeng.bean;

import com.draradex.elt.passenger.social.umeng.UmengPushConast;
import com.draradex.elt.passenger.utils.Utils;

import java.io.Serializable;
import java.util.Map;

public class PushData implements Serializable{
	
    static final String tag="PushData";     
	
    private static final long serialVersionUID = -8678620008077203090L;

	/* 标题*/
	private String title;
	/*基本内容*/
	private String content;

	private String orderNumber;
	private String vehicleCode;
	private pushType mpushType;
	/**
	 * The type entry must be present and numeric, because Integer.parseInt throws
	 * NumberFormatException on null or non-digit text and construction stops before the log line.
	 * The other fields stay null when their keys are absent.
	 */
	public PushData(Map<String,String> extra){
		title=extra.get(UmengPushConast.MSG_FIELD_TITLE);
		content=extra.get(UmengPushConast.MSG_FIELD_CONTENT);
		orderNumber=extra.get(UmengPushConast.MSG_FIELD_ORDERNUMBER);
		vehicleCode=extra.get(UmengPushConast.MSG_FIELD_VEHICLECODE);
		mpushType=pushType.parseType(Integer.parseInt(extra.get(UmengPushConast.MSG_FIELD_TYPE)));
		// Logs the enum's ordinal next to the raw code, and the two differ: a type of "3" gives
		// orderStart, whose ordinal is 2.
		Utils.logh(tag, "PushData():type:"+mpushType.ordinal()+",mag type:"+extra.get(UmengPushConast.MSG_FIELD_TYPE));
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getOrdernumber() {
		return orderNumber;
	}
	public void setOrdernumber(String ordernumber) {
		this.orderNumber = ordernumber;
	}
	public String getVehicleCode() {
		return vehicleCode;
	}
	public void setVehicleCode(String vehicleCode) {
		this.vehicleCode = vehicleCode;
	}
	public pushType getPushType() {
		return mpushType;
	}
	public void setPushType(pushType type) {
		mpushType = type;
	}
	
	@Override
	public String toString() {
		return "PushData [title=" + title + ", content=" + content
				+ ", orderNumber=" + orderNumber + ", vehicleCode="
				+ vehicleCode + ", type=" +mpushType.getType() + "]";
	}
	
	/**
	 * Each constant carries its message code. DEFAULT holds 100 and is also what every unmatched
	 * code resolves to.
	 */
	public enum pushType{
		CodeType(1),
		payOver(2),
		orderStart(3),
		orderdriverSendCar(4),
		orderPassengerUnGetCar(5),
		orderException(6),
		frendlyToast(7),
		orderPassengerGetCar(8),
		orderFailed(9),
		DEFAULT(100);
		private int i;
		public void setType(int type) {
			this.i = type;
		}
		public int getType() {
			return i;
		}
		
		pushType(int i){
			this.i=i;		
		}
		public boolean isType(int i) {
			return i==this.i;
		}
		/**
		 * Maps a code from 1 to 9 to its constant through the switch; anything else, such as 0 or
		 * 42, returns DEFAULT instead of throwing.
		 */
		public static pushType parseType(int i){
			final pushType r;
			switch (i) {
			case UmengPushConast.MSG_TYPE_CODETYPE:
				r = pushType.CodeType;
				break;
			case UmengPushConast.MSG_TYPE_PAYOVER:
				r = pushType.payOver;
				break;
			case UmengPushConast.MSG_TYPE_ORDER_START:
				r = pushType.orderStart;
				break;
			case UmengPushConast.MSG_TYPE_ORDER_DRIVER_START:
				Utils.logh(tag, "pushType.orderdriverStart:" + pushType.orderdriverSendCar.getType());
				r = pushType.orderdriverSendCar;
				break;
			case UmengPushConast.MSG_TYPE_ORDER_PASSENGER_UNGETCAR:
				r = pushType.orderPassengerUnGetCar;
				break;
			case UmengPushConast.MSG_TYPE_ORDER_EXCEPTION:
				r = pushType.orderException;
				break;
			case UmengPushConast.MSG_TYPE_FRENDLY_TOAST:
				r = pushType.frendlyToast;
				break;
			case UmengPushConast.MSG_TYPE_ORDER_PASSENGER_GETCAR:
				r = pushType.orderPassengerGetCar;
				break;
			case UmengPushConast.MSG_TYPE_ORDER_FAILED:
				r = pushType.orderFailed;
				break;
			default:
				r = pushType.DEFAULT;
			}
			return r;
			
		}
	}
	
}
