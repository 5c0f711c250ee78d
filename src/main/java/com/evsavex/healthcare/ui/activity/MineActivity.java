/*
 * Displays the current user's profile from the "user_info" JSON that MainActivity caches after
 * loading user info. The back arrow in the header closes the screen.
 */
package com.evsavex.healthcare.ui.activity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.result.UserInfoResult;
import com.evsavex.healthcare.utils.SharePreferenceUtil;
import com.evsavex.healthcare.view.CommonHeaderView;
import com.evsavex.healthcare.view.NurseItemView;
import com.google.gson.Gson;

public class MineActivity extends BaseActivity {

    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.name)
    NurseItemView name;
    @BindView(R.id.sex)
    NurseItemView sex;
    @BindView(R.id.work)
    NurseItemView work;
    @BindView(R.id.project)
    NurseItemView project;
    @BindView(R.id.phone)
    NurseItemView phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    void initViews() {
        // Binding must happen before the rows are used, because it fills the @BindView fields.
        ButterKnife.bind(this);

        String userInfoStr = SharePreferenceUtil.getInstance(this).getString("user_info");
        Gson gson = new Gson();
        // Gson maps the cached JSON back into UserInfoResult, whose getters feed the five profile
        // rows below.
        UserInfoResult infoResult = gson.fromJson(userInfoStr, UserInfoResult.class);

        name.setInfoRight(infoResult.getUserRealName());
        sex.setInfoRight(infoResult.getSexName());
        work.setInfoRight(infoResult.getRoleName());
        project.setInfoRight(infoResult.getHospitalName());
        phone.setInfoRight(infoResult.getPhone());

        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }
}
