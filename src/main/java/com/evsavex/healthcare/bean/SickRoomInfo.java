/*
 * Holds eleven strings that describe a sick room and its staffing, and passes them between Android
 * components as a Parcelable. Several values come in pairs: a code and a matching ...Name text,
 * each kept as its own string. writeToParcel and the Parcel constructor handle the eleven strings
 * in one fixed order. CREATOR connects that constructor to the framework.
 */
package com.evsavex.healthcare.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SickRoomInfo implements Parcelable {
    /**
     * Each code field such as buildingNumber has a sibling ending in Name, and setting one does
     * not update the other.
     */
    String buildingNumber;
    String buildingNumberName;
    String department;
    String departmentName;
    String floor;
    String floorName;
    /**
     * headNurse, hospitalBed and nurse have no Name counterpart and are stored as single strings.
     */
    String headNurse;
    String hospitalBed;
    String illnessGrade;
    String illnessGradeName;
    String nurse;

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public String getBuildingNumberName() {
        return buildingNumberName;
    }

    public void setBuildingNumberName(String buildingNumberName) {
        this.buildingNumberName = buildingNumberName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getHeadNurse() {
        return headNurse;
    }

    public void setHeadNurse(String headNurse) {
        this.headNurse = headNurse;
    }

    public String getHospitalBed() {
        return hospitalBed;
    }

    public void setHospitalBed(String hospitalBed) {
        this.hospitalBed = hospitalBed;
    }

    public String getIllnessGrade() {
        return illnessGrade;
    }

    public void setIllnessGrade(String illnessGrade) {
        this.illnessGrade = illnessGrade;
    }

    public String getIllnessGradeName() {
        return illnessGradeName;
    }

    public void setIllnessGradeName(String illnessGradeName) {
        this.illnessGradeName = illnessGradeName;
    }

    public String getNurse() {
        return nurse;
    }

    public void setNurse(String nurse) {
        this.nurse = nurse;
    }

    @Override
    public int describeContents() {
        // Returns 0 since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout. The constructor below must read the same
        // eleven strings in the same order, because Parcel values carry no field names.
        dest.writeString(this.buildingNumber);
        dest.writeString(this.buildingNumberName);
        dest.writeString(this.department);
        dest.writeString(this.departmentName);
        dest.writeString(this.floor);
        dest.writeString(this.floorName);
        dest.writeString(this.headNurse);
        dest.writeString(this.hospitalBed);
        dest.writeString(this.illnessGrade);
        dest.writeString(this.illnessGradeName);
        dest.writeString(this.nurse);
    }

    public SickRoomInfo() {
    }

    /**
     * Null strings survive the round trip because writeString and readString encode null
     * explicitly, so a room with no illnessGrade set reads back with null there too.
     */
    protected SickRoomInfo(Parcel in) {
        this.buildingNumber = in.readString();
        this.buildingNumberName = in.readString();
        this.department = in.readString();
        this.departmentName = in.readString();
        this.floor = in.readString();
        this.floorName = in.readString();
        this.headNurse = in.readString();
        this.hospitalBed = in.readString();
        this.illnessGrade = in.readString();
        this.illnessGradeName = in.readString();
        this.nurse = in.readString();
    }

    /**
     * The framework finds this static CREATOR by name when unparceling; newArray returns an array
     * of nulls for the caller to fill.
     */
    public static final Parcelable.Creator<SickRoomInfo> CREATOR = new Parcelable.Creator<SickRoomInfo>() {
        @Override
        public SickRoomInfo createFromParcel(Parcel source) {
            return new SickRoomInfo(source);
        }

        @Override
        public SickRoomInfo[] newArray(int size) {
            return new SickRoomInfo[size];
        }
    };
}
