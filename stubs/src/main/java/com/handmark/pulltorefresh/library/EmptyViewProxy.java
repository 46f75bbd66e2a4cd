// Working replacement of the pull-to-refresh library's empty view (the project's EmptyViewProxy),
// written for this project from the app's calls (no registry serves it). Views are built in code.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中 / 提示信息 / 点击重试 三种状态的占位 view。每个 display 方法都会让它显示出来，
 * 请求成功后由调用方隐藏。
 */
public class EmptyViewProxy {

    public interface onLrpRetryClickListener {
        void onRetryClick();
    }

    private final LinearLayout proxyView;
    private final ProgressBar progressBar;
    private final TextView messageText;
    private final TextView retryText;
    private onLrpRetryClickListener retryClickListener;

    public EmptyViewProxy(Context context) {
        proxyView = new LinearLayout(context);
        proxyView.setOrientation(LinearLayout.VERTICAL);
        proxyView.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        proxyView.setPadding(pad, pad, pad, pad);
        progressBar = new ProgressBar(context);
        messageText = new TextView(context);
        messageText.setGravity(Gravity.CENTER);
        messageText.setPadding(0, pad / 2, 0, pad / 2);
        retryText = new TextView(context);
        retryText.setGravity(Gravity.CENTER);
        retryText.setText("点击重试");
        proxyView.addView(progressBar);
        proxyView.addView(messageText);
        proxyView.addView(retryText);
        displayLoading();
    }

    public View getProxyView() {
        return proxyView;
    }

    public void setOnRetryClickListener(onLrpRetryClickListener listener) {
        retryClickListener = listener;
    }

    public void displayLoading() {
        displayLoading(null);
    }

    public void displayLoading(String hintMsg) {
        show(true, TextUtils.isEmpty(hintMsg) ? "正在加载…" : hintMsg, false);
    }

    public void displayMessage(String msg) {
        show(false, msg, false);
    }

    /** 显示信息和“点击重试”，点击整个 view 回调 onRetryClick */
    public void displayRetry(String msg) {
        show(false, msg, true);
    }

    private void show(boolean loading, String msg, boolean retry) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        messageText.setText(msg == null ? "" : msg);
        retryText.setVisibility(retry ? View.VISIBLE : View.GONE);
        if (retry) {
            proxyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryClickListener != null) retryClickListener.onRetryClick();
                }
            });
        } else {
            proxyView.setOnClickListener(null);
            proxyView.setClickable(false);
        }
        proxyView.setVisibility(View.VISIBLE);
    }
}
