/*
 * Settings screen with two actions: opening the version screen and logging out. The current user
 * is read once from the local user store in initViews. Logout asks for confirmation, then deletes
 * that user record, starts LoginActivity with FLAG_ACTIVITY_CLEAR_TOP, posts APP_FINISH on the
 * event bus and finishes. When no user was read, confirming logout only closes the dialog.
 */
package com.evsavex.healthcare.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.db.UserDaoProvider;
import com.evsavex.healthcare.db.UserInfo;
import com.evsavex.healthcare.event.EventBus;
import com.evsavex.healthcare.utils.RxBusCode;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.CommonDialog;
import com.evsavex.healthcare.view.CommonHeaderView;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.head)
    CommonHeaderView head;
    @BindView(R.id.setting_img)
    ImageView settingImg;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.setting_button)
    RelativeLayout settingButton;
    @BindView(R.id.logout)
    Button logout;
    /**
     * User read in initViews and used only by logout; when it is null, logout does nothing past
     * closing the dialog.
     */
    UserInfo user;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    void initViews() {
        ButterKnife.bind(SettingActivity.this);
        user = UserDaoProvider.getUserDao().getUser();
        head.setLeftClickListener(new CommonHeaderView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                Utils.hideSoftInputFromWindow(SettingActivity.this);
                finish();
            }
        });
    }

    @OnClick({R.id.setting_button, R.id.logout})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the view id decides the action.
        switch (view.getId()) {
            case R.id.setting_button:
                startActivity(new Intent(this, VersionInfoActivity.class));
                break;
            case R.id.logout:
                // A new confirmation dialog is built on every logout tap; none is kept between
                // taps.
                final CommonDialog dialog = new CommonDialog(this, "您确定退出登录吗？", "", "取消", "确定");
                dialog.setOnLeftListener(new CommonDialog.LeftClickListener() {
                    @Override
                    public void onLeftClick() {
                        dialog.dismiss();
                    }
                });

                dialog.setOnRightListener(new CommonDialog.RightClickListener() {
                    @Override
                    public void onRightClick() {
                        dialog.dismiss();
                        if (null != user) {
                            // The stored user is deleted by id before navigation starts.
                            UserDaoProvider.getUserDao().deleteUser(user.getUserId());
                            Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                            // CLEAR_TOP finishes any activities above an existing LoginActivity in
                            // the task, and the APP_FINISH event is posted for screens that listen
                            // for it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            EventBus.getInstance().post(RxBusCode.APP_FINISH, true);
                            finish();
                        }
                    }
                });
                dialog.show();
                break;
        }
    }
}
