/*
 * Two-string Parcelable group record with getters only. The public no-argument constructor leaves
 * both fields null.
 */
package com.evsavex.healthcare.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 护工组
 */
public class GroupResult implements Parcelable {
    String groupName;
    String groupId;

    public String getGroupName() {
        return groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public GroupResult() {
    }

    /**
     * groupName must be read before groupId to match writeToParcel, because the Parcel carries no
     * field names.
     */
    protected GroupResult(Parcel in) {
        groupName = in.readString();
        groupId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format the Parcel constructor reads back; nulls survive as nulls.
        dest.writeString(groupName);
        dest.writeString(groupId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Looked up by the framework under the name CREATOR to rebuild instances and arrays.
     */
    public static final Creator<GroupResult> CREATOR = new Creator<GroupResult>() {
        @Override
        public GroupResult createFromParcel(Parcel in) {
            return new GroupResult(in);
        }

        @Override
        public GroupResult[] newArray(int size) {
            return new GroupResult[size];
        }
    };
}
