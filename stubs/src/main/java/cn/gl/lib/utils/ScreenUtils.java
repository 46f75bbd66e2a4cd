// Working replacement of the cn.gl.lib utilities library, written for this project from the app's
// calls (no registry serves it): screen measurements.
package cn.gl.lib.utils;

import android.content.Context;

public class ScreenUtils {
    private static final ScreenUtils INSTANCE = new ScreenUtils();

    public static ScreenUtils getInstance() {
        return INSTANCE;
    }

    /** 屏幕宽度（像素） */
    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
