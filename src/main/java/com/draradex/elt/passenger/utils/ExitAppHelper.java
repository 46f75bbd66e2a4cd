/*
 * Implements press-back-twice-to-exit: each back press posts MSG_EXIT, and a second press while a
 * two-second MSG_EXIT_WAIT is still queued backgrounds the task and finishes the activity.
 */
package com.draradex.elt.passenger.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.draradex.elt.passenger.R;

public class ExitAppHelper {

    private static final int MSG_EXIT = 1;
    private static final int MSG_EXIT_WAIT = 2;

    private Activity context;

    private Handler mHandle = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_EXIT:
                    // 在等待期内再次按返回键则退出
                    if (mHandle.hasMessages(MSG_EXIT_WAIT)) {
                        context.moveTaskToBack(true);
                        context.finish();
                    } else {
                        Utils.toastShort(context, R.string.str_exit_msg);
                        // MSG_EXIT_WAIT has no case of its own; it only acts as a timer whose
                        // pending state marks the two-second window.
                        mHandle.sendEmptyMessageDelayed(MSG_EXIT_WAIT, 2000);
                    }
                    break;
            }
            return false;
        }
    });

    public ExitAppHelper(Activity activity) {
        this.context = activity;
    }

    /**
     * Returns true for the back key so the caller's onKeyDown can report it consumed.
     */
    public boolean onClickBack(int keyCode, KeyEvent event) {

        boolean isOnKeyDown = true;

        if (KeyEvent.KEYCODE_BACK == keyCode) {
            mHandle.sendEmptyMessage(MSG_EXIT);
        } else {
            isOnKeyDown = false;
        }

        return isOnKeyDown;
    }
}
