/*
 * Carries the string fields of a charge order record: receipt number, billing time, user,
 * transaction type, patient signature and its date, service id and service order time. It
 * implements Parcelable so it can be passed between Android components. Every value is kept as a
 * raw string with no parsing or checks, so formats are whatever the caller supplies. writeToParcel
 * and the Parcel constructor must agree on field order.
 */
package com.evsavex.healthcare.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChareOrder implements Parcelable{

    /**
     * Every field is package-private, so classes in the same package can read or change them
     * without going through the accessors.
     */
    String receiptNumber;
    String billingTime;
    String userId;
    String transType;
    String patientSign;
    String serviceId;
    String serviceOrderTime;
    String patientSignDate;

    public String getPatientSign() {
        return patientSign;
    }

    public void setPatientSign(String patientSign) {
        this.patientSign = patientSign;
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

    public String getPatientSignDate() {
        return patientSignDate;
    }

    public void setPatientSignDate(String patientSignDate) {
        this.patientSignDate = patientSignDate;
    }


    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public String getBillingTime() {
        return billingTime;
    }

    public void setBillingTime(String billingTime) {
        this.billingTime = billingTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }



    public ChareOrder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all eight strings in declaration order. Parcel.writeString accepts null, and a null
     * comes back as null when read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.receiptNumber);
        dest.writeString(this.billingTime);
        dest.writeString(this.userId);
        dest.writeString(this.transType);
        dest.writeString(this.patientSign);
        dest.writeString(this.serviceId);
        dest.writeString(this.serviceOrderTime);
        dest.writeString(this.patientSignDate);
    }

    /**
     * Reads the eight strings in the same order they were written. Because every field is a
     * String, reordering either side mixes up fields silently instead of failing.
     */
    protected ChareOrder(Parcel in) {
        this.receiptNumber = in.readString();
        this.billingTime = in.readString();
        this.userId = in.readString();
        this.transType = in.readString();
        this.patientSign = in.readString();
        this.serviceId = in.readString();
        this.serviceOrderTime = in.readString();
        this.patientSignDate = in.readString();
    }

    /**
     * Creator that Android uses to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ChareOrder> CREATOR = new Creator<ChareOrder>() {
        @Override
        public ChareOrder createFromParcel(Parcel source) {
            return new ChareOrder(source);
        }

        @Override
        public ChareOrder[] newArray(int size) {
            return new ChareOrder[size];
        }
    };
}
