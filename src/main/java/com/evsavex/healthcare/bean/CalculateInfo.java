/*
 * Holds the inputs and result of a charge calculation: whole-day and hourly rates, whole days,
 * leftover hours, nurse count, service type and total. It implements Parcelable so it can be
 * passed between Android components. It only stores values, and nothing here computes the total
 * from the rates. writeToParcel and the Parcel constructor form one pair, and their field order
 * must match exactly.
 */
package com.evsavex.healthcare.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 费用计算信息
 */
public class CalculateInfo implements Parcelable{

    double total;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    String serviceType;

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }


    public double getDayMoney() {
        return dayMoney;
    }

    public void setDayMoney(double dayMoney) {
        this.dayMoney = dayMoney;
    }

    /**
     * 整 1 天价格
     */
    double dayMoney;

    public double getHourMoney() {
        return hourMoney;
    }

    public void setHourMoney(double hourMoney) {
        this.hourMoney = hourMoney;
    }

    double hourMoney;

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    /**
     * 整天天数
     */
    int days;

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    /**
     * 零散小时数
     */
    int hours;

    public int getNurseCount() {
        return nurseCount;
    }

    public void setNurseCount(int nurseCount) {
        this.nurseCount = nurseCount;
    }

    int nurseCount;

    public CalculateInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that differs from declaration order: three doubles, then two
     * ints, then the service type string, then nurseCount. A new field must be appended at the
     * same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.dayMoney);
        dest.writeDouble(this.hourMoney);
        dest.writeDouble(this.total);
        dest.writeInt(this.days);
        dest.writeInt(this.hours);
        dest.writeString(this.serviceType);
        dest.writeInt(this.nurseCount);
    }

    /**
     * Reads back in the exact order writeToParcel wrote, because a Parcel has no field names; any
     * mismatch shifts every later value.
     */
    protected CalculateInfo(Parcel in) {
        this.dayMoney = in.readDouble();
        this.hourMoney = in.readDouble();
        this.total = in.readDouble();
        this.days = in.readInt();
        this.hours = in.readInt();
        this.serviceType = in.readString();
        this.nurseCount = in.readInt();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<CalculateInfo> CREATOR = new Creator<CalculateInfo>() {
        @Override
        public CalculateInfo createFromParcel(Parcel source) {
            return new CalculateInfo(source);
        }

        @Override
        public CalculateInfo[] newArray(int size) {
            return new CalculateInfo[size];
        }
    };
}
