/*
 * Holds one referral row read from JSON by Gson, with every value kept as a string, including the
 * reference date. It is Serializable, so a whole row can be written with Java serialization.
 */
package com.solravia.alt.intune.modelClasses.employeeRefferalModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyReferralData implements Serializable {

    @SerializedName("candidateName")
    public String candidateName;

    @SerializedName("jobTitle")
    public String jobTitle;

    @SerializedName("referenceDate")
    public String referenceDate;

    @SerializedName("stage")
    public String stage;

    @SerializedName("status")
    public String status;

    @SerializedName("jobStatus")
    public String jobStatus;

    @SerializedName("jobCode")
    public String jobCode;
}
