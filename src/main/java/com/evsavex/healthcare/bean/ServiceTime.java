/*
 * Carries a start and an end Date and parcels each one as epoch milliseconds, with -1 standing for
 * null.
 */
package com.evsavex.healthcare.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class ServiceTime implements Parcelable {
    Date start;
    Date end;

    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public Date getEnd() {
        return end;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong cannot carry null, so a missing Date is written as -1, while a start at 1000
        // ms is written as 1000.
        dest.writeLong(this.start != null ? this.start.getTime() : -1);
        dest.writeLong(this.end != null ? this.end.getTime() : -1);
    }

    public ServiceTime() {
    }

    protected ServiceTime(Parcel in) {
        long startTime = in.readLong();
        // Reads in write order, start then end, turning -1 back into null and any other value into
        // a new Date, so 1000 becomes new Date(1000).
        this.start = startTime == -1 ? null : new Date(startTime);
        long endTime = in.readLong();
        this.end = endTime == -1 ? null : new Date(endTime);
    }

    public static final Parcelable.Creator<ServiceTime> CREATOR = new Parcelable.Creator<ServiceTime>() {
        @Override
        public ServiceTime createFromParcel(Parcel source) {
            return new ServiceTime(source);
        }

        @Override
        public ServiceTime[] newArray(int size) {
            return new ServiceTime[size];
        }
    };
}
