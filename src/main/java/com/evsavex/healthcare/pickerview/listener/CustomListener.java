package com.evsavex.healthcare.pickerview.listener;

import android.view.View;

/**
 * 自定义布局的回调：传入布局的根视图，由调用方绑定自己的按钮
 */
public interface CustomListener {
    void customLayout(View v);
}
