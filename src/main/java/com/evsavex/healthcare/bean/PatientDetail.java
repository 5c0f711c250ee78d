/*
 * Mutable patient record that can cross Android component boundaries as a Parcelable.
 * writeToParcel flattens the nine string fields in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two lists must stay in step. sex is
 * written and restored with the others although only a setter exposes it.
 */
package com.evsavex.healthcare.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单的病人信息
 */
public class PatientDetail implements Parcelable {
    String patientName;
    String sexName;
    String contact;
    String phone;
    String patientId;
    String admissionTime;
    String patientRemark;
    String age;
    String sex;

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getAdmissionTime() {
        return admissionTime;
    }

    public void setAdmissionTime(String admissionTime) {
        this.admissionTime = admissionTime;
    }

    public String getPatientRemark() {
        return patientRemark;
    }

    public void setPatientRemark(String patientRemark) {
        this.patientRemark = patientRemark;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Used when building an instance by hand and filling it with setters; every field starts null.
     */
    public PatientDetail() {
    }

    /**
     * Reads strictly in writeToParcel's order. A field added to one method but not the other
     * shifts every later value into the wrong field.
     */
    protected PatientDetail(Parcel in) {
        patientName = in.readString();
        sexName = in.readString();
        contact = in.readString();
        phone = in.readString();
        patientId = in.readString();
        admissionTime = in.readString();
        patientRemark = in.readString();
        age = in.readString();
        sex = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores strings by position with no names, so this order is the format. A null
        // field is written as null and read back as null.
        dest.writeString(patientName);
        dest.writeString(sexName);
        dest.writeString(contact);
        dest.writeString(phone);
        dest.writeString(patientId);
        dest.writeString(admissionTime);
        dest.writeString(patientRemark);
        dest.writeString(age);
        dest.writeString(sex);
    }

    @Override
    public int describeContents() {
        // Only strings are written, so no special content flags are reported.
        return 0;
    }

    /**
     * The Android framework looks up this static field by the name CREATOR to rebuild single
     * instances and arrays of this class from a Parcel.
     */
    public static final Creator<PatientDetail> CREATOR = new Creator<PatientDetail>() {
        @Override
        public PatientDetail createFromParcel(Parcel in) {
            return new PatientDetail(in);
        }

        @Override
        public PatientDetail[] newArray(int size) {
            return new PatientDetail[size];
        }
    };
}
