package com.evsavex.healthcare.utils;

import com.evsavex.healthcare.bean.SearchKeys;
import com.google.gson.f;

public class GsonParseUtil {
    private static GsonParseUtil mInstance;
    f gson = new f();

    private GsonParseUtil() {
    }

    /**
     * Created on the first call, and the same instance is returned afterwards.
     */
    public static GsonParseUtil getInstance() {
        if (mInstance == null) {
            mInstance = new GsonParseUtil();
        }
        return mInstance;
    }

    public String listToString(SearchKeys info) {
        return gson.a(info);
    }

    public SearchKeys stringToList(String info) {
        SearchKeys list = gson.a(info, SearchKeys.class);
        return list;
    }
}
