/*
 * Builds and immediately shows a follow-up dialog with two buttons that the user cannot cancel.
 * Both buttons dismiss it and report to an optional UnJoin listener. The OK button then returns
 * control to the caller, while the other button also ends the process with System.exit(0). The
 * listener is attached after construction through setOkClick.
 */
package com.fenlatro.volume_bootster.privacy;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlatro.volume_bootster.R;

/**
 * leave dialog
 */

public class UnJoinDialog {
    /**
     * Null until setOkClick is called; both buttons check it, so without a listener they only
     * dismiss, and the second still exits.
     */
    private UnJoin mClickListener = null;
    private AlertDialog mDialog = null;

    public UnJoinDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Privacy_Dialog_Style);
        View view = LayoutInflater.from(context).inflate(R.layout.no_join_dialog, null, false);
        TextView                      btnOk      = (TextView) view.findViewById(R.id.user_privacy_ok);
        TextView                      btnNone    = (TextView) view.findViewById(R.id.user_privacy_none);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDismiss();
                if (mClickListener != null) {
                    mClickListener.onOkClick();
                }
            }
        });
        btnNone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDismiss();
                if (mClickListener != null) {
                    mClickListener.onUnOKClick();
                }
                // Runs only after the listener returns, so the listener can react before the
                // process ends; exit code 0 reports a normal termination.
                System.exit(0);
            }
        });
        // The dialog is created and shown inside the constructor, so constructing an UnJoinDialog
        // is enough to display it.
        mDialog = builder.setView(view).create();
        mDialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside touch closes it, so the user answers with one of the buttons.
        mDialog.setCancelable(false);
        // Wrap-content size and center gravity are set on the window after create() has produced
        // it.
        final WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(params);
        mDialog.show();
    }


    public interface UnJoin {
        void onOkClick();

        void onUnOKClick();
    }


    /*** method of setting button OnClickListener*/
    public void setOkClick(UnJoin listener) {
        mClickListener = listener;
    }

    /*** dialog for dismiss*/
    public void dialogDismiss() {
        // Clearing the reference after dismissing turns a second call into a no-op.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

}
