/*
 * Disables a TextView while a countdown runs and shows the remaining seconds on each tick; when
 * the countdown finishes or sendAgain is called, the TextView is reset to the clickable "send
 * again" state.
 */
package com.draradex.elt.passenger.ui.common;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.draradex.elt.passenger.R;

/**
 * 获取短信验证码的倒计时：验证码发出后调用 start()，按钮显示剩余秒数且不可点击，
 * 倒计时结束后恢复可点击；发送失败时调用 sendAgain() 立即恢复。
 */
public class AuthCode extends CountDownTimer {

    private Context context;
    private TextView textView;

    public AuthCode(long millisInFuture, long countDownInterval, Context context, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setEnabled(false);
        // Seconds are rounded up. For example, 59001 ms gives (59001+999)/1000 = 60, and 1 ms
        // gives 1, so the count never shows 0.
        textView.setText(context.getString(R.string.str_authcode_countdown, (millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        reset();
    }

    /**
     * 验证码发送失败，停止倒计时，可以再次获取
     */
    public void sendAgain() {
        // The timer is cancelled before reset so that no pending tick disables the view again.
        cancel();
        reset();
    }

    private void reset() {
        textView.setText(R.string.str_authcode_send_again);
        textView.setEnabled(true);
        textView.setClickable(true);
    }
}
