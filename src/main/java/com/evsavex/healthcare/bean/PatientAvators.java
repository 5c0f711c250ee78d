/*
 * Wraps a list of PatientAvator entries, and the setter stores the caller's list reference as
 * given.
 */
package com.evsavex.healthcare.bean;

import java.util.List;

public class PatientAvators {
    List<PatientAvator> list;

    public List<PatientAvator> getList() {
        return list;
    }

    public void setList(List<PatientAvator> list) {
        this.list = list;
    }
}
