/*
 * Wraps one private SharedPreferences file as a process-wide singleton and defines the key names
 * other classes store under, such as user info, search history and spinner data. Each write opens
 * an editor, changes one entry or clears the file, and commits synchronously, returning whether
 * the commit succeeded. Reads return a fixed default when the key is absent: an empty string, 0 or
 * false.
 */
package com.evsavex.healthcare.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class SharePreferenceUtil {
    private final int MODE = Context.MODE_PRIVATE;
    private static final String FILE_NAME = "com_evsavex_shared_preferences";
    private static SharePreferenceUtil mInstance;
    private final SharedPreferences sharedpreferences;
    public static final String UPDATE_HINT = "update_hint";
    public static final String CALL_PHONE_PERMISSION = "call_phone_permission";

    public static final String USER_INFO = "user_info";
    public static final String PATIENT_AVATORS = "patient_avators";
    public static final String GROUP_INFO = "group_info";

    // 搜索历史
    public static final String SEARCH_HISTORY_HOME = "search_history_home";
    public static final String SEARCH_HISTORY_ORDER = "search_history_order";
    public static final String SEARCH_HISTORY_NURSE = "search_history_nurse";
    public static final String SEARCH_HISTORY_NURSE_SELECT = "search_history_nurse_select";

    // 下拉框
    public static final String SPINNER_SERVICE = "spinner_service";
    public static final String SPINNER_DEPT = "spinner_dept";
    public static final String SPINNER_DISEASE = "spinner_disease";
    public static final String SPINNER_WORKERS = "spinner_workers";
    public static final String SPINNER_FUND = "spinner_fund";



    public static final String EXPENSE_INFO = "expense_info";
    public static final String ILLNESS_INFO = "illness_info";

    private SharePreferenceUtil(Context context, String fileName) {
        sharedpreferences = context.getSharedPreferences(fileName, MODE);
    }

    /**
     * Created with the first Context passed in; later Contexts are ignored.
     */
    public static SharePreferenceUtil getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharePreferenceUtil(context, FILE_NAME);
        }
        return mInstance;
    }

    // 通过key保存value
    public boolean saveString(String key, String value) {
        Editor editor = sharedpreferences.edit();
        editor.putString(key, value);
        // commit writes to storage before it returns, so callers can check the result and rely on
        // the saved value.
        return editor.commit();
    }

    public String getString(String key) {
        // An absent key and a key set by clearString both read as an empty string, so callers
        // cannot tell them apart.
        return sharedpreferences.getString(key, "");
    }

    public boolean saveInteger(String key, int value) {
        Editor editor = sharedpreferences.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public int getInteger(String key) {
        // Zero is returned for a missing key, so a stored 0 cannot be told apart from no entry.
        return sharedpreferences.getInt(key, 0);
    }

    public boolean saveBoolean(String key, boolean value) {
        Editor editor = sharedpreferences.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public boolean getBoolean(String key) {
        return sharedpreferences.getBoolean(key, false);
    }

    // 删除key
    public boolean removeKey(String key) {
        Editor editor = sharedpreferences.edit();
        editor.remove(key);
        // Unlike clearString and clearBoolean, this deletes the entry instead of writing an empty
        // or false value.
        return editor.commit();
    }

    // 删除所有key
    public boolean removeAllKey() {
        Editor editor = sharedpreferences.edit();
        // Clears every key in this file, including user info and search history.
        editor.clear();
        return editor.commit();
    }


    /**
     * @param key
     * @return 是否保存成功
     * @Title: clearString
     * @Description: 清除shareperference 中value的值（设置为""）
     */
    public boolean clearString(String key) {
        Editor editor = sharedpreferences.edit();
        editor.putString(key, "");
        return editor.commit();
    }

    /**
     * @param key
     * @return boolean 是否保存成功
     * @Title: clearBoolean
     * @Description: 清除shareperference 中value的值（设置为false）
     */
    public boolean clearBoolean(String key) {
        Editor editor = sharedpreferences.edit();
        editor.putBoolean(key, false);
        // Writes false instead of removing the entry, which reads the same as a missing key
        // through getBoolean.
        return editor.commit();
    }
}
