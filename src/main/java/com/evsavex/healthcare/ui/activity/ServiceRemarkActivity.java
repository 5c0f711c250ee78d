/*
 * Lets the user edit a free-text remark and returns it to the calling activity. The starting text
 * comes from the remark extra. Submit returns the saved text under the same key with result code
 * Constants.REMARK_FINISH, while the header back action finishes without setting a result.
 */
package com.evsavex.healthcare.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.utils.Constants;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.CommonRemarkView;

public class ServiceRemarkActivity extends BaseActivity {
    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.remark)
    CommonRemarkView remark;
    @BindView(R.id.submit)
    Button submit;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_service_remark;
    }

    @Override
    void initViews() {
        ButterKnife.bind(ServiceRemarkActivity.this);

        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                Utils.hideSoftInputFromWindow(ServiceRemarkActivity.this);
                finish();
            }
        });

        String text = getIntent().getStringExtra("remark");
        // A missing or empty remark leaves the view as laid out; only real text is filled in and
        // drawn in color_333333.
        if (!TextUtils.isEmpty(text)) {
            remark.setRemarkEdit(text);
            remark.setRemarkTextColor(getResources().getColor(R.color.color_333333));
        }
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        Utils.hideSoftInputFromWindow(this);
        Intent intent = new Intent();
        // getSaveText, not the raw starting extra, supplies the returned remark.
        intent.putExtra("remark", remark.getSaveText());
        // The result code is Constants.REMARK_FINISH rather than RESULT_OK, so a caller has to
        // compare against that value.
        setResult(Constants.REMARK_FINISH, intent);
        finish();
    }

    /**
     * Only delegates to the base finish.
     */
    @Override
    public void finish() {
        super.finish();
    }
}
