/*
 * Wraps a list of GroupResult entries so the whole list can be sent through a Parcel.
 * writeToParcel writes it as a typed list, and the Parcel constructor rebuilds it through
 * GroupResult.CREATOR.
 */
package com.evsavex.healthcare.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evsavex.healthcare.bean.result.GroupResult;

import java.util.List;

/**
 * Group result list information
 */
public class GroupInfo implements Parcelable {
    List<GroupResult> list;
    public List<GroupResult> getList() {
        return list;
    }

    public void setList(List<GroupResult> list) {
        this.list = list;
    }

    public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {
        @Override
        public GroupInfo createFromParcel(Parcel in) {
            return new GroupInfo(in);
        }

        @Override
        public GroupInfo[] newArray(int size) {
            return new GroupInfo[size];
        }
    };

    protected GroupInfo(Parcel in) {
        // This must read exactly what writeTypedList wrote. A list that was null when written
        // comes back as null rather than empty.
        list = in.createTypedArrayList(GroupResult.CREATOR);
    }

    /**
     * The no-arg constructor leaves list null until setList is called.
     */
    public GroupInfo(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(list);
    }
}
