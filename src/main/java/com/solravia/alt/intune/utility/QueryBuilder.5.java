package com.solravia.alt.intune.utility;

import android.content.Context;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveApprovalData;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTypeData;
import java.text.SimpleDateFormat;

import org.apache.commons.codec.e.a;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds JSON request bodies. Most wrap their fields in an "input" object that is attached last,
 * so a JSONException returns an empty top-level object. Session values are read from
 * PreferenceStore on every call. Fields passed as null are dropped by org.json's put.
 */
public class QueryBuilder {
    /**
     * Unlike most builders, this body is flat, with no "input" wrapper.
     */
    public JSONObject generateResignWithdrawalQuery(Context context,
                                                    String fileName,  String imageBase64String,
                                                    String imageSize){
        JSONObject inputQuery = new JSONObject();
        try {
            inputQuery.put("userId", PreferenceStore.getUserId(context));
            inputQuery.put("authToken", PreferenceStore.getAuthToken(context));
            inputQuery.put("bundleID", PreferenceStore.getBundleId(context));
            inputQuery.put("fileName", fileName);
            inputQuery.put("fileData", imageBase64String);
            inputQuery.put("fileSize", imageSize);
            AppLogger.debug("QueryBuilder", "generateResignWithdrawalQuery ", " "+inputQuery.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inputQuery;
    }

    public JSONObject generateDirectoryQuery(Context context, String name, int pageNumber){
        JSONObject loginJSON = new JSONObject();
        try {
            JSONObject inputJSON = new JSONObject();
            inputJSON.put("userId", PreferenceStore.getUserId(context));
            inputJSON.put("authToken", PreferenceStore.getAuthToken(context));
            inputJSON.put("pageNumber", pageNumber);
            // The page size is fixed at 25. Only pageNumber varies between calls.
            inputJSON.put("offset", 25);
            inputJSON.put("search", name);
            inputJSON.put("bundleID", PreferenceStore.getBundleId(context));
            loginJSON.put("input", inputJSON);
            AppLogger.debug("QueryBuilder", "generateDirectoryQuery ", " "+loginJSON.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return loginJSON;
    }
    /**
     * No userId or authToken is sent here. Only the company URL and bundle id are included.
     */
    public JSONObject generateLoginQuery(Context context, String loginURL){
        JSONObject loginJSON = new JSONObject();
        try {
            JSONObject inputJSON = new JSONObject();
            inputJSON.put("companyURL", loginURL);
            inputJSON.put("bundleID", PreferenceStore.getBundleId(context));
            loginJSON.put("input", inputJSON);

            AppLogger.debug("QueryBuilder", "login json", " "+loginJSON.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return loginJSON;
    }
    public JSONObject generateCandidateResumeQuery(Context context, String candidateid){
        JSONObject loginJSON = new JSONObject();
        try {
            JSONObject inputJSON = new JSONObject();
            inputJSON.put("candidateId", candidateid);
            inputJSON.put("userId", PreferenceStore.getUserId(context));
            inputJSON.put("authToken", PreferenceStore.getAuthToken(context));
            inputJSON.put("bundleID", PreferenceStore.getBundleId(context));
            loginJSON.put("input", inputJSON);

            AppLogger.debug("QueryBuilder", "Generate Download Candidate Resume ", " "+loginJSON.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return loginJSON;
    }
    public JSONObject generateCostCenterListQuery(Context context, int pageNumber, String search) {

        JSONObject loginJSON = new JSONObject();
        try {
            JSONObject inputJSON = new JSONObject();
            inputJSON.put("userId", PreferenceStore.getUserId(context));
            inputJSON.put("authToken",PreferenceStore.getAuthToken(context));
            inputJSON.put("employeeCode", PreferenceStore.getUserProfile(context).employeeCode);
            inputJSON.put("pageNumber", pageNumber);
            inputJSON.put("search", search);
            // The page size is fixed at 25, the same as in the directory query.
            inputJSON.put("offset", 25);
            loginJSON.put("input", inputJSON);
            AppLogger.debug("QueryBuilder", "generate CostCenterListQuery", " "+loginJSON.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return loginJSON;

    }

    /**
     * The output keys mirror the LeaveTaskList field names one to one.
     */
    public JSONObject generateLeaveTaskDetailsQuery(Context context, LeaveTaskList leaveTaskDataParser) {

        JSONObject loginJSON = new JSONObject();
        JSONObject inputJSON = new JSONObject();
        try {
            // In this builder userId and authToken sit beside leaveTaskDetailsTO inside "input",
            // not inside the task object.
            loginJSON.put("userId", PreferenceStore.getUserId(context));
            loginJSON.put("authToken", PreferenceStore.getAuthToken(context));

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("resignationCode", leaveTaskDataParser.resignationCode);
            jsonObject.put("actorName", leaveTaskDataParser.actorName);
            jsonObject.put("employeeName", leaveTaskDataParser.employeeName);
            jsonObject.put("resignationStatus", leaveTaskDataParser.resignationStatus);
            jsonObject.put("processId", leaveTaskDataParser.processId);
            jsonObject.put("sysWorkflowContextId", leaveTaskDataParser.sysWorkflowContextId);

            jsonObject.put("groupName", leaveTaskDataParser.groupName);
            jsonObject.put("roleName", leaveTaskDataParser.roleName);
            jsonObject.put("serialNumber", leaveTaskDataParser.serialNumber);
            jsonObject.put("instanceID", leaveTaskDataParser.instanceID);
            jsonObject.put("sysworkflowstageTypeID", leaveTaskDataParser.sysworkflowstageTypeID);

            jsonObject.put("instanceUserId", leaveTaskDataParser.instanceUserId);
            jsonObject.put("stageId", leaveTaskDataParser.stageId);
            jsonObject.put("sysUserWorkflowHistoryId", leaveTaskDataParser.sysUserWorkflowHistoryId);
            jsonObject.put("actorID", leaveTaskDataParser.actorID);
            jsonObject.put("roleId", leaveTaskDataParser.roleId);

            jsonObject.put("employeeCode", leaveTaskDataParser.employeeCode);
            jsonObject.put("actionDate", leaveTaskDataParser.actionDate);
            jsonObject.put("startDate", leaveTaskDataParser.startDate);
            jsonObject.put("entityId", leaveTaskDataParser.entityId);
            jsonObject.put("employeeId", leaveTaskDataParser.employeeId);
            jsonObject.put("delegateUserID", leaveTaskDataParser.delegateUserID);

            jsonObject.put("groupId", leaveTaskDataParser.groupId);
            jsonObject.put("selected", leaveTaskDataParser.selected);
            jsonObject.put("statusMessage", leaveTaskDataParser.statusMessage);
            jsonObject.put("stageName", leaveTaskDataParser.stageName);

            jsonObject.put("leaveStartDate", leaveTaskDataParser.leaveStartDate);
            jsonObject.put("leaveEndDate", leaveTaskDataParser.leaveEndDate);

            jsonObject.put("workSiteName", leaveTaskDataParser.workSiteName);
            jsonObject.put("orgUnitName", leaveTaskDataParser.orgUnitName);


            jsonObject.put("actorIds", leaveTaskDataParser.actorIds);
            jsonObject.put("organizationRoleIds", leaveTaskDataParser.organizationRoleIds);

            // Names are crossed here: loginJSON is the inner object, and inputJSON is the outer
            // one that holds it under "input".
            loginJSON.put("leaveTaskDetailsTO", jsonObject);
            loginJSON.put("bundleID",PreferenceStore.getBundleId(context));
            inputJSON.put("input", loginJSON);
            AppLogger.debug("QueryBuilder", "leaveTaskDetailsTO ", " "+inputJSON.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return inputJSON;
    }

    /**
     * This uses userID, organizationID and bundleName, which differ in casing and naming from the
     * other builders. The body has no "input" wrapper.
     */
    public JSONObject generateEarlySalaryPartnerDetailsQuery(Context context, String partnerCode, int partnerId) {

        JSONObject loginJSON = new JSONObject();
        try {
            loginJSON.put("authToken", PreferenceStore.getAuthToken(context));
            loginJSON.put("userID", PreferenceStore.getUserId(context));
            loginJSON.put("organizationID", PreferenceStore.getOrganizationId(context));
            loginJSON.put("bundleName", PreferenceStore.getBundleName(context));
            loginJSON.put("partnerCode", partnerCode);
            loginJSON.put("partnerID", partnerId);
            AppLogger.debug("QueryBuilder", "Get Early Salary Partner Details Query ", " "+loginJSON.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return loginJSON;
    }

    /**
     * This mutates the caller's object and returns the same instance. Any userId, authToken or
     * bundleID already in it is overwritten.
     */
    public JSONObject generateFeedbackQuery(Context context, JSONObject mObject) {
        try {
            mObject.put("userId", PreferenceStore.getUserId(context));
            mObject.put("authToken", PreferenceStore.getAuthToken(context));
            mObject.put("bundleID", PreferenceStore.getBundleId(context));
            AppLogger.debug("QueryBuilder", "generateFeedbackQuery ", " "+mObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mObject;
    }

    /**
     * The body is requestData holding an array with exactly one referral object.
     */
    public JSONObject generateReferralQuery(Context context, String Resumepath, String FileEXtension,
                                            String jobPosting, String CandidateName, String Email,
                                            String mobileNo, String skill, String expYear,
                                            String expMonth) {

        JSONObject mainJSONFReferral = new JSONObject();
        JSONArray mJsonArray = new JSONArray();
        JSONObject jsonFReferral = null;
        try {
            jsonFReferral = new JSONObject();
            jsonFReferral.put("candidateName", CandidateName);
            jsonFReferral.put("email", Email);
            jsonFReferral.put("mobileNumber", mobileNo);
            jsonFReferral.put("jobCode", jobPosting);
            jsonFReferral.put("skills", skill);
            jsonFReferral.put("expInYear", expYear);
            jsonFReferral.put("expInMonth", expMonth);
            jsonFReferral.put("userId", PreferenceStore.getUserId(context));
            AppLogger.debug("", "", "" + Resumepath);
            // With a null path, neither resume nor resumeExtension is sent.
            if (Resumepath != null) {

                try {
                    // The extension is put before the file is read, which is why a failed read
                    // leaves it without a matching resume.
                    jsonFReferral.put("resumeExtension", FileEXtension);
                    // encoded contents of the resume file
                    String dString = new String(a.c(AppUtils2.readFileBytes(Resumepath)));
                    jsonFReferral.put("resume", dString);
                    AppLogger.debug("", "", "code>>>>>>." + dString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only this builder guards against a missing profile. The other builders that read
            // employeeCode throw NullPointerException when getUserProfile returns null, and their
            // JSONException catch does not handle that.
            if (PreferenceStore.getUserProfile(context) != null && PreferenceStore.getUserProfile(context).employeeCode != null)
                jsonFReferral.put("employeeCode", PreferenceStore.getUserProfile(context).employeeCode);
            jsonFReferral.put("bundleID",PreferenceStore.getBundleId(context));
            mJsonArray.put(jsonFReferral);
            mainJSONFReferral.put("requestData", mJsonArray);
            AppLogger.debug("QueryBuilder", "generateRefferalQuery ", " "+mainJSONFReferral.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainJSONFReferral;
    }

    public JSONObject generateCopyEditExpenseQuery(Context context, String entityId, String reimbursementDetailid, String nestedClaimAction) {
        JSONObject loginJSON = new JSONObject();
        try {

            JSONObject inputJSON = new JSONObject();
            inputJSON.put("userId", PreferenceStore.getUserId(context));
            inputJSON.put("bundleID",PreferenceStore.getBundleId(context));
            inputJSON.put("authToken", PreferenceStore.getAuthToken(context));

            inputJSON.put("employeeCode", PreferenceStore.getUserProfile(context).employeeCode);
            // The entityId argument is sent under the key reimburseMentID.
            inputJSON.put("reimburseMentID", entityId);
            inputJSON.put("reimbursementDetailid", reimbursementDetailid);
            inputJSON.put("nestedClaimAction", nestedClaimAction);

            loginJSON.put("input", inputJSON);
            AppLogger.debug("QueryBuilder", " Generate COPY/EDIT Expense Query ", " " + loginJSON.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return loginJSON;
    }

    public String getExcessClaimApiUrl(Context context, boolean isHrRequired) {
        StringBuilder url;
        if (isHrRequired) {
            url = new StringBuilder(AppConstants.hrExcessClaimUrl);
        } else {
            url = new StringBuilder(AppConstants.excessClaimUrl);
        }

        // The organization id is appended directly to the constant with no separator, so any slash
        // between them has to be part of the constant. The result is base + orgId + "/" + path
        // segment.
        url.append(PreferenceStore.getOrganizationId(context));
        url.append("/");
        url.append(AppUtils2.getPathSegment(context));
        AppLogger.debug("QueryBuilder", " excess Claim API", " " + url.toString());


        return url.toString();
    }

    public JSONObject generateReqApproveRejectQuery(Context context, LeaveTaskList leaveTaskData) {

        JSONObject loginJSON = new JSONObject();
        try {
            JSONObject inputJSON = new JSONObject();
            inputJSON.put("userId", PreferenceStore.getUserId(context));
            inputJSON.put("authToken", PreferenceStore.getAuthToken(context));
            inputJSON.put("sysUserWorkflowHistoryId", leaveTaskData.sysUserWorkflowHistoryId);
            // Approval comment and status come from the requisition fields of the task, under
            // renamed keys.
            inputJSON.put("comment", leaveTaskData.requisitionApprovalComment);
            inputJSON.put("requisitionApprovalStatus", leaveTaskData.requisitionStatus);
            inputJSON.put("requisitionID", leaveTaskData.requisitionID);

            // roleList is built by buildRoleListArray, and the request is sent with whatever it
            // returns.
            JSONArray jsonArray = buildRoleListArray(context);
            inputJSON.put("roleList", jsonArray);

            loginJSON.put("input", inputJSON);
            AppLogger.debug("QueryBuilder", "makeReqApproveRejectQuery", " " + loginJSON.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loginJSON;
    }

    /**
     * Parameter names do not match the keys they fill: permalink becomes recipientEmployeeCode,
     * Title becomes subject, and toName becomes type.
     */
    public JSONObject generateBirthdayQuery(Context context, String Title, String permalink, String desc, String toName) {
        JSONObject loginJSON = new JSONObject();
        try {
            JSONObject inputJSON = new JSONObject();
            inputJSON.put("userId", PreferenceStore.getUserId(context));
            inputJSON.put("recipientEmployeeCode", permalink);
            inputJSON.put("message", desc);
            inputJSON.put("subject", Title);
            inputJSON.put("type", toName);
            // userName is read from the profile without a null check, so a missing profile throws
            // NullPointerException here.
            inputJSON.put("userName", PreferenceStore.getUserProfile(context).userName);
            inputJSON.put("bundleID",PreferenceStore.getBundleId(context));

            loginJSON.put("input", inputJSON);
            AppLogger.debug("QueryBuilder", "generateBDayQuery", " " + loginJSON.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loginJSON;
    }

    /**
     * This builds the same keys and values as generateEarlySalaryPartnerDetailsQuery; only the log
     * text differs. Changes to one usually need mirroring in the other.
     */
    public JSONObject generateEarlySalaryPartnerFieldsQuery(Context context, String partnerCode, int partnerId) {

        JSONObject loginJSON = new JSONObject();
        try {
            loginJSON.put("authToken", PreferenceStore.getAuthToken(context));
            loginJSON.put("userID", PreferenceStore.getUserId(context));
            loginJSON.put("organizationID", PreferenceStore.getOrganizationId(context));
            loginJSON.put("bundleName", PreferenceStore.getBundleName(context));
            loginJSON.put("partnerCode", partnerCode);
            loginJSON.put("partnerID", partnerId);
            AppLogger.debug("QueryBuilder", "Get Early Salary Partner Fields Query ", " "+loginJSON.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return loginJSON;
    }

    public JSONObject generateLeaveWithdrawSubmitQuery(Context context, LeaveApprovalData leaveApprovalParser,
                                                       String withdrawalRemark) {

        JSONObject jsonObjRootWithdraw = new JSONObject();
        JSONObject jsonObjLeaveTaskDetailsTO = new JSONObject();
        try {
            jsonObjLeaveTaskDetailsTO.put("userId", PreferenceStore.getUserId(context));
            jsonObjLeaveTaskDetailsTO.put("authToken", PreferenceStore.getAuthToken(context));

            // action is always sent as an empty string.
            jsonObjLeaveTaskDetailsTO.put("action", "");
            jsonObjLeaveTaskDetailsTO.put("managerComments", leaveApprovalParser.managerComments);
            // leaveTypeId is only sent when it is non-null. The other fields are put without a
            // check.
            if (leaveApprovalParser.leaveTypeId != null)
                jsonObjLeaveTaskDetailsTO.put("leaveTypeId", leaveApprovalParser.leaveTypeId);
            jsonObjLeaveTaskDetailsTO.put("leaveType", leaveApprovalParser.leaveType);
            jsonObjLeaveTaskDetailsTO.put("totalLeaveCount", leaveApprovalParser.totalLeaveCount);
            jsonObjLeaveTaskDetailsTO.put("Comments", leaveApprovalParser.Comments);
            jsonObjLeaveTaskDetailsTO.put("startDate", leaveApprovalParser.startDate);
            jsonObjLeaveTaskDetailsTO.put("employeeId", leaveApprovalParser.employeeId);
            jsonObjLeaveTaskDetailsTO.put("endDate", leaveApprovalParser.endDate);
            jsonObjLeaveTaskDetailsTO.put("edodDate", leaveApprovalParser.edodDate);
            jsonObjLeaveTaskDetailsTO.put("leaveReasonId", leaveApprovalParser.leaveReasonId);
            jsonObjLeaveTaskDetailsTO.put("leaveReason", leaveApprovalParser.leaveReason);
            jsonObjLeaveTaskDetailsTO.put("employeeLeaveId", leaveApprovalParser.employeeLeaveId);
            jsonObjLeaveTaskDetailsTO.put("leaveDescription", leaveApprovalParser.leaveDescription);
            jsonObjLeaveTaskDetailsTO.put("stageId", leaveApprovalParser.stageId);
            jsonObjLeaveTaskDetailsTO.put("durationType", leaveApprovalParser.durationType);
            jsonObjLeaveTaskDetailsTO.put("durationTypeID", leaveApprovalParser.durationTypeID);

            jsonObjLeaveTaskDetailsTO.put("orgHeirarchy", leaveApprovalParser.orgHeirarchy);
            jsonObjLeaveTaskDetailsTO.put("Designation", leaveApprovalParser.Designation);
            jsonObjLeaveTaskDetailsTO.put("withdrawButtonRendered", leaveApprovalParser.withdrawButtonRendered);
            jsonObjLeaveTaskDetailsTO.put("showEmployeeWithdrawComments", leaveApprovalParser.showEmployeeWithdrawComments);
            jsonObjLeaveTaskDetailsTO.put("showEmployeeWithdrawCommentsView", leaveApprovalParser.showEmployeeWithdrawCommentsView);
            // The remark argument goes into withdrawlComment, spelled as the key expects.
            jsonObjLeaveTaskDetailsTO.put("withdrawlComment", withdrawalRemark);

            JSONArray jsonArrayDurationList = new JSONArray();
            // Each duration entry is copied field by field, and the key set must match what the
            // server expects for every entry.
            for (int j = 0; j < leaveApprovalParser.durationList.size(); j++) {
                JSONObject jsonObjDurationList = new JSONObject();
                jsonObjDurationList.put("date", leaveApprovalParser.durationList.get(j).date);
                jsonObjDurationList.put("durationTypeId", leaveApprovalParser.durationList.get(j).durationTypeId);
                jsonObjDurationList.put("leaveDetailId", leaveApprovalParser.durationList.get(j).leaveDetailId);
                jsonObjDurationList.put("durationType", leaveApprovalParser.durationList.get(j).durationType);
                jsonObjDurationList.put("durationListRendered", leaveApprovalParser.durationList.get(j).durationListRendered);
                jsonObjDurationList.put("leaveReasonRendered", leaveApprovalParser.durationList.get(j).leaveReasonRendered);
                jsonObjDurationList.put("leaveTypeRendered", leaveApprovalParser.durationList.get(j).leaveTypeRendered);
                jsonObjDurationList.put("employeeCommentRendered", leaveApprovalParser.durationList.get(j).employeeCommentRendered);
                jsonObjDurationList.put("managerCommentRendered", leaveApprovalParser.durationList.get(j).managerCommentRendered);
                jsonObjDurationList.put("endDateRendered", leaveApprovalParser.durationList.get(j).endDateRendered);
                jsonObjDurationList.put("startDateRendered", leaveApprovalParser.durationList.get(j).startDateRendered);
                jsonObjDurationList.put("lwpRendered", leaveApprovalParser.durationList.get(j).lwpRendered);
                jsonObjDurationList.put("edodRendered", leaveApprovalParser.durationList.get(j).edodRendered);

                jsonObjDurationList.put("leaveReasonDisabled", leaveApprovalParser.durationList.get(j).leaveReasonDisabled);
                jsonObjDurationList.put("leaveTypeDisabled", leaveApprovalParser.durationList.get(j).leaveTypeDisabled);
                jsonObjDurationList.put("employeeCommentDisabled", leaveApprovalParser.durationList.get(j).employeeCommentDisabled);
                jsonObjDurationList.put("managerCommentDisabled", leaveApprovalParser.durationList.get(j).managerCommentDisabled);
                jsonObjDurationList.put("startDateDisabled", leaveApprovalParser.durationList.get(j).startDateDisabled);
                jsonObjDurationList.put("endDateDisabled", leaveApprovalParser.durationList.get(j).endDateDisabled);
                jsonObjDurationList.put("lwpDisabled", leaveApprovalParser.durationList.get(j).lwpDisabled);
                jsonObjDurationList.put("edodDisabled", leaveApprovalParser.durationList.get(j).edodDisabled);

                jsonObjDurationList.put("durationListReq", leaveApprovalParser.durationList.get(j).durationListReq);
                jsonObjDurationList.put("leaveReasonReq", leaveApprovalParser.durationList.get(j).leaveReasonReq);
                jsonObjDurationList.put("leaveTypeReq", leaveApprovalParser.durationList.get(j).leaveTypeReq);
                jsonObjDurationList.put("employeeCommentReq", leaveApprovalParser.durationList.get(j).employeeCommentReq);
                jsonObjDurationList.put("managerCommentReq", leaveApprovalParser.durationList.get(j).managerCommentReq);
                jsonObjDurationList.put("startDateReq", leaveApprovalParser.durationList.get(j).startDateReq);
                jsonObjDurationList.put("endDateReq", leaveApprovalParser.durationList.get(j).endDateReq);
                jsonObjDurationList.put("lwpReq", leaveApprovalParser.durationList.get(j).lwpReq);
                jsonObjDurationList.put("leaveCount", leaveApprovalParser.durationList.get(j).leaveCount);
                jsonObjDurationList.put("leaveHistApproverNameRendered", leaveApprovalParser.durationList.get(j).leaveHistApproverNameRendered);
                jsonObjDurationList.put("leaveHistStage", leaveApprovalParser.durationList.get(j).leaveHistStage);
                jsonObjDurationList.put("leaveHistStageCompleationDate", leaveApprovalParser.durationList.get(j).leaveHistStageCompleationDate);
                jsonObjDurationList.put("leaveHistLeaveType", leaveApprovalParser.durationList.get(j).leaveHistLeaveType);
                jsonObjDurationList.put("leaveHistLeaveReason", leaveApprovalParser.durationList.get(j).leaveHistLeaveReason);
                jsonObjDurationList.put("leaveHistComments", leaveApprovalParser.durationList.get(j).leaveHistComments);
                jsonObjDurationList.put("edodRequired", leaveApprovalParser.durationList.get(j).edodRequired);

                jsonObjDurationList.put("marriageDateRendered", leaveApprovalParser.durationList.get(j).marriageDateRendered);
                jsonObjDurationList.put("marriageDateMandatory", leaveApprovalParser.durationList.get(j).marriageDateMandatory);
                jsonObjDurationList.put("marriageDateDisable", leaveApprovalParser.durationList.get(j).marriageDateDisable);
                jsonObjDurationList.put("leave_Contact_info_rendered", leaveApprovalParser.durationList.get(j).leave_Contact_info_rendered);

                jsonObjDurationList.put("leave_Address_info_rendered", leaveApprovalParser.durationList.get(j).leave_Address_info_rendered);
                jsonObjDurationList.put("leave_Contact_info_mandatory", leaveApprovalParser.durationList.get(j).leave_Contact_info_mandatory);
                jsonObjDurationList.put("leave_Address_info_mandatory", leaveApprovalParser.durationList.get(j).leave_Address_info_mandatory);
                jsonObjDurationList.put("leave_Address_info_disable", leaveApprovalParser.durationList.get(j).leave_Address_info_disable);
                jsonObjDurationList.put("leave_Contact_info_disable", leaveApprovalParser.durationList.get(j).leave_Contact_info_disable);

                jsonObjDurationList.put("compOffDate_Rendered", leaveApprovalParser.durationList.get(j).compOffDate_Rendered);

                jsonObjDurationList.put("employeeWithdrawCommentsLabel", leaveApprovalParser.durationList.get(j).employeeWithdrawCommentsLabel);
                jsonObjDurationList.put("employeeWithdrawCommentsRequired", leaveApprovalParser.durationList.get(j).employeeWithdrawCommentsRequired);
                jsonObjDurationList.put("employeeWithdrawCommentsRendered", leaveApprovalParser.durationList.get(j).employeeWithdrawCommentsRendered);
                jsonObjDurationList.put("employeeWithdrawCommentsDisabled", leaveApprovalParser.durationList.get(j).employeeWithdrawCommentsDisabled);

                // Writing by index j while j runs 0..n-1 fills the array in order. An empty
                // durationList gives an empty array, and a null one ends up in the catch.
                jsonArrayDurationList.put(j, jsonObjDurationList);
            }
            jsonObjLeaveTaskDetailsTO.put("durationList", jsonArrayDurationList);

            jsonObjLeaveTaskDetailsTO.put("bundleID", PreferenceStore.getBundleId(context));
            jsonObjRootWithdraw.put("input", jsonObjLeaveTaskDetailsTO);
            AppLogger.debug("QueryBuilder", "leave withdraw submit ", " " + jsonObjRootWithdraw.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObjRootWithdraw;


    }

    public JSONObject generatePunchInOutQuery(Context context, String location,
                                              double latitudeCoordinate,
                                              double longitudeCoordinate,
                                              int shiftPremiseId) {
        JSONObject loginJSON = new JSONObject();
        try {
            JSONObject inputJSON = new JSONObject();
            inputJSON.put("userId", PreferenceStore.getUserId(context));
            inputJSON.put("employeeCode", PreferenceStore.getUserProfile(context).employeeCode);
            // mobilenumber is always an empty string.
            inputJSON.put("mobilenumber", "");

            String currentDateTime;
            // This uses the device's default time zone and locale at the moment of the call. The
            // date is day, month and four-digit year joined by hyphens.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            currentDateTime = dateFormat.format(System.currentTimeMillis());
            inputJSON.put("punchDate", currentDateTime);

            String currentTime;
            // Date and time are read from two separate clock calls, so a call made exactly at
            // midnight can pair a date with a time from the next day.
            SimpleDateFormat punchTimeFormat = new SimpleDateFormat("hh:mm");
            currentTime = punchTimeFormat.format(System.currentTimeMillis());
            inputJSON.put("punchTime", currentTime);

            inputJSON.put("location", location);

            // org.json rejects NaN and infinite doubles with JSONException. Because "input" is put
            // later, such a coordinate makes this method return an empty object.
            inputJSON.put("latitudeCoordinate", latitudeCoordinate);
            inputJSON.put("longitudeCoordinate", longitudeCoordinate);

            inputJSON.put("bundleID", PreferenceStore.getBundleId(context));
            inputJSON.put("deviceId", PreferenceStore.getDeviceId(context));

            //Setting Shift Premise Id
            inputJSON.put("shiftPremiseId", shiftPremiseId);


            loginJSON.put("input", inputJSON);

            // The nested object is held by reference inside loginJSON, so this authToken still
            // appears under "input" even though it is added after the wrapper was put.
            inputJSON.put("authToken", PreferenceStore.getAuthToken(context));
            AppLogger.debug("QueryBuilder", "Genarate Punch In Out Query", " " + loginJSON.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loginJSON;
    }

    public JSONObject generateLeaveSubmitQuery(Context context, LeaveTypeData leaveTypeData,
                                               int selectedReasonOrDurationPosition, String startDate,
                                               String endDate, String cmntText,
                                               int selectedDurationTypeId, String compOffDateId,
                                               String compOffDate) {
        JSONObject loginJSON = new JSONObject();
        try {
            JSONObject inputJSON = new JSONObject();
            inputJSON.put("userId", PreferenceStore.getUserId(context));

            inputJSON.put("leaveTypeId", leaveTypeData.leaveTypeId);
            inputJSON.put("leaveType", leaveTypeData.leaveType);
            // A position outside leaveReasonList throws IndexOutOfBoundsException, which
            // propagates to the caller.
            inputJSON.put("leaveReason", leaveTypeData.leaveReasonList.get(selectedReasonOrDurationPosition).leaveReason);
            inputJSON.put("leaveReasonId", leaveTypeData.leaveReasonList.get(selectedReasonOrDurationPosition).leaveReasonId);

            inputJSON.put("startDate", startDate);
            inputJSON.put("endDate", endDate);

            inputJSON.put("comment", cmntText);
            // selectedDurationTypeId is used as a list position, not matched against
            // durationTypeId. A position outside durationList throws IndexOutOfBoundsException,
            // which the JSONException catch does not handle.
            inputJSON.put("leaveDuration", leaveTypeData.durationList.get(selectedDurationTypeId).durationType);
            inputJSON.put("leaveDurationTypeId", leaveTypeData.durationList.get(selectedDurationTypeId).durationTypeId);
            inputJSON.put("authToken", PreferenceStore.getAuthToken(context));


            // Both comp-off values are sent as given. If they are null, the keys are omitted.
            inputJSON.put("compOffDateID", compOffDateId);
            inputJSON.put("compOffDate", compOffDate);

            inputJSON.put("bundleID", PreferenceStore.getBundleId(context));
            loginJSON.put("input", inputJSON);
            AppLogger.debug("QueryBuilder", "genarateLeaveSubmitQuery", " " + loginJSON.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loginJSON;

    }

    public JSONObject generateAppFeedbackQuery(Context context, int ui, String comment) {
        JSONObject loginJSON = new JSONObject();
        try {
            JSONObject inputJSON = new JSONObject();
            inputJSON.put("userId", PreferenceStore.getUserId(context));
            inputJSON.put("employeeCode", PreferenceStore.getUserProfile(context).employeeCode);

            inputJSON.put("authToken", PreferenceStore.getAuthToken(context));
            JSONObject appFeedbackRating = new JSONObject();
            appFeedbackRating.put("ui", ui);
            // exp and crash are always 0; only the ui rating and the comment carry input.
            appFeedbackRating.put("exp", 0);
            appFeedbackRating.put("crash", 0);
            appFeedbackRating.put("comment", comment);
            inputJSON.put("appFeedback", appFeedbackRating);


            inputJSON.put("bundleID", PreferenceStore.getBundleId(context));
            loginJSON.put("input", inputJSON);
            AppLogger.debug("QueryBuilder", "generateAppQuery", " " + loginJSON.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loginJSON;

    }

}
