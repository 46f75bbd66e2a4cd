/*
 * Provides one shared loading dialog per context, looked up in a WeakHashMap. The dialog is
 * created on the first show and discarded on dismiss. It only appears on an Activity that is not
 * finishing.
 */
package com.draradex.elt.passenger.ui.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.draradex.elt.passenger.R;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * 加载等待框，每个context一个。context只被弱引用，对话框只在显示期间持有，页面销毁后可被回收
 */
public class WaitDialog {

    /**
     * Entries are keyed weakly, but while a dialog exists it holds the context strongly, so the
     * entry lasts at least until dismissWaitDialog sets the dialog to null.
     */
    private static final WeakHashMap<Context, WaitDialog> instances = new WeakHashMap<Context, WaitDialog>();

    private WeakReference<Context> contextRef;
    private ProgressDialog dialog;
    private boolean cancelable = false;

    private WaitDialog(Context context) {
        this.contextRef = new WeakReference<Context>(context);
    }

    public static WaitDialog getInstance(Context context) {
        WaitDialog waitDialog = instances.get(context);
        if (waitDialog == null) {
            waitDialog = new WaitDialog(context);
            instances.put(context, waitDialog);
        }
        return waitDialog;
    }

    /**
     * cancelable 是否可按返回键取消
     */
    public static WaitDialog getInstance(Context context, boolean cancelable) {
        WaitDialog waitDialog = getInstance(context);
        // The flag is stored on the shared instance and is kept. A later getInstance(context)
        // without the flag keeps the last value, which is applied on the next show.
        waitDialog.cancelable = cancelable;
        return waitDialog;
    }

    public void showWaitDialog() {
        showWaitDialog(R.string.str_loading);
    }

    public void showWaitDialog(int resId) {
        Context context = contextRef.get();
        if (context != null) {
            showWaitDialog(context.getString(resId));
        }
    }

    /**
     * 只在未关闭的Activity上弹出
     */
    public void showWaitDialog(String msg) {
        Context context = contextRef.get();
        // Non-Activity contexts, contexts that have been collected and finishing activities all
        // make this a no-op.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        // On repeated calls, the existing dialog is reused, so only its message and cancelable
        // flag change, and show is not called again.
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setCancelable(cancelable);
        dialog.setMessage(msg);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissWaitDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The dialog is set to null even if it was not showing, so the next show creates a new
        // one.
        dialog = null;
    }
}
