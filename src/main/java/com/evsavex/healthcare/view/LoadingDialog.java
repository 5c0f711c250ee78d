/*
 * Builds a modal loading dialog in the common dialog theme: it inflates the loading layout, starts
 * the loading animation on its image and turns off cancellation. The back key cannot close it and
 * nothing inside the class dismisses it, so callers must dismiss it themselves when their work
 * ends.
 */
package com.evsavex.healthcare.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.evsavex.healthcare.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogTheme);
        initView(context);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        ImageView loadingImg = (ImageView) contentView.findViewById(R.id.loading_img);
        Animation loading = AnimationUtils.loadAnimation(context, R.anim.loading_dialog_anim);
        loadingImg.startAnimation(loading);
        setContentView(contentView);
        setCancelable(false);
    }


}
