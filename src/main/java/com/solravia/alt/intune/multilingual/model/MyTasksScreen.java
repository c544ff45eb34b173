/*
 * Holds six text values that Gson fills from JSON keys beginning with tasks_, and carries them
 * between Android components as a Parcelable. The Parcel constructor comes before the field
 * declarations; Java allows this, and declaration order has no effect on what the constructor
 * reads. Only the read sequence, which must mirror writeToParcel, decides which string lands in
 * which field.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MyTasksScreen implements Parcelable{
    /**
     * The read order, not the declaration order of the fields below, is what must match
     * writeToParcel. For example, reading tasksHeader third instead of fourth would give it the
     * value written for tasksTxtTasks.
     */
    protected MyTasksScreen(Parcel in) {
        tasksHintSearch = in.readString();
        tasksTxtFilterOf = in.readString();
        tasksTxtTasks = in.readString();
        tasksHeader = in.readString();
        tasksTxtFilterShowing = in.readString();
        tasksTxtPending = in.readString();
    }

    /**
     * CREATOR must keep this name and stay public static so Android can rebuild instances.
     * newArray returns an array whose elements are all null.
     */
    public static final Creator<MyTasksScreen> CREATOR = new Creator<MyTasksScreen>() {
        @Override
        public MyTasksScreen createFromParcel(Parcel in) {
            return new MyTasksScreen(in);
        }

        @Override
        public MyTasksScreen[] newArray(int size) {
            return new MyTasksScreen[size];
        }
    };

    /**
     * Gson matches these keys case-sensitively. A missing key leaves its field null, and the
     * matching getter returns that null unchanged.
     */
    @SerializedName("tasks_hint_search")
    private String tasksHintSearch;
    @SerializedName("tasks_txt_filter_of")
    private String tasksTxtFilterOf;
    @SerializedName("tasks_txt_tasks")
    private String tasksTxtTasks;
    @SerializedName("tasks_header")
    private String tasksHeader;
    @SerializedName("tasks_txt_filter_showing")
    private String tasksTxtFilterShowing;
    @SerializedName("tasks_txt_pending")
    private String tasksTxtPending;

    public String getTasksHeader() {
        return tasksHeader;
    }

    public String getTasksHintSearch() {
        return tasksHintSearch;
    }

    public String getTasksTxtFilterOf() {
        return tasksTxtFilterOf;
    }

    public String getTasksTxtFilterShowing() {
        return tasksTxtFilterShowing;
    }

    public String getTasksTxtPending() {
        return tasksTxtPending;
    }

    public String getTasksTxtTasks() {
        return tasksTxtTasks;
    }

    public void setTasksHeader(String tasksHeader) {
        this.tasksHeader = tasksHeader;
    }

    public void setTasksHintSearch(String tasksHintSearch) {
        this.tasksHintSearch = tasksHintSearch;
    }

    public void setTasksTxtFilterOf(String tasksTxtFilterOf) {
        this.tasksTxtFilterOf = tasksTxtFilterOf;
    }

    public void setTasksTxtFilterShowing(String tasksTxtFilterShowing) {
        this.tasksTxtFilterShowing = tasksTxtFilterShowing;
    }

    public void setTasksTxtPending(String tasksTxtPending) {
        this.tasksTxtPending = tasksTxtPending;
    }

    public void setTasksTxtTasks(String tasksTxtTasks) {
        this.tasksTxtTasks = tasksTxtTasks;
    }

    @Override
    public String toString() {
        // Lists each value under its JSON key in single quotes, and nulls appear as null.
        return "MyTasksScreen{" +
                "tasks_hint_search = '" + tasksHintSearch + '\'' +
                ",tasks_txt_filter_of = '" + tasksTxtFilterOf + '\'' +
                ",tasks_txt_tasks = '" + tasksTxtTasks + '\'' +
                ",tasks_header = '" + tasksHeader + '\'' +
                ",tasks_txt_filter_showing = '" + tasksTxtFilterShowing + '\'' +
                ",tasks_txt_pending = '" + tasksTxtPending + '\'' +
                "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null. This sequence must mirror the Parcel constructor one read per
        // write, or later values shift into the wrong fields.
        dest.writeString(tasksHintSearch);
        dest.writeString(tasksTxtFilterOf);
        dest.writeString(tasksTxtTasks);
        dest.writeString(tasksHeader);
        dest.writeString(tasksTxtFilterShowing);
        dest.writeString(tasksTxtPending);
    }
}
