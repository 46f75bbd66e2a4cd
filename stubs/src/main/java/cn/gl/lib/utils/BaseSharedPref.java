// Working replacement of the cn.gl.lib utilities library, written for this project from the app's
// calls (no registry serves it): static SharedPreferences access over one file named at start-up.
package cn.gl.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class BaseSharedPref {
    private static String prefsName;

    /** MainApp 创建一次，记下存储文件名 */
    public BaseSharedPref(String fileName) {
        prefsName = fileName;
    }

    private static SharedPreferences prefs(Context context) {
        String name = prefsName != null ? prefsName : context.getPackageName();
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** 没有存过的 key 返回 "" */
    public static String getString(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static void setString(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(String key, Context context) {
        return prefs(context).getInt(key, 0);
    }

    public static void setInt(String key, int value, Context context) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, Context context) {
        return prefs(context).getBoolean(key, false);
    }

    public static void setBoolean(String key, boolean value, Context context) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** 空值即无效（未存或已被清除） */
    public static boolean isInvalidPrefString(String value) {
        return TextUtils.isEmpty(value);
    }

    /** 把 key 的值清成无效值 */
    public static void setInvalidPreString(String key, Context context) {
        setString(key, "", context);
    }
}
