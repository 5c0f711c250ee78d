/*
 * Latest release data. versionNum is an int, which allows numeric comparison, while version,
 * content and jumpUrl remain strings.
 */
package com.evsavex.healthcare.bean.result;

/**
 * 最新版本信息
 */
public class UpdateResult {
    String content;
    int versionNum;
    String version;
    String jumpUrl;

    public String getContent() {
        return content;
    }

    public int getVersionNum() {
        return versionNum;
    }

    public String getVersion() {
        return version;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
