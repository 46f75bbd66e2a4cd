/*
 * Maps a gravity and an in/out flag to a slide animation resource; only Gravity.BOTTOM is mapped,
 * and any other gravity yields INVALID (-1).
 */
package com.draradex.elt.passenger.utils;

import android.view.Gravity;

import com.draradex.elt.passenger.R;

public class PickerViewAnimateUtil {

    private static final int INVALID = -1;

    /**
     * 动画效果
     *
     * @param gravity      方向
     * @param isInAnim 是否是进入
     * @return 动画资源，不支持的方向返回 -1
     */
    public static int getAnimationResource(int gravity, boolean isInAnim) {
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnim ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
        }

        return INVALID;
    }
}
