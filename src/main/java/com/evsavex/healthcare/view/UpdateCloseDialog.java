/*
 * Shows version text and release notes in a dialog pinned to the top centre of the screen. It
 * reuses the update layout but relabels its button as a close button. Neither the back key nor an
 * outside touch cancels it, so the button is the way out: a tap calls the listener and then
 * dismisses. With a null listener the tap does nothing and the dialog stays up.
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

public class UpdateCloseDialog extends Dialog implements View.OnClickListener {
    private Context context;
    Button closeButton;
    private TextView versionText;
    private TextView contentText;
    private String version;
    private String content;
    OnUpdateCloseListener listener;

    public UpdateCloseDialog(@NonNull Context context, String version, String content, OnUpdateCloseListener listener) {
        super(context, R.style.CommonDialogTheme);
        this.context = context;
        this.version = version;
        this.content = content;
        this.listener = listener;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        versionText = (TextView) contentView.findViewById(R.id.version);
        contentText = (TextView) contentView.findViewById(R.id.update_content);
        versionText.setText(version);
        contentText.setText(content);
        closeButton = (Button) contentView.findViewById(R.id.update_button);
        // This label is set in code and replaces whatever text the layout gives the button.
        closeButton.setText("关闭");
        closeButton.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(contentView);
        Window window;
        window = getWindow();
        // `getWindow` returns a window here because `Dialog` creates it in its constructor, before
        // `initView` runs.
        window.setGravity(Gravity.TOP| Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void onClick(View v) {
        // Dismissal sits inside the null check, so it happens only when a listener is present.
        if (listener != null) {
            listener.onUpdate();
            dismiss();
        }
    }

    public interface OnUpdateCloseListener {
        void onUpdate();
    }
}
