/*
 * Read-only pair of a display name and the value it stands for, with no setters.
 */
package com.evsavex.healthcare.bean;

/**
 * 选项：名称和取值
 */
public class SpinnerItemInfo {
    String name;
    String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
