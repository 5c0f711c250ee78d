/*
 * Shows a message and one button in the common dialog theme. Tapping the button only notifies the
 * listener set through `setOnClickedListener`, so closing the dialog is left to that listener or
 * the caller. Touches outside the dialog do not cancel it.
 */
package com.evsavex.healthcare.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evsavex.healthcare.R;

public class SingleButtonDialog extends Dialog implements View.OnClickListener {
    private Context context;
    String message;
    String buttonText;
    TextView contentText;
    TextView button;
    private OnDialogClickListener listener;

    public void setOnClickedListener(OnDialogClickListener onClickedListener) {
        this.listener = onClickedListener;
    }

    public SingleButtonDialog(@NonNull Context context, String message, String buttonText) {
        super(context, R.style.CommonDialogTheme);
        this.context = context;
        this.message = message;
        this.buttonText = buttonText;
        initView();
    }

    /**
     * Message and button text come from the fields the constructor stores, so the constructor must
     * set them before calling this.
     */
    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_single, null);
        button = (TextView) contentView.findViewById(R.id.button);
        contentText = (TextView) contentView.findViewById(R.id.content);
        button.setOnClickListener(this);
        contentText.setText(message);
        button.setText(buttonText);
        setCanceledOnTouchOutside(false);
        setContentView(contentView);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap does nothing; the dialog stays open in either case.
        if (listener != null) {
            listener.onClicked();
        }
    }

    public interface OnDialogClickListener {
        void onClicked();
    }
}
