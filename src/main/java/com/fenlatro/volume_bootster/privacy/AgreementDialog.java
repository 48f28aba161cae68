/*
 * Builds and shows a consent dialog that the user cannot cancel. Its message joins an intro
 * sentence, two tappable bracketed document titles and a closing sentence, with an optional extra
 * text block. Construction inflates and wires the view, but only show() creates and displays the
 * dialog. The accept button dismisses it and reports to the registered OnBtnClickListener. The
 * decline button dismisses it and opens an UnJoinDialog with this object as its UnJoin listener,
 * which forwards that dialog's answers to the same OnBtnClickListener.
 */
package com.fenlatro.volume_bootster.privacy;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlatro.volume_bootster.R;

/**
 * user agreement
 */
public class AgreementDialog implements UnJoinDialog.UnJoin {
    /**
     * Inflated once in init and reused as the content view whenever show() builds a dialog.
     */
    private View             view      = null;
    private AlertDialog.Builder builder;
    /**
     * Null until show() runs and again after dialogDismiss closes it, so dismissing before show
     * does nothing.
     */
    private AlertDialog mDialog  = null;
    /**
     * May stay null; each callback that reports to it checks it first, so without a listener the
     * buttons only close the dialogs.
     */
    private OnBtnClickListener mClickListener = null;

    /**
     * Passing null content hides the extra text block and appends the short closing sentence.
     */
    public AgreementDialog(final Context context) {
        init(context, null);
    }

    public AgreementDialog(final Context context, String content) {
        init(context, content);
    }

    /**
     * Called by the UnJoinDialog opened from the decline button; it forwards that dialog's OK
     * answer to the outer listener while this dialog stays dismissed.
     */
    @Override
    public void onOkClick() {
        if (mClickListener != null) {
            mClickListener.onOkClick();
        }
    }

    /**
     * Forwarded from UnJoinDialog's second button, which calls System.exit right after this
     * returns.
     */
    @Override
    public void onUnOKClick() {
        if (mClickListener != null) {
            mClickListener.onUnOKClick();
        }
    }

    public interface OnBtnClickListener {
        void onOkClick();

        void onUnOKClick();
    }

    private void init(final Context context, String content) {
        builder = new AlertDialog.Builder(context, R.style.Privacy_Dialog_Style);
        view = LayoutInflater.from(context).inflate(R.layout.privacy_dialog, null, false);

        LinearLayout   llBody     = (LinearLayout) view.findViewById(R.id.privacy_body);
        TextView  btnOk      = (TextView) view.findViewById(R.id.user_privacy_ok);
        TextView  btnNone    = (TextView) view.findViewById(R.id.user_privacy_none);
        TextView  msgOne     = (TextView) view.findViewById(R.id.msg);
        TextView  tvDesc     = (TextView) view.findViewById(R.id.content);
        String tempMsgOne = "欢迎使用本产品，本产品非常重视您的隐私和个人信息。在您使用本产品前，请认真阅读";
        String tempMsgTwo = "《用户协议》";
        String tempMsgThree = "及";
        String tempMsgFour = "《隐私政策》";
        SpannableString msg1 = new SpannableString(tempMsgOne);
        SpannableString msg2 = new SpannableString(tempMsgTwo);
        SpannableString msg3 = new SpannableString(tempMsgThree);
        SpannableString msg4 = new SpannableString(tempMsgFour);
        // The span runs from index 1 up to length-1 exclusive, skipping the opening and closing
        // bracket marks: for a six-character title it covers indices 1 through 4, the four
        // characters between them.
        msg2.setSpan(new ClickText(context, true), 1,
                tempMsgTwo.length() - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Same bracket-skipping range; false makes this span open the second document instead of
        // the first.
        msg4.setSpan(new ClickText(context, false), 1,
                tempMsgFour.length() - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder style = new SpannableStringBuilder(msg1);
        style.append(msg2);
        style.append(msg3);
        style.append(msg4);
        // With content, the body gets a fixed 400dp height and 20dp margins on every side, the
        // content text is shown, and the longer closing sentence is appended.
        if (content != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, dip2px(context, 400));
            int m = dip2px(context, 20);
            layoutParams.setMargins(m, m, m, m);
            llBody.setLayoutParams(layoutParams);
            tvDesc.setText(content);
            String tempMsgFive = "您接受并同意条款后即可开始使用本产品。另外为了更好地使用产品功能，需征求您的允许，获得以下权限:";
            SpannableString msg5 = new SpannableString(tempMsgFive);
            style.append(msg5);
        } else {
            tvDesc.setVisibility(View.GONE);
            String tempMsgFive = "您接受并同意条款后即可开始使用本产品。";
            SpannableString msg5 = new SpannableString(tempMsgFive);
            style.append(msg5);
        }
        msgOne.setText(style);
        // LinkMovementMethod makes the TextView pass taps to the ClickText spans; without it the
        // titles would be styled but not clickable.
        msgOne.setMovementMethod(LinkMovementMethod.getInstance());
        // Color drawn behind a link while it is pressed.
        msgOne.setHighlightColor(Color.WHITE);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before notifying, so the listener already sees it
                // closed.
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
                // The new dialog shows itself in its constructor; registering this object
                // afterwards still works because its buttons only fire on later clicks.
                new UnJoinDialog(context).setOkClick(AgreementDialog.this);
            }
        });

    }


    /*** show dialog*/
    public void show() {
        // Each call creates a fresh AlertDialog from the shared builder and view.
        mDialog = builder.setView(view).create();
        mDialog.setCanceledOnTouchOutside(false);
        // Back presses and outside touches are both ignored, so only the two buttons end the
        // dialog.
        mDialog.setCancelable(false);
        // Window attributes are changed after create() so the dialog wraps its content and is
        // centered on screen.
        final WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(params);
        mDialog.show();
    }


    /*** set onclick listener*/
    public AgreementDialog setOkClick(OnBtnClickListener listener) {
        mClickListener = listener;
        return this;
    }

    /*** dialog dismiss*/
    public void dialogDismiss() {
        // Repeated calls, or calls before show(), do nothing; clearing the field marks the dialog
        // as closed.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Converts density-independent pixels to pixels, adding 0.5 before truncating so the result
     * rounds to nearest: 20dp at density 1.33 gives 26.6 + 0.5 = 27.1, which becomes 27.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
