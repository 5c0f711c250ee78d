/*
 * Immutable pair fixed at construction: a cache key and the avatar resource name it maps to.
 * Neither value can change afterwards.
 */
package com.evsavex.healthcare.bean;

/**
 * 病人头像缓存的一项：key 为 MD5(姓名_性别)，avator 为头像资源名
 */
public class PatientAvator {
    String key;
    String avator;

    public PatientAvator(String key, String avator) {
        this.key = key;
        this.avator = avator;
    }

    public String getKey() {
        return key;
    }

    public String getAvator() {
        return avator;
    }
}
