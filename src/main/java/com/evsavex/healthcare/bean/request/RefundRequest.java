/*
 * Gathers order ids and flags, a ChareOrderRefundInfo, an OrderServiceInfo and a NurseMoneyInfo
 * list, and moves them between Android components as a Parcelable. writeToParcel emits the four
 * strings first, then the two nested parcelables, then the typed list. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.evsavex.healthcare.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.evsavex.healthcare.bean.ChareOrderRefundInfo;
import com.evsavex.healthcare.bean.NurseMoneyInfo;
import com.evsavex.healthcare.bean.OrderServiceInfo;

import java.util.List;

/**
 * 申请退款的请求参数
 */
public class RefundRequest implements Parcelable {

    String orderType;

    String superOrderId;

    String orderId;

    String isReceipt;

    /**
     * This field holds a ChareOrderRefundInfo, while OrderAddRequest holds a ChareOrder, so the
     * two requests parcel different types under the same chareOrder name.
     */
    ChareOrderRefundInfo chareOrder;

    OrderServiceInfo orderServiceInfo;

    List<NurseMoneyInfo> nurseList;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getSuperOrderId() {
        return superOrderId;
    }

    public void setSuperOrderId(String superOrderId) {
        this.superOrderId = superOrderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getIsReceipt() {
        return isReceipt;
    }

    public void setIsReceipt(String isReceipt) {
        this.isReceipt = isReceipt;
    }

    public ChareOrderRefundInfo getChareOrder() {
        return chareOrder;
    }

    public void setChareOrder(ChareOrderRefundInfo chareOrder) {
        this.chareOrder = chareOrder;
    }

    public OrderServiceInfo getOrderServiceInfo() {
        return orderServiceInfo;
    }

    public void setOrderServiceInfo(OrderServiceInfo orderServiceInfo) {
        this.orderServiceInfo = orderServiceInfo;
    }

    public List<NurseMoneyInfo> getNurseList() {
        return nurseList;
    }

    public void setNurseList(List<NurseMoneyInfo> nurseList) {
        this.nurseList = nurseList;
    }
    public RefundRequest() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderType);
        dest.writeString(this.superOrderId);
        dest.writeString(this.orderId);
        dest.writeString(this.isReceipt);
        // Nested objects are written with their class name so that readParcelable can pick the
        // type; both types must implement Parcelable, as writeParcelable requires.
        dest.writeParcelable(this.chareOrder, flags);
        dest.writeParcelable(this.orderServiceInfo, flags);
        dest.writeTypedList(this.nurseList);
    }

    /**
     * Field order must match writeToParcel exactly, because each read consumes the next value; a
     * field inserted on one side only misaligns everything after it.
     */
    protected RefundRequest(Parcel in) {
        this.orderType = in.readString();
        this.superOrderId = in.readString();
        this.orderId = in.readString();
        this.isReceipt = in.readString();
        this.chareOrder = in.readParcelable(ChareOrderRefundInfo.class.getClassLoader());
        this.orderServiceInfo = in.readParcelable(OrderServiceInfo.class.getClassLoader());
        // The typed list is read last, matching its position as the last write, and each element
        // is rebuilt by NurseMoneyInfo.CREATOR.
        this.nurseList = in.createTypedArrayList(NurseMoneyInfo.CREATOR);
    }

    public static final Parcelable.Creator<RefundRequest> CREATOR = new Parcelable.Creator() {
        @Override
        public RefundRequest createFromParcel(Parcel source) {
            return new RefundRequest(source);
        }

        @Override
        public RefundRequest[] newArray(int size) {
            return new RefundRequest[size];
        }
    };
}
