package com.solravia.alt.intune.modelClasses.cfrModel.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * One of the user's managers (line, L2 and skip-level, in that order), each entry carrying the L2
 * and skip-level manager ids so a manager listed twice can be dropped.
 */
public class ManagerDetailsAskFeedback {

    private int user_id;
    private String full_name;
    private String email;
    private String user_image_url;
    @SerializedName("emp_designation")
    private String designation;
    @SerializedName("l2_manager_id")
    private int l2ManagerId;
    @SerializedName("skip_manager_id")
    private int skipManagerId;
    private transient boolean selected;

    public int getUser_id() {
        return user_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getEmail() {
        return email;
    }

    public String getUser_image_url() {
        return user_image_url;
    }

    public String getDesignation() {
        return designation;
    }

    public int getL2ManagerId() {
        return l2ManagerId;
    }

    public int getSkipManagerId() {
        return skipManagerId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
