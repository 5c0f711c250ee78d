/*
 * Flat, parcelable record of one order's service: illness grade, department, floor, building
 * number, bed, nurse, head nurse, remark, begin and end time, day, service type, and day, hour,
 * total and actual total price. All sixteen fields are Strings, so times and prices are stored as
 * given and nothing here computes or checks them. writeToParcel writes the fields in declaration
 * order and the protected constructor reads them back in that order, with CREATOR as the entry
 * point for rebuilding.
 */
package com.evsavex.healthcare.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * order service info
 */
public class OrderServiceInfo implements Parcelable {

    /**
     * Every field stays null until set. A null string is written to the Parcel and read back as
     * null.
     */
    String illnessGrade;
    String department;
    String floor;
    String buildingNumber;
    String hospitalBed;
    String nurse;
    String headNurse;
    String remark;
    /**
     * beginTime, endTime and day are independent. Setting the times does not update day, so
     * callers must keep the three consistent.
     */
    String beginTime;
    String endTime;
    String day;
    String serviceType;
    /**
     * Prices are strings, so any arithmetic needs parsing by the caller. totalPrice is not derived
     * here from oneDayPrice and day.
     */
    String oneDayPrice;
    String oneHourPrice;
    String totalPrice;
    /**
     * actualTotalPrice is stored alongside totalPrice. No relation between the two is enforced.
     */
    String actualTotalPrice;

    public String getIllnessGrade() {
        return illnessGrade;
    }

    public void setIllnessGrade(String illnessGrade) {
        this.illnessGrade = illnessGrade;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public String getHospitalBed() {
        return hospitalBed;
    }

    public void setHospitalBed(String hospitalBed) {
        this.hospitalBed = hospitalBed;
    }

    public String getNurse() {
        return nurse;
    }

    public void setNurse(String nurse) {
        this.nurse = nurse;
    }

    public String getHeadNurse() {
        return headNurse;
    }

    public void setHeadNurse(String headNurse) {
        this.headNurse = headNurse;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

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

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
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

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getActualTotalPrice() {
        return actualTotalPrice;
    }

    public void setActualTotalPrice(String actualTotalPrice) {
        this.actualTotalPrice = actualTotalPrice;
    }

    /**
     * createFromParcel passes the Parcel to the protected constructor, and newArray sizes arrays
     * of this type.
     */
    public static final Creator<OrderServiceInfo> CREATOR = new Creator<OrderServiceInfo>() {
        @Override
        public OrderServiceInfo createFromParcel(Parcel in) {
            return new OrderServiceInfo(in);
        }

        @Override
        public OrderServiceInfo[] newArray(int size) {
            return new OrderServiceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // All sixteen values are strings, so a change to the order on only one side would not
        // throw. It would silently swap values: if floor were written before department but read
        // after it, each would end up holding the other's text.
        parcel.writeString(illnessGrade);
        parcel.writeString(department);
        parcel.writeString(floor);
        parcel.writeString(buildingNumber);
        parcel.writeString(hospitalBed);
        parcel.writeString(nurse);
        parcel.writeString(headNurse);
        parcel.writeString(remark);
        parcel.writeString(beginTime);
        parcel.writeString(endTime);
        parcel.writeString(day);
        parcel.writeString(serviceType);
        parcel.writeString(oneDayPrice);
        parcel.writeString(oneHourPrice);
        parcel.writeString(totalPrice);
        parcel.writeString(actualTotalPrice);
    }

    /**
     * The no-arg constructor creates an empty record, and the setters fill it.
     */
    public OrderServiceInfo(){}

    /**
     * The reads follow writeToParcel exactly, from illnessGrade through actualTotalPrice.
     */
    protected OrderServiceInfo(Parcel parcel){
        illnessGrade = parcel.readString();
        department = parcel.readString();
        floor = parcel.readString();
        buildingNumber = parcel.readString();
        hospitalBed = parcel.readString();
        nurse = parcel.readString();
        headNurse = parcel.readString();
        remark = parcel.readString();
        beginTime = parcel.readString();
        endTime = parcel.readString();
        day = parcel.readString();
        serviceType = parcel.readString();
        oneDayPrice = parcel.readString();
        oneHourPrice = parcel.readString();
        totalPrice = parcel.readString();
        actualTotalPrice = parcel.readString();
    }
}
