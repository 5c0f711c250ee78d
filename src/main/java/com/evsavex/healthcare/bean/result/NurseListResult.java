/*
 * Page of nurses: a list of the nested Nurse records together with its PageInfo, both read-only
 * and possibly null.
 */
package com.evsavex.healthcare.bean.result;

import java.util.List;

/**
 * 护工分页列表
 */
public class NurseListResult {
    List<Nurse> list;
    PageInfo pageInfo;

    public List<Nurse> getList() {
        return list;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    /**
     * 列表中的一个护工
     */
    public static class Nurse {
        /**
         * Nurse is static, so it is created without an outer NurseListResult. Every attribute,
         * photo URL and phone included, is a plain string.
         */
        String workerId;
        String workerName;
        String sexName;
        String avatarPhotoUrl;
        /**
         * A raw status string is kept beside a separate status name string.
         */
        String workStatus;
        String workStatusName;
        String nativePlaceName;
        String phone;

        public String getWorkerId() {
            return workerId;
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getSexName() {
            return sexName;
        }

        public String getAvatarPhotoUrl() {
            return avatarPhotoUrl;
        }

        public String getWorkStatus() {
            return workStatus;
        }

        public String getWorkStatusName() {
            return workStatusName;
        }

        public String getNativePlaceName() {
            return nativePlaceName;
        }

        public String getPhone() {
            return phone;
        }
    }
}
