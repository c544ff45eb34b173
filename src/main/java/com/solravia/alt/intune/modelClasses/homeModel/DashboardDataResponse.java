/*
 * Carries the home dashboard payload: birthday, anniversary and new-joinee lists with their
 * counts, task and requisition lists, menus, announcements, deals, app lists, identifiers and user
 * preferences. Gson fills it from JSON by the @SerializedName keys. As a Parcelable, the Parcel
 * constructor must read every value in the exact order writeToParcel writes it. List fields go
 * through writeList/readList, which store each element with a type tag and restore it with the
 * loader of its model class. dealOfTheDay and userPreferenceTO go through
 * writeParcelable/readParcelable.
 */
package com.solravia.alt.intune.modelClasses.homeModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList;

import java.util.ArrayList;
import java.util.List;

/**
 * Model class to get the dashboard data
 */
public class DashboardDataResponse implements Parcelable {

    /**
     * Each list is set to a new ArrayList first because readList appends into an existing list. A
     * list written as null (length -1) therefore comes back empty rather than null, while counts
     * and strings are restored as written.
     */
    public DashboardDataResponse(Parcel in) {
        annivarsaryList = new ArrayList<>();
        in.readList(annivarsaryList, BirthdayAnniversaryData.class.getClassLoader());
        annivarsaryCount = in.readInt();
        birthDayList = new ArrayList<>();
        in.readList(birthDayList, BirthdayAnniversaryData.class.getClassLoader());
        birthDayCount = in.readInt();
        interviewTaskLlist = new ArrayList<>();
        in.readList(interviewTaskLlist, TaskData.class.getClassLoader());
        menuList = new ArrayList<>();
        in.readList(menuList, MenuData.class.getClassLoader());
        myTaskList = new ArrayList<>();
        in.readList(myTaskList, LeaveTaskList.class.getClassLoader());
        myTaskListCount = in.readInt();
        myRequistionTask = new ArrayList<>();
        in.readList(myRequistionTask, TaskData.class.getClassLoader());
        announcementList = new ArrayList<>();
        in.readList(announcementList, AnnouncementData.class.getClassLoader());
        dealList = new ArrayList<>();
        in.readList(dealList, DealsListData.class.getClassLoader());
        foatingMenuList = new ArrayList<>();
        in.readList(foatingMenuList, FloatingMenu.class.getClassLoader());
        mergeData = new ArrayList<>();
        // mergeData has no declared element type, so it is read with Object's class loader instead
        // of a model class's loader.
        in.readList(mergeData, Object.class.getClassLoader());
        // readParcelable returns null when null was written, so dealOfTheDay and userPreferenceTO
        // can still be null after a restore.
        dealOfTheDay = in.readParcelable(DealsData.class.getClassLoader());
        newJoineesList = new ArrayList<>();
        in.readList(newJoineesList, BirthdayAnniversaryData.class.getClassLoader());
        newJoineesCount = in.readInt();
        date = in.readString();
        newJoineesDateRange = in.readString();
        appVersionInfo = new ArrayList<>();
        in.readList(appVersionInfo, AppVersionData.class.getClassLoader());
        rightMenuItem = in.readString();
        partnerServiceIntegrationStatus = in.readByte() != 0;
        totalCount = in.readInt();
        appList = new ArrayList<>();
        in.readList(appList, AppListData.class.getClassLoader());
        tenantID = in.readString();
        employeeID = in.readString();
        userPreferenceTO = in.readParcelable(UserPreferenceTO.class.getClassLoader());
        showEarlySalary = in.readByte() != 0;
    }

    /**
     * Leaves every field at its default (lists and strings null, counts 0, flags false). Gson or
     * the caller fills them in afterwards.
     */
    public DashboardDataResponse() {
    }

    @SerializedName("annivarsaryList")
    public List<BirthdayAnniversaryData> annivarsaryList;
    @SerializedName("annivarsaryCount")
    public int annivarsaryCount;
    @SerializedName("birthDayList")
    public List<BirthdayAnniversaryData> birthDayList;
    @SerializedName("birthDayCount")
    public int birthDayCount;
    @SerializedName("interviewTaskLlist")
    public List<TaskData> interviewTaskLlist;
    @SerializedName("menuList")
    public List<MenuData> menuList;
    @SerializedName("myTaskList")
    public List<LeaveTaskList> myTaskList;
    @SerializedName("myTaskListCount")
    public int myTaskListCount;
    @SerializedName("myRequistionTask")
    public List<TaskData> myRequistionTask;
    @SerializedName("announcementList")
    public List<AnnouncementData> announcementList;
    @SerializedName("dealList")
    public List<DealsListData> dealList;

    @SerializedName("tenantID")
    public String tenantID;
    @SerializedName("employeeID")
    public String employeeID;

    /**
     * The JSON key is floatingMenuList while the field is spelled foatingMenuList. Renaming the
     * field does not affect Gson as long as this annotation keeps the key.
     */
    @SerializedName("floatingMenuList")
    public List<FloatingMenu> foatingMenuList;
    @SerializedName("dealOfTheDay")
    public DealsData dealOfTheDay;
    @SerializedName("newJoineesList")
    public List<BirthdayAnniversaryData> newJoineesList;
    @SerializedName("newJoineesCount")
    public int newJoineesCount;

    @SerializedName("date")
    public String date;

    @SerializedName("newJoineesDateRange")
    public String newJoineesDateRange;

    @SerializedName("appVersionInfo")
    public List<AppVersionData> appVersionInfo;
    @SerializedName("rightMenuItem")
    public String rightMenuItem;
    @SerializedName("userPreferenceTO")
    @Expose
    public UserPreferenceTO userPreferenceTO;
    @SerializedName("partnerServiceIntegrationStatus")
    public boolean partnerServiceIntegrationStatus;
    @SerializedName("totalCount")
    public int totalCount;
    @SerializedName("appList")
    public List<AppListData> appList;
    public boolean showEarlySalary;
    public List<Object> mergeData;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the parcel format: for example, annivarsaryList, then its int count, then
     * birthDayList and its count. Inserting a field here requires the same insertion in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(annivarsaryList);
        dest.writeInt(annivarsaryCount);
        dest.writeList(birthDayList);
        dest.writeInt(birthDayCount);
        dest.writeList(interviewTaskLlist);
        dest.writeList(menuList);
        dest.writeList(myTaskList);
        dest.writeInt(myTaskListCount);
        dest.writeList(myRequistionTask);
        dest.writeList(announcementList);
        dest.writeList(dealList);
        dest.writeList(foatingMenuList);
        dest.writeList(mergeData);
        // Passes flags on to the nested parcelable. A null value is recorded so that
        // readParcelable returns null.
        dest.writeParcelable(dealOfTheDay, flags);
        dest.writeList(newJoineesList);
        dest.writeInt(newJoineesCount);
        dest.writeString(date);
        dest.writeString(newJoineesDateRange);
        dest.writeList(appVersionInfo);
        dest.writeString(rightMenuItem);
        dest.writeByte((byte) (partnerServiceIntegrationStatus ? 1 : 0));
        dest.writeInt(totalCount);
        dest.writeList(appList);
        dest.writeString(tenantID);
        dest.writeString(employeeID);
        dest.writeParcelable(userPreferenceTO, flags);
        dest.writeByte((byte) (showEarlySalary ? 1 : 0));
    }

    public static final Creator<DashboardDataResponse> CREATOR = new Creator<DashboardDataResponse>() {
        @Override
        public DashboardDataResponse createFromParcel(Parcel in) {
            return new DashboardDataResponse(in);
        }

        @Override
        public DashboardDataResponse[] newArray(int size) {
            return new DashboardDataResponse[size];
        }
    };

    /**
     * User display preferences plus store link, app version and bundle ID. jinieEnabled is a
     * String rather than a boolean, so it is parcelled with writeString and keeps whatever text
     * the JSON gave.
     */
    public static class UserPreferenceTO implements Parcelable {
        @Expose
        @SerializedName("profilePhotoVisible")
        public boolean profilePhotoVisible;
        @Expose
        @SerializedName("emailVisible")
        public boolean emailVisible;
        @Expose
        @SerializedName("mobileVisible")
        public boolean mobileVisible;
        @Expose
        @SerializedName("storeLink")
        public String storeLink;
        @Expose
        @SerializedName("mobileAppVersion")
        public String mobileAppVersion;
        @Expose
        @SerializedName("bundleID")
        public String bundleID;
        @Expose
        @SerializedName("jinieEnabled")
        public String jinieEnabled;

        /**
         * Three visibility bytes come first, then four strings, matching writeToParcel below.
         */
        protected UserPreferenceTO(Parcel in) {
            profilePhotoVisible = in.readByte() != 0;
            emailVisible = in.readByte() != 0;
            mobileVisible = in.readByte() != 0;
            storeLink = in.readString();
            mobileAppVersion = in.readString();
            bundleID = in.readString();
            jinieEnabled = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (profilePhotoVisible ? 1 : 0));
            dest.writeByte((byte) (emailVisible ? 1 : 0));
            dest.writeByte((byte) (mobileVisible ? 1 : 0));
            dest.writeString(storeLink);
            dest.writeString(mobileAppVersion);
            dest.writeString(bundleID);
            dest.writeString(jinieEnabled);
        }

        public static final Creator<UserPreferenceTO> CREATOR = new Creator<UserPreferenceTO>() {
            @Override
            public UserPreferenceTO createFromParcel(Parcel in) {
                return new UserPreferenceTO(in);
            }

            @Override
            public UserPreferenceTO[] newArray(int size) {
                return new UserPreferenceTO[size];
            }
        };
    }
}
