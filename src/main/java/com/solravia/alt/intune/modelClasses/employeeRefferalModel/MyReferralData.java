package com.solravia.alt.intune.modelClasses.employeeRefferalModel;

import com.google.gson.q.c_2;

import java.io.Serializable;

/**
 * There is no declared serialVersionUID. Adding, removing or retyping a field changes the computed
 * one, and older serialized copies stop reading back.
 */
public class MyReferralData implements Serializable {

    @c_2("candidateName")
    public String candidateName;

    @c_2("jobTitle")
    public String jobTitle;

    @c_2("referenceDate")
    public String referenceDate;

    @c_2("stage")
    public String stage;

    @c_2("status")
    public String status;

    @c_2("jobStatus")
    public String jobStatus;

    @c_2("jobCode")
    public String jobCode;
}
