/*
 * Storage contract for the saved login user, implemented here by SqliteUserDao.
 */
package com.evsavex.healthcare.db;

public interface UserDao {
    int saveUser(UserInfo user);

    int deleteUser(String userId);

    UserInfo getUser();

    boolean isLoggedIn();
}
