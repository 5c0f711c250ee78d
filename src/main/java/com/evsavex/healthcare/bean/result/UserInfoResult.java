/*
 * Read-only profile of the current user: name, sex name, role name, hospital name and phone, all
 * strings that stay null unless filled from outside.
 */
package com.evsavex.healthcare.bean.result;

/**
 * 当前用户资料
 */
public class UserInfoResult {
    String userRealName;
    String sexName;
    String roleName;
    String hospitalName;
    String phone;

    public String getUserRealName() {
        return userRealName;
    }

    public String getSexName() {
        return sexName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getPhone() {
        return phone;
    }
}
