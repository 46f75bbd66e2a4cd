/*
 * Builds AlertDialogs that have a title or message, a negative button and a positive button,
 * through one lazily created shared instance. Each method returns the created dialog without
 * showing it. The caller calls show and decides what each button does through the listeners it
 * passes. The overloads differ in whether title and message come as resource ids or strings, and
 * in whether a custom view replaces the message.
 */
package com.draradex.elt.passenger.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.draradex.elt.passenger.R;

public class DialogHelper {

    private static DialogHelper instance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    /**
     * The cancel and confirm labels are fixed. A null listener leaves that button only dismissing
     * the dialog.
     */
    public Dialog getSimpleSubmitDialog(Context context, int resIdTitle, String msg,
                                        DialogInterface.OnClickListener negListener, DialogInterface.OnClickListener posListener) {
        return new AlertDialog.Builder(context)
                .setTitle(resIdTitle).setMessage(msg)
                .setNegativeButton(context.getString(R.string.str_cancel), negListener)
                .setPositiveButton(context.getString(R.string.str_confirm), posListener)
                .create();
    }

    public Dialog getSimpleSubmitDialog(Context context, String msgTitle, String msg,
                                        DialogInterface.OnClickListener negListener, DialogInterface.OnClickListener posListener) {
        return new AlertDialog.Builder(context)
                .setTitle(msgTitle).setMessage(msg)
                .setNegativeButton(context.getString(R.string.str_cancel), negListener)
                .setPositiveButton(context.getString(R.string.str_confirm), posListener)
                .create();
    }

    /**
     * The phone number is shown as the message. The cancel button has no listener and only
     * dismisses, while the call button runs posListener.
     */
    public Dialog getCallPhoneDialog(Context context, String phone, DialogInterface.OnClickListener posListener) {
        return new AlertDialog.Builder(context)
                .setMessage(phone).setNegativeButton(R.string.str_cancel, null)
                .setPositiveButton(R.string.str_call, posListener).create();
    }

    /**
     * Resolves the message id to text and delegates to getSimpleDialog with the cancel and confirm
     * labels.
     */
    public Dialog getSimpleSubmitDialog(Context context, int resIdTitle, int resIdMsg,
                                        DialogInterface.OnClickListener negListener, DialogInterface.OnClickListener posListener) {
        return getSimpleDialog(context, resIdTitle, context.getString(resIdMsg),
                R.string.str_cancel, negListener, R.string.str_confirm, posListener);
    }


    /**
     * The button labels are resource ids chosen by the caller and resolved to strings here.
     */
    public Dialog getSimpleDialog(Context context, int resIdTitle, String msg, int resIdNeg, DialogInterface.OnClickListener negListener,
                                  int resIdPos, DialogInterface.OnClickListener posListener) {
        return new AlertDialog.Builder(context)
                .setTitle(resIdTitle).setMessage(msg)
                .setNegativeButton(context.getString(resIdNeg), negListener)
                .setPositiveButton(context.getString(resIdPos), posListener)
                .create();
    }

    /**
     * The caller's view is shown in place of a message, between the title and the buttons.
     */
    public Dialog getSimpleViewSubmitDialog(Context context, int resIdTitle, View view,
                                            DialogInterface.OnClickListener negListener, DialogInterface.OnClickListener posListener) {
        return new AlertDialog.Builder(context)
                .setTitle(resIdTitle).setView(view)
                .setNegativeButton(context.getString(R.string.str_cancel), negListener)
                .setPositiveButton(context.getString(R.string.str_confirm), posListener)
                .create();
    }

}
