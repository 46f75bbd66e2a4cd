// Working replacement of the cn.gl.lib utilities library, written for this project from the app's
// calls (no registry serves it): switchable logging and view helpers that utils.Utils inherits.
package cn.gl.lib.utils;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

public class BaseUtils {
    /** 日志开关，MainApp 启动时设置 */
    public static boolean LOG_H = true;

    public static void logh(String tag, String msg) {
        if (LOG_H) Log.d(tag, String.valueOf(msg));
    }

    public static void logw(String tag, String msg) {
        if (LOG_H) Log.w(tag, String.valueOf(msg));
    }

    public static void logn(String tag, String msg) {
        if (LOG_H) Log.i(tag, String.valueOf(msg));
    }

    /** 输入框内容去掉首尾空格，从不返回 null */
    public static String getEditTextString(EditText editText) {
        if (editText == null || editText.getText() == null) return "";
        return editText.getText().toString().trim();
    }

    public static void setVisible(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void setGone(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void setInvisible(View... views) {
        setVisibility(View.INVISIBLE, views);
    }

    public static void setDisable(View... views) {
        if (views == null) return;
        for (View view : views) {
            if (view != null) view.setEnabled(false);
        }
    }

    private static void setVisibility(int visibility, View... views) {
        if (views == null) return;
        for (View view : views) {
            if (view != null) view.setVisibility(visibility);
        }
    }
}
