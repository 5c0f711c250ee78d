/*
 * Shows version text and release notes in a non-cancellable dialog at the top centre of the
 * screen. Its button only calls the listener and the dialog never dismisses itself. It therefore
 * stays until the listener or the caller closes it, and with a null listener a tap has no effect.
 */
package com.evsavex.healthcare.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.evsavex.healthcare.R;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    private Context context;
    Button updateButton;
    private TextView versionText;
    private TextView contentText;
    private String version;
    private String content;
    OnUpdateListener listener;

    public UpdateDialog(@NonNull Context context, String version, String content, OnUpdateListener listener) {
        super(context, R.style.CommonDialogTheme);
        this.context = context;
        this.version = version;
        this.content = content;
        this.listener = listener;
        initView();
    }

    /**
     * The texts are set from the fields the constructor stores first. The button keeps the label
     * the layout gives it.
     */
    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        versionText = (TextView) contentView.findViewById(R.id.version);
        contentText = (TextView) contentView.findViewById(R.id.update_content);
        versionText.setText(version);
        contentText.setText(content);
        updateButton = (Button) contentView.findViewById(R.id.update_button);
        updateButton.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch closes the dialog, so the button is the only
        // control that reaches the caller.
        setCancelable(false);
        setContentView(contentView);
        Window window;
        window = getWindow();
        window.setGravity(Gravity.TOP| Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onUpdate();
        }
    }

    public interface OnUpdateListener {
        void onUpdate();
    }
}
