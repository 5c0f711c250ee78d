/*
 * Converts a SearchKeys object to a JSON string and back with Gson, through one shared instance
 * that getInstance creates on first call without locking.
 */
package com.evsavex.healthcare.utils;

import com.evsavex.healthcare.bean.SearchKeys;
import com.google.gson.Gson;

public class GsonParseUtil {
    private static GsonParseUtil mInstance;
    Gson gson = new Gson();

    private GsonParseUtil() {
    }

    public static GsonParseUtil getInstance() {
        if (mInstance == null) {
            mInstance = new GsonParseUtil();
        }
        return mInstance;
    }

    public String listToString(SearchKeys info) {
        return gson.toJson(info);
    }

    public SearchKeys stringToList(String info) {
        return gson.fromJson(info, SearchKeys.class);
    }
}
