/*
 * Holds one team member's id, code, punched premise and presence flag, all set at once by the
 * constructor and changed afterwards through single setters; it has the same four values as the
 * parcelable team entry, but keeps them private and is Java-Serializable instead.
 */
package com.solravia.alt.intune.modelClasses.teamView;

import java.io.Serializable;

public class TeamMemberList implements Serializable {

    private int employeeId;
    private String employeeCode;
    private String punchedPremise;
    private boolean isPresent;

    public TeamMemberList(int employeeId, String employeeCode, String punchedPremise, boolean isPresent) {
        this.employeeId = employeeId;
        this.employeeCode = employeeCode;
        this.punchedPremise = punchedPremise;
        this.isPresent = isPresent;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public String getPunchedPremise() {
        return punchedPremise;
    }

    public boolean isPresent() {
        return isPresent;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    /**
     * The boolean accessors use the bean form isPresent and setPresent over the field isPresent.
     */
    public void setPresent(boolean present) {
        this.isPresent = present;
    }

    public void setPunchedPremise(String punchedPremise) {
        this.punchedPremise = punchedPremise;
    }
}
