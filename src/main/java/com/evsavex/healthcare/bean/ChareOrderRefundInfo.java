/*
 * Holds the same eight string fields as a charge order record, here for refund information, and
 * implements Parcelable so it can be passed between Android components. Values are stored as
 * given, with no parsing or validation. Its Parcel order differs from ChareOrder's: patientSign
 * and transType come second and third. The two types' parcels are therefore not interchangeable,
 * even though their fields match.
 */
package com.evsavex.healthcare.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChareOrderRefundInfo implements Parcelable{

    public ChareOrderRefundInfo() {
    }

    /**
     * Package-private fields, reachable from the same package without the accessors.
     */
    String receiptNumber;
    String patientSign;
    String transType;
    String billingTime;
    String serviceId;
    String serviceOrderTime;
    String userId;
    String patientSignDate;

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public String getPatientSign() {
        return patientSign;
    }

    public void setPatientSign(String patientSign) {
        this.patientSign = patientSign;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getBillingTime() {
        return billingTime;
    }

    public void setBillingTime(String billingTime) {
        this.billingTime = billingTime;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceOrderTime() {
        return serviceOrderTime;
    }

    public void setServiceOrderTime(String serviceOrderTime) {
        this.serviceOrderTime = serviceOrderTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPatientSignDate() {
        return patientSignDate;
    }

    public void setPatientSignDate(String patientSignDate) {
        this.patientSignDate = patientSignDate;
    }





    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in this order: receipt number, patient sign, transaction type, billing time, service
     * id, service order time, user id, sign date. The Parcel constructor depends on this exact
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.receiptNumber);
        dest.writeString(this.patientSign);
        dest.writeString(this.transType);
        dest.writeString(this.billingTime);
        dest.writeString(this.serviceId);
        dest.writeString(this.serviceOrderTime);
        dest.writeString(this.userId);
        dest.writeString(this.patientSignDate);

    }


    /**
     * Must read in exactly the order writeToParcel used. Since every field is a String, a mismatch
     * goes undetected and simply swaps values between fields.
     */
    protected ChareOrderRefundInfo(Parcel in) {
        this.receiptNumber = in.readString();
        this.patientSign = in.readString();
        this.transType = in.readString();
        this.billingTime = in.readString();
        this.serviceId = in.readString();
        this.serviceOrderTime = in.readString();
        this.userId = in.readString();
        this.patientSignDate = in.readString();

    }

    /**
     * Android uses this to recreate instances and arrays from a Parcel.
     */
    public static final Creator<ChareOrderRefundInfo> CREATOR = new Creator<ChareOrderRefundInfo>() {
        @Override
        public ChareOrderRefundInfo createFromParcel(Parcel source) {
            return new ChareOrderRefundInfo(source);
        }

        @Override
        public ChareOrderRefundInfo[] newArray(int size) {
            return new ChareOrderRefundInfo[size];
        }
    };


}
