/*
 * Holds three string ids and four double pay rates, and can be passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor work as a pair: the first writes the
 * seven fields in a fixed order, and the second reads them back in that same order. CREATOR calls
 * the Parcel constructor when the platform unparcels an instance.
 */
package com.evsavex.healthcare.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

public class NurseMoneyResult implements Parcelable {
    /**
     * Declared explicitly because adding the Parcel constructor removes Java's implicit
     * no-argument constructor; the setters fill the fields afterwards.
     */
    public NurseMoneyResult(){}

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

    public double getNurseDayPay() {
        return nurseDayPay;
    }

    public void setNurseDayPay(double nurseDayPay) {
        this.nurseDayPay = nurseDayPay;
    }

    public double getNurseHourPay() {
        return nurseHourPay;
    }

    public void setNurseHourPay(double nurseHourPay) {
        this.nurseHourPay = nurseHourPay;
    }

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

    String deptId;
    String illnessId;
    String serviceId;
    double nurseDayPay;
    double nurseHourPay;
    double oneDayPay;
    double oneHourPay;

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, three strings then four doubles, must match the reads in the Parcel
        // constructor exactly. Swapping two writes would, for example, load nurseHourPay into
        // nurseDayPay.
        dest.writeString(this.deptId);
        dest.writeString(this.illnessId);
        dest.writeString(this.serviceId);
        dest.writeDouble(this.nurseDayPay);
        dest.writeDouble(this.nurseHourPay);
        dest.writeDouble(this.oneDayPay);
        dest.writeDouble(this.oneHourPay);
    }

    protected NurseMoneyResult(Parcel in) {
        this.deptId = in.readString();
        this.illnessId = in.readString();
        this.serviceId = in.readString();
        this.nurseDayPay = in.readDouble();
        this.nurseHourPay = in.readDouble();
        this.oneDayPay = in.readDouble();
        this.oneHourPay = in.readDouble();
    }

    public static final Parcelable.Creator<NurseMoneyResult> CREATOR = new Parcelable.Creator<NurseMoneyResult>() {
        @Override
        public NurseMoneyResult createFromParcel(Parcel source) {
            return new NurseMoneyResult(source);
        }

        @Override
        public NurseMoneyResult[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new NurseMoneyResult[size];
        }
    };
}
