/*
 * Carries the details of one leave request for approval: dates, type, reason, comments, ids, many
 * flag strings and a list of DurationList entries. It is Serializable rather than Parcelable, so
 * Java serialization copies every non-transient field, nested lists included, with no hand-written
 * read/write order. Gson fills it by the @SerializedName keys, which here equal the field names.
 * Renaming a field keeps the JSON binding only while its annotation is left unchanged.
 */
package com.solravia.alt.intune.modelClasses.leaveModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LeaveApprovalData implements Serializable {

    /**
     * edodDate and the other dates stay strings, so no date format is checked at parse time. A
     * malformed date is only noticed by whatever code parses it later.
     */
    @SerializedName("edodDate")
    public String edodDate;

    @SerializedName("startDate")
    public String startDate;

    @SerializedName("endDate")
    public String endDate;

    @SerializedName("leaveDuration")
    public String leaveDuration;

    @SerializedName("leaveType")
    public String leaveType;

    @SerializedName("leaveReason")
    public String leaveReason;

    @SerializedName("leaveDescription")
    public String leaveDescription;

    /**
     * ProfileImage, Comments and Designation start with a capital letter because their JSON keys
     * do, and the annotation names must match the keys exactly.
     */
    @SerializedName("ProfileImage")
    public String ProfileImage;

    @SerializedName("Comments")
    public String Comments;

    @SerializedName("managerComments")
    public String managerComments;

    @SerializedName("employeeId")
    public String employeeId;

    @SerializedName("leaveTypeId")
    public String leaveTypeId;

    @SerializedName("leaveReasonId")
    public String leaveReasonId;

    @SerializedName("durationTypeID")
    public String durationTypeID;

    @SerializedName("totalLeaveCount")
    public String totalLeaveCount;

    @SerializedName("leaveDurationTypeId")
    public String leaveDurationTypeId;

    @SerializedName("employeeLeaveId")
    public String employeeLeaveId;

    @SerializedName("stageId")
    public String stageId;

    @SerializedName("orgHeirarchy")
    public String orgHeirarchy;

    @SerializedName("withdrawlComment")
    public String withdrawlComment;

    /**
     * Flags such as withdrawButtonRendered are Strings. Gson stores a JSON boolean as "true" or
     * "false" and a JSON number as its digits, so callers have to parse the text.
     */
    @SerializedName("withdrawButtonRendered")
    public String withdrawButtonRendered;

    @SerializedName("showEmployeeWithdrawComments")
    public String showEmployeeWithdrawComments;

    @SerializedName("showEmployeeWithdrawCommentsView")
    public String showEmployeeWithdrawCommentsView;

    @SerializedName("Designation")
    public String Designation;

    @SerializedName("durationType")
    public String durationType;

    /**
     * compOffDateID is a list of Integer, while compOffDate is a single String. A JSON array such
     * as [3, 7] becomes a two-element list.
     */
    @SerializedName("compOffDateID")
    public List<Integer> compOffDateID;

    @SerializedName("compOffDate")
    public String compOffDate;

    /**
     * Every element must be Serializable, which DurationList is; otherwise serializing the whole
     * object throws NotSerializableException.
     */
    @SerializedName("durationList")
    public List<DurationList> durationList;

    /**
     * Declared static, so it holds no reference to an outer LeaveApprovalData and can be built by
     * Gson or serialized on its own. Each entry pairs a date and duration type with many per-field
     * flag strings.
     */
    public static class DurationList implements Serializable {

        @SerializedName("date")
        public String date;

        @SerializedName("durationType")
        public String durationType;

        @SerializedName("durationListReq")
        public String durationListReq;

        @SerializedName("startDateReq")
        public String startDateReq;

        @SerializedName("edodRequired")
        public String edodRequired;

        @SerializedName("leaveTypeReq")
        public String leaveTypeReq;

        @SerializedName("leaveReasonReq")
        public String leaveReasonReq;

        @SerializedName("endDateReq")
        public String endDateReq;

        @SerializedName("managerCommentReq")
        public String managerCommentReq;

        @SerializedName("employeeCommentReq")
        public String employeeCommentReq;

        @SerializedName("employeeWithdrawCommentsLabel")
        public String employeeWithdrawCommentsLabel;

        @SerializedName("employeeWithdrawCommentsRequired")
        public String employeeWithdrawCommentsRequired;

        @SerializedName("employeeWithdrawCommentsRendered")
        public String employeeWithdrawCommentsRendered;

        @SerializedName("employeeWithdrawCommentsDisabled")
        public String employeeWithdrawCommentsDisabled;

        /**
         * Like the outer flags, the Req, Rendered, Disabled and Mandatory fields hold text. A JSON
         * false becomes the non-null string "false", so a null check alone cannot tell a set flag
         * from a cleared one.
         */
        @SerializedName("lwpReq")
        public String lwpReq;

        @SerializedName("leaveDetailId")
        public String leaveDetailId;

        /**
         * leaveCount is text too: a JSON 0.5 arrives as "0.5" and needs parsing before any
         * arithmetic.
         */
        @SerializedName("leaveCount")
        public String leaveCount;

        @SerializedName("leaveHistLeaveType")
        public String leaveHistLeaveType;

        @SerializedName("leaveHistLeaveReason")
        public String leaveHistLeaveReason;

        @SerializedName("leaveHistComments")
        public String leaveHistComments;

        @SerializedName("leaveHistStageCompleationDate")
        public String leaveHistStageCompleationDate;

        @SerializedName("leaveHistStage")
        public String leaveHistStage;

        @SerializedName("startDateRendered")
        public String startDateRendered;

        @SerializedName("startDateDisabled")
        public String startDateDisabled;

        @SerializedName("endDateRendered")
        public String endDateRendered;

        @SerializedName("endDateDisabled")
        public String endDateDisabled;

        @SerializedName("lwpRendered")
        public String lwpRendered;

        @SerializedName("lwpDisabled")
        public String lwpDisabled;

        @SerializedName("leaveTypeRendered")
        public String leaveTypeRendered;

        @SerializedName("leaveTypeDisabled")
        public String leaveTypeDisabled;

        @SerializedName("marriageDateRendered")
        public String marriageDateRendered;

        @SerializedName("edodRendered")
        public String edodRendered;

        @SerializedName("leaveReasonRendered")
        public String leaveReasonRendered;

        @SerializedName("leaveReasonDisabled")
        public String leaveReasonDisabled;

        @SerializedName("managerCommentRendered")
        public String managerCommentRendered;

        @SerializedName("employeeCommentRendered")
        public String employeeCommentRendered;

        @SerializedName("managerCommentDisabled")
        public String managerCommentDisabled;

        @SerializedName("employeeCommentDisabled")
        public String employeeCommentDisabled;

        @SerializedName("marriageDateDisable")
        public String marriageDateDisable;

        @SerializedName("edodDisabled")
        public String edodDisabled;

        @SerializedName("marriageDateMandatory")
        public String marriageDateMandatory;

        /**
         * These keys mix underscores and capitals, so the annotation strings must be copied
         * exactly from the JSON.
         */
        @SerializedName("leave_Contact_info_disable")
        public String leave_Contact_info_disable;

        @SerializedName("leave_Address_info_disable")
        public String leave_Address_info_disable;

        @SerializedName("leave_Contact_info_mandatory")
        public String leave_Contact_info_mandatory;

        @SerializedName("leave_Address_info_mandatory")
        public String leave_Address_info_mandatory;

        @SerializedName("leave_Contact_info_rendered")
        public String leave_Contact_info_rendered;

        @SerializedName("leave_Address_info_rendered")
        public String leave_Address_info_rendered;

        @SerializedName("leaveHistApproverNameRendered")
        public String leaveHistApproverNameRendered;

        @SerializedName("compOffDate_Rendered")
        public String compOffDate_Rendered;

        /**
         * durationTypeId here differs in case from the outer durationTypeID field, and each binds
         * only to its own exact key.
         */
        @SerializedName("durationTypeId")
        public String durationTypeId;

        @SerializedName("durationListRendered")
        public String durationListRendered;
    }
}
