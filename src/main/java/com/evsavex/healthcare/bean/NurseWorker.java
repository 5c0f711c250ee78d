/*
 * Holds one worker's total, daily and hourly pay together with id, name and phone. It can be sent
 * through a Parcel and converted to NurseMoneyInfo, which has the same data without the phone.
 */
package com.evsavex.healthcare.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NurseWorker implements Parcelable {
    /**
     * Primitive doubles default to 0.0, so a worker built with the no-arg constructor reports zero
     * pay until the setters run.
     */
    double totalPay;
    double oneDayPay;
    double oneHourPay;
    String workerId;
    String workerName;
    String workerPhone;

    public double getOneDayPay() {
        return oneDayPay;
    }

    public void setOneDayPay(double oneDayPay) {
        this.oneDayPay = oneDayPay;
    }

    public double getOneHourPay() {
        return oneHourPay;
    }

    public void setOneHourPay(double oneHourPay) {
        this.oneHourPay = oneHourPay;
    }

    public double getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(double totalPay) {
        this.totalPay = totalPay;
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

    public String getWorkerPhone() {
        return workerPhone;
    }

    public void setWorkerPhone(String workerPhone) {
        this.workerPhone = workerPhone;
    }

    /**
     * NurseMoneyInfo.transToNurseWork uses this constructor and then sets every field except
     * workerPhone.
     */
    public NurseWorker(){

    }

    public static final Creator<NurseWorker> CREATOR = new Creator<NurseWorker>() {
        @Override
        public NurseWorker createFromParcel(Parcel in) {
            return new NurseWorker(in);
        }

        @Override
        public NurseWorker[] newArray(int size) {
            return new NurseWorker[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes three doubles (total, day, hour) and then three strings. This differs from
        // NurseMoneyInfo's order of strings first, so the two classes' parcels cannot be read as
        // each other. The constructor below must keep this exact order.
        parcel.writeDouble(totalPay);
        parcel.writeDouble(oneDayPay);
        parcel.writeDouble(oneHourPay);
        parcel.writeString(workerId);
        parcel.writeString(workerName);
        parcel.writeString(workerPhone);
    }

    protected NurseWorker(Parcel parcel){
        totalPay = parcel.readDouble();
        oneDayPay = parcel.readDouble();
        oneHourPay = parcel.readDouble();
        workerId = parcel.readString();
        workerName = parcel.readString();
        workerPhone = parcel.readString();
    }

    /**
     * Copies five of the six fields and drops workerPhone. For example, converting to
     * NurseMoneyInfo and back with transToNurseWork gives a worker whose phone is null.
     */
    public NurseMoneyInfo transNurseMoneyInfo(){
        NurseMoneyInfo info = new NurseMoneyInfo();
        info.setTotalPay(totalPay);
        info.setWorkerId(workerId);
        info.setWorkerName(workerName);
        info.setOneDayPay(oneDayPay);
        info.setOneHourPay(oneHourPay);
        return info;
    }
}
