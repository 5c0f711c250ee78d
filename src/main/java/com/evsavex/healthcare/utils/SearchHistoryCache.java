/*
 * Keeps a search history for each key as a most-recent-first list of at most 10 strings. The list
 * is stored as JSON text under a preferences key through SharePreferenceUtil and GsonParseUtil.
 * saveHistory reads the whole list, updates it and writes it back; getHistory only reads.
 */
package com.evsavex.healthcare.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evsavex.healthcare.bean.SearchKeys;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史缓存
 */

public class SearchHistoryCache {

    private static SearchHistoryCache mInstance;
    private Context mContext;
    private SearchHistoryCache(Context context) {
        mContext = context;
    }

    /**
     * The Context from the first call is kept for the life of the instance.
     */
    public static SearchHistoryCache getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SearchHistoryCache(context);
        }
        return mInstance;
    }

    public void saveHistory(String key, String value) {
       String oldVal = SharePreferenceUtil.getInstance(mContext).getString(key);
       List<String> valObj;
       if (TextUtils.isEmpty(oldVal)) {
           valObj = new ArrayList<String>();
       } else {
           valObj = GsonParseUtil.getInstance().stringToList(oldVal).getKeyList();
       }

       //如果已存在就删除旧数据
       if (valObj.contains(value)) {
           valObj.remove(value);
       }

       // A repeated value is moved to the front. Example: with 10 saved terms, a new one makes 11,
       // and index 10, the oldest, is dropped.
       valObj.add(0,value);
        //只保存最近10个查询的数据
       if (valObj.size() > 10) {
           valObj.remove(10);
       }

       SearchKeys newVal = new SearchKeys();
       newVal.setKeyList(valObj);
       SharePreferenceUtil.getInstance(mContext).saveString(key, GsonParseUtil.getInstance().listToString(newVal));
    }

    public List<String> getHistory(String key) {
        String oldVal = SharePreferenceUtil.getInstance(mContext).getString(key);
        List<String> valObj = null;
        if (!TextUtils.isEmpty(oldVal)) {
           valObj = GsonParseUtil.getInstance().stringToList(oldVal).getKeyList();
        }

        // Null when nothing is stored under the key.
        return valObj;
    }
}
