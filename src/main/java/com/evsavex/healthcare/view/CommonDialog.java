/*
 * Shows a dialog built from the dialog_common layout with an optional message, hint and up to two
 * buttons, where each empty or null string hides the view it would fill. The constructor stores
 * the four strings before calling initViews, which reads them, so that order matters. Button taps
 * come back to onClick, which passes them to the left or right listener if one is set; onClick
 * itself does not dismiss the dialog.
 */
package com.evsavex.healthcare.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evsavex.healthcare.R;

public class CommonDialog extends Dialog implements View.OnClickListener {

    TextView leftButton;
    TextView rightButton;
    TextView contentText;
    TextView hintText;
    String content;
    String hint;
    String leftLabel;
    String rightLabel;
    View divider;


    /**
     * Both listeners are optional and can be set at any time after construction, because onClick
     * checks them for null at tap time; a tap before a listener is set does nothing.
     */
    private LeftClickListener leftListener;
    private RightClickListener rightListener;
    private Context context;

    public interface LeftClickListener {
        void onLeftClick();
    }

    public void setOnLeftListener(LeftClickListener listener) {
        this.leftListener = listener;
    }

    public interface RightClickListener {
        void onRightClick();
    }

    public void setOnRightListener(RightClickListener listener) {
        this.rightListener = listener;
    }

    public CommonDialog(@NonNull Context context, String content, String hint, String leftText, String rightText) {
        super(context, R.style.CommonDialogTheme);
        this.context = context;
        this.content = content;
        this.hint = hint;
        this.leftLabel = leftText;
        this.rightLabel = rightText;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        leftButton = (TextView) view.findViewById(R.id.left);
        rightButton = (TextView) view.findViewById(R.id.right);
        contentText = (TextView) view.findViewById(R.id.content);
        hintText = (TextView) view.findViewById(R.id.hint);
        divider = view.findViewById(R.id.divider);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        if (TextUtils.isEmpty(content)) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setText(content);
            contentText.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(hint)){
            hintText.setVisibility(View.GONE);
        }else {
            hintText.setText(hint);
        }

        // The divider is hidden only together with the right button; a missing left label hides
        // just the left button and leaves the divider shown.
        if (TextUtils.isEmpty(rightLabel)) {
            rightButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            rightButton.setText(rightLabel);
        }
        if (TextUtils.isEmpty(leftLabel)) {
            leftButton.setVisibility(View.GONE);
        } else {
            leftButton.setText(leftLabel);
        }
        // Touches outside the dialog don't close it; the back key still can, since setCancelable
        // is left at its default.
        setCanceledOnTouchOutside(false);
        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        if (v == leftButton && leftListener != null) {
            leftListener.onLeftClick();
        } else if (v == rightButton && rightListener != null) {
            rightListener.onRightClick();
        }
    }
}
