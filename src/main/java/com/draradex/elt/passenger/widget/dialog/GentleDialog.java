/*
 * A dialog fragment that shows a title and body text with a checkbox and an OK button. newInstance
 * puts the texts in the argument bundle and keeps the listener in a field, and onCreateDialog
 * inflates the layout, binds the views and fills them from the arguments. Checkbox changes and OK
 * clicks are passed on to the listener. showDialog replaces any earlier fragment tagged "dialog"
 * before showing this one.
 */
package com.draradex.elt.passenger.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.utils.Utils;

public class GentleDialog extends DialogFragment {
    private static final String TITLE = "title";
    private static final String CONTENT = "CONTENT";
    @Bind(R.id.dialog_gentle_tv_title)
    TextView tvTitle;
    @Bind(R.id.dialog_gentle_tv_content)
    TextView tvContent;

    /**
     * Held only in this field and not in the arguments, so it is not restored with them when the
     * fragment is recreated.
     */
    private GentleDialogListener mListener;

    public interface GentleDialogListener {
        void onChecked(CompoundButton v, boolean isChecked);

        void onClickPosBtn();
    }

    public void setListener(GentleDialogListener listener) {
        mListener = listener;
    }

    public GentleDialog() {
    }

    public static GentleDialog newInstance(String title, String content, GentleDialogListener listener) {
        GentleDialog dialog = new GentleDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(CONTENT, content);
        dialog.setArguments(bundle);
        dialog.setListener(listener);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_gentledialog, null);
        // Binding must come before the setText calls, since tvTitle and tvContent are null until
        // it runs.
        ButterKnife.bind(this, view);
        tvTitle.setText(getArguments().getString(TITLE));
        // A missing content argument falls back to "", while a missing title gives getString's
        // null.
        tvContent.setText(getArguments().getString(CONTENT, ""));
        builder.setView(view);
        return builder.create();
    }

    @OnCheckedChanged(R.id.dialog_gentle_check)
    public void onChecked(CompoundButton v, boolean isChecked) {
        if (mListener != null) {
            mListener.onChecked(v, isChecked);
        } else {
            // With no listener set, the change goes nowhere and a short toast shows instead.
            Utils.toastShort(getActivity(), "null");
        }
    }

    @OnClick(R.id.dialog_gentle_ok)
    public void onClick(View v) {
        // The dialog is dismissed first, so the listener runs after the dismissal has been
        // requested.
        dismiss();
        if (mListener != null) {
            mListener.onClickPosBtn();
        }
    }

    /**
     * The earlier "dialog" fragment is removed and this one is shown in the same transaction,
     * which show commits. Back-stacking it means Back reverses both steps.
     */
    public void showDialog(FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        show(ft, "dialog");
    }
}
