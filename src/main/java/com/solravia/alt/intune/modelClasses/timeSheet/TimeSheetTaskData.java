/*
 * Holds the request or response for a timesheet task panel and its selectable options, filled by
 * Gson from the JSON keys named in each @SerializedName. The outer class wraps one
 * EmployeeTaskPanelTO together with the date range as strings. That panel carries selected ids,
 * entered time, option lists and a Security object with per-control display flags. The classes
 * reachable from the outer class implement java.io.Serializable, so the whole graph can be written
 * by standard Java serialization.
 */
package com.solravia.alt.intune.modelClasses.timeSheet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's shape. Changing fields therefore breaks reading objects serialized before the change.
 */
public class TimeSheetTaskData implements Serializable {

    @SerializedName("employeeTaskPanelTO")
    public EmployeeTaskPanelTO employeeTaskPanelTO;
    @SerializedName("startDate")
    public String startDate;
    @SerializedName("endDate")
    public String endDate;


    /**
     * Integer ids and counts default to 0, and booleans to false, when their keys are absent from
     * the JSON, so 0 cannot be told apart from a missing value.
     */
    public static class EmployeeTaskPanelTO implements Serializable {
        @SerializedName("edit")
        public boolean edit;
        /**
         * The selected project, task and task group ids are ints, while the option lists below
         * hold string ids. Matching a selection to an option needs a conversion on one side.
         */
        @SerializedName("newProjectId")
        public int newProjectId;
        @SerializedName("newTaskId")
        public int newTaskId;
        @SerializedName("timesheetDate")
        public List<Integer> timesheetDate;
        @SerializedName("timeHourId")
        public int timeHourId;
        @SerializedName("timeMinuteId")
        public int timeMinuteId;
        @SerializedName("workHours")
        public int workHours;
        @SerializedName("errorMessage")
        public String errorMessage;
        @SerializedName("hasMessage")
        public boolean hasMessage;
        @SerializedName("comment")
        public String comment;
        @SerializedName("dateID")
        public int dateID;
        @SerializedName("dialogBoxRender")
        public boolean dialogBoxRender;
        @SerializedName("employeeID")
        public int employeeID;
        @SerializedName("employeeTimeSheetDateId")
        public int employeeTimeSheetDateId;
        @SerializedName("employeeTimeSheetDetailId")
        public int employeeTimeSheetDetailId;
        @SerializedName("employeeTimeSheetId")
        public int employeeTimeSheetId;
        @SerializedName("selectedTaskGroupID")
        public int selectedTaskGroupID;
        @SerializedName("bulkAdd")
        public boolean bulkAdd;
        @SerializedName("dateIDBulk")
        public List<Integer> dateIDBulk;
        @SerializedName("security")
        public Security security;
        /**
         * newProjects, newTasks and taskGroups all reuse the Projects id/value pair type.
         */
        @SerializedName("newProjects")
        public List<Projects> newProjects;
        @SerializedName("newTasks")
        public List<Projects> newTasks;
        @SerializedName("taskGroups")
        public List<Projects> taskGroups;
    }

    public static class NewTask {
        @SerializedName("id")
        public String id;
        @SerializedName("value")
        public String value;
    }

    public static class Projects implements Serializable {
        @SerializedName("id")
        public String id;
        @SerializedName("value")
        public String value;
    }

    /**
     * Five controls (comment, copy from previous, project, task group, time) each have Disabled,
     * Label, Rendered, Required and Title keys.
     */
    public static class Security implements Serializable {
        @SerializedName("commentDisabled")
        public boolean commentDisabled;
        @SerializedName("commentLabel")
        public String commentLabel;
        @SerializedName("commentRendered")
        public boolean commentRendered;
        @SerializedName("commentRequired")
        public boolean commentRequired;
        @SerializedName("commentTitle")
        public String commentTitle;
        @SerializedName("copyFromPreviousDisabled")
        public boolean copyFromPreviousDisabled;
        /**
         * The key string is matched literally against the JSON, so it must stay spelled exactly as
         * the server sends it even if the Java field is renamed.
         */
        @SerializedName("copyFromPrevioustLabel")
        public String copyFromPrevioustLabel;
        @SerializedName("copyFromPreviousRendered")
        public boolean copyFromPreviousRendered;
        @SerializedName("copyFromPreviousRequired")
        public boolean copyFromPreviousRequired;
        @SerializedName("copyFromPreviousTitle")
        public String copyFromPreviousTitle;
        @SerializedName("projectIdDisabled")
        public boolean projectIdDisabled;
        @SerializedName("projectIdLabel")
        public String projectIdLabel;
        @SerializedName("projectIdRendered")
        public boolean projectIdRendered;
        @SerializedName("projectIdRequired")
        public boolean projectIdRequired;
        @SerializedName("projectIdTitle")
        public String projectIdTitle;
        @SerializedName("taskGroupIdDisabled")
        public boolean taskGroupIdDisabled;
        @SerializedName("taskGroupIdLabel")
        public String taskGroupIdLabel;
        @SerializedName("taskGroupIdRendered")
        public boolean taskGroupIdRendered;
        @SerializedName("taskGroupIdRequired")
        public boolean taskGroupIdRequired;
        @SerializedName("taskGroupIdTitle")
        public String taskGroupIdTitle;
        @SerializedName("taskIdDisabled")
        public boolean taskIdDisabled;
        @SerializedName("taskIdLabel")
        public String taskIdLabel;
        @SerializedName("taskIdRendered")
        public boolean taskIdRendered;
        @SerializedName("taskIdRequired")
        public boolean taskIdRequired;
        @SerializedName("taskIdTitle")
        public String taskIdTitle;
        @SerializedName("timeIdDisabled")
        public boolean timeIdDisabled;
        @SerializedName("timeIdLabel")
        public String timeIdLabel;
        @SerializedName("timeIdRendered")
        public boolean timeIdRendered;
        @SerializedName("timeIdRequired")
        public boolean timeIdRequired;
        @SerializedName("timeIdTitle")
        public String timeIdTitle;
    }
}
