/*
 * Describes a billing record: the service period as begin and end strings, the service type code
 * and display name, a day count, per-day and per-hour prices, total and actual amounts, and the
 * nurse workers on the record. It implements Parcelable so a whole record, including its workers,
 * can be handed between Android components. Prices exist in two forms, strings for the unit rates
 * and doubles for the totals. Nothing here converts one form to the other or checks them against
 * each other.
 */
package com.evsavex.healthcare.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 计费信息
 * 开始时间、结束时间、服务类型、天数、单价、总金额、实际金额及护工明细
 */
public class ChargeInfo implements Parcelable{

    String beginTime;
    String endTime;
    String serviceType;
    String serviceTypeName;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getOneDayPrice() {
        return oneDayPrice;
    }

    public void setOneDayPrice(String oneDayPrice) {
        this.oneDayPrice = oneDayPrice;
    }

    public String getOneHourPrice() {
        return oneHourPrice;
    }

    public void setOneHourPrice(String oneHourPrice) {
        this.oneHourPrice = oneHourPrice;
    }

    /**
     * Day count and unit prices are held as text, so callers must parse them before doing
     * arithmetic.
     */
    String day;
    String oneDayPrice;
    String oneHourPrice;



    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }


    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getActualDayPrice() {
        return actualDayPrice;
    }

    public void setActualDayPrice(double actualDayPrice) {
        this.actualDayPrice = actualDayPrice;
    }

    public double getActualTotalPrice() {
        return actualTotalPrice;
    }

    public void setActualTotalPrice(double actualTotalPrice) {
        this.actualTotalPrice = actualTotalPrice;
    }

    /**
     * Totals are doubles and stay 0.0 on a new instance until they are set.
     */
    double totalPrice;
    double actualDayPrice;
    double actualTotalPrice;

    public List<NurseWorker> getWorkers() {
        return workers;
    }

    public void setWorkers(List<NurseWorker> workers) {
        this.workers = workers;
    }

    /**
     * Each NurseWorker must itself be Parcelable, since the list is written with writeTypedList.
     */
    List<NurseWorker> workers;

    public ChargeInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven strings, then three doubles, then the worker list; the Parcel constructor reads
     * the same sequence back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeString(this.serviceType);
        dest.writeString(this.serviceTypeName);
        dest.writeString(this.day);
        dest.writeString(this.oneDayPrice);
        dest.writeString(this.oneHourPrice);
        dest.writeDouble(this.totalPrice);
        dest.writeDouble(this.actualDayPrice);
        dest.writeDouble(this.actualTotalPrice);
        // A null list is written as a length marker of -1 and read back as null. Null and empty
        // lists therefore stay distinct across the parcel.
        dest.writeTypedList(this.workers);
    }

    protected ChargeInfo(Parcel in) {
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.serviceType = in.readString();
        this.serviceTypeName = in.readString();
        this.day = in.readString();
        this.oneDayPrice = in.readString();
        this.oneHourPrice = in.readString();
        this.totalPrice = in.readDouble();
        this.actualDayPrice = in.readDouble();
        this.actualTotalPrice = in.readDouble();
        // Rebuilds each worker through NurseWorker.CREATOR into a new ArrayList.
        this.workers = in.createTypedArrayList(NurseWorker.CREATOR);
    }

    public static final Creator<ChargeInfo> CREATOR = new Creator<ChargeInfo>() {
        @Override
        public ChargeInfo createFromParcel(Parcel source) {
            return new ChargeInfo(source);
        }

        @Override
        public ChargeInfo[] newArray(int size) {
            return new ChargeInfo[size];
        }
    };
}
