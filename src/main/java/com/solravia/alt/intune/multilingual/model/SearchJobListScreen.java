/*
 * Holds twenty-three string values that Gson fills from JSON keys beginning with "jobList_", and
 * lets the object be passed between Android components as a Parcelable. Getters and setters expose
 * each field directly. writeToParcel and the Parcel constructor, reached through CREATOR, move the
 * values in one shared sequence that both must keep. toString lists every key with its value for
 * logs.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * No no-argument constructor is declared, and the protected Parcel constructor is the only one.
 * Gson assigns the private fields by reflection using the annotated keys and leaves null in any
 * field whose key the JSON omits.
 */
public class SearchJobListScreen implements Parcelable {
    /**
     * The annotation key, not the field name, decides which JSON entry fills this field. A JSON
     * entry named "jobListViewMore" would be ignored.
     */
    @SerializedName("jobList_viewMore")
    private String jobListViewMore;
    @SerializedName("jobList_refer")
    private String jobListRefer;
    /**
     * "jobList_exp" and "jobList_years" are two separate keys with two separate fields. This class
     * does not combine them.
     */
    @SerializedName("jobList_exp")
    private String jobListExp;
    @SerializedName("jobList_modify")
    private String jobListModify;
    @SerializedName("jobList_enterLocation")
    private String jobListEnterLocation;
    @SerializedName("jobList_noJob")
    private String jobListNoJob;
    @SerializedName("jobList_years")
    private String jobListYears;
    @SerializedName("jobList_skills")
    private String jobListSkills;
    @SerializedName("jobList_recommendJob")
    private String jobListRecommendJob;
    /**
     * "jobList_btn_modify" and "jobList_modify" are distinct keys, each with its own field, so the
     * JSON may carry different values for them.
     */
    @SerializedName("jobList_btn_modify")
    private String jobListBtnModify;
    @SerializedName("jobList_searchResult")
    private String jobListSearchResult;
    /**
     * This key has a capital L, unlike the others. Gson matching is case-sensitive, so a JSON
     * entry "jobList_location" would leave this field null.
     */
    @SerializedName("jobList_Location")
    private String jobListLocation;
    @SerializedName("jobList_addMore")
    private String jobListAddMore;
    /**
     * "jobList_jobFound" here and "jobList_txt_job_found" below map to different fields. Filling
     * one leaves the other untouched.
     */
    @SerializedName("jobList_jobFound")
    private String jobListJobFound;
    @SerializedName("jobList_selected")
    private String jobListSelected;
    @SerializedName("jobList_btn_share")
    private String jobListBtnShare;
    @SerializedName("jobList_txt_job_found")
    private String jobListTxtJobFound;
    @SerializedName("jobList_txt_job_details")
    private String jobListTxtJobDetails;
    @SerializedName("jobList_txt_job_code")
    private String jobListTxtJobCode;
    @SerializedName("jobList_txt_start_date")
    private String jobListTxtStartDate;
    @SerializedName("jobList_txt_end_date")
    private String jobListTxtEndDate;
    @SerializedName("jobList_txt_description")
    private String jobListTxtDescription;
    @SerializedName("jobList_txt_skills")
    private String jobListTxtSkills;


    /**
     * Reads the strings in the same order writeToParcel writes them. For example, if jobListRefer
     * and jobListExp were swapped in only one of the two methods, a round trip would return the
     * refer value from getJobListExp with no error, since both are Strings. Nulls written by
     * writeString come back as null.
     */
    protected SearchJobListScreen(Parcel in) {
        jobListViewMore = in.readString();
        jobListRefer = in.readString();
        jobListExp = in.readString();
        jobListModify = in.readString();
        jobListEnterLocation = in.readString();
        jobListNoJob = in.readString();
        jobListYears = in.readString();
        jobListSkills = in.readString();
        jobListRecommendJob = in.readString();
        jobListBtnModify = in.readString();
        jobListSearchResult = in.readString();
        jobListLocation = in.readString();
        jobListAddMore = in.readString();
        jobListJobFound = in.readString();
        jobListSelected = in.readString();
        jobListBtnShare = in.readString();
        jobListTxtJobFound = in.readString();
        jobListTxtJobDetails = in.readString();
        jobListTxtJobCode = in.readString();
        jobListTxtStartDate = in.readString();
        jobListTxtEndDate = in.readString();
        jobListTxtDescription = in.readString();
        // This last read must match the last write. New fields need a read and a write at matching
        // positions.
        jobListTxtSkills = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when it unparcels.
     * createFromParcel simply calls the protected constructor.
     */
    public static final Creator<SearchJobListScreen> CREATOR = new Creator<SearchJobListScreen>() {
        @Override
        public SearchJobListScreen createFromParcel(Parcel in) {
            return new SearchJobListScreen(in);
        }

        @Override
        public SearchJobListScreen[] newArray(int size) {
            // Returns an array of the given size with every slot null, for the platform to fill
            // when it unparcels an array of this type.
            return new SearchJobListScreen[size];
        }
    };

    /**
     * Getters return the stored reference unchanged, which is null for any key the JSON did not
     * supply and no setter has replaced.
     */
    public String getJobListAddMore() {
        return jobListAddMore;
    }

    public String getJobListBtnModify() {
        return jobListBtnModify;
    }

    public String getJobListBtnShare() {
        return jobListBtnShare;
    }

    public String getJobListEnterLocation() {
        return jobListEnterLocation;
    }

    public String getJobListExp() {
        return jobListExp;
    }

    public String getJobListJobFound() {
        return jobListJobFound;
    }

    public String getJobListLocation() {
        return jobListLocation;
    }

    public String getJobListModify() {
        return jobListModify;
    }

    public String getJobListNoJob() {
        return jobListNoJob;
    }

    public String getJobListRecommendJob() {
        return jobListRecommendJob;
    }

    public String getJobListRefer() {
        return jobListRefer;
    }

    public String getJobListSearchResult() {
        return jobListSearchResult;
    }

    public String getJobListSelected() {
        return jobListSelected;
    }

    public String getJobListSkills() {
        return jobListSkills;
    }

    public String getJobListTxtDescription() {
        return jobListTxtDescription;
    }

    public String getJobListTxtEndDate() {
        return jobListTxtEndDate;
    }

    public String getJobListTxtJobCode() {
        return jobListTxtJobCode;
    }

    public String getJobListTxtJobDetails() {
        return jobListTxtJobDetails;
    }

    public String getJobListTxtJobFound() {
        return jobListTxtJobFound;
    }

    public String getJobListTxtSkills() {
        return jobListTxtSkills;
    }

    public String getJobListTxtStartDate() {
        return jobListTxtStartDate;
    }

    public String getJobListViewMore() {
        return jobListViewMore;
    }

    public String getJobListYears() {
        return jobListYears;
    }

    /**
     * Setters affect only this instance. A Parcel written earlier keeps the old value.
     */
    public void setJobListAddMore(String jobListAddMore) {
        this.jobListAddMore = jobListAddMore;
    }

    public void setJobListBtnModify(String jobListBtnModify) {
        this.jobListBtnModify = jobListBtnModify;
    }

    public void setJobListBtnShare(String jobListBtnShare) {
        this.jobListBtnShare = jobListBtnShare;
    }

    public void setJobListEnterLocation(String jobListEnterLocation) {
        this.jobListEnterLocation = jobListEnterLocation;
    }

    public void setJobListExp(String jobListExp) {
        this.jobListExp = jobListExp;
    }

    public void setJobListJobFound(String jobListJobFound) {
        this.jobListJobFound = jobListJobFound;
    }

    public void setJobListLocation(String jobListLocation) {
        this.jobListLocation = jobListLocation;
    }

    public void setJobListModify(String jobListModify) {
        this.jobListModify = jobListModify;
    }

    public void setJobListNoJob(String jobListNoJob) {
        this.jobListNoJob = jobListNoJob;
    }

    public void setJobListRecommendJob(String jobListRecommendJob) {
        this.jobListRecommendJob = jobListRecommendJob;
    }

    public void setJobListRefer(String jobListRefer) {
        this.jobListRefer = jobListRefer;
    }

    public void setJobListSearchResult(String jobListSearchResult) {
        this.jobListSearchResult = jobListSearchResult;
    }

    public void setJobListSelected(String jobListSelected) {
        this.jobListSelected = jobListSelected;
    }

    public void setJobListSkills(String jobListSkills) {
        this.jobListSkills = jobListSkills;
    }

    public void setJobListTxtDescription(String jobListTxtDescription) {
        this.jobListTxtDescription = jobListTxtDescription;
    }

    public void setJobListTxtEndDate(String jobListTxtEndDate) {
        this.jobListTxtEndDate = jobListTxtEndDate;
    }

    public void setJobListTxtJobCode(String jobListTxtJobCode) {
        this.jobListTxtJobCode = jobListTxtJobCode;
    }

    public void setJobListTxtJobDetails(String jobListTxtJobDetails) {
        this.jobListTxtJobDetails = jobListTxtJobDetails;
    }

    public void setJobListTxtJobFound(String jobListTxtJobFound) {
        this.jobListTxtJobFound = jobListTxtJobFound;
    }

    public void setJobListTxtSkills(String jobListTxtSkills) {
        this.jobListTxtSkills = jobListTxtSkills;
    }

    public void setJobListTxtStartDate(String jobListTxtStartDate) {
        this.jobListTxtStartDate = jobListTxtStartDate;
    }

    public void setJobListViewMore(String jobListViewMore) {
        this.jobListViewMore = jobListViewMore;
    }

    public void setJobListYears(String jobListYears) {
        this.jobListYears = jobListYears;
    }


    @Override
    public String toString() {
        // Builds a single line with the literal JOBLISTVC prefix and every key followed by its
        // value in single quotes. A null field appears as 'null', for example jobList_noJob =
        // 'null'. The key names are typed text that must be updated by hand if an annotation
        // changes.
        return
                "JOBLISTVC{" +
                        "jobList_viewMore = '" + jobListViewMore + '\'' +
                        ",jobList_refer = '" + jobListRefer + '\'' +
                        ",jobList_exp = '" + jobListExp + '\'' +
                        ",jobList_modify = '" + jobListModify + '\'' +
                        ",jobList_enterLocation = '" + jobListEnterLocation + '\'' +
                        ",jobList_noJob = '" + jobListNoJob + '\'' +
                        ",jobList_years = '" + jobListYears + '\'' +
                        ",jobList_skills = '" + jobListSkills + '\'' +
                        ",jobList_recommendJob = '" + jobListRecommendJob+ '\'' +
                        ",jobList_btn_modify = '" + jobListBtnModify + '\'' +
                        ",jobList_searchResult = '" + jobListSearchResult + '\'' +
                        ",jobList_Location = '" + jobListLocation + '\'' +
                        ",jobList_addMore = '" + jobListAddMore + '\'' +
                        ",jobList_jobFound = '" + jobListJobFound + '\'' +
                        ",jobList_selected = '" + jobListSelected + '\'' +
                        ",jobList_btn_share = '" + jobListBtnShare + '\'' +
                        ",jobList_txt_job_found = '" + jobListTxtJobFound + '\'' +
                        ",jobList_txt_job_details = '" + jobListTxtJobDetails + '\'' +
                        ",jobList_txt_job_code = '" + jobListTxtJobCode + '\'' +
                        ",jobList_txt_start_date = '" + jobListTxtStartDate + '\'' +
                        ",jobList_txt_end_date = '" + jobListTxtEndDate + '\'' +
                        ",jobList_txt_description = '" + jobListTxtDescription + '\'' +
                        ",jobList_txt_skills = '" + jobListTxtSkills + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the parcel layout: the constructor treats the first string it
        // reads as jobListViewMore, so this write must stay first. The flags argument is not used.
        dest.writeString(jobListViewMore);
        dest.writeString(jobListRefer);
        dest.writeString(jobListExp);
        dest.writeString(jobListModify);
        dest.writeString(jobListEnterLocation);
        dest.writeString(jobListNoJob);
        dest.writeString(jobListYears);
        dest.writeString(jobListSkills);
        dest.writeString(jobListRecommendJob);
        dest.writeString(jobListBtnModify);
        dest.writeString(jobListSearchResult);
        dest.writeString(jobListLocation);
        dest.writeString(jobListAddMore);
        dest.writeString(jobListJobFound);
        dest.writeString(jobListSelected);
        dest.writeString(jobListBtnShare);
        dest.writeString(jobListTxtJobFound);
        dest.writeString(jobListTxtJobDetails);
        dest.writeString(jobListTxtJobCode);
        dest.writeString(jobListTxtStartDate);
        dest.writeString(jobListTxtEndDate);
        dest.writeString(jobListTxtDescription);
        // This last write pairs with the last read in the constructor. Anything added after it
        // must be read after jobListTxtSkills there.
        dest.writeString(jobListTxtSkills);
    }
}
