/*
 * Runs a login form. One shared watcher lets the two text fields drive the enabled state of the
 * login button. A tap on that button checks the trimmed account and password lengths, shows the
 * loading dialog and passes a request to the presenter. The presenter answers through
 * onLoginSuccess or onFailure: a success code saves the returned user data to the local user store
 * and opens MainActivity, closing this screen, while any other code goes to onFailure. Other taps
 * clear the account, toggle password visibility or open the agreement screen.
 */
package com.evsavex.healthcare.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.request.LoginRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.LoginResult;
import com.evsavex.healthcare.db.UserDaoProvider;
import com.evsavex.healthcare.db.UserInfo;
import com.evsavex.healthcare.di.AppComponent;
import com.evsavex.healthcare.presenter.LoginContract;
import com.evsavex.healthcare.presenter2.LoginPresenter;
import com.evsavex.healthcare.utils.ErrorCodes;
import com.evsavex.healthcare.utils.ToastFactory;

import java.util.Date;

/**
 * Description: 登录
 */

public class LoginActivity extends LoadingBaseActivity<LoginPresenter> implements LoginContract.LoginCallback {
    @BindView(R.id.login_account_img)
    ImageView loginAccountImg;
    @BindView(R.id.login_delete_img)
    ImageView loginDeleteImg;
    @BindView(R.id.login_account_et)
    EditText loginAccountEt;
    @BindView(R.id.login_pwd_img)
    ImageView loginPwdImg;
    @BindView(R.id.login_pwd_visible_img)
    ImageView loginPwdVisibleImg;
    @BindView(R.id.login_pwd_et)
    EditText loginPwdEt;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.agreements)
    TextView agreements;
    /**
     * Set by ButterKnife.bind in initViews and released in onDestroy.
     */
    Unbinder unbinder;
    /**
     * Flipped on each tap of the visibility icon, starting from false.
     */
    boolean passwordVisible = false; //密码是否可见

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void loadData() {

    }

    @Override
    void initViews() {
        // Binding must come first, because the calls below use the fields it fills.
        unbinder = ButterKnife.bind(this);
        loginAccountEt.addTextChangedListener(textWatcher);
        loginPwdEt.addTextChangedListener(textWatcher);
        // Starts disabled, and the watcher enables it once both trimmed fields are non-empty.
        loginButton.setEnabled(false);
    }

    @OnClick({R.id.agreements, R.id.login_delete_img, R.id.login_pwd_visible_img, R.id.login_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agreements: //协议
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            case R.id.login_delete_img:
                loginAccountEt.setText("");
                break;
            case R.id.login_pwd_visible_img://密码是否可见
                passwordVisible = !passwordVisible;
                setPasswordVisible(passwordVisible);
                break;
            case R.id.login_button:
                // Both values are trimmed before the length checks, so "  abc  " counts as 3
                // characters and passes the account check.
                String account = loginAccountEt.getText().toString().trim();
                String pwd = loginPwdEt.getText().toString().trim();

                // Bounds are inclusive: 3 and 15 pass, while 2 or 16 fail, keep focus on the
                // account field and send nothing.
                if (account.length() < 3  || account.length() > 15) {
                    loginAccountEt.requestFocus();
                    ToastFactory.showShortToast(LoginActivity.this, "请输入3-15位账号！");
                    return;
                }

                // The password uses 6 to 18, and it is checked after the account so one tap shows
                // at most one toast.
                if (pwd.length() < 6 || pwd.length() > 18) {
                    loginPwdEt.requestFocus();
                    ToastFactory.showShortToast(LoginActivity.this, "请输入6-18位密码！");
                    return;
                }

                LoginRequest loginRequest = new LoginRequest();
                loginRequest.setUserName(account);
                // The dialog is shown before the request goes out and is hidden again in
                // onLoginSuccess or onFailure.
                showLoading();
                loginRequest.setPassWord(pwd);
                presenter.login(loginRequest);
                break;
        }
    }

    /**
     * 设置密码可见
     */
    private void setPasswordVisible(boolean visible) {
        // The icon and the input type change together so the icon matches the current visibility.
        if (visible) {
            loginPwdVisibleImg.setImageDrawable(getResources().getDrawable(R.drawable.login_pwd_visible));
            loginPwdEt.setInputType(144);
        } else {
            loginPwdVisibleImg.setImageDrawable(getResources().getDrawable(R.drawable.login_pwd_invisible));
            loginPwdEt.setInputType(129);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding follows the base onDestroy, which has already detached the presenter and
        // hidden the dialog.
        unbinder.unbind();
    }

    @Override
    protected void initInjector() {
        // Called from the base onCreate before presenter.attachView, so the presenter must be
        // available once this returns.
        AppComponent.builder().build().inject(this);
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        hideLoading();
        // Code 1001 shows the message as it is and skips showError's code mapping.
        if (1001 == code) {
            ToastFactory.showShortToast(this, errorMsg);
        } else {
            showError(code, errorMsg);
        }
    }

    @Override
    public void onLoginSuccess(BaseResultBean<LoginResult> baseResultBean) {
        hideLoading();
        // Only ErrorCodes.SUCCESS counts as logged in, and the response can carry any other code.
        if (baseResultBean.getErrorCode() == ErrorCodes.SUCCESS) {
            LoginResult loginResult = baseResultBean.getData();
            UserInfo userInfo = new UserInfo();
            userInfo.setRealName(loginResult.getUserRealName());
            // The login mark time comes from the response's acceptTime, not the device clock.
            userInfo.setLoginMarkTime(new Date(baseResultBean.getAcceptTime()));
            userInfo.setSession(loginResult.getToken());
            userInfo.setUserId(loginResult.getUserId());
            userInfo.setUsername(loginResult.getUserName());
            UserDaoProvider.getUserDao().saveUser(userInfo); //保存用户信息

            startActivity(new Intent(this, MainActivity.class));
            // finish removes this screen so that going back from MainActivity does not return to
            // login.
            finish();
        } else {
            // Non-success responses reuse the failure path, including the 1001 case.
            onFailure(baseResultBean.getErrorCode(), baseResultBean.getErrorMsg());
        }
    }

    /**
     * One watcher serves both fields and re-reads both each time, so editing either one updates
     * the button.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String account = loginAccountEt.getText().toString().trim();
            String pwd = loginPwdEt.getText().toString().trim();

            // Example: account "bob" with password "   " trims the password to empty, so the
            // button stays disabled.
            if(account.length()>0&&pwd.length()>0){
                loginButton.setEnabled(true);
            }else{
                loginButton.setEnabled(false);
            }
        }
    };
}
