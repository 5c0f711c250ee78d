/*
 * Holds a single workerId string with plain accessors; the class extends no base type.
 */
package com.evsavex.healthcare.bean.request;

/**
 * 查看护工详细信息参数
 */
public class NurseDetailRequest {

    String workerId;

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }
}
