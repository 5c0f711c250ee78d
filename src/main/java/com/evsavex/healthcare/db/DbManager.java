/*
 * Lazily builds one shared DbManager that owns a SqliteUserDao. getInstance stores the given
 * Context on every call, but only the constructor reads it, so only the first caller's Context
 * reaches the DAO.
 */
package com.evsavex.healthcare.db;

import android.content.Context;

public class DbManager {
    private static Context appContext;
    private static DbManager instance = null;
    private UserDao userDao;
    public synchronized static DbManager getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            instance = new DbManager();
        }

        return instance;
    }

    private DbManager(){
        userDao = new SqliteUserDao(appContext);
    }

    public UserDao getUserDao(){
        return userDao;
    }

}
