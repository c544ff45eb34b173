package com.solravia.alt.intune.modelClasses.ctcModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The tab part of a CTC claim response: the tab's name and its security, which is absent when
 * the user may not see the tab.
 */
public class TabDetailsModel implements Serializable {

    @SerializedName("tabName")
    private String tabName;
    @SerializedName("tabSecurity")
    private Object tabSecurity;

    public String getTabName() {
        return tabName;
    }

    public Object getTabSecurity() {
        return tabSecurity;
    }
}
