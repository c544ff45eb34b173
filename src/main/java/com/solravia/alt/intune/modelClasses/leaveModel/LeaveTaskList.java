/*
 * Carries one leave workflow task, decoded by Gson from the JSON keys named in @SerializedName,
 * and passes it between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel are a pair: a Parcel holds values by position, not by name, so both must read and
 * write the same fields in the same order. Equality and hashing use sysUserWorkflowHistoryId
 * alone, so two tasks with that id match in lists and sets whatever their other fields hold.
 * groupName, stageName, serialNumber, orgUnitName and workSiteName are outside the parcel pair and
 * come back null after a round trip.
 */
package com.solravia.alt.intune.modelClasses.leaveModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LeaveTaskList implements Parcelable {
    @SerializedName("startDate")
    public String startDate;

    @SerializedName("entityId")
    public String entityId;

    @SerializedName("groupId")
    public String groupId;

    @SerializedName("leaveStartDate")
    public String leaveStartDate;

    @SerializedName("leaveEndDate")
    public String leaveEndDate;

    @SerializedName("instanceID")
    public String instanceID;

    @SerializedName("processId")
    public String processId;

    /**
     * Kept as a String, not a boolean, both in the JSON mapping and in the parcel, so checks on it
     * compare text.
     */
    @SerializedName("selected")
    public String selected;

    @SerializedName("roleId")
    public String roleId;

    @SerializedName("roleName")
    public String roleName;

    @SerializedName("organizationRoleIds")
    public String organizationRoleIds;

    @SerializedName("sysUserWorkflowHistoryId")
    public String sysUserWorkflowHistoryId;

    @SerializedName("sysworkflowstageTypeID")
    public String sysworkflowstageTypeID;

    @SerializedName("workFlowStageType")
    public String workFlowStageType;

    @SerializedName("moduleId")
    public String moduleId;

    @SerializedName("instanceUserId")
    public String instanceUserId;

    @SerializedName("stageId")
    public String stageId;

    @SerializedName("actionDate")
    public String actionDate;

    @SerializedName("employeeId")
    public String employeeId;

    @SerializedName("employeeCode")
    public String employeeCode;

    @SerializedName("moduleName")
    public String moduleName;

    @SerializedName("workflowstageName")
    public String workflowstageName;

    /**
     * Parcelled with writeList and read back into a fresh ArrayList, so after unparcelling it is
     * an ArrayList even if the sender held another List type.
     */
    @SerializedName("actionList")
    public List<String> actionList;

    @SerializedName("requisitionApprovalComment")
    public String requisitionApprovalComment;

    @SerializedName("requisitionStatus")
    public String requisitionStatus;

    @SerializedName("requisitionID")
    public String requisitionID;

    @SerializedName("designation")
    public String designation;

    /**
     * Android looks up this static field by the name CREATOR when unparcelling; createFromParcel
     * passes the Parcel to the Parcel constructor, and newArray lets typed arrays of this class be
     * rebuilt.
     */
    public static final Creator<LeaveTaskList> CREATOR = new Creator<LeaveTaskList>() {
        @Override
        public LeaveTaskList createFromParcel(Parcel in) {
            return new LeaveTaskList(in);
        }

        @Override
        public LeaveTaskList[] newArray(int size) {
            return new LeaveTaskList[size];
        }
    };

    /**
     * This field and stageName, serialNumber, orgUnitName and workSiteName are filled only by
     * Gson; writeToParcel skips them, so a copy made through a Parcel leaves them null.
     */
    @SerializedName("groupName")
    public String groupName;

    @SerializedName("resignationStatus")
    public String resignationStatus;

    @SerializedName("employeeName")
    public String employeeName;

    @SerializedName("resignationCode")
    public String resignationCode;

    @SerializedName("statusMessage")
    public String statusMessage;

    @SerializedName("actorID")
    public String actorID;

    @SerializedName("actorIds")
    public String actorIds;

    @SerializedName("actorName")
    public String actorName;

    @SerializedName("sysWorkflowContextId")
    public String sysWorkflowContextId;

    @SerializedName("delegateUserID")
    public String delegateUserID;

    @SerializedName("stageName")
    public String stageName;

    @SerializedName("serialNumber")
    public String serialNumber;

    @SerializedName("orgUnitName")
    public String orgUnitName;

    @SerializedName("workSiteName")
    public String workSiteName;

    /**
     * Gives Gson a no-argument constructor to create the instance before it sets the fields by
     * reflection.
     */
    public LeaveTaskList() {

    }

    /**
     * Reads values in exactly the order writeToParcel wrote them: the resignation and actor fields
     * first, then the leave and workflow fields. Moving, adding or dropping a read here without
     * the same change in writeToParcel shifts every later field onto the wrong value.
     */
    public LeaveTaskList(Parcel in) {
        resignationStatus = in.readString();
        employeeName = in.readString();
        resignationCode = in.readString();
        statusMessage = in.readString();
        actorID = in.readString();
        actorIds = in.readString();
        actorName = in.readString();
        sysWorkflowContextId = in.readString();
        delegateUserID = in.readString();

        leaveStartDate = in.readString();
        startDate = in.readString();
        employeeId = in.readString();
        entityId = in.readString();
        groupId = in.readString();
        leaveEndDate = in.readString();
        instanceID = in.readString();
        processId = in.readString();
        selected = in.readString();
        roleId = in.readString();
        roleName = in.readString();
        organizationRoleIds = in.readString();
        sysUserWorkflowHistoryId = in.readString();
        sysworkflowstageTypeID = in.readString();
        workFlowStageType = in.readString();
        moduleId = in.readString();
        instanceUserId = in.readString();
        stageId = in.readString();
        actionDate = in.readString();
        employeeCode = in.readString();
        moduleName = in.readString();
        workflowstageName = in.readString();
        // The list is created first because readList adds into an existing list; the String class
        // loader is passed for the list's elements.
        actionList = new ArrayList<String>();
        in.readList(actionList, String.class.getClassLoader());
        requisitionApprovalComment = in.readString();
        requisitionStatus = in.readString();
        requisitionID = in.readString();
        designation = in.readString();
    }

    /**
     * Two tasks are equal when their sysUserWorkflowHistoryId strings are equal, whatever their
     * other fields hold; a null argument gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null)
            return false;
        LeaveTaskList inbox = (LeaveTaskList)obj;
        return sysUserWorkflowHistoryId.equals(inbox.sysUserWorkflowHistoryId);
    }

    /**
     * Uses the same single field as equals, so equal tasks share a hash code; for an id of "a",
     * the string hash 97 times 31 gives 3007.
     */
    @Override
    public int hashCode() {
        int result = sysUserWorkflowHistoryId.hashCode() * 31;
        return result;
    }

    /**
     * Zero means the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here sets the parcel layout that the Parcel constructor reads back; the
     * flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(resignationStatus);
        dest.writeString(employeeName);
        dest.writeString(resignationCode);
        dest.writeString(statusMessage);
        dest.writeString(actorID);
        dest.writeString(actorIds);
        dest.writeString(actorName);
        dest.writeString(sysWorkflowContextId);
        dest.writeString(delegateUserID);
        dest.writeString(leaveStartDate);
        dest.writeString(startDate);
        dest.writeString(employeeId);
        dest.writeString(entityId);
        dest.writeString(groupId);
        dest.writeString(leaveEndDate);
        dest.writeString(instanceID);
        dest.writeString(processId);
        dest.writeString(selected);
        dest.writeString(roleId);
        dest.writeString(roleName);
        dest.writeString(organizationRoleIds);
        dest.writeString(sysUserWorkflowHistoryId);
        dest.writeString(sysworkflowstageTypeID);
        dest.writeString(workFlowStageType);
        dest.writeString(moduleId);
        dest.writeString(instanceUserId);
        dest.writeString(stageId);
        dest.writeString(actionDate);
        dest.writeString(employeeCode);
        dest.writeString(moduleName);
        dest.writeString(workflowstageName);
        dest.writeList(actionList);
        dest.writeString(requisitionApprovalComment);
        dest.writeString(requisitionStatus);
        dest.writeString(requisitionID);
        dest.writeString(designation);
    }
}
