/*
 * Holds one row of the manager's team feedback list. Gson matches each field to the JSON key of
 * the same snake_case name, and with no annotations, renaming a field breaks that match. Missing
 * numbers read as 0.
 */
package com.solravia.alt.intune.modelClasses.cfrModel.network.response;

/**
 * A team member with the average of the feedback they received and how many they received.
 */
public class TeamFeedBackDtls {

    private int user_id;
    private String full_name;
    private String email;
    private String emp_designation;
    private String user_image_url;
    private float avg_score;
    private int feedback_count;

    public int getUser_id() {
        return user_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getEmail() {
        return email;
    }

    public String getEmp_designation() {
        return emp_designation;
    }

    public String getUser_image_url() {
        return user_image_url;
    }

    public float getAvg_score() {
        return avg_score;
    }

    public int getFeedback_count() {
        return feedback_count;
    }
}
