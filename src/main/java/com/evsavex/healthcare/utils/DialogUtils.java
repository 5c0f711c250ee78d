/*
 * Shows one bottom sheet that lists the given options above a cancel button. The bottomDialog
 * field is the only state: while it is set, further show calls do nothing. The dismiss listener
 * clears it, so the next call builds a fresh dialog with new content. Item clicks go straight to
 * the caller's listener, and the sheet closes through cancel, a touch outside it or
 * dismissBottomDialog.
 */
package com.evsavex.healthcare.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.adapter.DetailDialogAdapter;
import com.evsavex.healthcare.view.ExtendListView;

import java.util.List;

public class DialogUtils {
    private Dialog bottomDialog;

    /*底部弹框*/
    public void showBottomDialog(Context context, List<String> contentList, AdapterView.OnItemClickListener listener) {
        if (null == bottomDialog) {
            bottomDialog = new Dialog(context, R.style.CommonDialogTheme);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_detail, null);
            TextView cancelTv = (TextView) view.findViewById(R.id.cancel);
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissBottomDialog();
                }
            });
            DetailDialogAdapter adapter = new DetailDialogAdapter(context, contentList);
            ExtendListView buttonsLv = (ExtendListView) view.findViewById(R.id.buttons);
            buttonsLv.setAdapter(adapter);
            buttonsLv.setOnItemClickListener(listener);
            bottomDialog.setContentView(view);
            // Read after setContentView, which gives the view its layout params; inflating with a
            // null parent leaves them unset, so reading them earlier would return null.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();//获取弹框内容的布局参数
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;//设置宽度
            view.setLayoutParams(layoutParams);
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);//设置弹框位置
            bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            bottomDialog.setCanceledOnTouchOutside(true);
            bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing the reference here, not in dismissBottomDialog, also covers
                    // dismissal by a touch outside or by back.
                    bottomDialog = null;
                }
            });
            bottomDialog.show();
        }
    }

    public void dismissBottomDialog() {
        if (null != bottomDialog) {
            bottomDialog.dismiss();
        }

    }
}
