/*
 * Carries the three id strings deptId, illnessId and serviceId, and inherits whatever
 * BaseResultBean declares.
 */
package com.evsavex.healthcare.bean.request;

import com.evsavex.healthcare.bean.result.BaseResultBean;

/**
 * 获取护工价格接口的参数
 */
public class NurseMoneyRequest extends BaseResultBean {

    /**
     * All three ids are plain strings with no defaults, so any id left unset stays null.
     */
    String deptId;
    String illnessId;
    String serviceId;


    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getIllnessId() {
        return illnessId;
    }

    public void setIllnessId(String illnessId) {
        this.illnessId = illnessId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
