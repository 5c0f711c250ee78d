/*
 * Holds expense and service details for one order as plain mutable fields: day, hour and actual
 * expense, a receipt flag, a list of per-worker pay entries, the service type name and id, the
 * service time, the start date and remark text. Amounts and dates stay as strings, and nothing
 * here parses, checks or computes them. Unlike the other beans in this package, it does not
 * implement Parcelable.
 */
package com.evsavex.healthcare.bean;

import java.util.List;

public class ExpenseCache {
    /**
     * Each expense is a String, so callers must parse it before doing arithmetic. It stays null
     * until set.
     */
    String dayExpense;
    String hourExpense;
    String actualExpense;
    /**
     * A primitive flag, so it defaults to false and is never null.
     */
    boolean haveRecepit;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * a change made through either side shows up in both.
     */
    List<NurseMoneyInfo> nurseMoneyInfos;
    //服务类型
    String serviceTypeName;
    /**
     * serviceTypeName and serviceTypeId are set separately, so a caller that changes one must keep
     * the other in step.
     */
    String serviceTypeId;
    String serviceTimeStr;
    String startDateStr;
    String remarkInfo;

    public String getDayExpense() {
        return dayExpense;
    }

    public void setDayExpense(String dayExpense) {
        this.dayExpense = dayExpense;
    }

    public String getHourExpense() {
        return hourExpense;
    }

    public void setHourExpense(String hourExpense) {
        this.hourExpense = hourExpense;
    }

    public String getActualExpense() {
        return actualExpense;
    }

    public void setActualExpense(String actualExpense) {
        this.actualExpense = actualExpense;
    }

    public List<NurseMoneyInfo> getNurseMoneyInfos() {
        return nurseMoneyInfos;
    }

    public void setNurseMoneyInfos(List<NurseMoneyInfo> nurseMoneyInfos) {
        this.nurseMoneyInfos = nurseMoneyInfos;
    }

    public boolean isHaveRecepit() {
        return haveRecepit;
    }

    public void setHaveRecepit(boolean haveRecepit) {
        this.haveRecepit = haveRecepit;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public String getServiceTypeId() {
        return serviceTypeId;
    }

    public void setServiceTypeId(String serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public String getServiceTimeStr() {
        return serviceTimeStr;
    }

    public void setServiceTimeStr(String serviceTimeStr) {
        this.serviceTimeStr = serviceTimeStr;
    }

    public String getStartDateStr() {
        return startDateStr;
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
    }

    public String getRemarkInfo() {
        return remarkInfo;
    }

    public void setRemarkInfo(String remarkInfo) {
        this.remarkInfo = remarkInfo;
    }
}
