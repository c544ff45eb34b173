package com.solravia.alt.intune.utility;

import android.content.Context;

import com.solravia.alt.intune.modelClasses.attendanceModel.AttendanceApprovalData;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless helper with no fields, so every call builds fresh JSON objects and nothing is shared
 * between requests.
 */
public class QueryBuilder {
    /**
     * Builds the approval submission body as {"input": {userId, authToken, managerComments,
     * attendanceApprovalTO: {attendanceRegTO: {..., attDetailTO: [one row per detail]},
     * employeeDetail: {...}}, action, bundleID}}. The catch block below describes what comes back
     * when building fails.
     */
    public JSONObject buildApprovalSubmitJson(Context context, AttendanceApprovalData model) {
        JSONObject jsonObject = new JSONObject();
        // Declared outside the try so the method can still return it when building fails. It only
        // receives content at the very end, once everything else has been written.
        JSONObject base = new JSONObject();
        try {
            // userId and authToken are read from PreferenceStore at call time, not from the model.
            // A model built earlier is therefore sent with whatever values are stored now.
            jsonObject.put("userId", PreferenceStore.getUserId(context));
            jsonObject.put("authToken", PreferenceStore.getAuthToken(context));
            // This is always sent as an empty string; nothing from the model or the caller feeds
            // it.
            jsonObject.put("managerComments", "");
            JSONObject atndanceAppTO = new JSONObject();
            // The child object is attached before it is filled. This works because put keeps the
            // same object reference, so later puts into atndanceAppTO still show up under
            // "attendanceApprovalTO".
            jsonObject.put("attendanceApprovalTO", atndanceAppTO);
            JSONObject attdSubmit = new JSONObject();
            // The same attach-then-fill order is used here. attdSubmit is already reachable from
            // atndanceAppTO when its fields are added.
            atndanceAppTO.put("attendanceRegTO", attdSubmit);
            // org.json's put removes the key when the value is null, so any model field left null
            // is left out of the payload rather than sent as null. This applies to every
            // model-backed put below.
            attdSubmit.put("attRegID", model.attendanceRegTO.attRegID);
            attdSubmit.put("date", model.attendanceRegTO.date);
            attdSubmit.put("attendanceRegCode", model.attendanceRegTO.attendanceRegCode);
            attdSubmit.put("employeeID", model.attendanceRegTO.employeeID);
            attdSubmit.put("stage", model.attendanceRegTO.stage);
            attdSubmit.put("stageID", model.attendanceRegTO.stageID);
            attdSubmit.put("status", model.attendanceRegTO.status);
            attdSubmit.put("organizationID", model.attendanceRegTO.organizationID);
            attdSubmit.put("tenantID", model.attendanceRegTO.tenantID);
            JSONArray dataArray = new JSONArray();
            // An empty attDetailTO list still sends "attDetailTO": []. A null list throws and
            // leaves base empty.
            for (int i = 0; i < model.attendanceRegTO.attDetailTO.size(); i++) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("date", model.attendanceRegTO.attDetailTO.get(i).date);
                jsonObject1.put("shiftName", model.attendanceRegTO.attDetailTO.get(i).shiftName);
                jsonObject1.put("inTime", model.attendanceRegTO.attDetailTO.get(i).inTime);
                jsonObject1.put("outTime", model.attendanceRegTO.attDetailTO.get(i).outTime);
                jsonObject1.put("work", model.attendanceRegTO.attDetailTO.get(i).work);
                jsonObject1.put("actualWork", model.attendanceRegTO.attDetailTO.get(i).actualWork);
                jsonObject1.put("overTime", model.attendanceRegTO.attDetailTO.get(i).overTime);
                // "status", "stage" and "employeeID" also appear in the header and employee
                // objects. Each key lives in its own nested object, so the values do not overwrite
                // one another.
                jsonObject1.put("status", model.attendanceRegTO.attDetailTO.get(i).status);
                jsonObject1.put("employeeAttendanceId", model.attendanceRegTO.attDetailTO.get(i).employeeAttendanceId);
                jsonObject1.put("employeeID", model.attendanceRegTO.attDetailTO.get(i).employeeID);
                jsonObject1.put("sessionID", model.attendanceRegTO.attDetailTO.get(i).sessionID);
                jsonObject1.put("scheduleInTime", model.attendanceRegTO.attDetailTO.get(i).scheduleInTime);
                jsonObject1.put("scheduleOutTime", model.attendanceRegTO.attDetailTO.get(i).scheduleOutTime);
                jsonObject1.put("selected", model.attendanceRegTO.attDetailTO.get(i).selected);
                jsonObject1.put("selectDisabled", model.attendanceRegTO.attDetailTO.get(i).selectDisabled);
                jsonObject1.put("compOffGenerationFlag", model.attendanceRegTO.attDetailTO.get(i).compOffGenerationFlag);
                jsonObject1.put("statusTypeId", model.attendanceRegTO.attDetailTO.get(i).statusTypeId);
                jsonObject1.put("showRegularize", model.attendanceRegTO.attDetailTO.get(i).showRegularize);
                jsonObject1.put("showLeave", model.attendanceRegTO.attDetailTO.get(i).showLeave);
                jsonObject1.put("comment", model.attendanceRegTO.attDetailTO.get(i).comment);
                jsonObject1.put("commentApprover", model.attendanceRegTO.attDetailTO.get(i).commentApprover);
                jsonObject1.put("attEmployeeRegDetailId", model.attendanceRegTO.attDetailTO.get(i).attEmployeeRegDetailId);
                jsonObject1.put("startDateID", model.attendanceRegTO.attDetailTO.get(i).startDateID);
                jsonObject1.put("endDateID", model.attendanceRegTO.attDetailTO.get(i).endDateID);
                jsonObject1.put("empRosterID", model.attendanceRegTO.attDetailTO.get(i).empRosterID);
                jsonObject1.put("orgUnitWorkSiteRosterID", model.attendanceRegTO.attDetailTO.get(i).orgUnitWorkSiteRosterID);
                jsonObject1.put("hrGroupRosterID", model.attendanceRegTO.attDetailTO.get(i).hrGroupRosterID);
                jsonObject1.put("inTimeRegularize", model.attendanceRegTO.attDetailTO.get(i).inTimeRegularize);
                jsonObject1.put("outTimeRegularize", model.attendanceRegTO.attDetailTO.get(i).outTimeRegularize);
                jsonObject1.put("actualInTime", model.attendanceRegTO.attDetailTO.get(i).actualInTime);
                jsonObject1.put("actualOutTime", model.attendanceRegTO.attDetailTO.get(i).actualOutTime);
                jsonObject1.put("oTHours", model.attendanceRegTO.attDetailTO.get(i).oTHours);
                jsonObject1.put("oTHoursHR", model.attendanceRegTO.attDetailTO.get(i).oTHoursHR);
                jsonObject1.put("oTHoursMIN", model.attendanceRegTO.attDetailTO.get(i).oTHoursMIN);
                jsonObject1.put("startTimeHourId", model.attendanceRegTO.attDetailTO.get(i).startTimeHourId);
                jsonObject1.put("endTimeHourId", model.attendanceRegTO.attDetailTO.get(i).endTimeHourId);
                jsonObject1.put("startTimeMinuteId", model.attendanceRegTO.attDetailTO.get(i).startTimeMinuteId);
                jsonObject1.put("endTimeMinuteId", model.attendanceRegTO.attDetailTO.get(i).startTimeMinuteId);
                jsonObject1.put("inTimeSpecified", model.attendanceRegTO.attDetailTO.get(i).inTimeSpecified);
                jsonObject1.put("outTimeSpecified", model.attendanceRegTO.attDetailTO.get(i).outTimeSpecified);
                jsonObject1.put("todayRegularization", model.attendanceRegTO.attDetailTO.get(i).todayRegularization);
                jsonObject1.put("scheduleInTimeSys", model.attendanceRegTO.attDetailTO.get(i).scheduleInTimeSys);
                jsonObject1.put("scheduleOutTimeSys", model.attendanceRegTO.attDetailTO.get(i).scheduleOutTimeSys);
                jsonObject1.put("checkforpresentorabsent", model.attendanceRegTO.attDetailTO.get(i).checkforpresentorabsent);
                jsonObject1.put("regularizedOn", model.attendanceRegTO.attDetailTO.get(i).regularizedOn);
                jsonObject1.put("modifiedInTime", model.attendanceRegTO.attDetailTO.get(i).modifiedInTime);
                jsonObject1.put("modifiedOutTime", model.attendanceRegTO.attDetailTO.get(i).modifiedOutTime);
                jsonObject1.put("workHours", model.attendanceRegTO.attDetailTO.get(i).workHours);
                jsonObject1.put("modInTime", model.attendanceRegTO.attDetailTO.get(i).modInTime);
                jsonObject1.put("modOutTime", model.attendanceRegTO.attDetailTO.get(i).modOutTime);
                jsonObject1.put("timesheetId", model.attendanceRegTO.attDetailTO.get(i).timesheetId);
                jsonObject1.put("otHoursApplicable", model.attendanceRegTO.attDetailTO.get(i).otHoursApplicable);
                jsonObject1.put("selectEmployee", model.attendanceRegTO.attDetailTO.get(i).selectEmployee);
                jsonObject1.put("organizationId", model.attendanceRegTO.attDetailTO.get(i).organizationId);
                jsonObject1.put("overtimeTypeID", model.attendanceRegTO.attDetailTO.get(i).overtimeTypeID);
                jsonObject1.put("hrContentType", model.attendanceRegTO.attDetailTO.get(i).hrContentType);
                jsonObject1.put("overTimeType", model.attendanceRegTO.attDetailTO.get(i).overTimeType);
                jsonObject1.put("oTHoursHROld", model.attendanceRegTO.attDetailTO.get(i).oTHoursHROld);
                jsonObject1.put("oTHoursMINOld", model.attendanceRegTO.attDetailTO.get(i).oTHoursMINOld);
                jsonObject1.put("modifiedInTimeOld", model.attendanceRegTO.attDetailTO.get(i).modifiedInTimeOld);
                jsonObject1.put("modifiedOutTimeOld", model.attendanceRegTO.attDetailTO.get(i).modifiedOutTimeOld);
                jsonObject1.put("lateEarlyStatus", model.attendanceRegTO.attDetailTO.get(i).lateEarlyStatus);
                jsonObject1.put("overtimeTypeRender", model.attendanceRegTO.attDetailTO.get(i).overtimeTypeRender);
                jsonObject1.put("overtimeRender", model.attendanceRegTO.attDetailTO.get(i).overtimeRender);
                jsonObject1.put("expectedInTime", model.attendanceRegTO.attDetailTO.get(i).expectedInTime);
                jsonObject1.put("expectedoutTime", model.attendanceRegTO.attDetailTO.get(i).expectedoutTime);
                jsonObject1.put("approverName", model.attendanceRegTO.attDetailTO.get(i).approverName);
                jsonObject1.put("stage", model.attendanceRegTO.attDetailTO.get(i).stage);
                jsonObject1.put("stageCompletionDate", model.attendanceRegTO.attDetailTO.get(i).stageCompletionDate);
                jsonObject1.put("overtimeAdjustment", model.attendanceRegTO.attDetailTO.get(i).overtimeAdjustment);
                jsonObject1.put("overtimeAdjustmentValue", model.attendanceRegTO.attDetailTO.get(i).overtimeAdjustmentValue);
                jsonObject1.put("oTHoursHROriginal", model.attendanceRegTO.attDetailTO.get(i).oTHoursHROriginal);
                jsonObject1.put("oTHoursMINOriginal", model.attendanceRegTO.attDetailTO.get(i).oTHoursMINOriginal);
                jsonObject1.put("shiftTypeName", model.attendanceRegTO.attDetailTO.get(i).shiftTypeName);
                jsonObject1.put("messageIn", model.attendanceRegTO.attDetailTO.get(i).messageIn);
                jsonObject1.put("messageOut", model.attendanceRegTO.attDetailTO.get(i).messageOut);
                jsonObject1.put("remarkIn", model.attendanceRegTO.attDetailTO.get(i).remarkIn);
                jsonObject1.put("remarkOut", model.attendanceRegTO.attDetailTO.get(i).remarkOut);
                jsonObject1.put("outTimeActual", model.attendanceRegTO.attDetailTO.get(i).outTimeActual);
                jsonObject1.put("shiftId", model.attendanceRegTO.attDetailTO.get(i).shiftId);
                jsonObject1.put("shiftList", model.attendanceRegTO.attDetailTO.get(i).shiftList);
                jsonObject1.put("statusId", model.attendanceRegTO.attDetailTO.get(i).statusId);
                jsonObject1.put("reasonShow", model.attendanceRegTO.attDetailTO.get(i).reasonShow);
                jsonObject1.put("reasontypeId", model.attendanceRegTO.attDetailTO.get(i).reasontypeId);
                jsonObject1.put("regTypeId", model.attendanceRegTO.attDetailTO.get(i).regTypeId);
                jsonObject1.put("inShiftPremiseID", model.attendanceRegTO.attDetailTO.get(i).inShiftPremiseID);
                jsonObject1.put("disableTime", model.attendanceRegTO.attDetailTO.get(i).disableTime);
                jsonObject1.put("weekOffSelectDisabled", model.attendanceRegTO.attDetailTO.get(i).weekOffSelectDisabled);
                jsonObject1.put("weekOffSelectValue", model.attendanceRegTO.attDetailTO.get(i).weekOffSelectValue);
                jsonObject1.put("leaveType", model.attendanceRegTO.attDetailTO.get(i).leaveType);
                // i counts up from 0 in list order, so put(i, ...) simply appends and the array
                // keeps the list's order. For example, three details fill indices 0, 1 and 2 with
                // no gaps.
                dataArray.put(i, jsonObject1);
            }
            // The array is attached after the loop, so it is present even if the list is empty.
            // The header fields continue after it.
            attdSubmit.put("attDetailTO", dataArray);
            attdSubmit.put("submitTransitionButton", model.attendanceRegTO.submitTransitionButton);
            attdSubmit.put("withdrawTransitionButton", model.attendanceRegTO.withdrawTransitionButton);
            attdSubmit.put("rejectTransitionButton", model.attendanceRegTO.rejectTransitionButton);
            attdSubmit.put("resubmitTransitionButton", model.attendanceRegTO.resubmitTransitionButton);
            attdSubmit.put("approveTransitionButton", model.attendanceRegTO.approveTransitionButton);
            attdSubmit.put("loggedInUserId", model.attendanceRegTO.loggedInUserId);
            attdSubmit.put("otshow", model.attendanceRegTO.otshow);
            attdSubmit.put("adjustedOtHours", model.attendanceRegTO.adjustedOtHours);
            attdSubmit.put("actorID", model.attendanceRegTO.actorID);
            attdSubmit.put("calledbySchedular", model.attendanceRegTO.calledbySchedular);
            attdSubmit.put("rgbColor", model.attendanceRegTO.rgbColor);
            attdSubmit.put("completeStageId", model.attendanceRegTO.completeStageId);
            attdSubmit.put("overtimeTypeVisible", model.attendanceRegTO.overtimeTypeVisible);
            attdSubmit.put("overtimeTypeRequired", model.attendanceRegTO.overtimeTypeRequired);
            attdSubmit.put("overtimeTypeDisabled", model.attendanceRegTO.overtimeTypeDisabled);
            attdSubmit.put("reasonRendered", model.attendanceRegTO.reasonRendered);
            attdSubmit.put("reasonRequired", model.attendanceRegTO.reasonRequired);
            attdSubmit.put("reasonDisabled", model.attendanceRegTO.reasonDisabled);
            // Despite its name, this holds a single JSON object under "employeeDetail", not an
            // array.
            JSONObject employeeDetailArray = new JSONObject();
            // The same attach-then-fill order applies to the employee block.
            atndanceAppTO.put("employeeDetail", employeeDetailArray);
            employeeDetailArray.put("employeeCode", model.employeeDetail.employeeCode);
            employeeDetailArray.put("employeeName", model.employeeDetail.employeeName);
            employeeDetailArray.put("dateOfJoining", model.employeeDetail.dateOfJoining);
            employeeDetailArray.put("dateOfConfirmation", model.employeeDetail.dateOfConfirmation);
            employeeDetailArray.put("designation", model.employeeDetail.designation);
            employeeDetailArray.put("grade", model.employeeDetail.grade);
            employeeDetailArray.put("location", model.employeeDetail.location);
            employeeDetailArray.put("organizationUnit", model.employeeDetail.organizationUnit);
            employeeDetailArray.put("l1managerName", model.employeeDetail.l1managerName);
            employeeDetailArray.put("l2ManagerNAme", model.employeeDetail.l2ManagerNAme);
            employeeDetailArray.put("hrManagerNAme", model.employeeDetail.hrManagerNAme);
            employeeDetailArray.put("officialMailId", model.employeeDetail.officialMailId);
            employeeDetailArray.put("personalMailId", model.employeeDetail.personalMailId);
            employeeDetailArray.put("hasL1manager", model.employeeDetail.hasL1manager);
            employeeDetailArray.put("hasL2Manager", model.employeeDetail.hasL2Manager);
            employeeDetailArray.put("hashrManager", model.employeeDetail.hashrManager);
            employeeDetailArray.put("businessUnit", model.employeeDetail.businessUnit);
            employeeDetailArray.put("hasOrgUnit", model.employeeDetail.hasOrgUnit);
            employeeDetailArray.put("hasLocation", model.employeeDetail.hasLocation);
            employeeDetailArray.put("hadGrade", model.employeeDetail.hadGrade);
            employeeDetailArray.put("leavingReasonId", model.employeeDetail.leavingReasonId);
            employeeDetailArray.put("comments", model.employeeDetail.comments);
            employeeDetailArray.put("resignationDate", model.employeeDetail.resignationDate);
            employeeDetailArray.put("expectedRelievingDate", model.employeeDetail.expectedRelievingDate);
            employeeDetailArray.put("hasActiveResignation", model.employeeDetail.hasActiveResignation);
            employeeDetailArray.put("employeeId", model.employeeDetail.employeeId);
            employeeDetailArray.put("resignationId", model.employeeDetail.resignationId);
            employeeDetailArray.put("reaonOfRetention", model.employeeDetail.reaonOfRetention);
            employeeDetailArray.put("noticePeriod", model.employeeDetail.noticePeriod);
            employeeDetailArray.put("resignationCode", model.employeeDetail.resignationCode);
            employeeDetailArray.put("resignationStatus", model.employeeDetail.resignationStatus);
            employeeDetailArray.put("releeivingDate", model.employeeDetail.releeivingDate);
            // This "userId" is separate from the top-level one. This one is copied from
            // model.employeeDetail, while the top-level one is read from PreferenceStore, and the
            // two can differ.
            employeeDetailArray.put("userId", model.employeeDetail.userId);
            employeeDetailArray.put("orgId", model.employeeDetail.orgId);
            employeeDetailArray.put("tenantId", model.employeeDetail.tenantId);
            employeeDetailArray.put("stageRoles", model.employeeDetail.stageRoles);
            employeeDetailArray.put("creationDate", model.employeeDetail.creationDate);
            employeeDetailArray.put("separationreasonId", model.employeeDetail.separationreasonId);
            employeeDetailArray.put("approverComments", model.employeeDetail.approverComments);
            employeeDetailArray.put("resignationTypeId", model.employeeDetail.resignationTypeId);
            employeeDetailArray.put("resignationModeId", model.employeeDetail.resignationModeId);
            // The key is spelled "appreciationWord" but the field is spelled appreciationword.
            // Receivers read the key, so renaming the field does not change the payload, and
            // changing the key does.
            employeeDetailArray.put("appreciationWord", model.employeeDetail.appreciationword);
            employeeDetailArray.put("leavingReasonType", model.employeeDetail.leavingReasonType);
            employeeDetailArray.put("separationReason", model.employeeDetail.separationReason);
            employeeDetailArray.put("resignationType", model.employeeDetail.resignationType);
            employeeDetailArray.put("actualRelievingDate", model.employeeDetail.actualRelievingDate);
            employeeDetailArray.put("resignationMode", model.employeeDetail.resignationMode);
            employeeDetailArray.put("retaintiondate", model.employeeDetail.retaintiondate);
            employeeDetailArray.put("considerForHire", model.employeeDetail.considerForHire);
            employeeDetailArray.put("hrSeparationreasonId", model.employeeDetail.hrSeparationreasonId);
            employeeDetailArray.put("hrSeparationreason", model.employeeDetail.hrSeparationreason);
            employeeDetailArray.put("status", model.employeeDetail.status);
            employeeDetailArray.put("permanatAddress", model.employeeDetail.permanatAddress);
            employeeDetailArray.put("correspondanceAddress", model.employeeDetail.correspondanceAddress);
            employeeDetailArray.put("mobileNo", model.employeeDetail.mobileNo);
            employeeDetailArray.put("downloadFilePath", model.employeeDetail.downloadFilePath);
            employeeDetailArray.put("downloadFileName", model.employeeDetail.downloadFileName);
            employeeDetailArray.put("gradeId", model.employeeDetail.gradeId);
            employeeDetailArray.put("designationId", model.employeeDetail.designationId);
            employeeDetailArray.put("l1ManagerId", model.employeeDetail.l1ManagerId);
            employeeDetailArray.put("l2ManagerId", model.employeeDetail.l2ManagerId);
            employeeDetailArray.put("hrManagerId", model.employeeDetail.hrManagerId);
            employeeDetailArray.put("retainable", model.employeeDetail.retainable);
            employeeDetailArray.put("downloadFileName2", model.employeeDetail.downloadFileName2);
            employeeDetailArray.put("downloadFilePath2", model.employeeDetail.downloadFilePath2);
            employeeDetailArray.put("employeeCategorytypeID", model.employeeDetail.employeeCategorytypeID);
            employeeDetailArray.put("ctc", model.employeeDetail.ctc);
            employeeDetailArray.put("payStructure", model.employeeDetail.payStructure);
            employeeDetailArray.put("selected", model.employeeDetail.selected);
            employeeDetailArray.put("orgUnitList", model.employeeDetail.orgUnitList);
            employeeDetailArray.put("locationList", model.employeeDetail.locationList);
            employeeDetailArray.put("designationList", model.employeeDetail.designationList);
            employeeDetailArray.put("probationPeriod", model.employeeDetail.probationPeriod);
            employeeDetailArray.put("actualConfirmationDate", model.employeeDetail.actualConfirmationDate);
            employeeDetailArray.put("employmentType", model.employeeDetail.employmentType);
            employeeDetailArray.put("orgUnitParentHirerchy", model.employeeDetail.orgUnitParentHirerchy);
            // action is fixed empty, like managerComments. bundleID, like the credentials, comes
            // from PreferenceStore rather than the model.
            jsonObject.put("action", "");
            jsonObject.put("bundleID", PreferenceStore.getBundleId(context));
            // The request is attached to base only after every field has been written. An
            // exception anywhere before this line leaves base empty, so the caller gets {} rather
            // than a partly filled request.
            base.put("input", jsonObject);
            // This runs after base is complete, so the logged text matches the object that is
            // returned.
            AppLogger.debug("QueryBuilder", "attendance aproval submit ", " " + base.toString());

        } catch (Exception e) {
            // Every exception ends here and is not rethrown, including a NullPointerException when
            // model.attendanceRegTO, its attDetailTO list or model.employeeDetail is null. A
            // missing "input" key in the returned object is therefore the only sign that building
            // failed.
            e.printStackTrace();
        }

        return base;
    }
}
