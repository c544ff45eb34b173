/*
 * Holds thirteen text values that Gson fills from a JSON object by the key in each
 * @SerializedName, and implements Parcelable so the object can be passed between Android
 * components. Data comes in through Gson or through CREATOR and the Parcel constructor, is read
 * and replaced through the accessors, and goes out through writeToParcel or toString. The Parcel
 * constructor and writeToParcel share one field order, and nothing else ties a written parcel to
 * the object read back from it; no value is validated, so any field may be null.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The only declared constructor is the protected Parcel one, so there is no no-argument
 * constructor; an instance built from JSON never runs a constructor body, and each key missing
 * from the JSON leaves its field null.
 */
public class JobSearchScreen implements Parcelable{

    @SerializedName("jobSearch_to")
    private String jobSearchTo;

    @SerializedName("jobSearch_btn_done")
    private String jobSearchBtnDone;

    @SerializedName("jobSearch_PlaceholderMinExp")
    private String jobSearchPlaceholderMinExp;

    @SerializedName("jobSearch_SearchFields")
    private String jobSearchSearchFields;

    @SerializedName("jobSearch_btn_ok")
    private String jobSearchBtnOk;

    @SerializedName("jobSearch_btn_search")
    private String jobSearchBtnSearch;

    @SerializedName("jobSearch_jobTitleKeyword")
    private String jobSearchJobTitleKeyword;

    @SerializedName("jobSearch_or")
    private String jobSearchOr;

    @SerializedName("jobSearch_PlaceholderMaxExp")
    private String jobSearchPlaceholderMaxExp;

    @SerializedName("jobSearch_select_field")
    private String jobSearchSelectField;

    @SerializedName("jobSearch_maxExp")
    private String jobSearchMaxExp;

    @SerializedName("jobSearch_location")
    private String jobSearchLocation;

    @SerializedName("jobSearch_code")
    private String jobSearchCode;

    /**
     * Reads the thirteen strings by position in the same order writeToParcel writes them, because
     * a Parcel stores no field names; if writeToParcel wrote jobSearchBtnDone first, this
     * constructor would put that text into jobSearchTo and shift every later field.
     */
    protected JobSearchScreen(Parcel in) {
        jobSearchTo = in.readString();
        jobSearchBtnDone = in.readString();
        jobSearchPlaceholderMinExp = in.readString();
        jobSearchSearchFields = in.readString();
        jobSearchBtnOk = in.readString();
        jobSearchBtnSearch = in.readString();
        jobSearchJobTitleKeyword = in.readString();
        jobSearchOr = in.readString();
        jobSearchPlaceholderMaxExp = in.readString();
        jobSearchSelectField = in.readString();
        jobSearchMaxExp = in.readString();
        jobSearchLocation = in.readString();
        jobSearchCode = in.readString();
    }

    /**
     * The Android Parcelable machinery finds this field by the name CREATOR and needs it public
     * static final, so renaming it or dropping a modifier stops instances from being unmarshalled.
     */
    public static final Creator<JobSearchScreen> CREATOR = new Creator<JobSearchScreen>() {
        @Override
        public JobSearchScreen createFromParcel(Parcel in) {
            return new JobSearchScreen(in);
        }

        @Override
        public JobSearchScreen[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, for the caller to
            // fill.
            return new JobSearchScreen[size];
        }
    };

    /**
     * Like every accessor here, returns the stored reference unchanged, which is null when the key
     * was absent from the JSON or a null was written to the parcel.
     */
    public String getJobSearchBtnDone() {
        return jobSearchBtnDone;
    }

    public String getJobSearchBtnOk() {
        return jobSearchBtnOk;
    }

    public String getJobSearchBtnSearch() {
        return jobSearchBtnSearch;
    }

    public String getJobSearchCode() {
        return jobSearchCode;
    }

    public String getJobSearchJobTitleKeyword() {
        return jobSearchJobTitleKeyword;
    }

    public String getJobSearchLocation() {
        return jobSearchLocation;
    }

    public String getJobSearchMaxExp() {
        return jobSearchMaxExp;
    }

    public String getJobSearchOr() {
        return jobSearchOr;
    }

    public String getJobSearchPlaceholderMaxExp() {
        return jobSearchPlaceholderMaxExp;
    }

    public String getJobSearchPlaceholderMinExp() {
        return jobSearchPlaceholderMinExp;
    }

    public String getJobSearchSearchFields() {
        return jobSearchSearchFields;
    }

    public String getJobSearchSelectField() {
        return jobSearchSelectField;
    }

    public String getJobSearchTo() {
        return jobSearchTo;
    }

    /**
     * Setters assign without checks, so null or empty text is accepted and later written to a
     * parcel unchanged.
     */
    public void setJobSearchBtnDone(String jobSearchBtnDone) {
        this.jobSearchBtnDone = jobSearchBtnDone;
    }

    public void setJobSearchBtnOk(String jobSearchBtnOk) {
        this.jobSearchBtnOk = jobSearchBtnOk;
    }

    public void setJobSearchBtnSearch(String jobSearchBtnSearch) {
        this.jobSearchBtnSearch = jobSearchBtnSearch;
    }

    public void setJobSearchCode(String jobSearchCode) {
        this.jobSearchCode = jobSearchCode;
    }

    public void setJobSearchJobTitleKeyword(String jobSearchJobTitleKeyword) {
        this.jobSearchJobTitleKeyword = jobSearchJobTitleKeyword;
    }

    public void setJobSearchLocation(String jobSearchLocation) {
        this.jobSearchLocation = jobSearchLocation;
    }

    public void setJobSearchMaxExp(String jobSearchMaxExp) {
        this.jobSearchMaxExp = jobSearchMaxExp;
    }

    public void setJobSearchOr(String jobSearchOr) {
        this.jobSearchOr = jobSearchOr;
    }

    public void setJobSearchPlaceholderMaxExp(String jobSearchPlaceholderMaxExp) {
        this.jobSearchPlaceholderMaxExp = jobSearchPlaceholderMaxExp;
    }

    public void setJobSearchPlaceholderMinExp(String jobSearchPlaceholderMinExp) {
        this.jobSearchPlaceholderMinExp = jobSearchPlaceholderMinExp;
    }

    public void setJobSearchSearchFields(String jobSearchSearchFields) {
        this.jobSearchSearchFields = jobSearchSearchFields;
    }

    public void setJobSearchSelectField(String jobSearchSelectField) {
        this.jobSearchSelectField = jobSearchSelectField;
    }

    public void setJobSearchTo(String jobSearchTo) {
        this.jobSearchTo = jobSearchTo;
    }

    @Override
    public String toString() {
        // Labels the output JOBSEARCHVC instead of the class name and uses the JSON keys instead
        // of the Java field names; null fields print as the word null, so with only jobSearchTo
        // set to "to" the text begins JOBSEARCHVC{jobSearch_to = 'to',jobSearch_btn_done = 'null'.
        return
                "JOBSEARCHVC{" +
                "jobSearch_to = '" + jobSearchTo + '\'' +
                ",jobSearch_btn_done = '" + jobSearchBtnDone + '\'' +
                ",jobSearch_PlaceholderMinExp = '" + jobSearchPlaceholderMinExp + '\'' +
                ",jobSearch_SearchFields = '" + jobSearchSearchFields + '\'' +
                ",jobSearch_btn_ok = '" + jobSearchBtnOk + '\'' +
                ",jobSearch_btn_search = '" + jobSearchBtnSearch + '\'' +
                ",jobSearch_jobTitleKeyword = '" + jobSearchJobTitleKeyword + '\'' +
                ",jobSearch_or = '" + jobSearchOr + '\'' +
                ",jobSearch_PlaceholderMaxExp = '" + jobSearchPlaceholderMaxExp + '\'' +
                ",jobSearch_select_field = '" + jobSearchSelectField + '\'' +
                ",jobSearch_maxExp = '" + jobSearchMaxExp + '\'' +
                ",jobSearch_location = '" + jobSearchLocation + '\'' +
                ",jobSearch_code = '" + jobSearchCode + '\'' +
                "}";
        }

    @Override
    public int describeContents() {
        // Zero tells the framework the written data holds no file descriptors, which is true
        // because only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in declaration order; Parcel.writeString marks null separately from text, so a
        // null field comes back as null, not as an empty string, when the constructor reads it.
        dest.writeString(jobSearchTo);
        dest.writeString(jobSearchBtnDone);
        dest.writeString(jobSearchPlaceholderMinExp);
        dest.writeString(jobSearchSearchFields);
        dest.writeString(jobSearchBtnOk);
        dest.writeString(jobSearchBtnSearch);
        dest.writeString(jobSearchJobTitleKeyword);
        dest.writeString(jobSearchOr);
        dest.writeString(jobSearchPlaceholderMaxExp);
        dest.writeString(jobSearchSelectField);
        dest.writeString(jobSearchMaxExp);
        dest.writeString(jobSearchLocation);
        dest.writeString(jobSearchCode);
    }
}
