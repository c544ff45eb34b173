/*
 * Holds one set of shared interface texts (prompts, network and error notices, attachment source
 * labels, validation wording) as fifteen nullable strings. Gson fills it from a JSON object, and
 * Android's Parcelable machinery copies it between components. writeToParcel and the Parcel
 * constructor move the same fifteen strings in one fixed order, so both must change together.
 * Getters and setters only read and replace single fields, with no checks, so any text can be
 * null.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommonMessages implements Parcelable{
    private String commonMessagesPleaseEnter;
    private String commonMessagesPleaseSelect;
    /**
     * The annotation ties the field to this exact snake_case key, so the Java name can change
     * without breaking parsing, but the quoted key must match the JSON byte for byte.
     */
    @SerializedName("common_messages_empty_comment")
    private String commonMessagesEmptyComment;
    @SerializedName("common_messages_no_internet")
    private String commonMessagesNoInternet;
    @SerializedName("common_messages_network_connectivity_issues")
    private String commonMessagesNetworkConnectivityIssues;
    @SerializedName("common_messages_oops_issues")
    private String commonMessagesOopsIssues;
    @SerializedName("common_messages_title_upload_attachment")
    private String commonMessagesTitleUploadAttachment;
    @SerializedName("common_messages_camera")
    private String commonMessagesCamera;
    @SerializedName("common_messages_media_gallery")
    private String commonMessagesMediaGallery;
    /**
     * From here on the keys are camelCase and equal the field names; the annotations still pin
     * each key, so renaming a field does not change what JSON it reads.
     */
    @SerializedName("pleaseSelectValid")
    private String pleaseSelectValid;
    @SerializedName("commonMessageDeny")
    private String commonMessageDeny;
    @SerializedName("exitWithdrawal")
    private String exitWithdrawal;
    @SerializedName("cantBeEmpty")
    private String cantBeEmpty;
    @SerializedName("cantBeLessThen")
    private String cantBeLessThen;
    @SerializedName("cantBeGraterThen")
    private String cantBeGraterThen;


    /**
     * Reads the fifteen strings in exactly the order writeToParcel writes them. A Parcel carries
     * no field names, so if one side adds, drops or reorders a string, every later field takes its
     * neighbour's value; for example, skipping the read at the fourth slot would put the network
     * text into the no-internet field.
     */
    protected CommonMessages(Parcel in) {
        commonMessagesPleaseEnter = in.readString();
        commonMessagesPleaseSelect = in.readString();
        commonMessagesEmptyComment = in.readString();
        commonMessagesNoInternet = in.readString();
        commonMessagesNetworkConnectivityIssues = in.readString();
        commonMessagesOopsIssues = in.readString();
        commonMessagesTitleUploadAttachment = in.readString();
        commonMessagesCamera = in.readString();
        commonMessagesMediaGallery = in.readString();
        // Slots ten to fifteen hold the camelCase-keyed texts, in the same sequence as the writes
        // that start with pleaseSelectValid.
        pleaseSelectValid= in.readString();
        commonMessageDeny= in.readString();
        exitWithdrawal= in.readString();
        cantBeEmpty= in.readString();
        cantBeLessThen= in.readString();
        cantBeGraterThen= in.readString();
    }

    /**
     * Android finds this public static CREATOR by name when it rebuilds objects from a Parcel, so
     * the field name and modifiers must stay as they are.
     */
    public static final Creator<CommonMessages> CREATOR = new Creator<CommonMessages>() {
        @Override
        public CommonMessages createFromParcel(Parcel in) {
            return new CommonMessages(in);
        }

        @Override
        public CommonMessages[] newArray(int size) {
            // Returns an array of the requested size whose elements are all null; the Parcel code
            // fills it.
            return new CommonMessages[size];
        }
    };

    /**
     * Each getter returns the stored reference as it is, which is null when the key was missing
     * from the JSON or a null was parcelled.
     */
    public String getCantBeEmpty() {
        return cantBeEmpty;
    }

    public String getCantBeGraterThen() {
        return cantBeGraterThen;
    }

    public String getCantBeLessThen() {
        return cantBeLessThen;
    }

    public String getCommonMessageDeny() {
        return commonMessageDeny;
    }

    public String getCommonMessagesCamera() {
        return commonMessagesCamera;
    }

    public String getCommonMessagesEmptyComment() {
        return commonMessagesEmptyComment;
    }

    public String getCommonMessagesMediaGallery() {
        return commonMessagesMediaGallery;
    }

    public String getCommonMessagesNetworkConnectivityIssues() {
        return commonMessagesNetworkConnectivityIssues;
    }

    public String getCommonMessagesNoInternet() {
        return commonMessagesNoInternet;
    }

    public String getCommonMessagesOopsIssues() {
        return commonMessagesOopsIssues;
    }

    public String getCommonMessagesPleaseEnter() {
        return commonMessagesPleaseEnter;
    }

    public String getCommonMessagesPleaseSelect() {
        return commonMessagesPleaseSelect;
    }

    public String getCommonMessagesTitleUploadAttachment() {
        return commonMessagesTitleUploadAttachment;
    }

    public String getExitWithdrawal() {
        return exitWithdrawal;
    }

    public String getPleaseSelectValid() {
        return pleaseSelectValid;
    }

    /**
     * Setters replace the value without validation and accept null; whatever is set is what the
     * next writeToParcel sends.
     */
    public void setCantBeEmpty(String cantBeEmpty) {
        this.cantBeEmpty = cantBeEmpty;
    }

    public void setCantBeGraterThen(String cantBeGraterThen) {
        this.cantBeGraterThen = cantBeGraterThen;
    }

    public void setCantBeLessThen(String cantBeLessThen) {
        this.cantBeLessThen = cantBeLessThen;
    }

    public void setCommonMessageDeny(String commonMessageDeny) {
        this.commonMessageDeny = commonMessageDeny;
    }

    public void setCommonMessagesCamera(String commonMessagesCamera) {
        this.commonMessagesCamera = commonMessagesCamera;
    }

    public void setCommonMessagesEmptyComment(String commonMessagesEmptyComment) {
        this.commonMessagesEmptyComment = commonMessagesEmptyComment;
    }

    public void setCommonMessagesMediaGallery(String commonMessagesMediaGallery) {
        this.commonMessagesMediaGallery = commonMessagesMediaGallery;
    }

    public void setCommonMessagesNetworkConnectivityIssues(String commonMessagesNetworkConnectivityIssues) {
        this.commonMessagesNetworkConnectivityIssues = commonMessagesNetworkConnectivityIssues;
    }

    public void setCommonMessagesNoInternet(String commonMessagesNoInternet) {
        this.commonMessagesNoInternet = commonMessagesNoInternet;
    }

    public void setCommonMessagesOopsIssues(String commonMessagesOopsIssues) {
        this.commonMessagesOopsIssues = commonMessagesOopsIssues;
    }

    public void setCommonMessagesPleaseEnter(String commonMessagesPleaseEnter) {
        this.commonMessagesPleaseEnter = commonMessagesPleaseEnter;
    }

    public void setCommonMessagesPleaseSelect(String commonMessagesPleaseSelect) {
        this.commonMessagesPleaseSelect = commonMessagesPleaseSelect;
    }

    public void setCommonMessagesTitleUploadAttachment(String commonMessagesTitleUploadAttachment) {
        this.commonMessagesTitleUploadAttachment = commonMessagesTitleUploadAttachment;
    }

    public void setExitWithdrawal(String exitWithdrawal) {
        this.exitWithdrawal = exitWithdrawal;
    }

    public void setPleaseSelectValid(String pleaseSelectValid) {
        this.pleaseSelectValid = pleaseSelectValid;
    }

    @Override
    public String toString() {
        // Plain concatenation, so a null field appears as the word null inside the quotes. The
        // labels are literal text, not taken from the field names or the JSON keys.
        return "CommonMessages{" +
                "commonMessagesPleaseEnter = '" + commonMessagesPleaseEnter + '\'' +
                "commonMessagesPleaseSelect = '" + commonMessagesPleaseSelect + '\'' +
                "common_messages_empty_comment = '" + commonMessagesEmptyComment + '\'' +
                ",common_messages_no_internet = '" + commonMessagesNoInternet + '\'' +
                ",common_messages_network_connectivity_issues = '" + commonMessagesNetworkConnectivityIssues + '\'' +
                ",common_messages_oops_issues = '" + commonMessagesOopsIssues + '\'' +
                ",common_messages_title_upload_attachment = '" + commonMessagesTitleUploadAttachment + '\'' +
                ",common_messages_camera = '" + commonMessagesCamera + '\'' +
                ",common_messages_media_gallery = '" + commonMessagesMediaGallery + '\'' +
                ",pleaseSelectValid = '" + pleaseSelectValid + '\'' +
                ",commonMessageDeny = '" + commonMessageDeny + '\'' +
                ",exitWithdrawal = '" + exitWithdrawal + '\'' +
                ",exitWithdrawal = '" + cantBeEmpty + '\'' +
                ",exitWithdrawal = '" + cantBeLessThen + '\'' +
                ",exitWithdrawal = '" + cantBeGraterThen + '\'' +
                "}";
    }

    @Override
    public int describeContents() {
        // Zero says the parcelled contents hold no file descriptors, which is true because every
        // field is a String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(commonMessagesPleaseEnter);
        parcel.writeString(commonMessagesPleaseSelect);
        parcel.writeString(commonMessagesEmptyComment);
        parcel.writeString(commonMessagesNoInternet);
        parcel.writeString(commonMessagesNetworkConnectivityIssues);
        parcel.writeString(commonMessagesOopsIssues);
        parcel.writeString(commonMessagesTitleUploadAttachment);
        parcel.writeString(commonMessagesCamera);
        parcel.writeString(commonMessagesMediaGallery);
        parcel.writeString(pleaseSelectValid);
        parcel.writeString(commonMessageDeny);
        parcel.writeString(exitWithdrawal);
        // The last three writes follow exitWithdrawal and match the reads of cantBeEmpty,
        // cantBeLessThen and cantBeGraterThen in the constructor.
        parcel.writeString(cantBeEmpty);
        parcel.writeString(cantBeLessThen);
        parcel.writeString(cantBeGraterThen);
    }
}
