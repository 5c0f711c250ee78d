/*
 * Read-only login response holding the display name, token, user id and user name as strings, all
 * null unless filled from outside.
 */
package com.evsavex.healthcare.bean.result;

/**
 * 登录结果
 */
public class LoginResult {
    String userRealName;
    String token;
    String userId;
    String userName;

    public String getUserRealName() {
        return userRealName;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
