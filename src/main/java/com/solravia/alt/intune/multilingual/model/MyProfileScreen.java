/*
 * Holds thirty-two text values that Gson fills from a JSON object and that Android components pass
 * to each other as a Parcelable. Each field is a String matched to one JSON key through its
 * @SerializedName. Any field may be null, because Gson leaves a field untouched when its key is
 * absent. The Parcel constructor and writeToParcel move the same thirty-two strings in one fixed
 * sequence, so the two must always be edited together. Getters and setters each read or replace a
 * single field, and toString prints every value under its JSON key.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The only declared constructor takes a Parcel, so instances come either from Gson parsing JSON or
 * from CREATOR rebuilding a parcelled copy.
 */
public class MyProfileScreen implements Parcelable {
    @SerializedName("my_profile_isdependent")
    private String myProfileIsdependent;
    @SerializedName("my_profile_ok")
    private String myProfileOk;
    @SerializedName("my_profile_no_camera")
    private String myProfileNoCamera;
    @SerializedName("my_profile_header")
    private String myProfileHeader;
    @SerializedName("my_profile_position")
    private String myProfilePosition;
    @SerializedName("my_profile_contact")
    private String myProfileContact;
    @SerializedName("my_profile_personal")
    private String myProfilePersonal;
    @SerializedName("my_profile_dependent_details")
    private String myProfileDependentDetails;
    @SerializedName("my_profile_hide_details")
    private String myProfileHideDetails;
    /**
     * The key must match the JSON letter for letter as written here. A JSON object that spells it
     * any other way leaves this field null, and Gson raises no error for the missing key.
     */
    @SerializedName("my_profile_edit_photo_dailog_header")
    private String myProfileEditPhotoDailogHeader;
    @SerializedName("my_profile_view_details")
    private String myProfileViewDetails;
    @SerializedName("my_profile_employee_code")
    private String myProfileEmployeeCode;
    @SerializedName("my_profile_dob")
    private String myProfileDob;
    @SerializedName("my_profile_no_team")
    private String myProfileNoTeam;
    @SerializedName("my_profile_contact_name")
    private String myProfileContactName;
    @SerializedName("my_profile_health_policy")
    private String myProfileHealthPolicy;
    @SerializedName("my_profile_edit_photo_dailog_gallery")
    private String myProfileEditPhotoDailogGallery;
    @SerializedName("my_profile_loading")
    private String myProfileLoading;
    /**
     * This key has a capital letter inside an otherwise lower-case, underscore-separated name.
     * Because matching is case-sensitive, a JSON key of my_profile_edit_photo_dailog_takephoto
     * would not fill this field.
     */
    @SerializedName("my_profile_edit_photo_dailog_takePhoto")
    private String myProfileEditPhotoDailogTakePhoto;
    @SerializedName("my_profile_btn_orgChart")
    private String myProfileBtnOrgChart;
    @SerializedName("my_profile_relationship")
    private String myProfileRelationship;
    @SerializedName("my_profile_error")
    private String myProfileError;
    @SerializedName("my_profile_search_activity")
    private String myProfileSearchActivity;
    @SerializedName("my_profile_hint_search_profile")
    private String myProfileHintSearchProfile;
    @SerializedName("my_profile_no_profile")
    private String myProfileNoProfile;
    @SerializedName("my_profile_team_hide")
    private String myProfileTeamHide;
    @SerializedName("my_profile_team_show")
    private String myProfileTeamShow;
    @SerializedName("my_profile_search_validation_sms")
    private String myProfileSearchValidationSms;
    @SerializedName("my_profile_search_validation_whatsapp")
    private String myProfileSearchValidationWhatsapp;
    @SerializedName("my_profile_employee_details_header")
    private String myProfileEmployeeDetailsHeader;
    @SerializedName("my_profile_attention")
    private String myProfileAttention;
    @SerializedName("my_profile_download")
    private String myProfileDownload;

    /**
     * The getters return the stored reference as is. A null result means the key was missing from
     * the JSON, or a null was set or carried through a Parcel.
     */
    public String getMyProfileNoCamera() {
        return myProfileNoCamera;
    }

    public String getMyProfileOk() {
        return myProfileOk;
    }

    /**
     * Each setter replaces one value in this object only. A copy already written to a Parcel keeps
     * the old value.
     */
    public void setMyProfileNoCamera(String myProfileNoCamera) {
        this.myProfileNoCamera = myProfileNoCamera;
    }

    public void setMyProfileOk(String myProfileOk) {
        this.myProfileOk = myProfileOk;
    }

    /**
     * A Parcel stores values by position with no keys, so these reads must follow exactly the
     * order writeToParcel wrote them. For example, swapping the first two reads would put the
     * parcelled myProfileOk text into myProfileIsdependent, and the reverse.
     */
    protected MyProfileScreen(Parcel in) {
        // readString gives back null when null was written, so a field that was missing from the
        // original JSON is still null after the round trip.
        myProfileIsdependent = in.readString();
        myProfileOk = in.readString();
        myProfileNoCamera = in.readString();
        myProfileHeader = in.readString();
        myProfilePosition = in.readString();
        myProfileContact = in.readString();
        myProfilePersonal = in.readString();
        myProfileDependentDetails = in.readString();
        myProfileHideDetails = in.readString();
        myProfileEditPhotoDailogHeader = in.readString();
        myProfileViewDetails = in.readString();
        myProfileEmployeeCode = in.readString();
        myProfileDob = in.readString();
        myProfileNoTeam = in.readString();
        myProfileContactName = in.readString();
        myProfileHealthPolicy = in.readString();
        myProfileEditPhotoDailogGallery = in.readString();
        myProfileLoading = in.readString();
        myProfileEditPhotoDailogTakePhoto = in.readString();
        myProfileBtnOrgChart = in.readString();
        myProfileRelationship = in.readString();
        myProfileError = in.readString();
        myProfileSearchActivity = in.readString();
        myProfileHintSearchProfile = in.readString();
        myProfileNoProfile = in.readString();
        myProfileTeamHide = in.readString();
        myProfileTeamShow = in.readString();
        myProfileSearchValidationSms = in.readString();
        myProfileSearchValidationWhatsapp = in.readString();
        myProfileEmployeeDetailsHeader = in.readString();
        myProfileAttention = in.readString();
        // The last read must match the last write. Adding a field means adding one read here and
        // one writeString at the same position in writeToParcel; otherwise every value after that
        // point shifts into the wrong field.
        myProfileDownload = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling, so it has to keep that name
     * and stay public static.
     */
    public static final Creator<MyProfileScreen> CREATOR = new Creator<MyProfileScreen>() {
        @Override
        public MyProfileScreen createFromParcel(Parcel in) {
            return new MyProfileScreen(in);
        }

        @Override
        public MyProfileScreen[] newArray(int size) {
            // The returned array has the requested length with every element null.
            return new MyProfileScreen[size];
        }
    };

    public String getMyProfileIsdependent() {
        return myProfileIsdependent;
    }

    /**
     * The parameter is named after the JSON key rather than the field, so the assignment needs no
     * this. prefix. Gson ignores setter parameter names and reads only the field annotations.
     */
    public void setMyProfileIsdependent(String my_profile_isdependent) {
        myProfileIsdependent = my_profile_isdependent;
    }

    public String getMyProfileHeader() {
        return myProfileHeader;
    }

    public void setMyProfileHeader(String my_profile_header) {
        myProfileHeader = my_profile_header;
    }

    public String getMyProfilePosition() {
        return myProfilePosition;
    }

    public void setMyProfilePosition(String my_profile_position) {
        myProfilePosition = my_profile_position;
    }

    public String getMyProfileContact() {
        return myProfileContact;
    }

    public void setMyProfileContact(String my_profile_contact) {
        myProfileContact = my_profile_contact;
    }

    public String getMyProfilePersonal() {
        return myProfilePersonal;
    }

    public void setMyProfilePersonal(String my_profile_personal) {
        myProfilePersonal = my_profile_personal;
    }

    public String getMyProfileDependentDetails() {
        return myProfileDependentDetails;
    }

    public void setMyProfileDependentDetails(String my_profile_dependent_details) {
        myProfileDependentDetails = my_profile_dependent_details;
    }

    public String getMyProfileHideDetails() {
        return myProfileHideDetails;
    }

    public void setMyProfileHideDetails(String my_profile_hide_details) {
        myProfileHideDetails = my_profile_hide_details;
    }

    public String getMyProfileEditPhotoDailogHeader() {
        return myProfileEditPhotoDailogHeader;
    }

    public void setMyProfileEditPhotoDailogHeader(String my_profile_edit_photo_dailog_header) {
        myProfileEditPhotoDailogHeader = my_profile_edit_photo_dailog_header;
    }

    public String getMyProfileViewDetails() {
        return myProfileViewDetails;
    }

    public void setMyProfileViewDetails(String my_profile_view_details) {
        myProfileViewDetails = my_profile_view_details;
    }

    public String getMyProfileEmployeeCode() {
        return myProfileEmployeeCode;
    }

    public void setMyProfileEmployeeCode(String my_profile_employee_code) {
        myProfileEmployeeCode = my_profile_employee_code;
    }

    public String getMyProfileDob() {
        return myProfileDob;
    }

    public void setMyProfileDob(String my_profile_dob) {
        myProfileDob = my_profile_dob;
    }

    public String getMyProfileNoTeam() {
        return myProfileNoTeam;
    }

    public void setMyProfileNoTeam(String my_profile_no_team) {
        myProfileNoTeam = my_profile_no_team;
    }

    public String getMyProfileContactName() {
        return myProfileContactName;
    }

    public void setMyProfileContactName(String my_profile_contact_name) {
        myProfileContactName = my_profile_contact_name;
    }

    public String getMyProfileHealthPolicy() {
        return myProfileHealthPolicy;
    }

    public void setMyProfileHealthPolicy(String my_profile_health_policy) {
        myProfileHealthPolicy = my_profile_health_policy;
    }

    public String getMyProfileEditPhotoDailogGallery() {
        return myProfileEditPhotoDailogGallery;
    }

    public void setMyProfileEditPhotoDailogGallery(String my_profile_edit_photo_dailog_gallery) {
        myProfileEditPhotoDailogGallery = my_profile_edit_photo_dailog_gallery;
    }

    public String getMyProfileLoading() {
        return myProfileLoading;
    }

    public void setMyProfileLoading(String my_profile_loading) {
        myProfileLoading = my_profile_loading;
    }

    public String getMyProfileEditPhotoDailogTakePhoto() {
        return myProfileEditPhotoDailogTakePhoto;
    }

    public void setMyProfileEditPhotoDailogTakePhoto(String my_profile_edit_photo_dailog_takePhoto) {
        myProfileEditPhotoDailogTakePhoto = my_profile_edit_photo_dailog_takePhoto;
    }

    public String getMyProfileBtnOrgChart() {
        return myProfileBtnOrgChart;
    }

    public void setMyProfileBtnOrgChart(String my_profile_btn_orgChart) {
        myProfileBtnOrgChart = my_profile_btn_orgChart;
    }

    public String getMyProfileRelationship() {
        return myProfileRelationship;
    }

    public void setMyProfileRelationship(String my_profile_relationship) {
        myProfileRelationship = my_profile_relationship;
    }

    public String getMyProfileError() {
        return myProfileError;
    }

    public void setMyProfileError(String my_profile_error) {
        myProfileError = my_profile_error;
    }

    public String getMyProfileSearchActivity() {
        return myProfileSearchActivity;
    }

    public void setMyProfileSearchActivity(String my_profile_search_activity) {
        myProfileSearchActivity = my_profile_search_activity;
    }

    public String getMyProfileHintSearchProfile() {
        return myProfileHintSearchProfile;
    }

    public void setMyProfileHintSearchProfile(String my_profile_hint_search_profile) {
        myProfileHintSearchProfile = my_profile_hint_search_profile;
    }

    public String getMyProfileNoProfile() {
        return myProfileNoProfile;
    }

    public void setMyProfileNoProfile(String my_profile_no_profile) {
        myProfileNoProfile = my_profile_no_profile;
    }

    public String getMyProfileTeamHide() {
        return myProfileTeamHide;
    }

    public void setMyProfileTeamHide(String my_profile_team_hide) {
        myProfileTeamHide = my_profile_team_hide;
    }

    public String getMyProfileTeamShow() {
        return myProfileTeamShow;
    }

    public void setMyProfileTeamShow(String my_profile_team_show) {
        myProfileTeamShow = my_profile_team_show;
    }
    public String getMyProfileSearchValidationSms() {
        return myProfileSearchValidationSms;
    }

    public void setMyProfileSearchValidationSms(String my_profile_search_validation_sms) {
        myProfileSearchValidationSms = my_profile_search_validation_sms;
    }

    public String getMyProfileSearchValidationWhatsapp() {
        return myProfileSearchValidationWhatsapp;
    }

    public void setMyProfileSearchValidationWhatsapp(String my_profile_search_validation_whatsapp) {
        myProfileSearchValidationWhatsapp = my_profile_search_validation_whatsapp;
    }

    public String getMyProfileAttention() {
        return myProfileAttention;
    }

    public void setMyProfileAttention(String my_profile_attention) {
        myProfileAttention = my_profile_attention;
    }

    public String getMyProfileDownload() {
        return myProfileDownload;
    }

    public void setMyProfileDownload(String my_profile_download) {
        myProfileDownload = my_profile_download;
    }

    /**
     * This setter is declared before its getter. Declaration order among methods has no effect;
     * only this field's position in the Parcel sequence matters.
     */
    public void setMyProfileEmployeeDetailsHeader(String my_profile_employee_details_header) {
        myProfileEmployeeDetailsHeader = my_profile_employee_details_header;
    }

    public String getMyProfileEmployeeDetailsHeader() {
        return myProfileEmployeeDetailsHeader;
    }

    @Override
    public String toString() {
        // Builds one string listing every field under its JSON key, each value in single quotes. A
        // null field prints as null inside the quotes, so an absent key and the literal text null
        // look the same in this output.
        return "MyProfileScreen{" +
                "my_profile_isdependent = '" + myProfileIsdependent + '\'' +
                ",my_profile_ok = '" + myProfileOk + '\'' +
                ",my_profile_no_camera = '" + myProfileNoCamera + '\'' +
                ",my_profile_header = '" + myProfileHeader + '\'' +
                ",my_profile_position = '" + myProfilePosition + '\'' +
                ",my_profile_contact = '" + myProfileContact + '\'' +
                ",my_profile_personal = '" + myProfilePersonal + '\'' +
                ",my_profile_dependent_details = '" + myProfileDependentDetails + '\'' +
                ",my_profile_hide_details = '" + myProfileHideDetails + '\'' +
                ",my_profile_edit_photo_dailog_header = '" + myProfileEditPhotoDailogHeader + '\'' +
                ",my_profile_view_details = '" + myProfileViewDetails + '\'' +
                ",my_profile_employee_code = '" + myProfileEmployeeCode + '\'' +
                ",my_profile_dob = '" + myProfileDob + '\'' +
                ",my_profile_no_team = '" + myProfileNoTeam + '\'' +
                ",my_profile_contact_name = '" + myProfileContactName + '\'' +
                ",my_profile_health_policy = '" + myProfileHealthPolicy + '\'' +
                ",my_profile_edit_photo_dailog_gallery = '" + myProfileEditPhotoDailogGallery + '\'' +
                ",my_profile_loading = '" + myProfileLoading + '\'' +
                ",my_profile_edit_photo_dailog_takePhoto = '" + myProfileEditPhotoDailogTakePhoto + '\'' +
                ",my_profile_btn_orgChart = '" + myProfileBtnOrgChart + '\'' +
                ",my_profile_relationship = '" + myProfileRelationship + '\'' +
                ",my_profile_error = '" + myProfileError + '\'' +
                ",my_profile_search_activity = '" + myProfileSearchActivity + '\'' +
                ",my_profile_hint_search_profile = '" + myProfileHintSearchProfile + '\'' +
                ",my_profile_no_profile = '" + myProfileNoProfile + '\'' +
                ",my_profile_team_hide = '" + myProfileTeamHide + '\'' +
                ",my_profile_team_show = '" + myProfileTeamShow + '\'' +
                ",my_profile_search_validation_sms = '" + myProfileSearchValidationSms + '\'' +
                ",my_profile_search_validation_whatsapp = '" + myProfileSearchValidationWhatsapp + '\'' +
                ",my_profile_employee_details_header = '" + myProfileEmployeeDetailsHeader + '\'' +
                ",my_profile_attention = '" + myProfileAttention + '\'' +
                ",my_profile_download = '" + myProfileDownload + '\'' +
                "}";
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so fields that Gson never filled can be written without
        // checks. The flags argument is not consulted, so every call produces the same layout that
        // the Parcel constructor reads back.
        dest.writeString(myProfileIsdependent);
        dest.writeString(myProfileOk);
        dest.writeString(myProfileNoCamera);
        dest.writeString(myProfileHeader);
        dest.writeString(myProfilePosition);
        dest.writeString(myProfileContact);
        dest.writeString(myProfilePersonal);
        dest.writeString(myProfileDependentDetails);
        dest.writeString(myProfileHideDetails);
        dest.writeString(myProfileEditPhotoDailogHeader);
        dest.writeString(myProfileViewDetails);
        dest.writeString(myProfileEmployeeCode);
        dest.writeString(myProfileDob);
        dest.writeString(myProfileNoTeam);
        dest.writeString(myProfileContactName);
        dest.writeString(myProfileHealthPolicy);
        dest.writeString(myProfileEditPhotoDailogGallery);
        dest.writeString(myProfileLoading);
        dest.writeString(myProfileEditPhotoDailogTakePhoto);
        dest.writeString(myProfileBtnOrgChart);
        dest.writeString(myProfileRelationship);
        dest.writeString(myProfileError);
        dest.writeString(myProfileSearchActivity);
        dest.writeString(myProfileHintSearchProfile);
        dest.writeString(myProfileNoProfile);
        dest.writeString(myProfileTeamHide);
        dest.writeString(myProfileTeamShow);
        dest.writeString(myProfileSearchValidationSms);
        dest.writeString(myProfileSearchValidationWhatsapp);
        dest.writeString(myProfileEmployeeDetailsHeader);
        dest.writeString(myProfileAttention);
        // This must stay the last value written, matching the final read in the Parcel
        // constructor.
        dest.writeString(myProfileDownload);
    }
}
