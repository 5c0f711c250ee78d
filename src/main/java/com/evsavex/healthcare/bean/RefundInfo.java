/*
 * Holds one refund record as plain fields and lets it travel between Android components as a
 * Parcelable. writeToParcel flattens the ten strings, then the id, then the two amounts. The
 * Parcel constructor reads them back in exactly that order, and the framework reaches it through
 * CREATOR when it unparcels the object. The no-argument constructor and the setters serve code
 * that fills the object field by field.
 */
package com.evsavex.healthcare.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RefundInfo implements Parcelable {
    /**
     * Times, dates and status codes are kept as raw strings, so this class does no parsing or
     * validation of their format.
     */
    String applicationTime;
    String orderId;
    String patientSignDate;
    String refundReason;
    String refundReceiptNumber;
    String refundTime;
    /**
     * refundDealStatus and refundDealStatusName are stored independently, and nothing here keeps
     * them consistent, so callers must set both.
     */
    String refundDealStatus;
    String refundDealStatusName;
    String refundDealTime;
    String refundDealRemark;
    int id;
    /**
     * Amounts are doubles, so a value such as 0.1 is stored inexactly, and the getters return it
     * unchanged with no rounding.
     */
    double refundActualAmount;
    double refundAmount;

    public String getApplicationTime() {
        return applicationTime;
    }

    public void setApplicationTime(String applicationTime) {
        this.applicationTime = applicationTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPatientSignDate() {
        return patientSignDate;
    }

    public void setPatientSignDate(String patientSignDate) {
        this.patientSignDate = patientSignDate;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundReceiptNumber() {
        return refundReceiptNumber;
    }

    public void setRefundReceiptNumber(String refundReceiptNumber) {
        this.refundReceiptNumber = refundReceiptNumber;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefundDealStatus() {
        return refundDealStatus;
    }

    public void setRefundDealStatus(String refundDealStatus) {
        this.refundDealStatus = refundDealStatus;
    }

    public String getRefundDealStatusName() {
        return refundDealStatusName;
    }

    public void setRefundDealStatusName(String refundDealStatusName) {
        this.refundDealStatusName = refundDealStatusName;
    }

    public String getRefundDealTime() {
        return refundDealTime;
    }

    public void setRefundDealTime(String refundDealTime) {
        this.refundDealTime = refundDealTime;
    }

    public String getRefundDealRemark() {
        return refundDealRemark;
    }

    public void setRefundDealRemark(String refundDealRemark) {
        this.refundDealRemark = refundDealRemark;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getRefundActualAmount() {
        return refundActualAmount;
    }

    public void setRefundActualAmount(double refundActualAmount) {
        this.refundActualAmount = refundActualAmount;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format, because the Parcel constructor reads values by
        // position. Adding, removing or reordering a field must be done identically in both
        // places, or every later field is read into the wrong member.
        dest.writeString(this.applicationTime);
        dest.writeString(this.orderId);
        dest.writeString(this.patientSignDate);
        dest.writeString(this.refundReason);
        dest.writeString(this.refundReceiptNumber);
        dest.writeString(this.refundTime);
        dest.writeString(this.refundDealStatus);
        dest.writeString(this.refundDealStatusName);
        dest.writeString(this.refundDealTime);
        dest.writeString(this.refundDealRemark);
        // Primitives follow the strings; an id or amount that was never set is written as its
        // default of 0 or 0.0.
        dest.writeInt(this.id);
        dest.writeDouble(this.refundActualAmount);
        dest.writeDouble(this.refundAmount);
    }

    public RefundInfo() {
    }

    /**
     * Reads in the same sequence writeToParcel wrote; writeString and readString carry null, so an
     * unset string comes back null.
     */
    protected RefundInfo(Parcel in) {
        this.applicationTime = in.readString();
        this.orderId = in.readString();
        this.patientSignDate = in.readString();
        this.refundReason = in.readString();
        this.refundReceiptNumber = in.readString();
        this.refundTime = in.readString();
        this.refundDealStatus = in.readString();
        this.refundDealStatusName = in.readString();
        this.refundDealTime = in.readString();
        this.refundDealRemark = in.readString();
        this.id = in.readInt();
        this.refundActualAmount = in.readDouble();
        this.refundAmount = in.readDouble();
    }

    /**
     * The framework looks up this static field to rebuild instances; createFromParcel delegates to
     * the protected constructor, and newArray allocates an array of empty slots.
     */
    public static final Parcelable.Creator<RefundInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public RefundInfo createFromParcel(Parcel source) {
            return new RefundInfo(source);
        }

        @Override
        public RefundInfo[] newArray(int size) {
            return new RefundInfo[size];
        }
    };
}
