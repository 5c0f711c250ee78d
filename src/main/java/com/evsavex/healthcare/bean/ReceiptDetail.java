/*
 * Mutable receipt record for an order that travels between components as a Parcelable. Ten string
 * fields, amount and times included, are flattened in one fixed order by writeToParcel and
 * restored in that same order by the Parcel constructor that CREATOR calls. Some fields have only
 * a getter or only a setter, but all ten are carried through the Parcel either way.
 */
package com.evsavex.healthcare.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单的收据信息
 */
public class ReceiptDetail implements Parcelable {
    String receiptNumber;
    String billingTime;
    String userId;
    String userName;
    String transType;
    String transTypeName;
    String patientSign;
    /**
     * The amount is kept as text, so no parsing or rounding happens here.
     */
    String amount;
    String patientSignDate;
    String serviceOrderTime;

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getTransTypeName() {
        return transTypeName;
    }

    public void setTransTypeName(String transTypeName) {
        this.transTypeName = transTypeName;
    }

    public String getPatientSign() {
        return patientSign;
    }

    public void setPatientSign(String patientSign) {
        this.patientSign = patientSign;
    }

    public String getAmount() {
        return amount;
    }

    public void setPatientSignDate(String patientSignDate) {
        this.patientSignDate = patientSignDate;
    }

    public String getServiceOrderTime() {
        return serviceOrderTime;
    }

    /**
     * Gives an empty receipt whose fields are all null until setters fill them.
     */
    public ReceiptDetail() {
    }

    /**
     * The read order must match writeToParcel exactly. Parcel has no field names, so a mismatch
     * silently moves values into the wrong fields rather than failing.
     */
    protected ReceiptDetail(Parcel in) {
        receiptNumber = in.readString();
        billingTime = in.readString();
        userId = in.readString();
        userName = in.readString();
        transType = in.readString();
        transTypeName = in.readString();
        patientSign = in.readString();
        amount = in.readString();
        patientSignDate = in.readString();
        serviceOrderTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire layout the constructor above depends on; nulls are preserved
        // as nulls.
        dest.writeString(receiptNumber);
        dest.writeString(billingTime);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(transType);
        dest.writeString(transTypeName);
        dest.writeString(patientSign);
        dest.writeString(amount);
        dest.writeString(patientSignDate);
        dest.writeString(serviceOrderTime);
    }

    @Override
    public int describeContents() {
        // Nothing but strings is written, so there are no special contents to report.
        return 0;
    }

    /**
     * The framework finds this factory by the name CREATOR. newArray only allocates an empty array
     * of the requested size.
     */
    public static final Creator<ReceiptDetail> CREATOR = new Creator<ReceiptDetail>() {
        @Override
        public ReceiptDetail createFromParcel(Parcel in) {
            return new ReceiptDetail(in);
        }

        @Override
        public ReceiptDetail[] newArray(int size) {
            return new ReceiptDetail[size];
        }
    };
}
