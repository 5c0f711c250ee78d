/*
 * Shows the agreement layout and closes the screen when the header's left button is pressed; the
 * header is bound in initViews, which BaseActivity calls after setting the content view.
 */
package com.evsavex.healthcare.ui.activity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.view.CommonHeaderView;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.head)
    CommonHeaderView head;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_agreement;
    }

    @Override
    void initViews() {
        ButterKnife.bind(this);

        //初始化头部view动作
        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }
}
