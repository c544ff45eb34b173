package com.solravia.alt.intune.utility;

import android.content.Context;
import com.solravia.alt.intune.modelClasses.timeSheet.CreateTimeSheetData;
import com.solravia.alt.intune.modelClasses.timeSheet.TimeSheetTaskData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON bodies for time sheet requests. Each builder wraps its fields in one object
 * under the single key "input", starting with the user id, auth token and employee code read from
 * PreferenceStore through the given Context. The class keeps no state between calls, and each call
 * returns a new JSONObject.
 */
public class QueryBuilder {

    /**
     * Builds the request body for one time sheet date together with all of its tasks.
     */
    public JSONObject buildTimeSheetDateQuery(Context context, String startDate, String endDate, String employeeTimeSheetId,
                                              CreateTimeSheetData.TimeSheetDateData timeSheetDateData) {

        // "input" is the last key added to job. Any JSONException thrown by an earlier put is
        // caught below, and the method then returns an empty object instead of throwing. Callers
        // get no other sign that building failed.
        JSONObject job = new JSONObject();
        try{

            //input json obj
            JSONObject inputJSONObj = new JSONObject();
            // org.json's put removes the key when the value is null. A missing preference or model
            // field therefore leaves its key out of the request rather than sending a JSON null.
            inputJSONObj.put("userId", PreferenceStore.getUserId(context));
            inputJSONObj.put("authToken", PreferenceStore.getAuth(context));
            inputJSONObj.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            inputJSONObj.put("startDate", startDate);
            inputJSONObj.put("endDate", endDate);
            inputJSONObj.put("employeeTimeSheetId", employeeTimeSheetId);
            // bundleID is sent at the input level here and in buildTaskPanelWithTimeQuery. It is
            // not sent at all by buildTaskPanelQuery.
            inputJSONObj.put("bundleID",PreferenceStore.getBundleId(context));

            JSONObject timeSheetDateTO = new JSONObject();
            timeSheetDateTO.put("displayDate", timeSheetDateData.displayDate);
            timeSheetDateTO.put("workHours", timeSheetDateData.workHours);
            timeSheetDateTO.put("shift", timeSheetDateData.shift);
            timeSheetDateTO.put("shiftHours", timeSheetDateData.shiftHours);
            timeSheetDateTO.put("sheetHours", timeSheetDateData.sheetHours);
            timeSheetDateTO.put("sheetHoursStr", timeSheetDateData.sheetHoursStr);
            timeSheetDateTO.put("sheetDateID", timeSheetDateData.sheetDateID);
            timeSheetDateTO.put("renderProjectDetails", timeSheetDateData.renderProjectDetails);
            timeSheetDateTO.put("status", timeSheetDateData.status);
            timeSheetDateTO.put("modifiedInTime", timeSheetDateData.modifiedInTime);
            timeSheetDateTO.put("modifiedOutTime", timeSheetDateData.modifiedOutTime);
            timeSheetDateTO.put("actualInTime", timeSheetDateData.actualInTime);
            timeSheetDateTO.put("actualOutTime", timeSheetDateData.actualOutTime);
            timeSheetDateTO.put("oTHours", timeSheetDateData.oTHours);
            timeSheetDateTO.put("oTHoursHR", timeSheetDateData.oTHoursHR);
            timeSheetDateTO.put("oTHoursMIN", timeSheetDateData.oTHoursMIN);
            timeSheetDateTO.put("startDateID", timeSheetDateData.startDateID);
            timeSheetDateTO.put("endDateID", timeSheetDateData.endDateID);
            timeSheetDateTO.put("inTime", timeSheetDateData.inTime);
            timeSheetDateTO.put("outTime", timeSheetDateData.outTime);
            timeSheetDateTO.put("showRegularize", timeSheetDateData.showRegularize);
            timeSheetDateTO.put("showLeave", timeSheetDateData.showLeave);
            timeSheetDateTO.put("checkforpresentorabsent", timeSheetDateData.checkforpresentorabsent);
            timeSheetDateTO.put("timesheetId", timeSheetDateData.timesheetId);
            timeSheetDateTO.put("rosterId", timeSheetDateData.rosterId);
            timeSheetDateTO.put("orgUnitWorkSiteId", timeSheetDateData.orgUnitWorkSiteId);

            timeSheetDateTO.put("attendanceId", timeSheetDateData.attendanceId);
            timeSheetDateTO.put("scheduleInTimeSys", timeSheetDateData.scheduleInTimeSys);
            timeSheetDateTO.put("scheduleOutTimeSys", timeSheetDateData.scheduleOutTimeSys);
            timeSheetDateTO.put("timeDimensionID", timeSheetDateData.timeDimensionID);
            timeSheetDateTO.put("sheetHoursExceed", timeSheetDateData.sheetHoursExceed);
            timeSheetDateTO.put("shiftTypeName", timeSheetDateData.shiftTypeName);


            timeSheetDateTO.put("attendanceId", timeSheetDateData.attendanceId);
            timeSheetDateTO.put("scheduleInTimeSys", timeSheetDateData.scheduleInTimeSys);
            timeSheetDateTO.put("scheduleOutTimeSys", timeSheetDateData.scheduleOutTimeSys);
            timeSheetDateTO.put("timeDimensionID", timeSheetDateData.timeDimensionID);
            timeSheetDateTO.put("sheetHoursExceed", timeSheetDateData.sheetHoursExceed);
            timeSheetDateTO.put("shiftTypeName", timeSheetDateData.shiftTypeName);
            JSONArray arr = new JSONArray();
            // timeSheetTaskTO must be non-null, or a NullPointerException escapes the
            // JSONException handler. An empty list sends an empty task array.
            for (int i = 0; i < timeSheetDateData.timeSheetTaskTO.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("comment", timeSheetDateData.timeSheetTaskTO.get(i).comment);
                object.put("projectId", timeSheetDateData.timeSheetTaskTO.get(i).projectId);
                object.put("projectName", timeSheetDateData.timeSheetTaskTO.get(i).projectName);
                object.put("taskDetailID", timeSheetDateData.timeSheetTaskTO.get(i).taskDetailID);
                object.put("taskId", timeSheetDateData.timeSheetTaskTO.get(i).taskId);
                object.put("taskName", timeSheetDateData.timeSheetTaskTO.get(i).taskName);
                object.put("work", timeSheetDateData.timeSheetTaskTO.get(i).work);
                object.put("workHours", timeSheetDateData.timeSheetTaskTO.get(i).workHours);
                // i runs 0, 1, 2 … and always equals the array's current length, so put(i, …)
                // appends. The array lines up one to one with the list. For example, three tasks
                // give indexes 0 to 2 with no gaps.
                arr.put(i, object);

            }

            timeSheetDateTO.put("timeSheetTaskTO", arr);
            inputJSONObj.put("timeSheetDateTO", timeSheetDateTO);
            job.put("input", inputJSONObj);
            // The log line is reached only when every put succeeded. It prints the whole body as
            // it will be sent, including the user id and auth token.
            AppLogger.log("QueryBuilder", "AddNewTaskQuery ", " " + job.toString());



        } catch (JSONException e) {
            e.printStackTrace();
        }



        return job;
    }

    /**
     * Builds the request body for a task panel, with the given project as the new project.
     */
    public JSONObject buildTaskPanelQuery(Context context, String startDate,
                                          String endDate, String newProjectId,
                                          String employeeTimeSheetId,
                                          TimeSheetTaskData.EmployeeTaskPanelTO employeeTaskPanelTO) {

        // As in the other builders, a JSONException leaves job empty, because "input" is attached
        // last. Runtime exceptions such as a NullPointerException from a null security or newTasks
        // are not caught and propagate to the caller.
        JSONObject job = new JSONObject();
        try{
            //input json obj
            JSONObject inputJSONObj = new JSONObject();
            inputJSONObj.put("userId", PreferenceStore.getUserId(context));
            inputJSONObj.put("authToken", PreferenceStore.getAuth(context));
            inputJSONObj.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            inputJSONObj.put("startDate", startDate);
            inputJSONObj.put("endDate", endDate);
            inputJSONObj.put("employeeTimeSheetId", employeeTimeSheetId);

            JSONObject employeeTaskPanelTOObj = new JSONObject();
            employeeTaskPanelTOObj.put("bulkAdd", employeeTaskPanelTO.bulkAdd);
            employeeTaskPanelTOObj.put("comment", employeeTaskPanelTO.comment);
            employeeTaskPanelTOObj.put("dateID", employeeTaskPanelTO.dateID);

            //add list of dateIdBulk
            JSONArray jsonArrayDateIdBulk = new JSONArray();
            // A null list still yields an empty dateIDBulk array, so the key is always sent.
            // Elements are copied one by one in list order.
            if (employeeTaskPanelTO.dateIDBulk != null) {
                for (int i = 0; i < employeeTaskPanelTO.dateIDBulk.size(); i++) {
                    jsonArrayDateIdBulk.put(employeeTaskPanelTO.dateIDBulk.get(i));
                }
            }

            employeeTaskPanelTOObj.put("dateIDBulk", jsonArrayDateIdBulk);
            employeeTaskPanelTOObj.put("dialogBoxRender", employeeTaskPanelTO.dialogBoxRender);
            employeeTaskPanelTOObj.put("edit", employeeTaskPanelTO.edit);
            employeeTaskPanelTOObj.put("employeeID", employeeTaskPanelTO.employeeID);
            employeeTaskPanelTOObj.put("employeeTimeSheetDateId", employeeTaskPanelTO.employeeTimeSheetDateId);
            employeeTaskPanelTOObj.put("employeeTimeSheetId", employeeTaskPanelTO.employeeTimeSheetId);
            employeeTaskPanelTOObj.put("hasMessage", employeeTaskPanelTO.hasMessage);
            employeeTaskPanelTOObj.put("newTaskId", employeeTaskPanelTO.newTaskId);

            JSONArray timesheetDateJsonArray = new JSONArray();

            // Same rule as dateIDBulk: a null list sends an empty timesheetDate array, and
            // elements keep their list order.
            if (employeeTaskPanelTO.timesheetDate != null) {
                for (int i = 0; i < employeeTaskPanelTO.timesheetDate.size(); i++) {
                    timesheetDateJsonArray.put(employeeTaskPanelTO.timesheetDate.get(i));
                }
            }

            employeeTaskPanelTOObj.put("timesheetDate", timesheetDateJsonArray);

            employeeTaskPanelTOObj.put("timeHourId", employeeTaskPanelTO.timeHourId);
            employeeTaskPanelTOObj.put("timeMinuteId", employeeTaskPanelTO.timeMinuteId);

            // The caller's newProjectId takes the place of employeeTaskPanelTO.newProjectId in the
            // body.
            employeeTaskPanelTOObj.put("newProjectId", newProjectId);

            employeeTaskPanelTOObj.put("workHours", employeeTaskPanelTO.workHours);
            employeeTaskPanelTOObj.put("employeeTimeSheetDetailId", employeeTaskPanelTO.employeeTimeSheetDetailId);
            employeeTaskPanelTOObj.put("errorMessage", employeeTaskPanelTO.errorMessage);
            employeeTaskPanelTOObj.put("selectedTaskGroupID", employeeTaskPanelTO.selectedTaskGroupID);

            //security
            JSONObject securityObj = new JSONObject();
            // security must be non-null, since no check guards it. Each key is spelled exactly as
            // its field, copyFromPrevioustLabel included, and every flag and label is copied
            // unchanged.
            securityObj.put("commentDisabled", employeeTaskPanelTO.security.commentDisabled);
            securityObj.put("commentLabel", employeeTaskPanelTO.security.commentLabel);
            securityObj.put("commentRendered", employeeTaskPanelTO.security.commentRendered);
            securityObj.put("commentRequired", employeeTaskPanelTO.security.commentRequired);
            securityObj.put("commentTitle", employeeTaskPanelTO.security.commentTitle);
            securityObj.put("copyFromPreviousDisabled", employeeTaskPanelTO.security.copyFromPreviousDisabled);
            securityObj.put("copyFromPreviousRendered", employeeTaskPanelTO.security.copyFromPreviousRendered);
            securityObj.put("copyFromPreviousTitle", employeeTaskPanelTO.security.copyFromPreviousTitle);
            securityObj.put("copyFromPrevioustLabel", employeeTaskPanelTO.security.copyFromPrevioustLabel);
            securityObj.put("copyFromPreviousRequired", employeeTaskPanelTO.security.copyFromPreviousRequired);
            securityObj.put("projectIdDisabled", employeeTaskPanelTO.security.projectIdDisabled);
            securityObj.put("projectIdRendered", employeeTaskPanelTO.security.projectIdRendered);
            securityObj.put("projectIdLabel", employeeTaskPanelTO.security.projectIdLabel);
            securityObj.put("projectIdRequired", employeeTaskPanelTO.security.projectIdRequired);
            securityObj.put("projectIdTitle", employeeTaskPanelTO.security.projectIdTitle);
            securityObj.put("taskGroupIdDisabled", employeeTaskPanelTO.security.taskGroupIdDisabled);
            securityObj.put("taskGroupIdLabel", employeeTaskPanelTO.security.taskGroupIdLabel);
            securityObj.put("taskGroupIdRendered", employeeTaskPanelTO.security.taskGroupIdRendered);
            securityObj.put("taskGroupIdRequired", employeeTaskPanelTO.security.taskGroupIdRequired);
            securityObj.put("taskGroupIdTitle", employeeTaskPanelTO.security.taskGroupIdTitle);
            securityObj.put("timeIdTitle", employeeTaskPanelTO.security.timeIdTitle);
            securityObj.put("timeIdDisabled", employeeTaskPanelTO.security.timeIdDisabled);
            securityObj.put("timeIdLabel", employeeTaskPanelTO.security.timeIdLabel);
            securityObj.put("timeIdRendered", employeeTaskPanelTO.security.timeIdRendered);
            securityObj.put("timeIdRequired", employeeTaskPanelTO.security.timeIdRequired);
            securityObj.put("taskIdLabel", employeeTaskPanelTO.security.taskIdLabel);
            securityObj.put("taskIdRendered", employeeTaskPanelTO.security.taskIdRendered);
            securityObj.put("taskIdTitle", employeeTaskPanelTO.security.taskIdTitle);
            securityObj.put("taskIdDisabled", employeeTaskPanelTO.security.taskIdDisabled);
            securityObj.put("taskIdRequired", employeeTaskPanelTO.security.taskIdRequired);

            employeeTaskPanelTOObj.put("security", securityObj);


            //newTask
            JSONArray newTaskJsonArry = new JSONArray();
            JSONArray newProjectJsonArry = new JSONArray();
            JSONArray taskGroupsJsonArary = new JSONArray();
            // taskGroups, dateIDBulk and timesheetDate may be null, and then each goes out as an
            // empty array, so those keys are always present. newTasks, newProjects and security
            // are read without a check and must be non-null.
            if( employeeTaskPanelTO.taskGroups != null){
                for (int i = 0; i < employeeTaskPanelTO.taskGroups.size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("id", employeeTaskPanelTO.taskGroups.get(i).id);
                    object.put("value", employeeTaskPanelTO.taskGroups.get(i).value);
                    taskGroupsJsonArary.put(i, object);
                }
            }
            employeeTaskPanelTOObj.put("taskGroups", taskGroupsJsonArary);





            // newTasks and newProjects have no null check, unlike taskGroups above. A null list
            // throws NullPointerException out of this method. An empty list sends an empty array.
            for (int i = 0; i < employeeTaskPanelTO.newTasks.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("id", employeeTaskPanelTO.newTasks.get(i).id);
                object.put("value", employeeTaskPanelTO.newTasks.get(i).value);
                newTaskJsonArry.put(i, object);
            }

            for (int i = 0; i < employeeTaskPanelTO.newProjects.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("id", employeeTaskPanelTO.newProjects.get(i).id);
                object.put("value", employeeTaskPanelTO.newProjects.get(i).value);
                newProjectJsonArry.put(i, object);
            }

            employeeTaskPanelTOObj.put("newTasks", newTaskJsonArry);
            employeeTaskPanelTOObj.put("newProjects", newProjectJsonArry);


            inputJSONObj.put("employeeTaskPanelTO", employeeTaskPanelTOObj);


            job.put("input", inputJSONObj);

            // Logged under the same tag and message text as the other builders, so the body itself
            // is the only way to tell which builder produced a log line.
            AppLogger.log("QueryBuilder", "AddNewTaskQuery ", " " + job.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return job;
    }


    /**
     * Builds the request body for a task panel with the selected task, hours, minutes and comment.
     */
    public JSONObject buildTaskPanelWithTimeQuery(Context context, String startDate, String endDate, int taskIndex,
                                                  String employeeTimeSheetId,
                                                  TimeSheetTaskData.EmployeeTaskPanelTO employeeTaskPanelTO,
                                                  int selectedTimeSheetHour, int selectedTimeSheetMin, String timeSelectedText) {

        // taskIndex picks the entry of newTasks whose id is sent as newTaskId. It must be in
        // range, or get throws IndexOutOfBoundsException past the JSONException handler. The
        // comment, hour and minute come from the parameters, so the panel's own comment,
        // timeHourId and timeMinuteId are not sent by this builder.
        JSONObject job = new JSONObject();
        try{
            //input json obj
            JSONObject inputJSONObj = new JSONObject();
            inputJSONObj.put("userId", PreferenceStore.getUserId(context));
            inputJSONObj.put("bundleID",PreferenceStore.getBundleId(context));
            inputJSONObj.put("authToken", PreferenceStore.getAuth(context));
            inputJSONObj.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            inputJSONObj.put("startDate", startDate);
            inputJSONObj.put("endDate", endDate);
            inputJSONObj.put("employeeTimeSheetId", employeeTimeSheetId);

            // Starts from the same panel fields as buildTaskPanelQuery. Only comment, newTaskId,
            // timeHourId, timeMinuteId and newProjectId differ in where their values come from.
            JSONObject employeeTaskPanelTOObj = new JSONObject();
            employeeTaskPanelTOObj.put("bulkAdd", employeeTaskPanelTO.bulkAdd);
            employeeTaskPanelTOObj.put("comment", timeSelectedText);
            employeeTaskPanelTOObj.put("dateID", employeeTaskPanelTO.dateID);

            //add list of dateIdBulk
            JSONArray jsonArrayDateIdBulk = new JSONArray();
            if (employeeTaskPanelTO.dateIDBulk != null) {
                for (int i = 0; i < employeeTaskPanelTO.dateIDBulk.size(); i++) {
                    jsonArrayDateIdBulk.put(employeeTaskPanelTO.dateIDBulk.get(i));
                }
            }

            employeeTaskPanelTOObj.put("dateIDBulk", jsonArrayDateIdBulk);
            employeeTaskPanelTOObj.put("dialogBoxRender", employeeTaskPanelTO.dialogBoxRender);
            employeeTaskPanelTOObj.put("edit", employeeTaskPanelTO.edit);
            employeeTaskPanelTOObj.put("employeeID", employeeTaskPanelTO.employeeID);
            employeeTaskPanelTOObj.put("employeeTimeSheetDateId", employeeTaskPanelTO.employeeTimeSheetDateId);
            employeeTaskPanelTOObj.put("employeeTimeSheetId", employeeTaskPanelTO.employeeTimeSheetId);
            employeeTaskPanelTOObj.put("hasMessage", employeeTaskPanelTO.hasMessage);
            //id of the selected task
            employeeTaskPanelTOObj.put("newTaskId", employeeTaskPanelTO.newTasks.get(taskIndex).id);

            JSONArray timesheetDatejsonArray = new JSONArray();

            if (employeeTaskPanelTO.timesheetDate != null) {
                for (int i = 0; i < employeeTaskPanelTO.timesheetDate.size(); i++) {
                    timesheetDatejsonArray.put(employeeTaskPanelTO.timesheetDate.get(i));
                }
            }

            employeeTaskPanelTOObj.put("timesheetDate", timesheetDatejsonArray);

            // The selected hour and minute go out as ints under the same keys that
            // buildTaskPanelQuery fills from the panel object.
            employeeTaskPanelTOObj.put("timeHourId", selectedTimeSheetHour);
            employeeTaskPanelTOObj.put("timeMinuteId", selectedTimeSheetMin);

            // newProjectId is read from the panel object here, whereas buildTaskPanelQuery takes
            // it as a parameter.
            employeeTaskPanelTOObj.put("newProjectId", employeeTaskPanelTO.newProjectId);

            employeeTaskPanelTOObj.put("workHours", employeeTaskPanelTO.workHours);
            employeeTaskPanelTOObj.put("employeeTimeSheetDetailId", employeeTaskPanelTO.employeeTimeSheetDetailId);
            employeeTaskPanelTOObj.put("errorMessage", employeeTaskPanelTO.errorMessage);
            employeeTaskPanelTOObj.put("selectedTaskGroupID", employeeTaskPanelTO.selectedTaskGroupID);

            //security
            JSONObject securityObj = new JSONObject();
            // Same copy as in buildTaskPanelQuery. security must be non-null, and the keys match
            // the field names one for one.
            securityObj.put("commentDisabled", employeeTaskPanelTO.security.commentDisabled);
            securityObj.put("commentLabel", employeeTaskPanelTO.security.commentLabel);
            securityObj.put("commentRendered", employeeTaskPanelTO.security.commentRendered);
            securityObj.put("commentRequired", employeeTaskPanelTO.security.commentRequired);
            securityObj.put("commentTitle", employeeTaskPanelTO.security.commentTitle);
            securityObj.put("copyFromPreviousDisabled", employeeTaskPanelTO.security.copyFromPreviousDisabled);
            securityObj.put("copyFromPreviousRendered", employeeTaskPanelTO.security.copyFromPreviousRendered);
            securityObj.put("copyFromPreviousTitle", employeeTaskPanelTO.security.copyFromPreviousTitle);
            securityObj.put("copyFromPrevioustLabel", employeeTaskPanelTO.security.copyFromPrevioustLabel);
            securityObj.put("copyFromPreviousRequired", employeeTaskPanelTO.security.copyFromPreviousRequired);
            securityObj.put("projectIdDisabled", employeeTaskPanelTO.security.projectIdDisabled);
            securityObj.put("projectIdRendered", employeeTaskPanelTO.security.projectIdRendered);
            securityObj.put("projectIdLabel", employeeTaskPanelTO.security.projectIdLabel);
            securityObj.put("projectIdRequired", employeeTaskPanelTO.security.projectIdRequired);
            securityObj.put("projectIdTitle", employeeTaskPanelTO.security.projectIdTitle);
            securityObj.put("taskGroupIdDisabled", employeeTaskPanelTO.security.taskGroupIdDisabled);
            securityObj.put("taskGroupIdLabel", employeeTaskPanelTO.security.taskGroupIdLabel);
            securityObj.put("taskGroupIdRendered", employeeTaskPanelTO.security.taskGroupIdRendered);
            securityObj.put("taskGroupIdRequired", employeeTaskPanelTO.security.taskGroupIdRequired);
            securityObj.put("taskGroupIdTitle", employeeTaskPanelTO.security.taskGroupIdTitle);
            securityObj.put("timeIdTitle", employeeTaskPanelTO.security.timeIdTitle);
            securityObj.put("timeIdDisabled", employeeTaskPanelTO.security.timeIdDisabled);
            securityObj.put("timeIdLabel", employeeTaskPanelTO.security.timeIdLabel);
            securityObj.put("timeIdRendered", employeeTaskPanelTO.security.timeIdRendered);
            securityObj.put("timeIdRequired", employeeTaskPanelTO.security.timeIdRequired);
            securityObj.put("taskIdLabel", employeeTaskPanelTO.security.taskIdLabel);
            securityObj.put("taskIdRendered", employeeTaskPanelTO.security.taskIdRendered);
            securityObj.put("taskIdTitle", employeeTaskPanelTO.security.taskIdTitle);
            securityObj.put("taskIdDisabled", employeeTaskPanelTO.security.taskIdDisabled);
            securityObj.put("taskIdRequired", employeeTaskPanelTO.security.taskIdRequired);

            employeeTaskPanelTOObj.put("security", securityObj);


            //newTask
            JSONArray newTaskJsonArry = new JSONArray();
            JSONArray newProjectJsonArry = new JSONArray();
            JSONArray taskGroupsJsonArary = new JSONArray();
            for (int i = 0; i < employeeTaskPanelTO.newTasks.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("id", employeeTaskPanelTO.newTasks.get(i).id);
                object.put("value", employeeTaskPanelTO.newTasks.get(i).value);
                newTaskJsonArry.put(i, object);
            }

            for (int i = 0; i < employeeTaskPanelTO.newProjects.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("id", employeeTaskPanelTO.newProjects.get(i).id);
                object.put("value", employeeTaskPanelTO.newProjects.get(i).value);
                newProjectJsonArry.put(i, object);
            }

            // Here taskGroups is read without the null check used in buildTaskPanelQuery. It must
            // be non-null, just like newTasks, newProjects and security.
            for (int i = 0; i < employeeTaskPanelTO.taskGroups.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("id", employeeTaskPanelTO.taskGroups.get(i).id);
                object.put("value", employeeTaskPanelTO.taskGroups.get(i).value);
                taskGroupsJsonArary.put(i, object);
            }

            employeeTaskPanelTOObj.put("taskGroups",taskGroupsJsonArary);
            employeeTaskPanelTOObj.put("newTasks", newTaskJsonArry);
            employeeTaskPanelTOObj.put("newProjects", newProjectJsonArry);


            inputJSONObj.put("employeeTaskPanelTO", employeeTaskPanelTOObj);


            job.put("input", inputJSONObj);

            AppLogger.log("QueryBuilder", "AddNewTaskQuery ", " " + job.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return job;
    }



    /**
     * Builds the request body for one task of a time sheet date, together with the date and all of its tasks.
     */
    public JSONObject buildTimeSheetTaskQuery(Context context, String startDate, String endDate,
                                              String employeeTimeSheetId, int timeSheetTaskIndex,
                                              CreateTimeSheetData.TimeSheetDateData timeSheetDateData) {

        // A JSONException anywhere before "input" is attached returns an empty object. An
        // out-of-range timeSheetTaskIndex or a null task list throws to the caller instead.
        JSONObject job = new JSONObject();
        try{

            //input json obj
            JSONObject inputJSONObj = new JSONObject();
            inputJSONObj.put("userId", PreferenceStore.getUserId(context));
            inputJSONObj.put("authToken", PreferenceStore.getAuth(context));
            inputJSONObj.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            inputJSONObj.put("startDate", startDate);
            inputJSONObj.put("endDate", endDate);
            inputJSONObj.put("employeeTimeSheetId", employeeTimeSheetId);

            // The chosen task goes out twice: alone here under input.timeSheetTaskTO, and again at
            // the same position inside timeSheetDateTO's task array. timeSheetTaskIndex must be a
            // valid index into timeSheetTaskTO. Otherwise get throws IndexOutOfBoundsException,
            // which the JSONException handler does not catch, so it reaches the caller.
            JSONObject timeSheetTaskTO =  new JSONObject();
            timeSheetTaskTO.put("projectName", timeSheetDateData.timeSheetTaskTO.get(timeSheetTaskIndex).projectName);
            timeSheetTaskTO.put("projectId", timeSheetDateData.timeSheetTaskTO.get(timeSheetTaskIndex).projectId);
            timeSheetTaskTO.put("taskName", timeSheetDateData.timeSheetTaskTO.get(timeSheetTaskIndex).taskName);
            timeSheetTaskTO.put("taskId", timeSheetDateData.timeSheetTaskTO.get(timeSheetTaskIndex).taskId);
            timeSheetTaskTO.put("comment", timeSheetDateData.timeSheetTaskTO.get(timeSheetTaskIndex).comment);
            timeSheetTaskTO.put("workHours", timeSheetDateData.timeSheetTaskTO.get(timeSheetTaskIndex).workHours);
            timeSheetTaskTO.put("work", timeSheetDateData.timeSheetTaskTO.get(timeSheetTaskIndex).work);
            timeSheetTaskTO.put("taskDetailID", timeSheetDateData.timeSheetTaskTO.get(timeSheetTaskIndex).taskDetailID);
            inputJSONObj.put("timeSheetTaskTO", timeSheetTaskTO);


            // Same date fields as buildTimeSheetDateQuery. This body differs only in the separate
            // timeSheetTaskTO object and in where bundleID is placed.
            JSONObject timeSheetDateTO = new JSONObject();
            timeSheetDateTO.put("displayDate", timeSheetDateData.displayDate);
            timeSheetDateTO.put("workHours", timeSheetDateData.workHours);
            timeSheetDateTO.put("shift", timeSheetDateData.shift);
            timeSheetDateTO.put("shiftHours", timeSheetDateData.shiftHours);
            timeSheetDateTO.put("sheetHours", timeSheetDateData.sheetHours);
            timeSheetDateTO.put("sheetHoursStr", timeSheetDateData.sheetHoursStr);
            timeSheetDateTO.put("sheetDateID", timeSheetDateData.sheetDateID);
            timeSheetDateTO.put("renderProjectDetails", timeSheetDateData.renderProjectDetails);
            timeSheetDateTO.put("status", timeSheetDateData.status);
            timeSheetDateTO.put("modifiedInTime", timeSheetDateData.modifiedInTime);
            timeSheetDateTO.put("modifiedOutTime", timeSheetDateData.modifiedOutTime);
            timeSheetDateTO.put("actualInTime", timeSheetDateData.actualInTime);
            timeSheetDateTO.put("actualOutTime", timeSheetDateData.actualOutTime);

            timeSheetDateTO.put("oTHours", timeSheetDateData.oTHours);
            timeSheetDateTO.put("oTHoursHR", timeSheetDateData.oTHoursHR);
            timeSheetDateTO.put("oTHoursMIN", timeSheetDateData.oTHoursMIN);
            timeSheetDateTO.put("startDateID", timeSheetDateData.startDateID);
            timeSheetDateTO.put("endDateID", timeSheetDateData.endDateID);
            timeSheetDateTO.put("inTime", timeSheetDateData.inTime);
            timeSheetDateTO.put("outTime", timeSheetDateData.outTime);
            timeSheetDateTO.put("showRegularize", timeSheetDateData.showRegularize);
            timeSheetDateTO.put("showLeave", timeSheetDateData.showLeave);
            timeSheetDateTO.put("checkforpresentorabsent", timeSheetDateData.checkforpresentorabsent);
            timeSheetDateTO.put("timesheetId", timeSheetDateData.timesheetId);
            timeSheetDateTO.put("rosterId", timeSheetDateData.rosterId);
            timeSheetDateTO.put("orgUnitWorkSiteId", timeSheetDateData.orgUnitWorkSiteId);

            timeSheetDateTO.put("attendanceId", timeSheetDateData.attendanceId);
            timeSheetDateTO.put("scheduleInTimeSys", timeSheetDateData.scheduleInTimeSys);
            timeSheetDateTO.put("scheduleOutTimeSys", timeSheetDateData.scheduleOutTimeSys);
            timeSheetDateTO.put("timeDimensionID", timeSheetDateData.timeDimensionID);
            timeSheetDateTO.put("sheetHoursExceed", timeSheetDateData.sheetHoursExceed);
            timeSheetDateTO.put("shiftTypeName", timeSheetDateData.shiftTypeName);


            timeSheetDateTO.put("attendanceId", timeSheetDateData.attendanceId);
            timeSheetDateTO.put("scheduleInTimeSys", timeSheetDateData.scheduleInTimeSys);
            timeSheetDateTO.put("scheduleOutTimeSys", timeSheetDateData.scheduleOutTimeSys);
            timeSheetDateTO.put("timeDimensionID", timeSheetDateData.timeDimensionID);
            timeSheetDateTO.put("sheetHoursExceed", timeSheetDateData.sheetHoursExceed);
            timeSheetDateTO.put("shiftTypeName", timeSheetDateData.shiftTypeName);




            // Every task of the date is copied here, including the one sent alone under
            // input.timeSheetTaskTO. Both copies come from the same list entry, so they carry the
            // same values.
            JSONArray arr = new JSONArray();

            for (int i = 0; i < timeSheetDateData.timeSheetTaskTO.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("comment", timeSheetDateData.timeSheetTaskTO.get(i).comment);
                object.put("projectId", timeSheetDateData.timeSheetTaskTO.get(i).projectId);
                object.put("projectName", timeSheetDateData.timeSheetTaskTO.get(i).projectName);
                object.put("taskDetailID", timeSheetDateData.timeSheetTaskTO.get(i).taskDetailID);
                object.put("taskId", timeSheetDateData.timeSheetTaskTO.get(i).taskId);
                object.put("taskName", timeSheetDateData.timeSheetTaskTO.get(i).taskName);
                object.put("work", timeSheetDateData.timeSheetTaskTO.get(i).work);
                object.put("workHours", timeSheetDateData.timeSheetTaskTO.get(i).workHours);
                arr.put(i, object);

            }

            timeSheetDateTO.put("timeSheetTaskTO", arr);
            inputJSONObj.put("timeSheetDateTO", timeSheetDateTO);
            // The date object was already nested under input one line above, but the JSONObject
            // holds it by reference, so this key still reaches the request. Here bundleID sits
            // inside timeSheetDateTO, not beside userId as in buildTimeSheetDateQuery and
            // buildTaskPanelWithTimeQuery.
            timeSheetDateTO.put("bundleID",PreferenceStore.getBundleId(context));
            job.put("input", inputJSONObj);

            AppLogger.log("QueryBuilder", "AddNewTaskQuery ", " " + job.toString());



        } catch (JSONException e) {
            e.printStackTrace();
        }



        return job;
    }


}
