/*
 * Maps a team-view JSON response through Gson into a list of per-employee records and one object
 * of display labels. Each OrgData entry holds one employee's personal, organisational, contact,
 * shift and punch details as strings. OrgSecurity holds a label string for a subset of those
 * fields, each keyed by the field's name with a _Label suffix. All types implement Serializable so
 * a parsed response can be written whole with Java serialization, and the nested types are static
 * so they serialize without an enclosing instance.
 */
package com.solravia.alt.intune.modelClasses.teamView;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamViewData implements Serializable {

    @SerializedName("organogramSecurityTO")
    public OrgSecurity organogramSecurityTO;
    /**
     * Gson leaves this null when the key is absent, since the field has no default value.
     */
    @SerializedName("organogramResponseList")
    public List<OrgData> organogramResponseList;

    public static class OrgData implements Serializable {
        @SerializedName("employeeCode")
        public String employeeCode;
        @SerializedName("name")
        public String name;
        @SerializedName("dob")
        public String dob;
        @SerializedName("gender")
        public String gender;
        @SerializedName("orgUnit")
        public String orgUnit;
        @SerializedName("designation")
        public String designation;
        @SerializedName("bloodGroup")
        public String bloodGroup;
        @SerializedName("grade")
        public String grade;
        @SerializedName("maritalStatus")
        public String maritalStatus;
        @SerializedName("mobileNumber")
        public String mobileNumber;
        @SerializedName("workSite")
        public String workSite;
        /**
         * The JSON key is officalMailID exactly as spelled; changing the annotation string would
         * stop this field from being filled.
         */
        @SerializedName("officalMailID")
        public String officalMailID;
        @SerializedName("personalMailID")
        public String personalMailID;
        @SerializedName("photoPath")
        public String photoPath;
        @SerializedName("instanceUserID")
        public String instanceUserID;
        @SerializedName("tenantID")
        public String tenantID;
        @SerializedName("shift")
        public String shift;
        @SerializedName("shiftPremise")
        public String shiftPremise;
        @SerializedName("punchedPremise")
        public String punchedPremise;
        /**
         * Dates and times stay as the raw strings from the response; nothing here parses them.
         */
        @SerializedName("punchInTime")
        public String punchInTime;
    }

    public static class OrgSecurity implements Serializable {
        @SerializedName("employeeCode_Label")
        public String employeeCode_Label;
        @SerializedName("dob_Label")
        public String dob_Label;
        @SerializedName("gender_Label")
        public String gender_Label;
        @SerializedName("orgUnit_Label")
        public String orgUnit_Label;
        @SerializedName("designation_Label")
        public String designation_Label;
        @SerializedName("bloodGroup_Label")
        public String bloodGroup_Label;
        @SerializedName("grade_Label")
        public String grade_Label;
        @SerializedName("maritalStatus_Label")
        public String maritalStatus_Label;
        @SerializedName("mobileNumber_Label")
        public String mobileNumber_Label;
        @SerializedName("workSite_Label")
        public String workSite_Label;
        @SerializedName("officalMailID_Label")
        public String officalMailID_Label;
        @SerializedName("personalMailID_Label")
        public String personalMailID_Label;
    }
}
