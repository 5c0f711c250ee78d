/*
 * Profile screen fragment: after BaseFragment inflates and binds fragment_mine, initViews fills in
 * the name from the current user record and the hospital line from user info stored as JSON in
 * shared preferences, and clicks on three rows open the nurse list, profile and settings
 * activities.
 */
package com.evsavex.healthcare.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.db.UserInfo;
import com.evsavex.healthcare.db.UserDaoProvider;
import com.evsavex.healthcare.bean.result.UserInfoResult;
import com.evsavex.healthcare.ui.activity.MineActivity;
import com.evsavex.healthcare.ui.activity.NurseListActivity;
import com.evsavex.healthcare.ui.activity.SettingActivity;
import com.evsavex.healthcare.utils.SharePreferenceUtil;
import com.google.gson.Gson;

public class MineFragment extends BaseFragment{

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.realname)
    TextView realname;
    @BindView(R.id.nurse_list)
    RelativeLayout nurseList;
    @BindView(R.id.hospital)
    TextView hospital;
    Gson gson;
    UserInfo session;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        // Runs once per inflated view, so the name and hospital line are read again only after
        // onDetach forces a new inflate.
        session = UserDaoProvider.getUserDao().getUser();
        realname.setText(session.getRealName());
        gson = new Gson();
        // Gson returns null when the stored string is null or empty, which the check below covers;
        // a malformed string would instead throw JsonSyntaxException.
        UserInfoResult userInfoResult = gson.fromJson(SharePreferenceUtil.getInstance(getActivity()).getString("user_info"), UserInfoResult.class);
        if (userInfoResult!=null){
            // Example: hospital "A" and role "B" are shown as "A B".
            hospital.setText(userInfoResult.getHospitalName()+" "+userInfoResult.getRoleName());
        }
    }

    @OnClick({R.id.nurse_list, R.id.user_info, R.id.setting_button})
    public void onViewClicked(View view) {
        Intent intent;
        // Each case starts its activity from the host activity; ids other than these three do
        // nothing.
        switch (view.getId()) {
            case R.id.nurse_list:
                intent = new Intent(getActivity(),NurseListActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.user_info:
                intent = new Intent(getActivity(),MineActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.setting_button:
               intent = new Intent(getActivity(),SettingActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }


}
