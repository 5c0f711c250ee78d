/*
 * Holds two settlement amounts and a list of SettlementDetail entries, and parcels them as two
 * doubles followed by a generic list.
 */
package com.evsavex.healthcare.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SettlementInfo implements Parcelable {
    /**
     * actuaAmount and orderAmount are independent doubles; nothing here derives one from the other
     * or checks them against the detail list.
     */
    double actuaAmount;
    double orderAmount;
    List<SettlementDetail> settlementDetail;

    public double getActuaAmount() {
        return actuaAmount;
    }

    public void setActuaAmount(double actuaAmount) {
        this.actuaAmount = actuaAmount;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public List<SettlementDetail> getSettlementDetail() {
        return settlementDetail;
    }

    public void setSettlementDetail(List<SettlementDetail> settlementDetail) {
        this.settlementDetail = settlementDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.actuaAmount);
        dest.writeDouble(this.orderAmount);
        // writeList writes each element as a typed value, so every detail entry must be a type
        // that a Parcel can write.
        dest.writeList(this.settlementDetail);
    }

    public SettlementInfo() {
    }

    protected SettlementInfo(Parcel in) {
        this.actuaAmount = in.readDouble();
        this.orderAmount = in.readDouble();
        // readList appends into an existing list rather than returning one, so a fresh ArrayList
        // is created first, and the field is therefore never null after unparceling. The
        // SettlementDetail class loader lets the elements be instantiated.
        this.settlementDetail = new ArrayList<SettlementDetail>();
        in.readList(this.settlementDetail, SettlementDetail.class.getClassLoader());
    }

    public static final Parcelable.Creator<SettlementInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public SettlementInfo createFromParcel(Parcel source) {
            return new SettlementInfo(source);
        }

        @Override
        public SettlementInfo[] newArray(int size) {
            return new SettlementInfo[size];
        }
    };
}
