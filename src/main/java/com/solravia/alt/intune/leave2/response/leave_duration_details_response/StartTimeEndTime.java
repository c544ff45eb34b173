/*
 * Holds a start and end time as strings, plus a selection flag, and treats two entries as equal
 * when both of their times match, ignoring case.
 */
package com.solravia.alt.intune.leave2.response.leave_duration_details_response;

import com.google.gson.annotations.SerializedName;

public class StartTimeEndTime {
  @SerializedName("startTime")
  private String startTime;
  @SerializedName("endTime")
  private String endTime;
  private boolean selected;

  public StartTimeEndTime() {
  }

  public StartTimeEndTime(String startTime, String endTime) {
    this.startTime = startTime;
    this.endTime = endTime;
  }

  @Override
  public boolean equals(Object obj) {
    // The cast below is unchecked, so an argument of another type throws ClassCastException, and a
    // null startTime or endTime on this object throws NullPointerException. selected is never
    // compared. For example, "10:00 AM"/"11:00 AM" equals "10:00 am"/"11:00 am".
    if (obj == null) {
      return false;
    }

    StartTimeEndTime startTimeEndTime = (StartTimeEndTime) obj;
    if (this.startTime.equalsIgnoreCase(startTimeEndTime.startTime)
            && this.endTime.equalsIgnoreCase(startTimeEndTime.endTime)) {
      return true;
    }

    return false;
  }

  public String getEndTime() {
    return endTime;
  }

  public String getStartTime() {
    return startTime;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  @Override
  public String toString() {
    return "StartTimeEndTime{" +
            "startTime='" + startTime + '\'' +
            ", endTime='" + endTime + '\'' +
            ", selected=" + selected +
            '}';
  }
}
