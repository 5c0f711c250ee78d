package com.baidu.mobstat;

import android.content.Context;

/**
 * Stand-in for Baidu Mobile Statistics (mtj-sdk), whose classes cannot run in the Robolectric
 * host. It records nothing: the app only reports page resumes and pauses to it.
 */
public class StatService {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
