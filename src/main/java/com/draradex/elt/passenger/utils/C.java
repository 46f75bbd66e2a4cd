/*
 * Constants shared across the passenger app: broadcast action names plus the permission that
 * guards them, request codes for activity results, paging start values, image size ratios and list
 * refresh states. As interface fields they are implicitly public static final compile-time
 * constants, so callers can use them in switch cases or implement the interface to refer to them
 * unqualified.
 */
package com.draradex.elt.passenger.utils;

public interface C {

    /**
     * 广播消息
     */
    String ELT_REFRESH_ORDER_LIST_ACTION = "elt.action.receiver.ELT_REFRESH_ORDER_LIST_ACTION";//刷新订单列表刷新广播
    String ELT_LOG_OUT_ACTION = "elt.action.receiver.ELT_LOG_OUT_ACTION";//登出
    String ELT_SPECIAL_LINE_CHANGE_ACTION = "elt.action.receiver.ELT_SPECIAL_LINE_CHANGE_ACTION";//专线列表刷新广播
    String ELT_REQUSET_SPECIAL_LINE_ACTION = "elt.action.receiver.ELT_REQUSET_SPECIAL_LINE_ACTION";//刷新专线数据列表刷新广播
    String ELT_ORDER_NEED_REFRESH_ACTION = "elt.action.receiver.ELT_ORDER_CANCLE_ACTION";//需要刷新订单
    String ELTP_HP_NUM_REFRESH_ACTION = "eltp.action.receiver.HP_NUM_REFRESH_RECEIVER";
    String ELTP_MSG_TIPS = "eltd.action.receiver.show_msg_tips";//显示消息提醒
    String ELT_BROADCAST_PERMISSION = "com.draradex.elt.passenger.permission.APP_BROADCAST";//注册广播接收者时要求发送方持有，外部应用发不进来

    int REQUEST_CODE_LOGIN = 0x01;         //登陆成功标识
    int REQUST_CODE_UPDATE = 0x01;
    /**
     * From here to STARTCODE_FORMAKE_INVOICE the codes run from 2 to 22 with one distinct value
     * each, so a switch on the request code can route every one of these results.
     */
    int REQUST_CODE_SEARCH_START_CITY = 0x02;
    int REQUST_CODE_SEARCH_END_CITY = 0x03;
    int REQUST_CODE_SCREEN_START_CITY = 0x04;
    int REQUST_CODE_SCREEN_END_CITY = 0x05;
    int REQUST_CODE_WRITE_ORDER_SELECT_TIME= 0x06;
    int REQUST_CODE_WRITE_ORDER_ADD_CONTECT = 0x07;
    int REQUST_CODE_INTO_ORDER_DETAIL = 0x08;
    int REQUST_CODE_SUBMIT_UNSUB_SUCCESS = 0x09;
    int REQUST_CODE_WRITER_ORDER_START_ONE_PLACE = 10;
    int REQUST_CODE_WRITER_ORDER_START_TWO_PLACE = 11;
    int REQUST_CODE_WRITER_ORDER_END_PLACE = 12;

    int REQUST_CODE_INTENT_REGIDTER_SUCCESS = 13;
    int REQUST_CODE_INTENT_CAR_INFO = 14;
    int REQUST_CODE_INTENT_ENSURE_ORDER = 15;
    int REQUST_CODE_INTENT_REPLACE_CONTACT = 16;
    int REQUST_CODE_INTENT_CHOOSE_DAYS = 17;
    int REQUST_CODE_INTENT_FREEDOM_CHARTER_START_POINT = 18;
    int REQUST_CODE_INTENT_FREEDOM_CHARTER_END_POINT = 19;
    int REQUST_CODE_INTENT_CHOOSE_START_TIME = 20;
    int REQUST_CODE_INTENT_PAY_SUCCESS = 21;

    int STARTCODE_FORMAKE_INVOICE = 22;
    /**
     * Paged requests count from 1, not 0.
     */
    int PAGE_START = 1; //初始页
    int ID_START = -1; //初始ID



    //banner高宽比
    float BANNER_IMAGE_HEIGHT = 0.65f;
    float FREE_CARS_WIDTH = 0.58f;


//普通列表刷新/加载状态
    int REFRESH_OK = 1;
    int REFRESH_NO_DATA = 2;
    int REFRESH_ERROR = 3;
}
