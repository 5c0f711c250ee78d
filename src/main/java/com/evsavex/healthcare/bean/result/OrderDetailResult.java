/*
 * Full order record that is both read from responses and passed between components as a
 * Parcelable. Scalar fields are strings except refundsFlag. The nested PatientDetail, the
 * ReceiptDetail and a list of OrderServiceDetail entries are parcelled recursively. Only
 * isReceipt, refundsFlag and receiptDetail have setters, so those are the parts callers can change
 * before handing the object on. The Parcel constructor must read in exactly writeToParcel's order.
 */
package com.evsavex.healthcare.bean.result;

import android.os.Parcel;
import android.os.Parcelable;
import com.evsavex.healthcare.bean.OrderServiceDetail;
import com.evsavex.healthcare.bean.PatientDetail;
import com.evsavex.healthcare.bean.ReceiptDetail;
import java.util.List;

/**
 * 订单详情，也是 order/update 的请求体
 */
public class OrderDetailResult implements Parcelable {
    String id;
    String orderId;
    String createTime;
    String orderStatus;
    String orderStatusName;
    String payStatus;
    String payStatusName;
    String orderType;
    String superOrderId;
    String isReceipt;
    /**
     * The only primitive field. It travels through the Parcel as one byte, 1 for true and 0 for
     * false.
     */
    boolean refundsFlag;
    PatientDetail patientDetail;
    ReceiptDetail receiptDetail;
    List<OrderServiceDetail> orderServiceDetail;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayStatusName() {
        return payStatusName;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getSuperOrderId() {
        return superOrderId;
    }

    public String getIsReceipt() {
        return isReceipt;
    }

    public void setIsReceipt(String isReceipt) {
        this.isReceipt = isReceipt;
    }

    public boolean isRefundsFlag() {
        return refundsFlag;
    }

    public void setRefundsFlag(boolean refundsFlag) {
        this.refundsFlag = refundsFlag;
    }

    public PatientDetail getPatientDetail() {
        return patientDetail;
    }

    public ReceiptDetail getReceiptDetail() {
        return receiptDetail;
    }

    /**
     * Stores the given receipt by reference, so later changes to that object show through this
     * one.
     */
    public void setReceiptDetail(ReceiptDetail receiptDetail) {
        this.receiptDetail = receiptDetail;
    }

    public List<OrderServiceDetail> getOrderServiceDetail() {
        return orderServiceDetail;
    }

    public OrderDetailResult() {
    }

    /**
     * Each read here pairs with the write at the same position in writeToParcel. Inserting a field
     * in only one place corrupts everything after it.
     */
    protected OrderDetailResult(Parcel in) {
        id = in.readString();
        orderId = in.readString();
        createTime = in.readString();
        orderStatus = in.readString();
        orderStatusName = in.readString();
        payStatus = in.readString();
        payStatusName = in.readString();
        orderType = in.readString();
        superOrderId = in.readString();
        isReceipt = in.readString();
        // Any nonzero byte counts as true, matching the 1 or 0 written below.
        refundsFlag = in.readByte() != 0;
        // The class loader lets readParcelable find each nested type's CREATOR. A null written by
        // writeParcelable comes back as null.
        patientDetail = in.readParcelable(PatientDetail.class.getClassLoader());
        receiptDetail = in.readParcelable(ReceiptDetail.class.getClassLoader());
        // Rebuilds each entry with OrderServiceDetail's CREATOR and must pair with writeTypedList.
        // A null list written there reads back as null.
        orderServiceDetail = in.createTypedArrayList(OrderServiceDetail.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(orderId);
        dest.writeString(createTime);
        dest.writeString(orderStatus);
        dest.writeString(orderStatusName);
        dest.writeString(payStatus);
        dest.writeString(payStatusName);
        dest.writeString(orderType);
        dest.writeString(superOrderId);
        dest.writeString(isReceipt);
        // No boolean writer is used, so the flag is squeezed into a byte that the constructor
        // turns back into a boolean.
        dest.writeByte((byte) (refundsFlag ? 1 : 0));
        // flags are passed on, so the nested objects are written with the same context as this
        // one.
        dest.writeParcelable(patientDetail, flags);
        dest.writeParcelable(receiptDetail, flags);
        dest.writeTypedList(orderServiceDetail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderDetailResult> CREATOR = new Creator<OrderDetailResult>() {
        @Override
        public OrderDetailResult createFromParcel(Parcel in) {
            return new OrderDetailResult(in);
        }

        @Override
        public OrderDetailResult[] newArray(int size) {
            return new OrderDetailResult[size];
        }
    };
}
