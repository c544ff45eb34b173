/*
 * Holds the resignation form state that Gson reads from JSON: employee details, the current value
 * of each form field, and display settings grouped per field as Label, Value, Rendered and
 * Disabled. These flags come in three types. A primitive boolean stays false when its key is
 * absent, a Boolean stays null, and many Rendered or Disabled flags are strings that hold text
 * rather than a boolean. The object is Serializable, and so is every nested class its fields refer
 * to. The checklist classes are also Parcelable: an NDCCheckListItem writes a list of
 * ChecklistItems, and each of those writes seven AllItems.
 */
package com.solravia.alt.intune.modelClasses.exitModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExitData implements Serializable {


    @SerializedName("employeeId")
    public String employeeId;

    @SerializedName("employeeStatus")
    public String employeeStatus;

    @SerializedName("organizationId")
    public String organizationId;

    @SerializedName("resignationStatus")
    public String resignationStatus;

    /**
     * A primitive int, so a missing key leaves 0.
     */
    @SerializedName("tenantId")
    public int tenantId;

    /**
     * A primitive, so an absent submitButtonRendered key reads as false, while the Boolean flags
     * below stay null; unboxing one of those when it is null throws NullPointerException.
     */
    @SerializedName("submitButtonRendered")
    public boolean submitButtonRendered;

    @SerializedName("withdrawButtonRendered")
    public Boolean withdrawButtonRendered;

    @SerializedName("declarationViewable")
    public Boolean declarationViewable;

    @SerializedName("attachmentViewable")
    public Boolean attachmentViewable;

    @SerializedName("declaration_checkboxViewable")
    public Boolean declaration_checkboxViewable;

    @SerializedName("declaration_checkboxDisabled")
    public Boolean declaration_checkboxDisabled;

    @SerializedName("declaration_checkboxLabel")
    public String declaration_checkboxLabel;

    @SerializedName("declarationMandatory")
    public Boolean declarationMandatory;

    /**
     * The JSON key is spelled declarationgDisabled, so a key spelled declarationDisabled would not
     * fill this field.
     */
    @SerializedName("declarationgDisabled")
    public Boolean declarationgDisabled;

    @SerializedName("attachmentMandatory")
    public Boolean attachmentMandatory;

    @SerializedName("attachmentDisabled")
    public Boolean attachmentDisabled;

    @SerializedName("declarationLabel")
    public String declarationLabel;

    @SerializedName("attachmentFileName")
    public String attachmentFileName;

    @SerializedName("attachmentFilePath")
    public String attachmentFilePath;

    @SerializedName("declarationText")
    public String declarationText;

    @SerializedName("downloadAttachmentFileName")
    public String downloadAttachmentFileName;

    @SerializedName("downloadAttachmentFilePath")
    public String downloadAttachmentFilePath;

    @SerializedName("attachmentLabel")
    public String attachmentLabel;

    @SerializedName("location")
    public String location;

    @SerializedName("userId")
    public String userId;

    @SerializedName("grade")
    public String grade;

    @SerializedName("designation")
    public String designation;

    /**
     * A single String despite the name; Gson fails with a JsonSyntaxException if the JSON gives an
     * array here.
     */
    @SerializedName("roleList")
    public String roleList;

    @SerializedName("resigneeCommentsLabel")
    public String resigneeCommentsLabel;

    /**
     * Unlike the Boolean flags, resigneeCommentsRendered and resigneeCommentsDisabled are strings,
     * so Gson keeps a JSON true as the text "true", and an absent key leaves null.
     */
    @SerializedName("resigneeCommentsRendered")
    public String resigneeCommentsRendered;

    @SerializedName("resigneeCommentsValue")
    public String resigneeCommentsValue;

    @SerializedName("resigneeCommentsDisabled")
    public String resigneeCommentsDisabled;

    @SerializedName("l1Manager")
    public String l1Manager;

    @SerializedName("noticePeriodLabel")
    public String noticePeriodLabel;

    @SerializedName("noticePeriod")
    public String noticePeriod;

    @SerializedName("noticePeriodRendered")
    public String noticePeriodRendered;

    @SerializedName("resignationCode")
    public String resignationCode;

    @SerializedName("resignationDateLabel")
    public String resignationDateLabel;

    @SerializedName("resignationDateValue")
    public String resignationDateValue;

    @SerializedName("resignationDateRendered")
    public String resignationDateRendered;

    @SerializedName("resignationDateDisabled")
    public String resignationDateDisabled;

    @SerializedName("leavingReasonSelectedLabel")
    public String leavingReasonSelectedLabel;

    @SerializedName("leavingReasonSelectedValue")
    public String leavingReasonSelectedValue;

    @SerializedName("leavingReasonSelectedRendered")
    public String leavingReasonSelectedRendered;

    @SerializedName("leavingReasonSelectedDisabled")
    public String leavingReasonSelectedDisabled;

    @SerializedName("matrixManager")
    public String matrixManager;

    @SerializedName("stage")
    public String stage;

    @SerializedName("withdrawCommentRendered")
    public Boolean withdrawCommentRendered;

    @SerializedName("withdrawCommentDisabled")
    public Boolean withdrawCommentDisabled;

    @SerializedName("withdrawCommentLabel")
    public String withdrawCommentLabel;

    @SerializedName("resignationHeaderLabel")
    public String resignationHeaderLabel;

    @SerializedName("resignationHeaderRendered")
    public String resignationHeaderRendered;

    @SerializedName("relievingDateAsPerPolicyLabel")
    public String relievingDateAsPerPolicyLabel;

    @SerializedName("relievingDateAsPerPolicy")
    public String relievingDateAsPerPolicy;

    @SerializedName("relievingDateAsPerPolicyRendered")
    public String relievingDateAsPerPolicyRendered;

    @SerializedName("expectedRelievingDateLabel")
    public String expectedRelievingDateLabel;

    @SerializedName("expectedRelievingDateValue")
    public String expectedRelievingDateValue;

    @SerializedName("expectedRelievingDateRendered")
    public String expectedRelievingDateRendered;

    @SerializedName("expectedRelievingDateDisabled")
    public String expectedRelievingDateDisabled;

    @SerializedName("correspondaceHeaderLabel")
    public String correspondaceHeaderLabel;

    /**
     * A primitive boolean, unlike the string Rendered flags beside it, so the correspondence
     * header reads false when its key is absent.
     */
    @SerializedName("correspondaceHeaderRendered")
    public boolean correspondaceHeaderRendered;

    @SerializedName("correspondaceEmailLabel")
    public String correspondaceEmailLabel;

    @SerializedName("correspondaceEmailValue")
    public String correspondaceEmailValue;

    @SerializedName("correspondaceEmailRendered")
    public String correspondaceEmailRendered;

    @SerializedName("correspondaceEmailDisabled")
    public String correspondaceEmailDisabled;

    @SerializedName("correspondaceAddressLabel")
    public String correspondaceAddressLabel;

    @SerializedName("correspondaceAddressValue")
    public String correspondaceAddressValue;

    @SerializedName("correspondaceAddressRendered")
    public String correspondaceAddressRendered;

    @SerializedName("correspondaceAddressDisabled")
    public String correspondaceAddressDisabled;

    @SerializedName("correspondanceNoLabel")
    public String correspondanceNoLabel;

    @SerializedName("correspondanceNoValue")
    public String correspondanceNoValue;

    @SerializedName("correspondanceNoRendered")
    public String correspondanceNoRendered;

    @SerializedName("correspondanceNoDisabled")
    public String correspondanceNoDisabled;

    /**
     * Gson builds an ArrayList here, which is Serializable, so the list of reasons travels with
     * the outer object under Java serialization.
     */
    @SerializedName("leavingReasonTypeList")
    public List<ResingationReason> leavingReasonTypeList;

    @SerializedName("transitionButtonList")
    public List<TransitionButtonList> transitionButtonList;

    /**
     * A grouped checklist: each NDCCheckListItem names a group and holds its ChecklistItems, and
     * each of those holds seven key/value AllItems cells.
     */
    @SerializedName("ndcChecklistItems")
    public List<NDCCheckListItem> ndcChecklistItems;

    @SerializedName("dateOfJoining")
    public String dateOfJoining;

    @SerializedName("organizationUnit")
    public String organizationUnit;

    @SerializedName("errorMessage")
    public String errorMessage;

    /**
     * One leaving-reason option, held as a value and its label; Gson leaves either one null if its
     * key is missing.
     */
    public static class ResingationReason implements Serializable {

        @SerializedName("value")
        public String value;

        @SerializedName("label")
        public String label;
    }

    /**
     * One transition button from the JSON; rendered is a Boolean, so a missing key leaves null
     * rather than false.
     */
    public static class TransitionButtonList implements Serializable {

        @SerializedName("key")
        public String key;

        @SerializedName("value")
        public String value;

        @SerializedName("rendered")
        public Boolean rendered;
    }

    /**
     * Both Parcelable and Serializable; its Parcel form is the group name followed by the
     * checklist written with writeList.
     */
    public static class NDCCheckListItem implements Parcelable, Serializable {

        @SerializedName("groupName")
        public String groupName;

        @SerializedName("checklistItems")
        public List<ChecklistItems> checklistItems;

        /**
         * readList appends into the list it is given, so a fresh ArrayList is created first.
         * ChecklistItems' class loader lets readList resolve the class name that writeList stored
         * beside each element.
         */
        protected NDCCheckListItem(Parcel in) {
            groupName = in.readString();
            checklistItems = new ArrayList<>();
            in.readList(checklistItems,ChecklistItems.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(groupName);
            // writeList stores the element count and then each ChecklistItems with its class name.
            // A null list is stored as -1 and comes back as an empty list in the constructor,
            // because readList adds nothing for a negative count.
            parcel.writeList(checklistItems);
        }

        public static final Creator<NDCCheckListItem> CREATOR = new Creator<NDCCheckListItem>() {
            @Override
            public NDCCheckListItem createFromParcel(Parcel in) {
                return new NDCCheckListItem(in);
            }

            @Override
            public NDCCheckListItem[] newArray(int size) {
                return new NDCCheckListItem[size];
            }
        };
    }

    /**
     * Each of the seven fields is one AllItems cell of a checklist row; Gson fills them from the
     * JSON, and the Parcel form writes them one after another.
     */
    public static class ChecklistItems implements Parcelable, Serializable {

        @SerializedName("item")
        public AllItems item;

        @SerializedName("approver")
        public AllItems approver;

        @SerializedName("remark")
        public AllItems remark;

        @SerializedName("status")
        public AllItems status;

        @SerializedName("recoveryAmount")
        public AllItems  recoveryAmount;

        @SerializedName("clearanceDate")
        public AllItems clearanceDate;

        @SerializedName("attachment")
        public AllItems attachment;

        /**
         * Reads the seven cells in the same order writeToParcel writes them. readParcelable uses
         * the stored class name and AllItems' class loader to rebuild each cell, and returns null
         * for a cell that was written as null.
         */
        public ChecklistItems(Parcel in) {
            item = in.readParcelable(AllItems.class.getClassLoader());
            approver = in.readParcelable(AllItems.class.getClassLoader());
            remark = in.readParcelable(AllItems.class.getClassLoader());
            status = in.readParcelable(AllItems.class.getClassLoader());
            recoveryAmount = in.readParcelable(AllItems.class.getClassLoader());
            clearanceDate = in.readParcelable(AllItems.class.getClassLoader());
            attachment = in.readParcelable(AllItems.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeParcelable writes each cell's class name before its contents and writes a null
         * marker for a missing cell, so null fields survive the round trip. Reordering these calls
         * without changing the constructor would swap cells; for example, approver data would land
         * in item.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeParcelable(item,i);
            parcel.writeParcelable(approver,i);
            parcel.writeParcelable(remark,i);
            parcel.writeParcelable(status,i);
            parcel.writeParcelable(recoveryAmount,i);
            parcel.writeParcelable(clearanceDate,i);
            parcel.writeParcelable(attachment,i);
        }

        public static final Creator<ChecklistItems> CREATOR = new Creator<ChecklistItems>() {
            @Override
            public ChecklistItems createFromParcel(Parcel in) {
                return new ChecklistItems(in);
            }

            @Override
            public ChecklistItems[] newArray(int size) {
                return new ChecklistItems[size];
            }
        };
    }

    /**
     * One key/value cell; its Parcel form is the key string then the value string, read back in
     * that same order.
     */
    public static class AllItems implements Parcelable, Serializable {
        @SerializedName("key")
        public String key;

        @SerializedName("value")
        public String value;

        protected AllItems(Parcel in) {
            key = in.readString();
            value = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(key);
            parcel.writeString(value);
        }

        public static final Creator<AllItems> CREATOR = new Creator<AllItems>() {
            @Override
            public AllItems createFromParcel(Parcel in) {
                return new AllItems(in);
            }

            @Override
            public AllItems[] newArray(int size) {
                return new AllItems[size];
            }
        };
    }

    /**
     * Implements neither Serializable nor Parcelable, unlike the other nested classes, so Java
     * serialization of any object graph that holds a SurveyList throws NotSerializableException.
     */
    public static class SurveyList {

        @SerializedName("completed")
        public Boolean completed;

        @SerializedName("surveyName")
        public String surveyName;

        @SerializedName("surveyUrl")
        public String surveyUrl;
    }
}
