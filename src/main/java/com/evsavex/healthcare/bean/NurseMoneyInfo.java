/*
 * Carries one worker's id, name and hourly, daily and total pay. It is written to and read from a
 * Parcel as two strings followed by three doubles.
 */
package com.evsavex.healthcare.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has the same pay and identity fields as NurseWorker but no phone number. transToNurseWork
 * converts from this class, and NurseWorker.transNurseMoneyInfo converts back.
 */
public class NurseMoneyInfo implements Parcelable {
    String workerId;
    String workerName;
    /**
     * The pay fields are primitive doubles, so they default to 0.0 and are never null, unlike the
     * id and name strings.
     */
    double oneHourPay;
    double oneDayPay;
    double totalPay;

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

    public double getOneHourPay() {
        return oneHourPay;
    }

    public void setOneHourPay(double oneHourPay) {
        this.oneHourPay = oneHourPay;
    }

    public double getOneDayPay() {
        return oneDayPay;
    }

    public void setOneDayPay(double oneDayPay) {
        this.oneDayPay = oneDayPay;
    }

    public double getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(double totalPay) {
        this.totalPay = totalPay;
    }

    public static final Creator<NurseMoneyInfo> CREATOR = new Creator<NurseMoneyInfo>() {
        @Override
        public NurseMoneyInfo createFromParcel(Parcel in) {
            return new NurseMoneyInfo(in);
        }

        @Override
        public NurseMoneyInfo[] newArray(int size) {
            return new NurseMoneyInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the parcel layout: workerId, workerName, then hourly, daily and
        // total pay. The Parcel constructor reads the same five values in the same order, so
        // changing one side alone shifts every later value.
        parcel.writeString(workerId);
        parcel.writeString(workerName);
        parcel.writeDouble(oneHourPay);
        parcel.writeDouble(oneDayPay);
        parcel.writeDouble(totalPay);
    }

    /**
     * NurseWorker.transNurseMoneyInfo uses this constructor and then fills every field through the
     * setters.
     */
    public NurseMoneyInfo(){}

    protected NurseMoneyInfo(Parcel parcel){
        workerId = parcel.readString();
        workerName = parcel.readString();
        oneHourPay = parcel.readDouble();
        oneDayPay = parcel.readDouble();
        totalPay = parcel.readDouble();
    }

    /**
     * Copies all five fields into a new NurseWorker through its setters. The worker's phone stays
     * null because this class has none. The id and name strings are shared references, while the
     * doubles are copied by value.
     */
    public NurseWorker transToNurseWork(){
        NurseWorker worker = new NurseWorker();
        worker.setOneDayPay(oneDayPay);
        worker.setOneHourPay(oneHourPay);
        worker.setTotalPay(totalPay);
        worker.setWorkerId(workerId);
        worker.setWorkerName(workerName);
        return worker;
    }
}
