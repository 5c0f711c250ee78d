/*
 * Keeps the running Application in a static field set in onCreate, then starts crash reporting and
 * Stetho; getInstance returns null until onCreate has run.
 */
package com.evsavex.healthcare;

import android.app.Application;

import com.facebook.stetho.Stetho;
import com.tencent.bugly.crashreport.CrashReport;

public class App extends Application {
    private static App instance;
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        Stetho.initializeWithDefaults(this);
    }

    public static App getInstance(){
        return  instance;
    }
}
