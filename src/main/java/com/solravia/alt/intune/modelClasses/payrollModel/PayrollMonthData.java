/*
 * Holds a list of years, each with its own list of month strings, plus a separate list of form16
 * year strings, all decoded by Gson from JSON.
 */
package com.solravia.alt.intune.modelClasses.payrollModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PayrollMonthData implements Serializable {
    @SerializedName("yearList")
    public List<MonthList> yearList;

    @SerializedName("form16YearList")
    public List<String> form16YearList;

    /**
     * The getter and setter expose form16YearList, which is also public; yearList has no
     * accessors.
     */
    public List<String> getForm16YearList() {
        return form16YearList;
    }

    public void setForm16YearList(List<String> form16YearList) {
        this.form16YearList = form16YearList;
    }

    /**
     * One JSON entry that pairs a year string with a list of month strings.
     */
    public static class MonthList {
        @SerializedName("year")
        public String year;

        @SerializedName("monthList")
        public List<String> monthList;
    }
}
