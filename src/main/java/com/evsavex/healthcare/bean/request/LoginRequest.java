/*
 * Carries the user name and password strings for login. Both start null and neither can be read
 * back.
 */
package com.evsavex.healthcare.bean.request;

/**
 * 登录接口的参数
 */
public class LoginRequest extends BaseRequestBean {
    String userName;
    String passWord;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }
}
