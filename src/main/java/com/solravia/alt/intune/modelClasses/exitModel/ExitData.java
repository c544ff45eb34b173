package com.solravia.alt.intune.modelClasses.exitModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.q.c_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so changing the field set changes the computed
 * version.
 */
public class ExitData implements Serializable {


    @c_2("employeeId")
    public String employeeId;

    @c_2("employeeStatus")
    public String employeeStatus;

    @c_2("organizationId")
    public String organizationId;

    @c_2("resignationStatus")
    public String resignationStatus;

    /**
     * A primitive, so it is never null and defaults to 0 when not set.
     */
    @c_2("tenantId")
    public int tenantId;

    /**
     * A primitive boolean that defaults to false. The Boolean flags below can be null and need a
     * null check before unboxing.
     */
    @c_2("submitButtonRendered")
    public boolean submitButtonRendered;

    /**
     * Boxed, so it is null when unset, and unboxing it directly throws NullPointerException.
     */
    @c_2("withdrawButtonRendered")
    public Boolean withdrawButtonRendered;

    @c_2("declarationViewable")
    public Boolean declarationViewable;

    @c_2("attachmentViewable")
    public Boolean attachmentViewable;

    @c_2("declaration_checkboxViewable")
    public Boolean declaration_checkboxViewable;

    @c_2("declaration_checkboxDisabled")
    public Boolean declaration_checkboxDisabled;

    @c_2("declaration_checkboxLabel")
    public String declaration_checkboxLabel;

    @c_2("declarationMandatory")
    public Boolean declarationMandatory;

    @c_2("declarationgDisabled")
    public Boolean declarationgDisabled;

    @c_2("attachmentMandatory")
    public Boolean attachmentMandatory;

    @c_2("attachmentDisabled")
    public Boolean attachmentDisabled;

    @c_2("declarationLabel")
    public String declarationLabel;

    @c_2("attachmentFileName")
    public String attachmentFileName;

    @c_2("attachmentFilePath")
    public String attachmentFilePath;

    @c_2("declarationText")
    public String declarationText;

    @c_2("downloadAttachmentFileName")
    public String downloadAttachmentFileName;

    @c_2("downloadAttachmentFilePath")
    public String downloadAttachmentFilePath;

    @c_2("attachmentLabel")
    public String attachmentLabel;

    @c_2("location")
    public String location;

    @c_2("userId")
    public String userId;

    @c_2("grade")
    public String grade;

    @c_2("designation")
    public String designation;

    @c_2("roleList")
    public String roleList;

    @c_2("resigneeCommentsLabel")
    public String resigneeCommentsLabel;

    /**
     * The Rendered and Disabled flags from here are Strings, not booleans. Compare their text
     * instead of treating them as true or false.
     */
    @c_2("resigneeCommentsRendered")
    public String resigneeCommentsRendered;

    @c_2("resigneeCommentsValue")
    public String resigneeCommentsValue;

    @c_2("resigneeCommentsDisabled")
    public String resigneeCommentsDisabled;

    @c_2("l1Manager")
    public String l1Manager;

    @c_2("noticePeriodLabel")
    public String noticePeriodLabel;

    @c_2("noticePeriod")
    public String noticePeriod;

    @c_2("noticePeriodRendered")
    public String noticePeriodRendered;

    @c_2("resignationCode")
    public String resignationCode;

    @c_2("resignationDateLabel")
    public String resignationDateLabel;

    @c_2("resignationDateValue")
    public String resignationDateValue;

    @c_2("resignationDateRendered")
    public String resignationDateRendered;

    @c_2("resignationDateDisabled")
    public String resignationDateDisabled;

    @c_2("leavingReasonSelectedLabel")
    public String leavingReasonSelectedLabel;

    @c_2("leavingReasonSelectedValue")
    public String leavingReasonSelectedValue;

    @c_2("leavingReasonSelectedRendered")
    public String leavingReasonSelectedRendered;

    @c_2("leavingReasonSelectedDisabled")
    public String leavingReasonSelectedDisabled;

    @c_2("matrixManager")
    public String matrixManager;

    @c_2("stage")
    public String stage;

    /**
     * Boolean flags again, null when unset.
     */
    @c_2("withdrawCommentRendered")
    public Boolean withdrawCommentRendered;

    @c_2("withdrawCommentDisabled")
    public Boolean withdrawCommentDisabled;

    @c_2("withdrawCommentLabel")
    public String withdrawCommentLabel;

    @c_2("resignationHeaderLabel")
    public String resignationHeaderLabel;

    @c_2("resignationHeaderRendered")
    public String resignationHeaderRendered;

    @c_2("relievingDateAsPerPolicyLabel")
    public String relievingDateAsPerPolicyLabel;

    @c_2("relievingDateAsPerPolicy")
    public String relievingDateAsPerPolicy;

    @c_2("relievingDateAsPerPolicyRendered")
    public String relievingDateAsPerPolicyRendered;

    @c_2("expectedRelievingDateLabel")
    public String expectedRelievingDateLabel;

    @c_2("expectedRelievingDateValue")
    public String expectedRelievingDateValue;

    @c_2("expectedRelievingDateRendered")
    public String expectedRelievingDateRendered;

    @c_2("expectedRelievingDateDisabled")
    public String expectedRelievingDateDisabled;

    @c_2("correspondaceHeaderLabel")
    public String correspondaceHeaderLabel;

    /**
     * Unlike the other correspondence flags, this one is a primitive boolean that defaults to
     * false.
     */
    @c_2("correspondaceHeaderRendered")
    public boolean correspondaceHeaderRendered;

    @c_2("correspondaceEmailLabel")
    public String correspondaceEmailLabel;

    @c_2("correspondaceEmailValue")
    public String correspondaceEmailValue;

    @c_2("correspondaceEmailRendered")
    public String correspondaceEmailRendered;

    @c_2("correspondaceEmailDisabled")
    public String correspondaceEmailDisabled;

    @c_2("correspondaceAddressLabel")
    public String correspondaceAddressLabel;

    @c_2("correspondaceAddressValue")
    public String correspondaceAddressValue;

    @c_2("correspondaceAddressRendered")
    public String correspondaceAddressRendered;

    @c_2("correspondaceAddressDisabled")
    public String correspondaceAddressDisabled;

    @c_2("correspondanceNoLabel")
    public String correspondanceNoLabel;

    @c_2("correspondanceNoValue")
    public String correspondanceNoValue;

    @c_2("correspondanceNoRendered")
    public String correspondanceNoRendered;

    @c_2("correspondanceNoDisabled")
    public String correspondanceNoDisabled;

    @c_2("leavingReasonTypeList")
    public List<ResingationReason> leavingReasonTypeList;

    @c_2("transitionButtonList")
    public List<TransitionButtonList> transitionButtonList;

    @c_2("ndcChecklistItems")
    public List<NDCCheckListItem> ndcChecklistItems;

    @c_2("dateOfJoining")
    public String dateOfJoining;

    @c_2("organizationUnit")
    public String organizationUnit;

    @c_2("errorMessage")
    public String errorMessage;

    public static class ResingationReason {

        @c_2("value")
        public String value;

        @c_2("label")
        public String label;
    }

    /**
     * rendered is boxed and may be null, so check it before unboxing.
     */
    public static class TransitionButtonList {

        @c_2("key")
        public String key;

        @c_2("value")
        public String value;

        @c_2("rendered")
        public Boolean rendered;
    }

    public static class NDCCheckListItem implements Parcelable {

        @c_2("groupName")
        public String groupName;

        @c_2("checklistItems")
        public List<ChecklistItems> checklistItems;

        /**
         * Reads groupName and then the list, the same order writeToParcel uses. The list starts
         * empty, so a list written as null comes back empty, not null.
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
     * Holds seven AllItems entries, each written with writeParcelable, so any of them may be null.
     */
    public static class ChecklistItems implements Parcelable {

        @c_2("item")
        public AllItems item;

        @c_2("approver")
        public AllItems approver;

        @c_2("remark")
        public AllItems remark;

        @c_2("status")
        public AllItems status;

        @c_2("recoveryAmount")
        public AllItems  recoveryAmount;

        @c_2("clearanceDate")
        public AllItems clearanceDate;

        @c_2("attachment")
        public AllItems attachment;

        /**
         * The order item, approver, remark, status, recoveryAmount, clearanceDate, attachment must
         * match writeToParcel exactly. A shift puts each value in the wrong field.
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

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Passes the caller's flags through to each nested entry.
            parcel.writeParcelable(item,i);
            parcel.writeParcelable(approver,i);
            parcel.writeParcelable(remark,i);
            parcel.writeParcelable(status,i);
            parcel.writeParcelable(recoveryAmount,i);
            parcel.writeParcelable(clearanceDate,i);
            parcel.writeParcelable(attachment,i);
        }
    }

    public static class AllItems implements Parcelable {
        @c_2("key")
        public String key;

        @c_2("value")
        public String value;

        /**
         * Reads key then value, the same order as writeToParcel.
         */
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

    public static class SurveyList {

        @c_2("completed")
        public Boolean completed;

        @c_2("surveyName")
        public String surveyName;

        @c_2("surveyUrl")
        public String surveyUrl;
    }
}
