/*
 * Shows the app's version name behind a label and a V, and closes on the header back action. For
 * example, if Utils.getVersionName returns 1.2.0, the text ends in V1.2.0. updateContentTitle and
 * updateContent are bound, but nothing here fills them.
 */
package com.evsavex.healthcare.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.CommonHeaderView;

public class VersionInfoActivity extends BaseActivity {
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.update_content_title)
    TextView updateContentTitle;
    @BindView(R.id.update_content)
    TextView updateContent;
    @BindView(R.id.head)
    CommonHeaderView head;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updateinfo;
    }

    @Override
    void initViews() {
        ButterKnife.bind(VersionInfoActivity.this);
        version.setText("版本号：V" + Utils.getVersionName(this));
        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                // The keyboard is hidden before the screen closes.
                Utils.hideSoftInputFromWindow(VersionInfoActivity.this);
                finish();
            }
        });
    }
}
