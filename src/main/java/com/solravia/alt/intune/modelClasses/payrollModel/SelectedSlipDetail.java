/*
 * Describes the choices for picking a salary slip, as decoded by Gson: lists of dates, financial
 * years, pay cycles and year-month groups, a flag for showing a cycle dropdown, and the
 * uniqueSlipType string. Each list element is its own small static nested class wrapping one JSON
 * key. Every public field also has a getter and setter that read and write it directly.
 * YearMonthList holds a further list of Month objects, so months are reached through their year
 * entry.
 */
package com.solravia.alt.intune.modelClasses.payrollModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SelectedSlipDetail implements Serializable {

    @SerializedName("dateList")
    public List<DateList> dateList;

    @SerializedName("financialYearList")
    public List<FinancialYearList> financialYearList;

    @SerializedName("payCycleList")
    public List<PayCycle> payCycleList;

    /**
     * A boxed Boolean, so it is null when the JSON has no showCycleDropdown key; callers that
     * unbox it need to handle null first.
     */
    @SerializedName("showCycleDropdown")
    public Boolean showCycleDropdown;

    @SerializedName("uniqueSlipType")
    public String uniqueSlipType;

    /**
     * Each entry groups one year with its months; see YearMonthList for the JSON key names.
     */
    @SerializedName("yearMonthList")
    public List<YearMonthList> yearMonthList;

    public List<DateList> getDateList() {
        return dateList;
    }

    public void setDateList(List<DateList> dateList) {
        this.dateList = dateList;
    }

    public List<FinancialYearList> getFinancialYearList() {
        return financialYearList;
    }

    public void setFinancialYearList(List<FinancialYearList> financialYearList) {
        this.financialYearList = financialYearList;
    }

    public List<PayCycle> getPayCycleList() {
        return payCycleList;
    }

    public void setPayCycleList(List<PayCycle> payCycleList) {
        this.payCycleList = payCycleList;
    }

    public Boolean getShowCycleDropdown() {
        return showCycleDropdown;
    }

    public void setShowCycleDropdown(Boolean showCycleDropdown) {
        this.showCycleDropdown = showCycleDropdown;
    }

    public String getUniqueSlipType() {
        return uniqueSlipType;
    }

    public void setUniqueSlipType(String uniqueSlipType) {
        this.uniqueSlipType = uniqueSlipType;
    }

    public List<YearMonthList> getYearMonthList() {
        return yearMonthList;
    }

    public void setYearMonthList(List<YearMonthList> yearMonthList) {
        this.yearMonthList = yearMonthList;
    }


    /**
     * Wraps a single date string under the JSON key date.
     */
    public static class DateList {
        @SerializedName("date")
        public String date;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    /**
     * The accessors are named getYear and setYear but work on financialYear, which maps to the
     * JSON key financialYear.
     */
    public static class FinancialYearList {
        @SerializedName("financialYear")
        public String financialYear;

        public String getYear() {
            return financialYear;
        }

        public void setYear(String year) {
            this.financialYear = year;
        }

    }

    /**
     * Wraps one pay cycle string under the JSON key payCycle.
     */
    public static class PayCycle {
        @SerializedName("payCycle")
        public String payCycle;

        public String getPayCycle() {
            return payCycle;
        }

        public void setPayCycle(String payCycle) {
            this.payCycle = payCycle;
        }

    }

    /**
     * The JSON key month holds a list of Month objects and is stored in monthList, while the key
     * year holds the year string.
     */
    public static class YearMonthList {
        @SerializedName("month")
        public List<Month> monthList;

        @SerializedName("year")
        public String year;

        public List<Month> getMonthList() {
            return monthList;
        }

        public void setMonthList(List<Month> monthList) {
            this.monthList = monthList;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    /**
     * Wraps one month string under the JSON key name.
     */
    public static class Month {
        @SerializedName("name")
        public String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
