/*
 * Hands out the DAO of the shared DbManager through a lazily created singleton. The DbManager is
 * requested with App.getInstance() when the provider is first built, and every later getUserDao
 * call returns that same manager's DAO. Creation is guarded by LOCK, and getUserDao itself is
 * synchronized on the class.
 */
package com.evsavex.healthcare.db;

import com.evsavex.healthcare.App;

public final class UserDaoProvider {

    private static UserDaoProvider instance;
    private static final Object LOCK = new Object();

    private DbManager dbManager = DbManager.getInstance(App.getInstance());

    public synchronized static UserDao getUserDao(){
        return getInstance().fetchUserDao();
    }

    synchronized private UserDao fetchUserDao(){
       return dbManager.getUserDao();
    }

    private static UserDaoProvider getInstance(){
        synchronized (LOCK){
            if (null==instance){
                instance = new UserDaoProvider();
            }
        }
        return instance;
    }

    private UserDaoProvider() {
    }
}
