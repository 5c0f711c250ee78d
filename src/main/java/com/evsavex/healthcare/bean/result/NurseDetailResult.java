/*
 * Holds one worker's profile as a flat, mutable set of values: text fields for identity, contact,
 * bank, background and employment data, plus six boolean flags. Each field has a plain getter and
 * setter that store and return it unchanged. Nothing is validated, parsed or defaulted beyond
 * Java's own defaults, so an unset string reads as null and an unset flag reads as false.
 */
package com.evsavex.healthcare.bean.result;

public class NurseDetailResult {
    /**
     * The fields are package-private, so other classes in this package can read or write them
     * without going through the accessors.
     */
    String workerName;
    String workerId;
    String sexName;
    /**
     * phone and idCard are kept as Strings, so leading zeros and any separators stay exactly as
     * supplied.
     */
    String phone;
    String idCard;
    String workStatusName;
    String bankName;
    /**
     * bankCard is a String rather than a number, so long digit sequences keep their full length
     * and any leading zeros.
     */
    String bankCard;
    String bankFullName;

    public String getCreditTypeName() {
        return creditTypeName;
    }

    public void setCreditTypeName(String creditTypeName) {
        this.creditTypeName = creditTypeName;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /**
     * These fields are declared after the accessors that use them. Java resolves instance fields
     * wherever they are declared in the class, so this order has no effect.
     */
    String creditTypeName;
    String contact;
    String contactPhone;

    /**
     * Boolean accessors use the JavaBeans is prefix instead of get.
     */
    public boolean isLiabilityInsurance() {
        return liabilityInsurance;
    }

    public void setLiabilityInsurance(boolean liabilityInsurance) {
        this.liabilityInsurance = liabilityInsurance;
    }

    public boolean isNursingCert() {
        return nursingCert;
    }

    public void setNursingCert(boolean nursingCert) {
        this.nursingCert = nursingCert;
    }

    public boolean isSocialSecurity() {
        return socialSecurity;
    }

    public void setSocialSecurity(boolean socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    /**
     * The six boolean flags default to false, so a flag that was never set cannot be told apart
     * from one explicitly set to false.
     */
    boolean liabilityInsurance;
    boolean nursingCert;
    boolean socialSecurity;
    /**
     * birthDate, hireDate, leaveDate and healthCertExpiryDate are stored as unparsed Strings. No
     * format is checked here, so a caller that compares or formats them must parse them first.
     */
    String birthDate;
    /**
     * serviceYears is a String, not a number, so doing arithmetic on it needs a parse, and that
     * parse can fail on non-numeric text.
     */
    String serviceYears;
    String educationName;
    String nativePlaceName;
    String nationName;
    String religionFaithName;

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getServiceYears() {
        return serviceYears;
    }

    public void setServiceYears(String serviceYears) {
        this.serviceYears = serviceYears;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public String getNativePlaceName() {
        return nativePlaceName;
    }

    public void setNativePlaceName(String nativePlaceName) {
        this.nativePlaceName = nativePlaceName;
    }

    public String getNationName() {
        return nationName;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }

    public String getReligionFaithName() {
        return religionFaithName;
    }

    public void setReligionFaithName(String religionFaithName) {
        this.religionFaithName = religionFaithName;
    }

    public String getHealthCert() {
        return healthCert;
    }

    public void setHealthCert(String healthCert) {
        this.healthCert = healthCert;
    }

    public String getHealthCertExpiryDate() {
        return healthCertExpiryDate;
    }

    public void setHealthCertExpiryDate(String healthCertExpiryDate) {
        this.healthCertExpiryDate = healthCertExpiryDate;
    }

    public String getAgreements() {
        return agreements;
    }

    public void setAgreements(String agreements) {
        this.agreements = agreements;
    }

    public boolean isHaveHealthCert() {
        return haveHealthCert;
    }

    public void setHaveHealthCert(boolean haveHealthCert) {
        this.haveHealthCert = haveHealthCert;
    }

    public boolean isAccidentInsurance() {
        return accidentInsurance;
    }

    public void setAccidentInsurance(boolean accidentInsurance) {
        this.accidentInsurance = accidentInsurance;
    }

    public boolean isHaveIntermediaryAgreement() {
        return haveIntermediaryAgreement;
    }

    public void setHaveIntermediaryAgreement(boolean haveIntermediaryAgreement) {
        this.haveIntermediaryAgreement = haveIntermediaryAgreement;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExpertDept() {
        return expertDept;
    }

    public void setExpertDept(String expertDept) {
        this.expertDept = expertDept;
    }

    public String getLeaveDate() {
        return leaveDate;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }

    public String getHireDate() {
        return hireDate;
    }

    public void setHireDate(String hireDate) {
        this.hireDate = hireDate;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getEquipmentNames() {
        return equipmentNames;
    }

    public void setEquipmentNames(String equipmentNames) {
        this.equipmentNames = equipmentNames;
    }

    /**
     * healthCert, healthCertExpiryDate and haveHealthCert are set independently, and nothing here
     * keeps the flag consistent with the two text fields.
     */
    String healthCert;
    String healthCertExpiryDate;
    String agreements;
    boolean haveHealthCert;
    boolean accidentInsurance;
    /**
     * haveIntermediaryAgreement is not derived from agreements; each one is set on its own.
     */
    boolean haveIntermediaryAgreement;
    String remark;
    String expertDept;
    String leaveDate;
    String hireDate;
    String skill;
    /**
     * equipmentNames holds every name in a single String, and any separator between names is
     * whatever the code that sets it used.
     */
    String equipmentNames;

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getWorkStatusName() {
        return workStatusName;
    }

    public void setWorkStatusName(String workStatusName) {
        this.workStatusName = workStatusName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Returned exactly as stored, with no masking or formatting applied.
     */
    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankFullName() {
        return bankFullName;
    }

    public void setBankFullName(String bankFullName) {
        this.bankFullName = bankFullName;
    }
}
