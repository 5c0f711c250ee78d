/*
 * Groups one order service's room info, charge info, remark, service id and refund flag. These
 * travel through a Parcel, with the two info objects nested as Parcelables and the rest written as
 * strings.
 */
package com.evsavex.healthcare.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderServiceDetail implements Parcelable {
    SickRoomInfo sickRoomInfo;
    ChargeInfo chargeInfo;
    String remark;
    String serviceId;
    /**
     * The refund flag is a String, and nothing in this class interprets its value.
     */
    String serviceRefundFlag;

    public String getServiceRefundFlag() {
        return serviceRefundFlag;
    }

    public void setServiceRefundFlag(String serviceRefundFlag) {
        this.serviceRefundFlag = serviceRefundFlag;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public SickRoomInfo getSickRoomInfo() {
        return sickRoomInfo;
    }

    public void setSickRoomInfo(SickRoomInfo sickRoomInfo) {
        this.sickRoomInfo = sickRoomInfo;
    }

    public ChargeInfo getChargeInfo() {
        return chargeInfo;
    }

    public void setChargeInfo(ChargeInfo chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    public static final Creator<OrderServiceDetail> CREATOR = new Creator<OrderServiceDetail>() {
        @Override
        public OrderServiceDetail createFromParcel(Parcel in) {
            return new OrderServiceDetail(in);
        }

        @Override
        public OrderServiceDetail[] newArray(int size) {
            return new OrderServiceDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // chargeInfo is written before sickRoomInfo, the reverse of the field declaration order.
        // What matters is that the constructor reads them in this same order.
        parcel.writeParcelable(chargeInfo, i);
        parcel.writeParcelable(sickRoomInfo, i);
        parcel.writeString(remark);
        parcel.writeString(serviceId);
        parcel.writeString(serviceRefundFlag);
    }

    /**
     * The no-arg constructor leaves both nested objects null. writeToParcel and the Parcel
     * constructor still handle that case, because a null Parcelable is written and read back as
     * null.
     */
    public OrderServiceDetail(){}

    protected OrderServiceDetail(Parcel parcel){
        // Each nested object is read with its own class's loader, which the framework uses to find
        // that class when rebuilding the object.
        this.chargeInfo = parcel.readParcelable(ChargeInfo.class.getClassLoader());
        this.sickRoomInfo = parcel.readParcelable(SickRoomInfo.class.getClassLoader());
        this.remark = parcel.readString();
        this.serviceId = parcel.readString();
        this.serviceRefundFlag = parcel.readString();
    }
}
