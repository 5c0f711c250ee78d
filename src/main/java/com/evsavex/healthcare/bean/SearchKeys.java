/*
 * Wraps the list of previous search keys. The list is held by reference and is null until set.
 */
package com.evsavex.healthcare.bean;

import java.util.List;

/**
 * 搜索历史
 */
public class SearchKeys {
    List<String> keyList;

    public List<String> getKeyList() {
        return keyList;
    }

    public void setKeyList(List<String> keyList) {
        this.keyList = keyList;
    }
}
