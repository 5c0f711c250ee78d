/*
 * Plain mutable holder for a patient's care placement: illness level name and id, bed number, head
 * and primary nurse, building, floor, department name and office id. Every field is a String with
 * no checks, and the class is not Parcelable.
 */
package com.evsavex.healthcare.bean;

public class IllnessInfo {
    String illlevelName;
    /**
     * The setters do not tie illlevelName and illlevelId together, so a caller that updates one
     * must update the other.
     */
    String illlevelId;
    String bedNum;
    String headNurse;
    String primaryNurse;
    /**
     * Building, floor and office are kept as ids while department is kept as a name. Nothing here
     * converts one form to the other.
     */
    String buildId;
    String floorId;
    String deptName;
    String officeId;

    public String getIlllevelName() {
        return illlevelName;
    }

    public void setIlllevelName(String illlevelName) {
        this.illlevelName = illlevelName;
    }

    public String getIlllevelId() {
        return illlevelId;
    }

    public void setIlllevelId(String illlevelId) {
        this.illlevelId = illlevelId;
    }

    public String getBedNum() {
        return bedNum;
    }

    public void setBedNum(String bedNum) {
        this.bedNum = bedNum;
    }

    public String getHeadNurse() {
        return headNurse;
    }

    public void setHeadNurse(String headNurse) {
        this.headNurse = headNurse;
    }

    public String getPrimaryNurse() {
        return primaryNurse;
    }

    public void setPrimaryNurse(String primaryNurse) {
        this.primaryNurse = primaryNurse;
    }

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }
}
