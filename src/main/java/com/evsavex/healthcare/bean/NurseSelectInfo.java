/*
 * Describes a worker offered for selection: age, current task, service years, province, last
 * laid-off time, a used flag, id, name, sex name, a reason and an avatar photo URL. Parcel support
 * writes the fields in one fixed order, and the protected constructor, reached through CREATOR,
 * reads them back in that same order. Nothing here validates the values, and the no-arg
 * constructor leaves the ints at 0, the flag false and the strings null.
 */
package com.evsavex.healthcare.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NurseSelectInfo implements Parcelable {
    int age;
    int currentTask;
    int serviceYears;
    String province;
    String lastLaidoffTime;
    /**
     * This flag goes into the Parcel as a byte: true is written as 1 and false as 0. On reading,
     * any non-zero byte counts as true.
     */
    boolean whetherUsed;
    String workerId;
    String workerName;
    String sexName;
    String reason;
    String avatarPhotoUrl;

    /**
     * The URL is stored as given. Nothing in this class loads it or checks it.
     */
    public String getAvatarPhotoUrl() {
        return avatarPhotoUrl;
    }

    public void setAvatarPhotoUrl(String avatarPhotoUrl) {
        this.avatarPhotoUrl = avatarPhotoUrl;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getCurrentTask() {
        return currentTask;
    }

    public void setCurrentTask(int currentTask) {
        this.currentTask = currentTask;
    }

    public int getServiceYears() {
        return serviceYears;
    }

    public void setServiceYears(int serviceYears) {
        this.serviceYears = serviceYears;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getLastLaidoffTime() {
        return lastLaidoffTime;
    }

    public void setLastLaidoffTime(String lastLaidoffTime) {
        this.lastLaidoffTime = lastLaidoffTime;
    }

    public boolean isWhetherUsed() {
        return whetherUsed;
    }

    public void setWhetherUsed(boolean whetherUsed) {
        this.whetherUsed = whetherUsed;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Android rebuilds instances and arrays through CREATOR. createFromParcel hands the Parcel to
     * the protected constructor below.
     */
    public static final Creator<NurseSelectInfo> CREATOR = new Creator<NurseSelectInfo>() {
        @Override
        public NurseSelectInfo createFromParcel(Parcel in) {
            return new NurseSelectInfo(in);
        }

        @Override
        public NurseSelectInfo[] newArray(int size) {
            return new NurseSelectInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes three ints (age, currentTask, serviceYears), two strings, the flag byte, then
        // five strings. The constructor must read in exactly this sequence, so a new field has to
        // go in at the same position in both methods. A mismatch between an int and a string would
        // misread every value that follows.
        parcel.writeInt(age);
        parcel.writeInt(currentTask);
        parcel.writeInt(serviceYears);
        parcel.writeString(province);
        parcel.writeString(lastLaidoffTime);
        parcel.writeByte((byte) (whetherUsed ? 1 : 0));
        parcel.writeString(workerId);
        parcel.writeString(workerName);
        parcel.writeString(sexName);
        parcel.writeString(reason);
        parcel.writeString(avatarPhotoUrl);
    }

    public NurseSelectInfo(){}

    /**
     * The reads mirror writeToParcel one for one. For example, the first readInt gives age only
     * because age was the first value written.
     */
    protected NurseSelectInfo(Parcel parcel){
        this.age = parcel.readInt();
        this.currentTask = parcel.readInt();
        this.serviceYears = parcel.readInt();
        this.province = parcel.readString();
        this.lastLaidoffTime = parcel.readString();
        // A byte of 1 gives true and 0 gives false, matching the 1 or 0 that writeToParcel writes.
        this.whetherUsed = parcel.readByte() != 0;
        this.workerId = parcel.readString();
        this.workerName = parcel.readString();
        this.sexName = parcel.readString();
        this.reason = parcel.readString();
        this.avatarPhotoUrl = parcel.readString();
    }
}
