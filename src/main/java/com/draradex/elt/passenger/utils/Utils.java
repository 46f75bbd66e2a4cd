/*
 * Static Android helpers for the passenger app: short toasts, status and navigation bar heights
 * read from system dimension resources, soft-keyboard control through InputMethodManager, placing
 * a phone call, foreground checks, reading this package's version, checking a phone entry, and
 * bulk setup of TextViews and EditTexts. Every method is static and works on its own arguments, so
 * there is no shared state and no call order to keep. logh and getEditTextString are not defined
 * here and are inherited from BaseUtils.
 */
package com.draradex.elt.passenger.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.gl.lib.utils.BaseUtils;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.ui.common.ContentTextWatcher;

import java.lang.reflect.Field;
import java.util.List;

public class Utils extends BaseUtils {
    private static final String TAG = "PUtils";
    public static final int REFRESH_OK = 1;
    public static final int REFRESH_NO_DATA = 2;
    public static final int REFRESH_ERROR = 3;

    public static void toastShort(Context context, int resId) {
        // The resource id is resolved to a string through the same context before the toast is
        // built.
        Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show();
    }

    public static void toastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取全面屏头部高度
     */
    public static int getStatusBarHeight(Context context) {
        // result stays 0 when any reflection step throws, so callers get 0 instead of an
        // exception.
        int result = 0;
        Class<?> c;
        Object obj = null;
        Field field;
        int x;

        try {
            // The internal dimen class is loaded and instantiated by reflection, its public
            // status_bar_height field gives a resource id (read through toString and parsed), and
            // that id is resolved against this context's resources.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }


    /**
     * 获取虚拟按键的高度
     */
    public static int getNavigationBarHeight(Activity activity) {
        Resources res = activity.getResources();
        // If the name is not found, getIdentifier returns 0, and getDimensionPixelSize then throws
        // Resources.NotFoundException, which nothing here catches.
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return res.getDimensionPixelSize(resourceId);
    }


    /**
     * 软键盘智能切换
     */
    public static void KeyBordStatusChanged(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // toggleSoftInput flips the current keyboard state; HIDE_NOT_ALWAYS leaves a keyboard
            // alone if it was shown with SHOW_FORCED.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideSoftKeyBord(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no show flags, only the hide flag applies, and HIDE_NOT_ALWAYS again keeps a
        // keyboard shown with SHOW_FORCED.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * 判断键盘是否在显示
     */
    public static boolean KeyBordStatus(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.isActive();
    }


    /**
     * 隐藏键盘
     */
    public static void KeyBordHide(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The context must be an Activity or the cast throws ClassCastException; the decor view's
        // token covers the whole window, whichever view holds focus.
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
    }


    /**
     * 显示键盘
     */
    public static void KeyBordShow(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The context must be an Activity; the keyboard is requested for whichever view currently
        // has focus.
        imm.showSoftInput(((Activity) context).getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
    }


    /**
     * 拨打电话
     */
    public static void callPhone(Activity context, String num) {
        // A null or empty number returns silently, with no toast.
        if (TextUtils.isEmpty(num)) return;
        // ACTION_CALL places the call directly instead of opening the dialer, which needs the
        // CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + num));
        // Checking resolveActivity first avoids ActivityNotFoundException on devices with no app
        // for tel: calls; those get a toast instead.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            toastShort(context, "没有拨打电话应用");
        }
    }

    /**
     * 判断自己的应用是否在运行
     */
    public static boolean isRunningForeground(Context context) {
        String currentPackageName = null;
        // Above API 14 the answer comes from the AppStatusTracker singleton; otherwise the package
        // of the top activity in the most recent task is compared with this app's package.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return AppStatusTracker.getInstance().isAppRunForground();
        } else {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            String packageName = context.getPackageName();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
                ComponentName componentNameForegroundActivity = tasksInfo.get(0).topActivity;
                currentPackageName = componentNameForegroundActivity.getPackageName();
            }
            logh(TAG, "moble current:" + currentPackageName + ",app packageName:" + packageName);
            if (currentPackageName != null && currentPackageName.equals(packageName)) {
                return true;
            }
            return false;
        }
    }


    /**
     * 知道最上层的APP
     */
    public static boolean isTopActivity(Context _context, String packageName) {
        ActivityManager actManager = (ActivityManager) _context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> _list = actManager.getRunningAppProcesses();

        logh("isTopActivity", "_list.size() == :" + _list.size());
        // An empty process list returns false before the loop.
        if (_list.size() == 0) return false;
        for (RunningAppProcessInfo appProcess : _list) {
            logh(TAG, ">>>>>>>>>>=" + Integer.toString(appProcess.importance) + "," + appProcess.processName + "," + packageName);
            // A match needs both foreground importance and an exact process-name match, so a
            // process named "pkg:remote" does not count for "pkg".
            if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 获取当前应用的版本名称
     */
    public static String getVersionName(Context context) {
        // Stays null if this package cannot be looked up.
        String versionName = null;
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo packInfo = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取版本号
     */
    public static int getVersionCode(Context context) {
        // Stays 0 if the package lookup fails.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getEditTextPhoneString(Context context, EditText inputPhone) {
        // A null context returns before the text is read, so no toast is attempted.
        if (context == null)
            return null;
        String phone = getEditTextString(inputPhone);
        if (TextUtils.isEmpty(phone)) {
            toastShort(context, R.string.str_toast_null_phone);
            return null;
        } else if (phone.length() != 11) {
            toastShort(context, R.string.str_toast_phone_frmat_error);
            return null;
        }
        return phone;
    }

    public static void setFakeBoldTextTrue(TextView... textViews) {
        // A null array is skipped, but each element must be non-null.
        if (textViews == null)
            return;
        for (TextView view : textViews) {
            view.getPaint().setFakeBoldText(true);
        }
    }

    public static void setFakeBoldTextFalse(TextView... textViews) {
        if (textViews == null)
            return;
        for (TextView view : textViews) {
            view.getPaint().setFakeBoldText(false);
        }
    }

    public static void addTextWatcher(EditText... editTexts) {
        if (editTexts == null)
            return;
        // Each call adds a new ContentTextWatcher, so passing the same EditText twice leaves two
        // watchers on it.
        if (editTexts.length == 0)
            return;
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(new ContentTextWatcher(editText));
        }
    }
}
