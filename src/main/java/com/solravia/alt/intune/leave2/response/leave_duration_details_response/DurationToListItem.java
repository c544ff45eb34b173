/*
 * Holds one entry of a leave duration response as Gson fills it from JSON. Each field is bound to
 * the exact key in its @SerializedName, so a key renamed on either side leaves that field at its
 * default. Callers read values through getters, may overwrite them through setters, and get a
 * readable dump from toString. The nested timeToList carries StartTimeEndTime entries for the same
 * entry, and no method checks or derives any value.
 */
package com.solravia.alt.intune.leave2.response.leave_duration_details_response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson can build this through the implicit no-argument constructor. A key missing from the JSON
 * leaves an int at 0, a boolean at false and a reference at null, so callers cannot tell a missing
 * number from a real zero.
 */
public class DurationToListItem{

	@SerializedName("date")
	private String date;

	@SerializedName("shiftId")
	private int shiftId;

	@SerializedName("durationWeightage")
	private int durationWeightage;

	/**
	 * The JSON key is spelled shifHours, and the annotation must keep that spelling to receive the
	 * value.
	 */
	@SerializedName("shifHours")
	private int shifHours;

	/**
	 * Gson fills this with one StartTimeEndTime per element of the JSON array; it is null when the
	 * key is missing, so check it before iterating.
	 */
	@SerializedName("timeToList")
	private ArrayList<StartTimeEndTime> timeToList;

	/**
	 * Typed as Object, so Gson stores whatever the JSON holds: a Double for a number, a String, a
	 * Boolean, a map for a nested object, or null.
	 */
	@SerializedName("fullDayBuffer")
	private Object fullDayBuffer;

	@SerializedName("shiftTypeName")
	private String shiftTypeName;

	@SerializedName("maxHours")
	private int maxHours;

	@SerializedName("active")
	private boolean active;

	/**
	 * Also typed as Object; a numeric value arrives as a Double, so callers must cast or convert
	 * it before using it as hours.
	 */
	@SerializedName("leaveHours")
	private Object leaveHours;

	@SerializedName("durationTypeId")
	private int durationTypeId;

	@SerializedName("durationType")
	private String durationType;

	@SerializedName("shiftFullDayWorkHour")
	private int shiftFullDayWorkHour;

	@SerializedName("shiftName")
	private String shiftName;

	/**
	 * Kept apart from active; the class never links the two flags, so each one reflects only its
	 * own JSON key.
	 */
	@SerializedName("disable")
	private boolean disable;

	@SerializedName("durationSysType")
	private String durationSysType;

	@SerializedName("shiftHalfDayWorkHour")
	private int shiftHalfDayWorkHour;

	@SerializedName("durationHourlyWeightage")
	private int durationHourlyWeightage;

	@SerializedName("dateId")
	private int dateId;

	@SerializedName("dateString")
	private String dateString;

	/**
	 * startTime and endTime here are ints, unlike the String times inside timeToList; a text value
	 * such as "09:30" under these keys would make Gson fail with a parse error.
	 */
	@SerializedName("startTime")
	private int startTime;

	@SerializedName("endTime")
	private int endTime;

	public String getDate(){
		return date;
	}

	public int getShiftId(){
		return shiftId;
	}

	public int getDurationWeightage(){
		return durationWeightage;
	}

	public int getShifHours(){
		return shifHours;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it are seen by this object too.
	 */
	public ArrayList<StartTimeEndTime> getTimeToList(){
		return timeToList;
	}

	public Object getFullDayBuffer(){
		return fullDayBuffer;
	}

	public String getShiftTypeName(){
		return shiftTypeName;
	}

	public int getMaxHours(){
		return maxHours;
	}

	public boolean isActive(){
		return active;
	}

	public Object getLeaveHours(){
		return leaveHours;
	}

	public int getDurationTypeId(){
		return durationTypeId;
	}

	public String getDurationType(){
		return durationType;
	}

	public int getShiftFullDayWorkHour(){
		return shiftFullDayWorkHour;
	}

	public String getShiftName(){
		return shiftName;
	}

	public boolean isDisable(){
		return disable;
	}

	public String getDurationSysType(){
		return durationSysType;
	}

	public int getShiftHalfDayWorkHour(){
		return shiftHalfDayWorkHour;
	}

	public int getDurationHourlyWeightage(){
		return durationHourlyWeightage;
	}

	public int getDateId(){
		return dateId;
	}

	public String getDateString() {
		return dateString;
	}

	public int getStartTime(){
		return startTime;
	}

	public int getEndTime(){
		return endTime;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setShiftId(int shiftId) {
		this.shiftId = shiftId;
	}

	public void setDurationWeightage(int durationWeightage) {
		this.durationWeightage = durationWeightage;
	}

	public void setShifHours(int shifHours) {
		this.shifHours = shifHours;
	}

	/**
	 * Keeps the caller's list, not a copy.
	 */
	public void setTimeToList(ArrayList<StartTimeEndTime> timeToList) {
		this.timeToList = timeToList;
	}

	public void setFullDayBuffer(Object fullDayBuffer) {
		this.fullDayBuffer = fullDayBuffer;
	}

	public void setShiftTypeName(String shiftTypeName) {
		this.shiftTypeName = shiftTypeName;
	}

	public void setMaxHours(int maxHours) {
		this.maxHours = maxHours;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setLeaveHours(Object leaveHours) {
		this.leaveHours = leaveHours;
	}

	public void setDurationTypeId(int durationTypeId) {
		this.durationTypeId = durationTypeId;
	}

	public void setDurationType(String durationType) {
		this.durationType = durationType;
	}

	public void setShiftFullDayWorkHour(int shiftFullDayWorkHour) {
		this.shiftFullDayWorkHour = shiftFullDayWorkHour;
	}

	public void setShiftName(String shiftName) {
		this.shiftName = shiftName;
	}

	public void setDisable(boolean disable) {
		this.disable = disable;
	}

	public void setDurationSysType(String durationSysType) {
		this.durationSysType = durationSysType;
	}

	public void setShiftHalfDayWorkHour(int shiftHalfDayWorkHour) {
		this.shiftHalfDayWorkHour = shiftHalfDayWorkHour;
	}

	public void setDurationHourlyWeightage(int durationHourlyWeightage) {
		this.durationHourlyWeightage = durationHourlyWeightage;
	}

	public void setDateId(int dateId) {
		this.dateId = dateId;
	}

	public void setDateString(String dateString) {
		this.dateString = dateString;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}

	@Override
 	public String toString(){
		// Builds the text by plain concatenation, so null references print as null, and timeToList
		// uses ArrayList's own toString, which calls toString on each StartTimeEndTime.
		return 
			"DurationToListItem{" + 
			"date = '" + date + '\'' + 
			",shiftId = '" + shiftId + '\'' + 
			",durationWeightage = '" + durationWeightage + '\'' + 
			",shifHours = '" + shifHours + '\'' + 
			",timeToList = '" + timeToList + '\'' +
			",fullDayBuffer = '" + fullDayBuffer + '\'' + 
			",shiftTypeName = '" + shiftTypeName + '\'' + 
			",maxHours = '" + maxHours + '\'' + 
			",active = '" + active + '\'' + 
			",leaveHours = '" + leaveHours + '\'' + 
			",durationTypeId = '" + durationTypeId + '\'' + 
			",durationType = '" + durationType + '\'' + 
			",shiftFullDayWorkHour = '" + shiftFullDayWorkHour + '\'' + 
			",shiftName = '" + shiftName + '\'' + 
			",disable = '" + disable + '\'' + 
			",durationSysType = '" + durationSysType + '\'' + 
			",shiftHalfDayWorkHour = '" + shiftHalfDayWorkHour + '\'' + 
			",durationHourlyWeightage = '" + durationHourlyWeightage + '\'' + 
			",dateId = '" + dateId + '\'' + 
			",startTime = '" + startTime + '\'' + 
			",endTime = '" + endTime + '\'' + 
			"}";
		}
}
