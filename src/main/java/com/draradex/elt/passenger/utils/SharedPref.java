/*
 * Stores the passenger's login state, settings and recent data in SharedPreferences through the
 * inherited static getters and setters. The login response, password and recent address list are
 * kept Base64 encoded and decoded on read; the address list is a JSON array that is read, appended
 * to and written back as a whole. saveUserInfo sets the global user info first, and the
 * order-number helpers tag the stored number with the current user's code so a pending order shows
 * only for the user who placed it.
 */
package com.draradex.elt.passenger.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.gl.lib.utils.BaseSharedPref;

import com.google.gson.reflect.TypeToken;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.data.address.AddressData;
import com.draradex.elt.passenger.http.bean.UserInfoBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 存储到SharedPreferences数据
 */
public class SharedPref extends BaseSharedPref {

    private final static String TAG = "SharedPref";

    /**
     * The constructor only passes a file name to the base class; every helper in this class is
     * static.
     */
    public SharedPref(String fileName) {
        super(fileName);
    }

    /**
     * 一些key
     */
    private static final String PREFS_KEY_CURRENT_CODE = "prefs_key_current_code";

    public static final String PREFS_KEY_COMMONLY_START_CITY = "prefs_key_commonly_start_city";
    public static final String PREFS_KEY_COMMONLY_END_CITY = "prefs_key_commonly_end_city";


    public static final String PREFS_KEY_DEF_USER_NAME = "prefs_key_default_user_name";
    public static final String PREFS_KEY_DEF_PWD = "prefs_key_default_password";

    private static final String PREFS_KEY_LOGIN_TIME = "prefs_key_login_first_date";
    private static final String PREFS_KEY_LOGIN_INFO = "prefs_key_login_first_info";
    private static final String PRE_KEY_SERVICETEL = "prefs_key_servicetel";
    private static final String PREFS_KEY_HOME_ADS_URL = "prefs_key_home_ads_url";
    private static final String PRE_KEY_USERADDRESS = "prefs_key_useraddress";//用户地址数据 要注意对键值使用base64

    public static final String CONFIG_SETTING_VIBRATE_SWITCH = "config_setting_vibrate_switch";
    public static final String CONFIG_SETTING_SOUND_SWITCH = "config_setting_sound_switch";
    public static final String CONFIG_SETTING_VIBRATE_SWITCH_CHANGED = "config_setting_vibrate_switch_changed";
    public static final String CONFIG_SETTING_SOUND_SWITCH_CHANGED = "config_setting_sound_switch_changed";

    /**
     * 保存用户登录信息
     *
     */
    public static void saveUserInfo(Context context, String callback, String account,String psw) {
        // fromJson returns null on parse failure, so the global user info can be set to null here.
        UserInfoBean userInfoBean = JsonUtils.fromJson(callback, new TypeToken<UserInfoBean>() {}.getType());
        GlobalData.getInstance().setUserInfo(userInfoBean);

        setString(SharedPref.PREFS_KEY_DEF_USER_NAME, account, context);//本地保存源用户名

        // Also stamps today's date as the login time.
        saveLoginInfo(context, callback);//保存登录信息，并保存时间

        // The password goes through setPrefPwd, so it is stored Base64 encoded rather than as
        // typed.
        setPrefPwd(context, psw);

    }

    /**
     * 清空登陆相关信息
     *
     */
    public static void clearLoginInfo(Context context) {
        // saveLoginInfo stamps the current date as a side effect, so the login time must be
        // blanked after it; swapping these two calls would leave a date behind. The password is
        // untouched here and is handled by clearPrefPwd.
        SharedPref.saveLoginInfo(context, "");
        SharedPref.saveLoginTime(context, "");
        Utils.logh(TAG, "clearLoginInfo() clear 信息以及时间");
    }

    public static void saveLoginTime(Context context, String loginTime) {
        setString(PREFS_KEY_LOGIN_TIME, loginTime, context);
    }

    public static String getLoginTime(Context context) {
        return getString(PREFS_KEY_LOGIN_TIME, context);
    }

    public static void saveServiceTel(Context context, String servicetel) {
        setString(PRE_KEY_SERVICETEL, servicetel, context);
    }

    public static String getServiceTel(Context context) {
        return getString(PRE_KEY_SERVICETEL, context);
    }

    public static String getPrefPwd(Context context) {
        String pwd = SharedPref.getString(PREFS_KEY_DEF_PWD, context);

        // When isInvalidPrefString flags the stored value, an empty string is returned instead of
        // decoding it.
        if (isInvalidPrefString(pwd)) {
            return "";
        } else {
            return new String(
                    Base64.decode(pwd.getBytes(), Base64.DEFAULT));
        }
    }

    public static void setPrefPwd(Context context, String password) {

        // Base64.DEFAULT output ends with a line break, which Base64.decode in getPrefPwd accepts.
        SharedPref.setString(PREFS_KEY_DEF_PWD, new String(Base64.encodeToString(password.getBytes(), Base64.DEFAULT)), context);

    }

    public static void clearPrefPwd(Context context) {
        setInvalidPreString(PREFS_KEY_DEF_PWD, context);
    }

    /**
     * 保存登陆信息和登陆时间
     *
     */
    public static void saveLoginInfo(Context context, String loginInfo) {
        Utils.logh(TAG, "saveLoginInfo() 并保存时间");
        // The encoded text, not the raw JSON, is stored; getLoginInfo reverses it with the same
        // default charset used by getBytes here.
        setString(PREFS_KEY_LOGIN_INFO, new String(Base64.encodeToString(loginInfo.getBytes(), Base64.DEFAULT)), context);
        // Six digits, two each for year, month and day, taken in the device's default time zone.
        String formatString = new SimpleDateFormat("yyMMdd", Locale.CHINA).format(new Date());
        saveLoginTime(context, formatString);
    }


    public static String getLoginInfo(Context context) {

        String loginInfo = SharedPref.getString(PREFS_KEY_LOGIN_INFO, context);
        if (SharedPref.isInvalidPrefString(loginInfo)) {
            Utils.logh(TAG, "getLoginInfo: " + loginInfo);
            return "";
        } else {
            String decodedLoginInfo = new String(Base64.decode(loginInfo.getBytes(), Base64.DEFAULT));
            Utils.logh(TAG, "getLoginInfo");
            return decodedLoginInfo;
        }
    }

    /**
     * 保存当前的版本号
     *
     * @param currentCode 当前版本号
     */
    public static void saveCurrentVersion(Context context, int currentCode) {
        setInt(PREFS_KEY_CURRENT_CODE, currentCode, context);
    }

    /**
     * 获取当前版本号
     */
    public static int getCurrentVersion(Context context) {
        return getInt(PREFS_KEY_CURRENT_CODE, context);
    }

    // ------------ 首页默认显示一些数据 --------------

    public static void setCommonlyStartCity(Context context, String info) {
        setString(PREFS_KEY_COMMONLY_START_CITY, info, context);
    }

    public static String getCommonlyStartCity(Context context) {
        return getString(PREFS_KEY_COMMONLY_START_CITY, context);
    }

    public static void setCommonlyEndCity(Context context, String info) {
        setString(PREFS_KEY_COMMONLY_END_CITY, info, context);
    }

    public static String getCommonlyEndCity(Context context) {
        return getString(PREFS_KEY_COMMONLY_END_CITY, context);
    }


    public static String getPrefsKeyHomeAdsUrl(Context context) {
        return SharedPref.getString(PREFS_KEY_HOME_ADS_URL, context);
    }

    public static void savePrefsKeyHomeAdsUrl(Context context, String homeAdsurl) {
        SharedPref.setString(PREFS_KEY_HOME_ADS_URL, homeAdsurl, context);
    }

    public static void removePrefsKeyHomeAdsUrl(Context context) {
        // Clears by writing an empty string rather than removing the key.
        SharedPref.setString(PREFS_KEY_HOME_ADS_URL, "", context);
    }

    /**
     * 用户使用过的启程/终点，可以看作是最近使用地址
     */


    public static void saveUserAddressStr(Context context, String userAddressStr) {

          /*
            真正存有效信息的 PRE_KEY_USERADDRESS
             */

        Utils.logh(TAG, "saveUserAddressStr: " + userAddressStr);

        SharedPref.setString(PRE_KEY_USERADDRESS, "", context);
        // The caller passes the whole list; for getUserAddressList to read it back it must be a
        // JSON array of AddressData, and it replaces whatever was stored before.
        SharedPref.setString(PRE_KEY_USERADDRESS, new String(Base64.encodeToString(userAddressStr.getBytes(), Base64.DEFAULT)), context);


    }

    public static void saveUserAddress(Context context, AddressData addressBean) {

        Utils.logh(TAG, "saveUserAddress: " + addressBean.toString());
        // Read-modify-write: the new address goes to the end with no duplicate check or size
        // limit, e.g. two stored entries plus this one are saved as a three-element array.
        ArrayList<AddressData> addressBeanList = getUserAddressList(context);//获取之前存储的地址信息
        addressBeanList.add(addressBean);
        SharedPref.setString(PRE_KEY_USERADDRESS, "", context);
        SharedPref.setString(PRE_KEY_USERADDRESS, new String(Base64.encodeToString(JsonUtils.toJson(addressBeanList).getBytes(), Base64.DEFAULT)), context);
    }

    /**
     * 取得对用户地址的存储
     *
     */
    public static ArrayList<AddressData> getUserAddressList(Context context) {

        String userAddressStr = getString(PRE_KEY_USERADDRESS, context);

        // The stored text is Base64 of a JSON array, so it is decoded before parsing.
        String _address = new String(Base64.decode(userAddressStr.getBytes(), Base64.DEFAULT));
        // Gson builds an ArrayList for a List type, which is what lets the result be held as an
        // ArrayList.
        ArrayList<AddressData> tempList = JsonUtils.fromJson(_address, new TypeToken<List<AddressData>>() {
        }.getType());

        // A null parse result, from malformed or empty data, becomes an empty list, so callers
        // always get a list they can add to.
        if (tempList == null) {
            Utils.logh(TAG, "getUserAddressList() tempList=null");
            tempList = new ArrayList<>();
        } else {
            Utils.logh(TAG, "getUserAddressList() tempList=" + tempList.size() + ",getUserAddressinfo: " + _address);
        }
        return tempList;
    }


    private static final String ORDERNUMBER_WITH_USERCODE = "orderNumber_SHARED";

    public static boolean getOrderNumCanShow(Context context) {
        boolean bShow = false;
        Utils.logh(TAG, "if 前 getOrderNumCanShow()" +
                "本地的MSG_FIELD_ORDERNUMBER=" + getString("orderNumber", context) + "\n " +
                "ORDERNUMBER_WITH_USERCODE=" + getString(ORDERNUMBER_WITH_USERCODE, context) +
                "\n 拼凑=" + (GlobalData.getInstance().getUserInfo() == null ? "" : GlobalData.getInstance().getUserInfo().getUserCode() + getOrderNum(context)) + "\n=====================");
        // True needs three things: valid account data, a non-empty order number, and the tagged
        // value equal to the current user code joined with that number. E.g. user code U1 and
        // order 99 were stored as U199; after a user with code U2 logs in the comparison is
        // against U299, so the order is hidden.
        if (GlobalData.getInstance().isAccountDataInvalid()) {
            Utils.logh(TAG, "getOrderNumCanShow() 没登陆");
            bShow = false;//没登陆不显示
        } else if (TextUtils.isEmpty(getString("orderNumber", context))) {
            Utils.logh(TAG, "getOrderNumCanShow() 完结了,num=" + getString("orderNumber", context));
        } else {
            if (getString(ORDERNUMBER_WITH_USERCODE, context).equals((GlobalData.getInstance().getUserInfo().getUserCode() + getOrderNum(context)))) {
                // 不为空说明没有完结，另外比较本地订单号和带usercode的值
                Utils.logh(TAG, "getOrderNumCanShow() 没有完结：本地和usercode的" + getString(ORDERNUMBER_WITH_USERCODE, context) + ",拼凑=" + (GlobalData.getInstance().getUserInfo().getUserCode() + getOrderNum(context)));
                bShow = true;
            } else {
                Utils.logh(TAG, "getOrderNumCanShow() 其他情况");
            }
        }
        return bShow;
    }

    public static String getOrderNum(Context context) {
        // Reads the untagged number written by setOrderNum.
        return getString("orderNumber", context);
    }

    /**
     * 存储订单号
     */
    public static void setOrderNum(Context context, String orderNum) {
        setString("orderNumber", orderNum, context);
        // The plain number is written first; the user-tagged copy is written only when user info
        // is present, otherwise it keeps its older value and the new number normally will not be
        // shown.
        setOrderNumWithUerCode(context, orderNum);
    }

    private static void setOrderNumWithUerCode(Context context, String orderNum) {
        if (GlobalData.getInstance().getUserInfo() != null) {
            setString(ORDERNUMBER_WITH_USERCODE, GlobalData.getInstance().getUserInfo().getUserCode() + orderNum, context);
        }
    }

    /**
     * 设置是否要去往标的页面
     */
    public static void setIsNeedtoVeh(Context context, boolean forwordVeh) {
        setBoolean("forwordVeh", forwordVeh, context);
    }

    /**
     * 获取是否要去往标的页面
     */
    public static boolean getIsNeedtoVeh(Context context) {
        return getBoolean("forwordVeh", context);
    }

}
