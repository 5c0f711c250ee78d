/*
 * Mutable holder for one stored user: id, username, real name, session token and login mark time.
 * Any field may be null. SqliteUserDao leaves null fields unchanged when it updates an existing
 * row, and stores them as NULL, or as time 0 for the date, when it inserts a new one.
 */
package com.evsavex.healthcare.db;

import java.util.Date;

public class UserInfo {
    private String username;
    private String userId;
    private String session;
    private Date loginMarkTime;
    private String realName;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getLoginMarkTime() {
        return loginMarkTime;
    }

    public void setLoginMarkTime(Date loginMarkTime) {
        this.loginMarkTime = loginMarkTime;
    }
}
