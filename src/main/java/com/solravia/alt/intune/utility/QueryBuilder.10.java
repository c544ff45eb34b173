package com.solravia.alt.intune.utility;

import android.content.Context;
import com.solravia.alt.intune.modelClasses.timeSheet.CreateTimeSheetData;
import java.util.List;

import org.apache.commons.codec.e.a;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON request bodies for the service calls. Every method wraps its fields in a single
 * "input" object. If a JSONException is thrown before that wrap, the caller gets the root object
 * back without "input", usually as {}.
 */
public class QueryBuilder {

    /**
     * Generate the Job Search _ _ Job Code ID by keywords value and passing parameters through query builder
     *
     * @param mContext
     * @param skills
     * @param locationName
     * @param experienceName
     * @param maxexperience
     * @param pageNo
     * @return
     */

    public JSONObject jobSearchByKeywordsQuery(Context mContext, String jobCodeID, String skills, String locationName, int experienceName, int maxexperience, int pageNo) {
        // Keyword job search request. offset is always 25 whatever pageNo is. experience and
        // maxExperience are sent as given, and nothing checks that the minimum is not above the
        // maximum.
        JSONObject rootJob = new JSONObject();
        try {

            JSONObject jobSearch = new JSONObject();
            jobSearch.put("userId", PreferenceStore.getUserId(mContext));
            jobSearch.put("jobcode", jobCodeID);
            jobSearch.put("authToken", PreferenceStore.getAuth(mContext));
            jobSearch.put("keywords", skills);
            jobSearch.put("location", locationName);
            jobSearch.put("experience", experienceName);
            jobSearch.put("pageNo", pageNo);
            jobSearch.put("offset", 25);
            jobSearch.put("maxExperience", maxexperience);
            jobSearch.put("bundleID", PreferenceStore.getBundleId(mContext));
            rootJob.put("input", jobSearch);

            AppLogger.log("QueryBuilder", "generateJobSearchListDetails", " " + rootJob.toString());

        } catch (JSONException e) {
            e.printStackTrace();

        }
        return rootJob;
    }

    /**
     * Generate the Job Search _ _ Job Code ID by skills value and passing parameters through query builder
     *
     * @param mContext
     * @param skills
     * @param locationName
     * @param experienceName
     * @param maxexperience
     * @param pageNo
     * @return
     */
    public JSONObject jobSearchBySkillsQuery(Context mContext, String jobCodeID, List<String> skills, String locationName, int experienceName, int maxexperience, int pageNo) {
        // Same request as the keyword search, except that skills is sent as a JSON array under
        // "skills" instead of a "keywords" string.
        JSONObject rootJob = new JSONObject();
        try {
            JSONObject jobSearch = new JSONObject();
            jobSearch.put("userId", PreferenceStore.getUserId(mContext));
            jobSearch.put("jobcode", jobCodeID);
            jobSearch.put("authToken", PreferenceStore.getAuth(mContext));
            JSONArray skillArry = new JSONArray();
            // skills must be non-null, or size() throws outside the JSONException catch. An empty
            // list sends "skills": [].
            for (int i = 0; i < skills.size(); i++) {
                skillArry.put(i, skills.get(i));
            }
            jobSearch.put("pageNo", pageNo);
            jobSearch.put("offset", 25);
            jobSearch.put("skills", skillArry);
            jobSearch.put("location", locationName);
            jobSearch.put("experience", experienceName);
            jobSearch.put("maxExperience", maxexperience);
            jobSearch.put("bundleID", PreferenceStore.getBundleId(mContext));
            rootJob.put("input", jobSearch);
            AppLogger.log("QueryBuilder", "generateJobSearchListDetails", " " + rootJob.toString());

        } catch (JSONException e) {
            e.printStackTrace();

        }
        return rootJob;
    }

    /**
     * Generate the Auth Token id by passing deviceid, authtoken ,mobilr no ,emailid, organizationid all parameters
     *
     * @param mContext
     * @param deviceID
     * @param authtoken
     * @param emailId
     * @param mobileNo
     * @param orgId
     * @return
     */

    public JSONObject authTokenQuery(Context mContext, String deviceID, String authtoken, String emailId, String mobileNo, String orgId) {
        // Unlike the other builders, this one reads nothing from PreferenceStore. The auth token
        // and ids come only from the arguments.
        JSONObject rootAuth = new JSONObject();
        try {
            JSONObject jobauth = new JSONObject();
            // Every argument is trimmed, so a null deviceID, authtoken, mobileNo, emailId or orgId
            // throws NullPointerException. That exception is not caught here.
            jobauth.put("deviceID", deviceID.trim());
            jobauth.put("authToken", authtoken.trim());
            jobauth.put("mobileNo", mobileNo.trim());
            jobauth.put("userMail", emailId.trim());
            jobauth.put("organizationId", orgId.trim());
            rootAuth.put("input", jobauth);

            AppLogger.log("QueryBuilder", "Auth Token", " " + rootAuth.toString());
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return rootAuth;
    }

    /**
     * Generate the NDC submit Check list id By Passing clearanceItem ,NDCStatus,totalRecoverableAmount,NdcRemarks and all parameters
     * in the query builder for the all items of approval
     *
     * @param mContext
     * @param ndcRemarks
     * @param FileName
     * @return
     */
    public JSONObject ndcApprovalSubmitQuery(Context mContext, String ndcAckRecAmount, String ndcRemarks, String ndcStatus, String ndcMasterid, String FileName, String filepath) {
        // NDC approval submit request. loadUserProfile must return a profile whose employeeCode
        // and roleList are set, because only JSONException is caught.
        JSONObject rootObj = new JSONObject();
        try {
            JSONObject ndcApprovalObj = new JSONObject();
            ndcApprovalObj.put("authToken", PreferenceStore.getAuth(mContext));
            ndcApprovalObj.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            ndcApprovalObj.put("userId", PreferenceStore.getUserId(mContext));
            // Sends roleList as a flattened string, not a JSON array. Its toString() has "[[" and
            // "]]" collapsed and every space removed, so "[[1, 2]]" becomes "[1,2]". Spaces inside
            // role values are removed too.
            ndcApprovalObj.put("roleList", PreferenceStore.loadUserProfile(mContext).roleList.toString().replace("[[", "[").replace("]]", "]").replace(" ", ""));
            ndcApprovalObj.put("recoveryAmount", ndcAckRecAmount);
            ndcApprovalObj.put("remarks", ndcRemarks);
            ndcApprovalObj.put("status", ndcStatus);
            ndcApprovalObj.put("clearanceID", ndcMasterid);
            ndcApprovalObj.put("bundleID", PreferenceStore.getBundleId(mContext));
            ndcApprovalObj.put("fileName", FileName);
            // fileData is added only when a path is given. With a null path the request carries
            // fileName but no fileData key. The bytes read from the path go through a.c, and the
            // result becomes a String in the platform default charset.
            if (filepath != null) {
                // Only JSONException is caught here, so any other exception from reading the file
                // or from a.c leaves this method uncaught.
                String encodedfileData = new String(a.c(AppUtils2.readFileBytesFromPath(filepath)));
                ndcApprovalObj.put("fileData", encodedfileData);
                AppLogger.log("", "", "NDC Upload Docs>>>>>>." + encodedfileData);
            }
            rootObj.put("input", ndcApprovalObj);
            AppLogger.log("QueryBuilder", "NDCApprovalSubmitCheckList JSON", " " + rootObj.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rootObj;
    }

    /**
     * Builds the add/update timesheet request. Each day in employeeTimesheetTO.timeSheetDateTO
     * becomes one entry, and each entry nests its own timeSheetTaskTO array. createTimeSheetData,
     * its employeeTimesheetTO, and every day's task list must be non-null, because only
     * JSONException is caught.
     */
    public JSONObject addTimeSheetTaskQuery(Context context, String strStartDate, String strEndDate, CreateTimeSheetData createTimeSheetData, String strManagerComments) {

        JSONObject rootObj = new JSONObject();
        try {
            JSONObject inputObject = new JSONObject();

            inputObject.put("userId", PreferenceStore.getUserId(context));
            inputObject.put("authToken", PreferenceStore.getAuth(context));
            inputObject.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            inputObject.put("startDate", strStartDate);
            inputObject.put("endDate", strEndDate);
            inputObject.put("employeeTimeSheetId", createTimeSheetData.employeeTimeSheetId);

            JSONArray timeSheetDateArray = new JSONArray();
            // Days are written by index i, so the output array keeps the same order as the source
            // list. An empty list sends an empty timeSheetDateTO array.
            for (int i = 0; i < createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.size(); i++) {

                JSONObject timeSheetDateObj = new JSONObject();
                timeSheetDateObj.put("displayDate", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).displayDate);
                timeSheetDateObj.put("workHours", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).workHours);
                timeSheetDateObj.put("shift", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).shift);
                timeSheetDateObj.put("shiftHours", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).shiftHours);
                timeSheetDateObj.put("sheetHours", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).sheetHours);
                timeSheetDateObj.put("sheetHoursStr", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).sheetHoursStr);
                timeSheetDateObj.put("sheetDateID", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).sheetDateID);
                timeSheetDateObj.put("renderProjectDetails", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).renderProjectDetails);
                timeSheetDateObj.put("status", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).status);

                timeSheetDateObj.put("modifiedInTime", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).modifiedInTime);
                timeSheetDateObj.put("modifiedOutTime", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).modifiedOutTime);
                timeSheetDateObj.put("actualInTime", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).actualInTime);
                timeSheetDateObj.put("actualOutTime", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).actualOutTime);

                timeSheetDateObj.put("oTHours", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).oTHours);
                timeSheetDateObj.put("oTHoursHR", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).oTHoursHR);
                timeSheetDateObj.put("oTHoursMIN", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).oTHoursMIN);

                timeSheetDateObj.put("startDateID", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).startDateID);
                timeSheetDateObj.put("endDateID", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).endDateID);
                timeSheetDateObj.put("inTime", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).inTime);
                timeSheetDateObj.put("outTime", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).outTime);
                timeSheetDateObj.put("showRegularize", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).showRegularize);
                timeSheetDateObj.put("showLeave", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).showLeave);
                timeSheetDateObj.put("checkforpresentorabsent", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).checkforpresentorabsent);
                timeSheetDateObj.put("timesheetId", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).timesheetId);

                timeSheetDateObj.put("rosterId", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).rosterId);
                timeSheetDateObj.put("orgUnitWorkSiteId", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).orgUnitWorkSiteId);
                timeSheetDateObj.put("attendanceId", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).attendanceId);
                timeSheetDateObj.put("scheduleInTimeSys", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).scheduleInTimeSys);
                timeSheetDateObj.put("scheduleOutTimeSys", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).scheduleOutTimeSys);
                timeSheetDateObj.put("timeDimensionID", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).timeDimensionID);
                timeSheetDateObj.put("sheetHoursExceed", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).sheetHoursExceed);

                timeSheetDateObj.put("shiftTypeName", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).shiftTypeName);

                timeSheetDateObj.put("attendanceId", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).attendanceId);
                timeSheetDateObj.put("scheduleInTimeSys", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).scheduleInTimeSys);
                timeSheetDateObj.put("scheduleOutTimeSys", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).scheduleOutTimeSys);
                timeSheetDateObj.put("timeDimensionID", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).timeDimensionID);
                timeSheetDateObj.put("sheetHoursExceed", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).sheetHoursExceed);
                timeSheetDateObj.put("shiftTypeName", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).shiftTypeName);

                // The day is read once here for the inner task loop. Tasks are written by index j
                // and keep their source order.
                CreateTimeSheetData.TimeSheetDateData timeSheetDateData = createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i);

                JSONArray timeSheetTaskArray = new JSONArray();
                for (int j = 0; j < timeSheetDateData.timeSheetTaskTO.size(); j++) { //inner child
                    JSONObject timeSheetTaskObj = new JSONObject();
                    timeSheetTaskObj.put("comment", timeSheetDateData.timeSheetTaskTO.get(j).comment);
                    timeSheetTaskObj.put("projectId", timeSheetDateData.timeSheetTaskTO.get(j).projectId);
                    timeSheetTaskObj.put("projectName", timeSheetDateData.timeSheetTaskTO.get(j).projectName);
                    timeSheetTaskObj.put("taskDetailID", timeSheetDateData.timeSheetTaskTO.get(j).taskDetailID);
                    timeSheetTaskObj.put("taskId", timeSheetDateData.timeSheetTaskTO.get(j).taskId);
                    timeSheetTaskObj.put("taskName", timeSheetDateData.timeSheetTaskTO.get(j).taskName);
                    timeSheetTaskObj.put("work", timeSheetDateData.timeSheetTaskTO.get(j).work);
                    timeSheetTaskObj.put("workHours", timeSheetDateData.timeSheetTaskTO.get(j).workHours);
                    timeSheetTaskArray.put(j, timeSheetTaskObj);
                }
                timeSheetDateObj.put("timeSheetTaskTO", timeSheetTaskArray);
                timeSheetDateArray.put(i, timeSheetDateObj);
            }

            JSONObject employeeTimesheetObj = new JSONObject();
            employeeTimesheetObj.put("timeSheetDateTO", timeSheetDateArray);

            employeeTimesheetObj.put("employeeId", createTimeSheetData.employeeTimesheetTO.employeeId);
            // managerComments comes from the argument, not from createTimeSheetData. The top-level
            // startDate/endDate also come from the arguments, while the nested ones come from
            // employeeTimesheetTO.
            employeeTimesheetObj.put("managerComments", strManagerComments);
            employeeTimesheetObj.put("managed", createTimeSheetData.employeeTimesheetTO.managed);
            employeeTimesheetObj.put("endDate", createTimeSheetData.employeeTimesheetTO.endDate);
            employeeTimesheetObj.put("selectedProjectTask", createTimeSheetData.employeeTimesheetTO.selectedProjectTask);
            employeeTimesheetObj.put("selectedTimeSheetDate", createTimeSheetData.employeeTimesheetTO.selectedTimeSheetDate);
            employeeTimesheetObj.put("tenantID", createTimeSheetData.employeeTimesheetTO.tenantID);
            employeeTimesheetObj.put("status", createTimeSheetData.employeeTimesheetTO.status);
            employeeTimesheetObj.put("endDateId", createTimeSheetData.employeeTimesheetTO.endDateId);
            employeeTimesheetObj.put("startDate", createTimeSheetData.employeeTimesheetTO.startDate);
            employeeTimesheetObj.put("startDateId", createTimeSheetData.employeeTimesheetTO.startDateId);
            employeeTimesheetObj.put("organizationId", createTimeSheetData.employeeTimesheetTO.organizationId);
            employeeTimesheetObj.put("employeeTimeSheetId", createTimeSheetData.employeeTimesheetTO.employeeTimeSheetId);
            employeeTimesheetObj.put("stageID", createTimeSheetData.employeeTimesheetTO.stageID);
            inputObject.put("employeeTimesheetTO", employeeTimesheetObj);
            rootObj.put("input", inputObject);
            // Log the request in chunks of 1000 characters
            for (int i = 0; i <= rootObj.toString().length() / 1000; i++) {
                int start = i * 1000;
                int end = (i + 1) * 1000;
                AppLogger.log("QueryBuilder", "AddNewTaskQuery ", " " + rootObj.toString().substring(start, end > rootObj.toString().length() ? rootObj.toString().length() : end));
            }
            // On success the object is returned from inside the try. The return after the catch
            // serves only the JSONException path.
            return rootObj;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rootObj;
    }

    /**
     * Paged L1 approver list request with a fixed offset of 25.
     */
    public JSONObject l1ApproverListQuery(Context mContext, int pageNumber, String searchText, String reimbursementid) {
        JSONObject rootObj = new JSONObject();
        try {
            JSONObject reimbursementobj = new JSONObject();
            reimbursementobj.put("userId", PreferenceStore.getUserId(mContext));
            reimbursementobj.put("authToken", PreferenceStore.getAuth(mContext));
            reimbursementobj.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            reimbursementobj.put("pageNumber", pageNumber);
            reimbursementobj.put("search", searchText);
            reimbursementobj.put("offset", 25);
            // reimbursementID is sent only when given. With null, the key is left out of the
            // request entirely.
            if (reimbursementid != null)
                reimbursementobj.put("reimbursementID", reimbursementid);
            rootObj.put("input", reimbursementobj);
            AppLogger.log("QueryBuilder", "generate L1ApproverListQuery", " " + rootObj.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rootObj;
    }

    /**
     * Change expense category request. Only user, auth, employee code and the category are sent.
     * titlecheck does not reach the request.
     */
    public JSONObject changeExpenseCategoryQuery(Context mContext, String expCategory, String titlecheck) {
        JSONObject rootObj = new JSONObject();
        try {
            JSONObject reimbursementobj = new JSONObject();
            reimbursementobj.put("userId", PreferenceStore.getUserId(mContext));
            reimbursementobj.put("authToken", PreferenceStore.getAuth(mContext));
            reimbursementobj.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            reimbursementobj.put("expenseCategory", expCategory);
            rootObj.put("input", reimbursementobj);
            AppLogger.log("QueryBuilder", " Generate Change Expense Category Query ", " " + rootObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rootObj;
    }

}
