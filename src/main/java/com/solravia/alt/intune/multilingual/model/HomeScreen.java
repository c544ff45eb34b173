/*
 * Holds thirty localized strings for a home screen: section titles, "more" links and empty-state
 * texts for birthdays, anniversaries, new joiners and tasks, plus menu labels and general notices.
 * Gson populates the fields from a JSON object using the @SerializedName keys. The Parcelable
 * implementation copies all thirty strings in a fixed order so the object can be passed in an
 * Intent or Bundle. The Parcel constructor must read the strings in exactly the order
 * writeToParcel writes them, and here that order follows the field declarations. Getters and
 * setters read or replace one string each, with no validation.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String with no initializer. A key missing from the JSON, or a JSON null, leaves
 * the field null, and toString and writeToParcel pass such nulls through without error.
 */
public class HomeScreen implements Parcelable{
        /**
         * Gson binds by the annotation text only. Renaming a Java field leaves JSON binding
         * intact, while changing an annotation without changing the source data leaves that field
         * null.
         */
        @SerializedName("home_mandatory_update")
            private String homeMandatoryUpdate;
        @SerializedName("home_txt_moreAnniversary")
            private String homeTxtMoreAnniversary;
        @SerializedName("home_txt_new_joiners")
            private String homeTxtNewJoiners;
        @SerializedName("home_oops_something_wrong")
            private String homeOopsSomethingWrong;
        @SerializedName("home_pls_wait")
            private String homePlsWait;
        @SerializedName("home_txt_pending")
            private String homeTxtPending;
        @SerializedName("home_view_more")
            private String homeViewMore;
        @SerializedName("home_anniversary")
            private String homeAnniversary;
        /**
         * home_txt_myTask and home_txt_myTasks are separate keys that differ only by a final s,
         * and each fills its own field. The same singular and plural split exists for birthday and
         * anniversary keys.
         */
        @SerializedName("home_txt_myTask")
            private String homeTxtMyTask;
        @SerializedName("home_menu_ok")
            private String homeMenuOk;
        @SerializedName("home_txt_moreTasks")
            private String homeTxtMoreTasks;
        @SerializedName("home_txt_no_birthdays")
            private String homeTxtNoBirthdays;
        @SerializedName("home_txt_moreBirthday")
            private String homeTxtMoreBirthday;
        @SerializedName("home_txt_joining_anniversary")
            private String homeTxtJoiningAnniversary;
        @SerializedName("home_subject")
            private String homeSubject;
        @SerializedName("home_txt_birthday")
            private String homeTxtBirthday;
        @SerializedName("home_no_announcement")
            private String homeNoAnnouncement;
        @SerializedName("home_txt_no_anniversary")
            private String homeTxtNoAnniversary;
        @SerializedName("home_menu_logout")
            private String homeMenuLogout;
        @SerializedName("home_txt_no_tasks")
            private String homeTxtNoTasks;
        @SerializedName("home_txt_myTasks")
            private String homeTxtMyTasks;
        @SerializedName("home_txt_moreJoiners")
            private String homeTxtMoreJoiners;
        @SerializedName("home_welcome_board")
            private String homeWelcomeBoard;
        @SerializedName("home_anniversaries")
            private String homeAnniversaries;
        @SerializedName("home_txt_birthdays")
            private String homeTxtBirthdays;
        @SerializedName("home_feature_notAvilable")
            private String homeFeatureNotAvilable;
        @SerializedName("home_menu_myAccount")
            private String homeMenuMyAccount;
        @SerializedName("home_my_apps")
            private String homeMyApps;
        /**
         * This key ends with a space. Gson compares keys exactly, so a JSON member whose name
         * lacks that trailing space does not fill this field.
         */
        @SerializedName("home_task_noTask ")
            private String homeTaskNoTask;
        @SerializedName("home_task_youHaveTask")
            private String homeTaskYouHaveTask;

    /**
     * The getters and setters below run in alphabetical order rather than declaration order. Each
     * one returns or replaces a single field and does no checking.
     */
    public String getHomeAnniversaries() {
        return homeAnniversaries;
    }

    public String getHomeAnniversary() {
        return homeAnniversary;
    }

    public String getHomeFeatureNotAvilable() {
        return homeFeatureNotAvilable;
    }

    public String getHomeMandatoryUpdate() {
        return homeMandatoryUpdate;
    }

    public String getHomeMenuLogout() {
        return homeMenuLogout;
    }

    public String getHomeMenuMyAccount() {
        return homeMenuMyAccount;
    }

    public String getHomeMenuOk() {
        return homeMenuOk;
    }

    public String getHomeMyApps() {
        return homeMyApps;
    }

    public String getHomeNoAnnouncement() {
        return homeNoAnnouncement;
    }

    public String getHomeOopsSomethingWrong() {
        return homeOopsSomethingWrong;
    }

    public String getHomePlsWait() {
        return homePlsWait;
    }

    public String getHomeSubject() {
        return homeSubject;
    }

    public String getHomeTaskNoTask() {
        return homeTaskNoTask;
    }

    public String getHomeTaskYouHaveTask() {
        return homeTaskYouHaveTask;
    }

    public String getHomeTxtBirthday() {
        return homeTxtBirthday;
    }

    public String getHomeTxtBirthdays() {
        return homeTxtBirthdays;
    }

    public String getHomeTxtJoiningAnniversary() {
        return homeTxtJoiningAnniversary;
    }

    public String getHomeTxtMoreAnniversary() {
        return homeTxtMoreAnniversary;
    }

    public String getHomeTxtMoreBirthday() {
        return homeTxtMoreBirthday;
    }

    public String getHomeTxtMoreJoiners() {
        return homeTxtMoreJoiners;
    }

    public String getHomeTxtMoreTasks() {
        return homeTxtMoreTasks;
    }

    public String getHomeTxtMyTask() {
        return homeTxtMyTask;
    }

    public String getHomeTxtMyTasks() {
        return homeTxtMyTasks;
    }

    public String getHomeTxtNewJoiners() {
        return homeTxtNewJoiners;
    }

    public String getHomeTxtNoAnniversary() {
        return homeTxtNoAnniversary;
    }

    public String getHomeTxtNoBirthdays() {
        return homeTxtNoBirthdays;
    }

    public String getHomeTxtNoTasks() {
        return homeTxtNoTasks;
    }

    public String getHomeTxtPending() {
        return homeTxtPending;
    }

    public String getHomeViewMore() {
        return homeViewMore;
    }

    public String getHomeWelcomeBoard() {
        return homeWelcomeBoard;
    }

    /**
     * A setter overwrites one field with no validation; a null passed here stays null through
     * toString and parceling.
     */
    public void setHomeAnniversaries(String homeAnniversaries) {
        this.homeAnniversaries = homeAnniversaries;
    }

    public void setHomeAnniversary(String homeAnniversary) {
        this.homeAnniversary = homeAnniversary;
    }

    public void setHomeFeatureNotAvilable(String homeFeatureNotAvilable) {
        this.homeFeatureNotAvilable = homeFeatureNotAvilable;
    }

    public void setHomeMandatoryUpdate(String homeMandatoryUpdate) {
        this.homeMandatoryUpdate = homeMandatoryUpdate;
    }

    public void setHomeMenuLogout(String homeMenuLogout) {
        this.homeMenuLogout = homeMenuLogout;
    }

    public void setHomeMenuMyAccount(String homeMenuMyAccount) {
        this.homeMenuMyAccount = homeMenuMyAccount;
    }

    public void setHomeMenuOk(String homeMenuOk) {
        this.homeMenuOk = homeMenuOk;
    }

    public void setHomeMyApps(String homeMyApps) {
        this.homeMyApps = homeMyApps;
    }

    public void setHomeNoAnnouncement(String homeNoAnnouncement) {
        this.homeNoAnnouncement = homeNoAnnouncement;
    }

    public void setHomeOopsSomethingWrong(String homeOopsSomethingWrong) {
        this.homeOopsSomethingWrong = homeOopsSomethingWrong;
    }

    public void setHomePlsWait(String homePlsWait) {
        this.homePlsWait = homePlsWait;
    }

    public void setHomeSubject(String homeSubject) {
        this.homeSubject = homeSubject;
    }

    public void setHomeTaskNoTask(String homeTaskNoTask) {
        this.homeTaskNoTask = homeTaskNoTask;
    }

    public void setHomeTaskYouHaveTask(String homeTaskYouHaveTask) {
        this.homeTaskYouHaveTask = homeTaskYouHaveTask;
    }

    public void setHomeTxtBirthday(String homeTxtBirthday) {
        this.homeTxtBirthday = homeTxtBirthday;
    }

    public void setHomeTxtBirthdays(String homeTxtBirthdays) {
        this.homeTxtBirthdays = homeTxtBirthdays;
    }

    public void setHomeTxtJoiningAnniversary(String homeTxtJoiningAnniversary) {
        this.homeTxtJoiningAnniversary = homeTxtJoiningAnniversary;
    }

    public void setHomeTxtMoreAnniversary(String homeTxtMoreAnniversary) {
        this.homeTxtMoreAnniversary = homeTxtMoreAnniversary;
    }

    public void setHomeTxtMoreBirthday(String homeTxtMoreBirthday) {
        this.homeTxtMoreBirthday = homeTxtMoreBirthday;
    }

    public void setHomeTxtMoreJoiners(String homeTxtMoreJoiners) {
        this.homeTxtMoreJoiners = homeTxtMoreJoiners;
    }

    public void setHomeTxtMoreTasks(String homeTxtMoreTasks) {
        this.homeTxtMoreTasks = homeTxtMoreTasks;
    }

    public void setHomeTxtMyTask(String homeTxtMyTask) {
        this.homeTxtMyTask = homeTxtMyTask;
    }

    public void setHomeTxtMyTasks(String homeTxtMyTasks) {
        this.homeTxtMyTasks = homeTxtMyTasks;
    }

    public void setHomeTxtNewJoiners(String homeTxtNewJoiners) {
        this.homeTxtNewJoiners = homeTxtNewJoiners;
    }

    public void setHomeTxtNoAnniversary(String homeTxtNoAnniversary) {
        this.homeTxtNoAnniversary = homeTxtNoAnniversary;
    }

    public void setHomeTxtNoBirthdays(String homeTxtNoBirthdays) {
        this.homeTxtNoBirthdays = homeTxtNoBirthdays;
    }

    public void setHomeTxtNoTasks(String homeTxtNoTasks) {
        this.homeTxtNoTasks = homeTxtNoTasks;
    }

    public void setHomeTxtPending(String homeTxtPending) {
        this.homeTxtPending = homeTxtPending;
    }

    public void setHomeViewMore(String homeViewMore) {
        this.homeViewMore = homeViewMore;
    }

    public void setHomeWelcomeBoard(String homeWelcomeBoard) {
        this.homeWelcomeBoard = homeWelcomeBoard;
    }

    /**
     * Builds a one-line description labeled with JSON keys in declaration order, printing null
     * fields as null. The last two labels have two spaces before the equals sign.
     */
    @Override
    public String toString() {
        return
                "HomeScreen{" +
                        "home_mandatory_update = '" + homeMandatoryUpdate + '\'' +
                        ",home_txt_moreAnniversary = '" + homeTxtMoreAnniversary + '\'' +
                        ",home_txt_new_joiners = '" + homeTxtNewJoiners + '\'' +
                        ",home_oops_something_wrong = '" + homeOopsSomethingWrong + '\'' +
                        ",home_pls_wait = '" + homePlsWait + '\'' +
                        ",home_txt_pending = '" + homeTxtPending + '\'' +
                        ",home_view_more = '" + homeViewMore + '\'' +
                        ",home_anniversary = '" + homeAnniversary + '\'' +
                        ",home_txt_myTask = '" + homeTxtMyTask + '\'' +
                        ",home_menu_ok = '" + homeMenuOk + '\'' +
                        ",home_txt_moreTasks = '" + homeTxtMoreTasks + '\'' +
                        ",home_txt_no_birthdays = '" + homeTxtNoBirthdays + '\'' +
                        ",home_txt_moreBirthday = '" + homeTxtMoreBirthday + '\'' +
                        ",home_txt_joining_anniversary = '" + homeTxtJoiningAnniversary + '\'' +
                        ",home_subject = '" + homeSubject + '\'' +
                        ",home_txt_birthday = '" + homeTxtBirthday + '\'' +
                        ",home_no_announcement = '" + homeNoAnnouncement + '\'' +
                        ",home_txt_no_anniversary = '" + homeTxtNoAnniversary + '\'' +
                        ",home_menu_logout = '" + homeMenuLogout + '\'' +
                        ",home_txt_no_tasks = '" + homeTxtNoTasks + '\'' +
                        ",home_txt_myTasks = '" + homeTxtMyTasks + '\'' +
                        ",home_txt_moreJoiners = '" + homeTxtMoreJoiners + '\'' +
                        ",home_welcome_board = '" + homeWelcomeBoard + '\'' +
                        ",home_anniversaries = '" + homeAnniversaries + '\'' +
                        ",home_txt_birthdays = '" + homeTxtBirthdays + '\'' +
                        ",home_feature_notAvilable = '" + homeFeatureNotAvilable + '\'' +
                        ",home_menu_myAccount = '" + homeMenuMyAccount + '\'' +
                        ",home_my_apps = '" + homeMyApps + '\'' +
                        ",home_task_noTask  = '" + homeTaskNoTask + '\'' +
                        ",home_task_youHaveTask  = '" + homeTaskYouHaveTask + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are written, only strings.
        return 0;
    }

    /**
     * Writes all thirty strings in declaration order, and the Parcel constructor reads them back
     * in that same order. A Parcel stores no names, so a field added, removed or moved here needs
     * the matching change there, or every later string shifts into the wrong field. The flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so fields left empty by missing JSON keys do not stop
        // the object from being parceled.
        dest.writeString(homeMandatoryUpdate);
        dest.writeString(homeTxtMoreAnniversary);
        dest.writeString(homeTxtNewJoiners);
        dest.writeString(homeOopsSomethingWrong);
        dest.writeString(homePlsWait);
        dest.writeString(homeTxtPending);
        dest.writeString(homeViewMore);
        dest.writeString(homeAnniversary);
        dest.writeString(homeTxtMyTask);
        dest.writeString(homeMenuOk);
        dest.writeString(homeTxtMoreTasks);
        dest.writeString(homeTxtNoBirthdays);
        dest.writeString(homeTxtMoreBirthday);
        dest.writeString(homeTxtJoiningAnniversary);
        dest.writeString(homeSubject);
        dest.writeString(homeTxtBirthday);
        dest.writeString(homeNoAnnouncement);
        dest.writeString(homeTxtNoAnniversary);
        dest.writeString(homeMenuLogout);
        dest.writeString(homeTxtNoTasks);
        dest.writeString(homeTxtMyTasks);
        dest.writeString(homeTxtMoreJoiners);
        dest.writeString(homeWelcomeBoard);
        dest.writeString(homeAnniversaries);
        dest.writeString(homeTxtBirthdays);
        dest.writeString(homeFeatureNotAvilable);
        dest.writeString(homeMenuMyAccount);
        dest.writeString(homeMyApps);
        // The last two writes pair with the last two reads in the constructor. Removing either
        // side alone leaves the counts unequal, thirty against twenty-nine, and the reader then
        // stops short of or runs past this object's data.
        dest.writeString(homeTaskNoTask);
        dest.writeString(homeTaskYouHaveTask);
    }

    /**
     * Reads thirty strings back in the order writeToParcel produced them, starting at the parcel's
     * current position. Because the constructor is protected, code outside this package and its
     * subclasses gets parcel-built instances through CREATOR.
     */
    protected HomeScreen(Parcel in) {
        // Parcel.readString returns null where null was written, so a field missing from the
        // original JSON stays null after the round trip.
        homeMandatoryUpdate = in.readString();
        homeTxtMoreAnniversary = in.readString();
        homeTxtNewJoiners = in.readString();
        homeOopsSomethingWrong = in.readString();
        homePlsWait = in.readString();
        homeTxtPending = in.readString();
        homeViewMore = in.readString();
        homeAnniversary = in.readString();
        homeTxtMyTask = in.readString();
        homeMenuOk = in.readString();
        homeTxtMoreTasks = in.readString();
        homeTxtNoBirthdays = in.readString();
        homeTxtMoreBirthday = in.readString();
        homeTxtJoiningAnniversary = in.readString();
        homeSubject = in.readString();
        homeTxtBirthday = in.readString();
        homeNoAnnouncement = in.readString();
        homeTxtNoAnniversary = in.readString();
        homeMenuLogout = in.readString();
        homeTxtNoTasks = in.readString();
        homeTxtMyTasks = in.readString();
        homeTxtMoreJoiners = in.readString();
        homeWelcomeBoard = in.readString();
        homeAnniversaries = in.readString();
        homeTxtBirthdays = in.readString();
        homeFeatureNotAvilable = in.readString();
        homeMenuMyAccount = in.readString();
        homeMyApps = in.readString();
        // This twenty-ninth read fills the field whose JSON key ends in a space, matching the
        // twenty-ninth write.
        homeTaskNoTask = in.readString();
        homeTaskYouHaveTask = in.readString();
    }

    /**
     * Parcel and Bundle find this public static CREATOR by name through reflection; without it,
     * unparceling a HomeScreen throws.
     */
    public static final Creator<HomeScreen> CREATOR = new Creator<HomeScreen>() {
        @Override
        public HomeScreen createFromParcel(Parcel in) {
            // Each call consumes thirty strings from the parcel.
            return new HomeScreen(in);
        }

        @Override
        public HomeScreen[] newArray(int size) {
            // Returns an array of nulls of the requested length, used when the framework reads an
            // array of this type.
            return new HomeScreen[size];
        }
    };
}
