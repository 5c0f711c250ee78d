/*
 * Bundles the data of an order request and can be passed between Android components as a
 * Parcelable: a PatientDetail, a ChareOrder, an OrderServiceInfo, a NurseMoneyInfo list, and
 * several ids and flags. Nested objects are written with writeParcelable and read back with their
 * own class loaders. The nurse list goes through writeTypedList and NurseMoneyInfo.CREATOR. The
 * Parcel constructor mirrors writeToParcel field for field, so the two must change together.
 */
package com.evsavex.healthcare.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.evsavex.healthcare.bean.ChareOrder;
import com.evsavex.healthcare.bean.NurseMoneyInfo;
import com.evsavex.healthcare.bean.OrderServiceInfo;
import com.evsavex.healthcare.bean.PatientDetail;

import java.util.List;

/**
 * 添加订单请求参数
 */
public class OrderAddRequest extends BaseRequestBean implements Parcelable {

    PatientDetail orderInfo;

    /**
     * SAVE_TEMPORARY (0) and SAVE_FOREVER (1) are the values defined for this flag. A new instance
     * starts at 0, the same as SAVE_TEMPORARY, and setSaveFlag accepts any int without checking.
     */
    int saveFlag;

    String isReceipt;

    ChareOrder chareOrder;

    String orderType;

    String superOrderId;

    String orderId;

    /**
     * Static accessors that just return the constants below, 0 and 1.
     */
    public static int getSaveTemporary() {
        return SAVE_TEMPORARY;
    }

    public static int getSaveForever() {
        return SAVE_FOREVER;
    }

    /**
     * 暂时保存订单
     */
    public static final int SAVE_TEMPORARY = 0;

    /**
     * 继续保存订单
     */
    public static final int SAVE_FOREVER = 1;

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

    public ChareOrder getChareOrder() {
        return chareOrder;
    }

    public void setChareOrder(ChareOrder chareOrder) {
        this.chareOrder = chareOrder;
    }

    public int getSaveFlag() {
        return saveFlag;
    }

    public void setSaveFlag(int saveFlag) {
        this.saveFlag = saveFlag;
    }

    public PatientDetail getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(PatientDetail orderInfo) {
        this.orderInfo = orderInfo;
    }


    public OrderServiceInfo getOrderServiceInfo() {
        return orderServiceInfo;
    }

    public void setOrderServiceInfo(OrderServiceInfo orderServiceInfo) {
        this.orderServiceInfo = orderServiceInfo;
    }

    /**
     * This field is declared after its accessors, which Java allows; it is parcelled right after
     * orderId.
     */
    OrderServiceInfo orderServiceInfo;

    public OrderAddRequest() {
    }

    public List<NurseMoneyInfo> getNurseList() {
        return nurseList;
    }

    public void setNurseList(List<NurseMoneyInfo> nurseList) {
        this.nurseList = nurseList;
    }

    /**
     * Written with writeTypedList, so each element must be a NurseMoneyInfo that its CREATOR can
     * rebuild.
     */
    List<NurseMoneyInfo>     nurseList;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the concrete class name before the object, and readParcelable
        // later resolves it with the supplied class loader. A null object is written as a null
        // marker and reads back as null.
        dest.writeParcelable(this.orderInfo, flags);
        dest.writeInt(this.saveFlag);
        dest.writeString(this.isReceipt);
        dest.writeParcelable(this.chareOrder, flags);
        dest.writeString(this.orderType);
        dest.writeString(this.superOrderId);
        dest.writeString(this.orderId);
        dest.writeParcelable(this.orderServiceInfo, flags);
        dest.writeTypedList(this.nurseList);
    }

    /**
     * Reads the nine values in the exact order writeToParcel wrote them; reading saveFlag before
     * orderInfo, for example, would shift every later value.
     */
    protected OrderAddRequest(Parcel in) {
        this.orderInfo = in.readParcelable(PatientDetail.class.getClassLoader());
        this.saveFlag = in.readInt();
        this.isReceipt = in.readString();
        this.chareOrder = in.readParcelable(ChareOrder.class.getClassLoader());
        this.orderType = in.readString();
        this.superOrderId = in.readString();
        this.orderId = in.readString();
        this.orderServiceInfo = in.readParcelable(OrderServiceInfo.class.getClassLoader());
        // createTypedArrayList builds a new ArrayList, running NurseMoneyInfo.CREATOR once for
        // each element.
        this.nurseList = in.createTypedArrayList(NurseMoneyInfo.CREATOR);
    }

    public static final Parcelable.Creator<OrderAddRequest> CREATOR = new Parcelable.Creator() {
        @Override
        public OrderAddRequest createFromParcel(Parcel source) {
            return new OrderAddRequest(source);
        }

        @Override
        public OrderAddRequest[] newArray(int size) {
            return new OrderAddRequest[size];
        }
    };
}
