package com.solravia.alt.intune.utility;

import android.content.Context;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveApprovalData;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveHistoryData;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList;
import com.solravia.alt.intune.modelClasses.timeSheet.TimeSheetTaskData;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains methods that build queries
 */
public class QueryBuilder {

    /**
     * Used to create the query that is to be used for approval of attendance
     */
    public JSONObject generateAttendanceApprovalQuery(Context context, LeaveTaskList leaveTaskList){
        JSONObject jsonObject = new JSONObject();
        JSONObject mainObject = new JSONObject();

        // Any exception is swallowed here, including a NullPointerException from a null
        // leaveTaskList. Because "input" is attached to mainObject only as the last step, a
        // failure returns an empty object to the caller rather than a partial payload.
        try {
            // userId, authToken and bundleID are read from PreferenceStore on each call. The
            // request therefore reflects whatever is stored at the moment the query is built, not
            // what was stored when leaveTaskList was loaded.
            jsonObject.put("userId", PreferenceStore.getUserId(context));
            jsonObject.put("authToken", PreferenceStore.getAuth(context));
            JSONObject attendanceDetails = new JSONObject();
            attendanceDetails.put("resignationCode", leaveTaskList.resignationCode);
            attendanceDetails.put("actorName", leaveTaskList.actorName);
            attendanceDetails.put("employeeName", leaveTaskList.employeeName);
            attendanceDetails.put("resignationStatus", leaveTaskList.resignationStatus);
            attendanceDetails.put("processId", leaveTaskList.processId);
            attendanceDetails.put("sysWorkflowContextId", leaveTaskList.sysWorkflowContextId);
            attendanceDetails.put("groupName", leaveTaskList.groupName);
            attendanceDetails.put("roleName", leaveTaskList.roleName);
            attendanceDetails.put("serialNumber", leaveTaskList.serialNumber);
            attendanceDetails.put("instanceID", leaveTaskList.instanceID);
            attendanceDetails.put("sysworkflowstageTypeID", leaveTaskList.sysworkflowstageTypeID);
            attendanceDetails.put("instanceUserId", leaveTaskList.instanceUserId);
            attendanceDetails.put("stageId", leaveTaskList.stageId);
            attendanceDetails.put("sysUserWorkflowHistoryId", leaveTaskList.sysUserWorkflowHistoryId);
            attendanceDetails.put("actorID", leaveTaskList.actorID);
            attendanceDetails.put("roleId", leaveTaskList.roleId);
            attendanceDetails.put("employeeCode", leaveTaskList.employeeCode);
            attendanceDetails.put("actionDate", leaveTaskList.actionDate);
            attendanceDetails.put("startDate", leaveTaskList.startDate);
            attendanceDetails.put("entityId", leaveTaskList.entityId);
            attendanceDetails.put("employeeId", leaveTaskList.employeeId);
            attendanceDetails.put("delegateUserID", leaveTaskList.delegateUserID);
            attendanceDetails.put("groupId", leaveTaskList.groupId);
            attendanceDetails.put("selected", leaveTaskList.selected);
            attendanceDetails.put("statusMessage", leaveTaskList.statusMessage);
            attendanceDetails.put("stageName", leaveTaskList.stageName);
            attendanceDetails.put("leaveStartDate", leaveTaskList.leaveStartDate);
            attendanceDetails.put("leaveEndDate", leaveTaskList.leaveEndDate);
            attendanceDetails.put("workSiteName", leaveTaskList.workSiteName);
            attendanceDetails.put("orgUnitName", leaveTaskList.orgUnitName);
            attendanceDetails.put("actorIds", leaveTaskList.actorIds);
            attendanceDetails.put("organizationRoleIds", leaveTaskList.organizationRoleIds);
            attendanceDetails.put("moduleId", leaveTaskList.moduleId);
            attendanceDetails.put("workflowstageName", leaveTaskList.workflowstageName);
            attendanceDetails.put("moduleName", leaveTaskList.moduleName);
            // attendanceDetailsTO is filled entirely from leaveTaskList. Any field that is null
            // there is left out of the nested object, because putting null removes the key.
            jsonObject.put("attendanceDetailsTO", attendanceDetails);
            jsonObject.put("bundleID", PreferenceStore.getBundleId(context));
            // employeeId is sent twice, inside attendanceDetailsTO and at the top level of input,
            // and both copies come from the same leaveTaskList field.
            jsonObject.put("employeeId", leaveTaskList.employeeId);
            jsonObject.put("tenantId", PreferenceStore.getTenantID(context));
            // Every builder in this class nests its fields under a single "input" key, and the
            // returned object holds only that key.
            mainObject.put("input", jsonObject);
            AppLogger.log("QueryBuilder", "generateAttendanceApprovalQuery ", " "+mainObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mainObject;
    }

    /**
     * Used to return url used for resubmitting the attendance approval
     */
    public String getAttendanceApprovalResubmitUrl(Context context){
        // The organisation id is appended directly to resubmitRegularizationUrl, with no separator
        // added. Any separator before it must already end the base URL. The result has the shape
        // base + orgId + "/" + app version name.
        StringBuilder url = new StringBuilder(ApiUrls.resubmitRegularizationUrl);
        url.append(PreferenceStore.getOrganisationId(context));
        url.append("/");
        url.append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "AttendanceApprovalReSubmit", " "+url.toString());
        return url.toString();
    }

    /**
     * Generates the query for leave withdrawal
     */
    public JSONObject generateLeaveWithdrawQuery2(Context context, LeaveHistoryData leaveHistoryData, String comment){
        // Only JSONException is caught here, so a null leaveHistoryData throws to the caller
        // instead of producing an empty object.
        JSONObject object = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId",PreferenceStore.getUserId(context));
            jsonObject.put("authToken",PreferenceStore.getAuth(context));
            // action and Comments are always sent as empty strings, and the caller's comment goes
            // under withdrawlComment. Key names are sent exactly as spelled, so changing the
            // spelling or case of any key changes the payload.
            jsonObject.put("action","");
            jsonObject.put("leaveTypeId",leaveHistoryData.leaveTypeId);
            jsonObject.put("leaveType",leaveHistoryData.myLeaveType);
            jsonObject.put("totalLeaveCount",leaveHistoryData.totalLeaveCount);
            jsonObject.put("Comments","");
            jsonObject.put("startDate",leaveHistoryData.myLeaveStartDate);
            jsonObject.put("endDate",leaveHistoryData.myLeaveEndDate);
            jsonObject.put("leaveReasonId",leaveHistoryData.leaveReasonId);
            jsonObject.put("leaveReason",leaveHistoryData.myLeaveReason);
            jsonObject.put("employeeLeaveId",leaveHistoryData.employeeLeaveID);
            jsonObject.put("leaveDescription",leaveHistoryData.leaveDescription);
            jsonObject.put("durationType",leaveHistoryData.durationType);
            jsonObject.put("employeeId",leaveHistoryData.employeeId);
            jsonObject.put("withdrawlComment",comment);
            jsonObject.put("durationTypeID",leaveHistoryData.durationTypeID);
            jsonObject.put("stageId",leaveHistoryData.stageId);
            jsonObject.put("bundleID",PreferenceStore.getBundleId(context));
            // "input" is attached last, so a JSON error anywhere above returns an empty object.
            object.put("input",jsonObject);
            AppLogger.log("QueryBuilder","generatePayrollFetchQuery", " "+object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Generates the Leave approval submit query
     */
    public JSONObject generateLeaveApprovalSubmitQuery(Context context, LeaveApprovalData leaveApprovalData, String comment, String action){
        JSONObject object = new JSONObject();
        JSONObject mainObject = new JSONObject();
        // This handler catches every Exception, so a null leaveApprovalData or a null durationList
        // is logged and the method returns an empty mainObject. The caller gets no exception and
        // no partial payload.
        try {

            object.put("userId", PreferenceStore.getUserId(context));
            object.put("authToken", PreferenceStore.getAuth(context));
            // A null leaveTypeId leaves the key out of the request instead of sending an empty
            // value.
            if (leaveApprovalData.leaveTypeId != null) object.put("leaveTypeId", leaveApprovalData.leaveTypeId);
            object.put("leaveType", leaveApprovalData.leaveType);
            object.put("totalLeaveCount", leaveApprovalData.totalLeaveCount);
            object.put("Comments", leaveApprovalData.Comments);
            object.put("startDate", leaveApprovalData.startDate);
            object.put("employeeId", leaveApprovalData.employeeId);
            object.put("endDate", leaveApprovalData.endDate);
            object.put("edodDate", leaveApprovalData.edodDate);
            object.put("leaveReasonId", leaveApprovalData.leaveReasonId);
            object.put("leaveReason", leaveApprovalData.leaveReason);
            object.put("employeeLeaveId", leaveApprovalData.employeeLeaveId);
            object.put("leaveDescription", leaveApprovalData.leaveDescription);
            object.put("stageId", leaveApprovalData.stageId);

            JSONArray jsonArray = new JSONArray();
            // durationList must be non-null, and an empty list sends an empty durationList array.
            // Each entry is copied field by field, so a field added to the entry type reaches the
            // request only if a line is added below.
            for (int i = 0; i < leaveApprovalData.durationList.size(); i++) {
                JSONObject object2 = new JSONObject();
                object2.put("date", leaveApprovalData.durationList.get(i).date);
                object2.put("durationTypeId", leaveApprovalData.durationList.get(i).durationTypeId);
                object2.put("leaveDetailId", leaveApprovalData.durationList.get(i).leaveDetailId);
                object2.put("durationType", leaveApprovalData.durationList.get(i).durationType);

                object2.put("durationListRendered",
                        leaveApprovalData.durationList.get(i).durationListRendered);
                object2.put("leaveReasonRendered",
                        leaveApprovalData.durationList.get(i).leaveReasonRendered);
                object2.put("leaveTypeRendered",
                        leaveApprovalData.durationList.get(i).leaveTypeRendered);
                object2.put("employeeCommentRendered",
                        leaveApprovalData.durationList.get(i).employeeCommentRendered);
                object2.put("managerCommentRendered",
                        leaveApprovalData.durationList.get(i).managerCommentRendered);
                object2.put("endDateRendered",
                        leaveApprovalData.durationList.get(i).endDateRendered);
                object2.put("startDateRendered",
                        leaveApprovalData.durationList.get(i).startDateRendered);
                object2.put("lwpRendered",
                        leaveApprovalData.durationList.get(i).lwpRendered);
                object2.put("edodRendered",
                        leaveApprovalData.durationList.get(i).edodRendered);

                object2.put("leaveReasonDisabled",
                        leaveApprovalData.durationList.get(i).leaveReasonDisabled);
                object2.put("leaveTypeDisabled",
                        leaveApprovalData.durationList.get(i).leaveTypeDisabled);
                object2.put("employeeCommentDisabled",
                        leaveApprovalData.durationList.get(i).employeeCommentDisabled);
                object2.put("managerCommentDisabled",
                        leaveApprovalData.durationList.get(i).managerCommentDisabled);
                object2.put("startDateDisabled",
                        leaveApprovalData.durationList.get(i).startDateDisabled);
                object2.put("endDateDisabled",
                        leaveApprovalData.durationList.get(i).endDateDisabled);
                object2.put("lwpDisabled",
                        leaveApprovalData.durationList.get(i).lwpDisabled);
                object2.put("edodDisabled",
                        leaveApprovalData.durationList.get(i).edodDisabled);

                object2.put("durationListReq",
                        leaveApprovalData.durationList.get(i).durationListReq);
                object2.put("leaveReasonReq",
                        leaveApprovalData.durationList.get(i).leaveReasonReq);
                object2.put("leaveTypeReq",
                        leaveApprovalData.durationList.get(i).leaveTypeReq);
                object2.put("employeeCommentReq",
                        leaveApprovalData.durationList.get(i).employeeCommentReq);
                object2.put("managerCommentReq",
                        leaveApprovalData.durationList.get(i).managerCommentReq);
                object2.put("startDateReq",
                        leaveApprovalData.durationList.get(i).startDateReq);
                object2.put("endDateReq",
                        leaveApprovalData.durationList.get(i).endDateReq);
                object2.put("lwpReq",
                        leaveApprovalData.durationList.get(i).lwpReq);

                object2.put("leaveCount",
                        leaveApprovalData.durationList.get(i).leaveCount);

                object2.put("leaveHistApproverNameRendered",
                        leaveApprovalData.durationList.get(i).leaveHistApproverNameRendered);
                object2.put("leaveHistStage",
                        leaveApprovalData.durationList.get(i).leaveHistStage);
                object2.put("leaveHistStageCompleationDate",
                        leaveApprovalData.durationList.get(i).leaveHistStageCompleationDate);
                object2.put("leaveHistLeaveType",
                        leaveApprovalData.durationList.get(i).leaveHistLeaveType);
                object2.put("leaveHistLeaveReason",
                        leaveApprovalData.durationList.get(i).leaveHistLeaveReason);
                object2.put("leaveHistComments",
                        leaveApprovalData.durationList.get(i).leaveHistComments);

                object2.put("edodRequired",
                        leaveApprovalData.durationList.get(i).edodRequired);

                object2.put("marriageDateRendered",
                        leaveApprovalData.durationList.get(i).marriageDateRendered);
                object2.put("marriageDateMandatory",
                        leaveApprovalData.durationList.get(i).marriageDateMandatory);
                object2.put("marriageDateDisable",
                        leaveApprovalData.durationList.get(i).marriageDateDisable);

                object2.put("leave_Contact_info_rendered",
                        leaveApprovalData.durationList.get(i).leave_Contact_info_rendered);
                object2.put("leave_Address_info_rendered",
                        leaveApprovalData.durationList.get(i).leave_Address_info_rendered);
                object2.put("leave_Contact_info_mandatory",
                        leaveApprovalData.durationList.get(i).leave_Contact_info_mandatory);
                object2.put("leave_Address_info_mandatory",
                        leaveApprovalData.durationList.get(i).leave_Address_info_mandatory);
                object2.put("leave_Address_info_disable",
                        leaveApprovalData.durationList.get(i).leave_Address_info_disable);
                object2.put("leave_Contact_info_disable",
                        leaveApprovalData.durationList.get(i).leave_Contact_info_disable);

                object2.put("compOffDate_Rendered",
                        leaveApprovalData.durationList.get(i).compOffDate_Rendered);
                object2.put("employeeWithdrawCommentsLabel",
                        leaveApprovalData.durationList.get(i).employeeWithdrawCommentsLabel);
                object2.put("employeeWithdrawCommentsRequired",
                        leaveApprovalData.durationList.get(i).employeeWithdrawCommentsRequired);
                object2.put("employeeWithdrawCommentsRendered",
                        leaveApprovalData.durationList.get(i).employeeWithdrawCommentsRendered);
                object2.put("employeeWithdrawCommentsDisabled",
                        leaveApprovalData.durationList.get(i).employeeWithdrawCommentsDisabled);

                // Writing at index i keeps each array position equal to its list position, so the
                // server sees the entries in list order.
                jsonArray.put(i, object2);
            }

            object.put("durationList", jsonArray);
            object.put("managerComments", comment);
            object.put("action", action);
            object.put("durationType", leaveApprovalData.durationType);
            object.put("durationTypeID", leaveApprovalData.durationTypeID);
            object.put("orgHeirarchy", leaveApprovalData.orgHeirarchy);
            object.put("Designation", leaveApprovalData.Designation);
            object.put("withdrawButtonRendered",
                    leaveApprovalData.withdrawButtonRendered);
            object.put("showEmployeeWithdrawComments",
                    leaveApprovalData.showEmployeeWithdrawComments);
            object.put("showEmployeeWithdrawCommentsView",
                    leaveApprovalData.showEmployeeWithdrawCommentsView);
            object.put("withdrawlComment", leaveApprovalData.withdrawlComment);

            object.put("compOffDate", leaveApprovalData.compOffDate);

            // A null compOffDateID leaves that key out of the request. A JSON error while copying
            // the ids is logged by the inner handler and drops only compOffDateID; the rest of the
            // payload is still built and returned.
            if (leaveApprovalData.compOffDateID != null) {
                try {
                    JSONArray compOffDateID = new JSONArray();
                    for (int j = 0; j < leaveApprovalData.compOffDateID.size(); j++) {
                        compOffDateID.put(leaveApprovalData.compOffDateID.get(j));
                    }
                    object.put("compOffDateID", compOffDateID);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // bundleID is added after the optional compOffDateID block, so it is present even when
            // copying the comp-off ids fails.
            object.put("bundleID", PreferenceStore.getBundleId(context));
            mainObject.put("input", object);
            AppLogger.log("QueryBuilder", "leave approval submit ", " " + mainObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mainObject;
    }

    /**
     * Generates Faq List Query
     */
    public  JSONObject  generateFaqListQuery(Context context, int count, String message){
        JSONObject  object = new JSONObject();

        try {
            JSONObject  object1 = new JSONObject();

            object1.put( "userId",PreferenceStore.getUserId(context));
            object1.put( "authToken",PreferenceStore.getAuth(context));
            object1.put( "pageNumber",count );
            // categoryId and noOfArticles are always 0 and selected is always false. Only
            // pageNumber, taken from count, and the optional searchString change between calls.
            object1.put( "categoryId",0 );
            object1.put( "noOfArticles",0 );
            // In org.json, putting a null value removes the key. As a result, categoryName and
            // categoryDesc never appear in the request, rather than being sent as JSON null.
            object1.put( "categoryName",null );
            object1.put( "categoryDesc",null );

            // message must not be null: a null value throws a NullPointerException, which the
            // JSONException handler below does not catch. An empty string leaves searchString out
            // of the request.
            if ( ! message.equalsIgnoreCase("") ) {
                object1.put( "searchString",message );
            }

            object1.put( "selected",false );
            object1.put( "bundleID", PreferenceStore.getBundleId(context) );

            object.put( "input",object1 );

            AppLogger.log( "QueryBuilder","generateFAQList ", " "+object.toString() );
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }

    /**
     * Used to fetch URl for SAML
     */
    public JSONObject generateSamlUrlQuery( Context context, String userName, String companyUrl){
        //SAML URL fetch params.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put( "userName",userName);
            // companyUrl and userName are sent as given. A null value for either leaves its key
            // out of the request.
            jsonObject1.put( "companyURL", companyUrl);
            // The version is sent with a "worklife-" prefix, so the value is that prefix followed
            // by the app's version name.
            jsonObject1.put( "appVersion", "worklife-"+AppUtils2.getAppVersionName(context));
            jsonObject1.put( "osName", "Android");
            jsonObject1.put( "portalType", "Employee Portal");
            jsonObject1.put( "bundleID", PreferenceStore.getBundleId(context));

            jsonObject.put( "input",jsonObject1);
            AppLogger.log( "QueryBuilder","fetchSAMLURLQuery "," "+jsonObject.toString() );
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Generates the query to be used for creating new Time Sheet
     */
    public JSONObject generateCreateTimeSheetQuery(Context context, String startDate, String endDate, String employeeTimeSheetId){
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject object = new JSONObject();
            object.put("userId", PreferenceStore.getUserId(context));
            object.put("authToken", PreferenceStore.getAuth(context));
            object.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            object.put("startDate", startDate);
            object.put("endDate", endDate);
            object.put("employeeTimeSheetId", employeeTimeSheetId);
            object.put("bundleID", PreferenceStore.getBundleId(context));
            // Only JSONException is caught, so a failure while reading the user profile for
            // employeeCode reaches the caller rather than being logged here.
            jsonObject.put("input", object);
            AppLogger.log("QueryBuilder","CreateNewTimeSheetQuery "," "+jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Generates the query to be used for updating Time Sheet
     */
    public JSONObject generateFilledTimeSheetQuery(Context context, String fromDate, String toDate, String employeeTimeSheetId, String action){
        JSONObject jsonObject = new JSONObject();
        String convertedFromDate =null;
        String convertedToDate =null;
        try {
            // A null or empty fromDate or toDate skips conversion for both dates. Putting a null
            // value removes the key, so the request then carries neither startDate nor endDate.
            if (fromDate != null && toDate != null) {
                if (!fromDate.equalsIgnoreCase("") && !toDate.equalsIgnoreCase("")) {

                    // Parsing uses the device's default locale, so the month abbreviation in
                    // fromDate and toDate must be spelled the way that locale spells it. The
                    // output pattern is all digits, so a month name followed by day, comma and
                    // year becomes day-month-year with dashes and a two-digit month.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd,yyyy");
                    SimpleDateFormat newDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    Date date1;
                    Date date2;
                    // Both strings are parsed before either is formatted. If either one fails,
                    // both converted values stay null, the error is only logged, and the request
                    // is still built without dates.
                    try {
                        date1 = simpleDateFormat.parse(fromDate);
                        date2 = simpleDateFormat.parse(toDate);
                        convertedFromDate = newDateFormat.format(date1);
                        convertedToDate = newDateFormat.format(date2);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            JSONObject object = new JSONObject();
            object.put( "userId", PreferenceStore.getUserId(context));
            object.put( "authToken", PreferenceStore.getAuth(context));
            // startDate and endDate are the converted dates, not the raw parameters. When
            // conversion is skipped or fails, both keys are absent while the rest of the request
            // is still sent.
            object.put( "employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            object.put( "startDate", convertedFromDate);
            object.put( "endDate", convertedToDate);
            object.put( "action", action);
            object.put( "employeeTimeSheetId", employeeTimeSheetId);
            object.put( "bundleID", PreferenceStore.getBundleId(context));

            jsonObject.put("input", object);
            AppLogger.log("QueryBuilder","generateFilledTimeSheetQuery "," "+jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Generates the query to be used for adding a new Task
     */
    public JSONObject generateAddNewTaskQuery(Context context, String startDate, String endDate, String newProjectId, String employeeTimeSheetId, TimeSheetTaskData.EmployeeTaskPanelTO taskData){
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject object = new JSONObject();
            object.put( "userId", PreferenceStore.getUserId(context));
            object.put( "bundleID", PreferenceStore.getBundleId(context));
            object.put( "authToken", PreferenceStore.getAuth(context));
            object.put( "employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            object.put( "startDate", startDate);
            object.put( "endDate", endDate);
            object.put( "employeeTimeSheetId", employeeTimeSheetId);

            JSONObject object1 = new JSONObject();

            object1.put( "bulkAdd", taskData.bulkAdd );
            object1.put( "comment", taskData.comment );
            object1.put( "dateID", taskData.dateID );

            JSONArray jsonArray = new JSONArray();

            // A null dateIDBulk still sends dateIDBulk as an empty array rather than leaving the
            // key out. timesheetDate and taskGroups below are handled the same way.
            if (taskData.dateIDBulk != null) {

                for (int j = 0; j < taskData.dateIDBulk.size(); j++) {
                    jsonArray.put( taskData.dateIDBulk.get(j) );
                }
            }

            object1.put( "dateIDBulk", jsonArray );
            object1.put( "dialogBoxRender", taskData.dialogBoxRender );
            object1.put( "edit", taskData.edit );
            object1.put( "employeeID", taskData.employeeID );
            object1.put( "employeeTimeSheetDateId", taskData.employeeTimeSheetDateId );
            object1.put( "employeeTimeSheetId", taskData.employeeTimeSheetId );
            object1.put( "hasMessage", taskData.hasMessage );
            object1.put( "newTaskId", taskData.newTaskId );

            JSONArray jsonArray1 = new JSONArray();

            if (taskData.timesheetDate != null) {

                for (int i = 0; i < taskData.timesheetDate.size(); i++) {
                    jsonArray1.put( taskData.timesheetDate.get(i) );
                }
            }

            object1.put( "timesheetDate", jsonArray1 );

            JSONArray jsonArray2 = new JSONArray();

            if (taskData.taskGroups != null) {

                for (int k = 0; k < taskData.taskGroups.size(); k++) {

                    JSONObject object2 = new JSONObject();
                    object2.put( "id", taskData.taskGroups.get(k).id );
                    object2.put( "value", taskData.taskGroups.get(k).value );
                    // As with durationList, writing at index k keeps each task group in its list
                    // position.
                    jsonArray2.put( k, object2 );
                }
            }

            object1.put( "taskGroups", jsonArray2 );
            object1.put( "timeHourId", taskData.timeHourId );
            object1.put( "timeMinuteId", taskData.timeMinuteId );
            // newProjectId comes from the parameter, not from taskData. employeeTimeSheetId, by
            // contrast, is sent twice: from the parameter at the top level and from taskData
            // inside employeeTaskPanelTO, and the two values are not checked against each other.
            object1.put( "newProjectId", newProjectId );
            object1.put( "workHours", taskData.workHours );
            object1.put( "employeeTimeSheetDetailId", taskData.employeeTimeSheetDetailId );
            object1.put( "errorMessage", taskData.errorMessage );
            object1.put( "selectedTaskGroupID", taskData.selectedTaskGroupID );

            JSONObject object3 = new JSONObject();

            // taskData.security must be non-null, for the same reason as the lists below. Its
            // fields are copied one by one, so a field added to the security object reaches the
            // request only if a line is added here.
            object3.put( "commentDisabled", taskData.security.commentDisabled );
            object3.put( "commentLabel", taskData.security.commentLabel );
            object3.put( "commentRendered", taskData.security.commentRendered );
            object3.put( "commentRequired", taskData.security.commentRequired );
            object3.put( "commentTitle", taskData.security.commentTitle );
            object3.put( "copyFromPreviousDisabled", taskData.security.copyFromPreviousDisabled );
            object3.put( "copyFromPreviousRendered", taskData.security.copyFromPreviousRendered );
            object3.put( "copyFromPreviousTitle", taskData.security.copyFromPreviousTitle );
            object3.put( "copyFromPrevioustLabel", taskData.security.copyFromPrevioustLabel );
            object3.put( "copyFromPreviousRequired", taskData.security.copyFromPreviousRequired );
            object3.put( "projectIdDisabled", taskData.security.projectIdDisabled );
            object3.put( "projectIdRendered", taskData.security.projectIdRendered );
            object3.put( "projectIdLabel", taskData.security.projectIdLabel );
            object3.put( "projectIdRequired", taskData.security.projectIdRequired );
            object3.put( "projectIdTitle", taskData.security.projectIdTitle );
            object3.put( "taskGroupIdDisabled", taskData.security.taskGroupIdDisabled );
            object3.put( "taskGroupIdLabel", taskData.security.taskGroupIdLabel );
            object3.put( "taskGroupIdRendered", taskData.security.taskGroupIdRendered );
            object3.put( "taskGroupIdRequired", taskData.security.taskGroupIdRequired );
            object3.put( "taskGroupIdTitle", taskData.security.taskGroupIdTitle );
            object3.put( "timeIdTitle", taskData.security.timeIdTitle );
            object3.put( "timeIdDisabled", taskData.security.timeIdDisabled );
            object3.put( "timeIdLabel", taskData.security.timeIdLabel );
            object3.put( "timeIdRendered", taskData.security.timeIdRendered );
            object3.put( "timeIdRequired", taskData.security.timeIdRequired );
            object3.put( "taskIdLabel", taskData.security.taskIdLabel );
            object3.put( "taskIdRendered", taskData.security.taskIdRendered );
            object3.put( "taskIdTitle", taskData.security.taskIdTitle );
            object3.put( "taskIdDisabled", taskData.security.taskIdDisabled );
            object3.put( "taskIdRequired", taskData.security.taskIdRequired );

            object1.put( "security", object3 );

            JSONArray jsonArray3 = new JSONArray();

            JSONArray jsonArray4 = new JSONArray();

            // newTasks and newProjects must be non-null here. A null list throws a
            // NullPointerException, which escapes this method because only JSONException is
            // caught. Empty lists give empty arrays.
            for (int l = 0; l < taskData.newTasks.size(); l++) {
                JSONObject object4 = new JSONObject();
                object4.put( "id", taskData.newTasks.get(l).id );
                object4.put( "value", taskData.newTasks.get(l).value );
                jsonArray3.put( l, object4 );
            }

            for (int n = 0; n < taskData.newProjects.size(); n++) {
                JSONObject object5 = new JSONObject();
                object5.put( "id", taskData.newProjects.get(n).id );
                object5.put( "value", taskData.newProjects.get(n).value );
                jsonArray4.put( n, object5 );
            }

            object1.put( "newTasks", jsonArray3 );
            object1.put( "newProjects", jsonArray4 );
            object.put( "employeeTaskPanelTO", object1 );
            jsonObject.put( "input", object );
            AppLogger.log( "QueryBuilder","AddNewTaskQuery ", " "+jsonObject.toString() );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
