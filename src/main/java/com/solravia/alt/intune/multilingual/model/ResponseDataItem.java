/*
 * Holds one response entry that Gson fills from a JSON object, where each upper-case key maps to
 * one nested section object, and lets that entry move between Android components as a Parcelable.
 * Gson writes the annotated fields directly, the app reads them back through the getters, and the
 * setters replace single sections. The Parcel constructor and writeToParcel share one fixed order
 * of 45 sections. That order is the declaration order with wishDailog moved to the end, so both
 * lists must change together whenever a section is added, removed or moved. Any section absent
 * from the JSON stays null, and a null survives the parcel round trip as null.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Every field type is passed to writeParcelable and readParcelable, so each nested type has to
 * implement Parcelable for this class to compile and round-trip. There is no no-argument
 * constructor, so Gson builds instances without running any constructor and then assigns the
 * annotated fields by reflection.
 */
public class ResponseDataItem implements Parcelable {
    /**
     * Declared first but written and read last in the parcel. The parcel order comes from the
     * constructor and writeToParcel, not from the order of these declarations.
     */
    @SerializedName("WISHDAILOG")
    private WishDailog wishDailog;

    /**
     * NEWLEAVE fills this field, while NEWLEAVESCREEN fills newLeaveScreen further down with a
     * different type. Keep the two apart when wiring screens, because their getter names differ
     * only by the Screen suffix. newLeave is the first value in the parcel.
     */
    @SerializedName("NEWLEAVE")
    private NewLeave newLeave;

    @SerializedName("FORGOTPASSWORDSCREEN")
    private ForgotPasswordScreen forgotPasswordScreen;

    @SerializedName("ORGCHARTSCREEN")
    private OrgChartScreen orgChartScreen;

    /**
     * HELPDESKDAILOG fills this HelpdeskDailog field, and HELPDESKSCREEN fills helpdeskScreen with
     * type HelpDeskScreen. The getters getHelpdeskDailog and getHelpdeskScreen differ only in
     * their last word, so choose by return type.
     */
    @SerializedName("HELPDESKDAILOG")
    private HelpdeskDailog helpdeskDailog;

    @SerializedName("KNOWYOURDOMAINSCREEN")
    private KnowYourDomainScreen knowYourDomainScreen;

    @SerializedName("MYATTENDANCESCREEN")
    private MyAttendanceScreen myAttendanceScreen;

    @SerializedName("DOMAINSCREEN")
    private DomainScreen domainScreen;

    @SerializedName("ATTENDANCESCREEN")
    private AttendanceScreen attendanceScreen;

    @SerializedName("LEAVESCREEN")
    private LeaveScreen leaveScreen;

    @SerializedName("MYPROFILESCREEN")
    private MyProfileScreen myProfileScreen;

    @SerializedName("LOGINHELPDAILOG")
    private LoginHelpDailog loginHelpDailog;

    @SerializedName("LOGINSCREEN")
    private LoginScreen loginScreen;

    @SerializedName("CHANGEDOMAINDAILOG")
    private ChangeDomainDailog changeDomainDailog;

    @SerializedName("HOMESCREEN")
    private HomeScreen homeScreen;

    @SerializedName("MYTASKSSCREEN")
    private MyTasksScreen myTasksScreen;

    @SerializedName("MYACCOUNTSCREEN")
    private MyAccountScreen myAccountScreen;

    @SerializedName("CHANGEPASSWORDSCREEN")
    private ChangePasswordScreen changePasswordScreen;

    @SerializedName("ATTENDANCEREGSCREEN")
    private AttendanceRegScreen attendanceRegScreen;

    @SerializedName("NEWLEAVESCREEN")
    private NewLeaveScreen newLeaveScreen;

    @SerializedName("INTERVIEWFEEDBACKSCREEN")
    private InterviewFeedbackScreen interviewFeedbackScreen;

    @SerializedName("MENUSCREEN")
    private MenuScreen menuScreen;

    @SerializedName("COMMONDAILOGSCREEN")
    private CommonDailogScreen commonDailogScreen;

    @SerializedName("MYLEAVESCREEN")
    private MyLeaveScreen myLeaveScreen;

    @SerializedName("CHANGELANGSCREEN")
    private ChangeLanguageScreen changeLanguageScreen;

    @SerializedName("ERRORMESSAGESCREEN")
    private ErrorMessageScreen errorMessageScreen;

    /**
     * The key ends in VC rather than SCREEN. Gson matches only the string inside the annotation,
     * so the Java name can change freely, but the annotation string must stay identical to the
     * JSON key or the field stays null.
     */
    @SerializedName("APPFEEDBACKVC")
    private AppFeedbackVC appFeedbackVC;

    @SerializedName("EXITSCREEN")
    private ExitScreen exitScreen;

    @SerializedName("HELPDESKSCREEN")
    private HelpDeskScreen helpdeskScreen;

    /**
     * The JSON key has no SCREEN suffix even though the type name does. The mapping depends only
     * on the annotation string.
     */
    @SerializedName("ATTENDANCEAPPROVALREJECTION")
    private AttendanceApprovalRejectionScreen attendanceApprovalRejection;

    @SerializedName("REIMBURSEMENTSCREEN")
    private ReimbursementScreen reimbursementScreen;

    @SerializedName("CTCSCREEN")
    private CTCScreen ctcScreen;

    @SerializedName("COMMONMESSAGES")
    private CommonMessages commonMessages;

    @SerializedName("NDCSCREEN")
    private NdcScreen ndcScreen;

    @SerializedName("BRESCREEN")
    private BreScreen breScreen;

    @SerializedName("TIMESHEETSCREEN")
    private TimesheetScreen timesheetScreen;

    /**
     * From here down to myreferralvc, the field names are lower-cased forms of their keys, and
     * their getters and setters keep that spelling, for example getAddtimesheetScreen and
     * setTimesheetapprovalscreen.
     */
    @SerializedName("ADDTIMESHEETSCREEN")
    private AddTimesheetScreen addtimesheetScreen;

    @SerializedName("TIMESHEETAPPROVALSCREEN")
    private TimesheetApprovalScreen timesheetapprovalscreen;

    @SerializedName("PAYROLLSCREEN")
    private PayrollScreen payrollscreen;

    @SerializedName("EMPLOYEEREFERRALMAINVC")
    private EmployeeReferralScreen employeereferralmainvc;

    @SerializedName("JOBSEARCHVC")
    private JobSearchScreen jobsearchvc;

    /**
     * The key JOBLISTVC maps to type SearchJobListScreen. It is a separate section from
     * jobsearchvc, which holds a JobSearchScreen under JOBSEARCHVC.
     */
    @SerializedName("JOBLISTVC")
    private SearchJobListScreen joblistvc;

    @SerializedName("REFEREMPLOYEEVC")
    private ReferEmployeeScreen referemployeevc;

    @SerializedName("MYREFERRALVC")
    private MyRefScreen myreferralvc;

    /**
     * The type and the key share the name BIOMETRICAUTH. This section takes the second-to-last
     * slot in the parcel, just before wishDailog.
     */
    @SerializedName("BIOMETRICAUTH")
    private BIOMETRICAUTH biometricauth;

    /**
     * Rebuilds an instance by reading the 45 sections in exactly the order writeToParcel wrote
     * them. Each readParcelable call consumes one value's class name and contents, or a null
     * marker. One missing, extra or reordered line therefore shifts every later field onto another
     * section's data, usually ending in a class mismatch or a bad read. Each type's class loader
     * is passed so the framework can resolve the stored class name. It is protected, so the
     * CREATOR below is the normal entry point.
     */
    protected ResponseDataItem(Parcel in) {
        // Slot 1 of 45. newLeave leads the parcel both here and in writeToParcel.
        newLeave = in.readParcelable(NewLeave.class.getClassLoader());
        forgotPasswordScreen = in.readParcelable(ForgotPasswordScreen.class.getClassLoader());
        orgChartScreen = in.readParcelable(OrgChartScreen.class.getClassLoader());
        helpdeskDailog = in.readParcelable(HelpdeskDailog.class.getClassLoader());
        knowYourDomainScreen = in.readParcelable(KnowYourDomainScreen.class.getClassLoader());
        myAttendanceScreen = in.readParcelable(MyAttendanceScreen.class.getClassLoader());
        domainScreen = in.readParcelable(DomainScreen.class.getClassLoader());
        attendanceScreen = in.readParcelable(AttendanceScreen.class.getClassLoader());
        leaveScreen = in.readParcelable(LeaveScreen.class.getClassLoader());
        myProfileScreen = in.readParcelable(MyProfileScreen.class.getClassLoader());
        loginHelpDailog = in.readParcelable(LoginHelpDailog.class.getClassLoader());
        loginScreen = in.readParcelable(LoginScreen.class.getClassLoader());
        changeDomainDailog = in.readParcelable(ChangeDomainDailog.class.getClassLoader());
        homeScreen = in.readParcelable(HomeScreen.class.getClassLoader());
        myTasksScreen = in.readParcelable(MyTasksScreen.class.getClassLoader());
        myAccountScreen = in.readParcelable(MyAccountScreen.class.getClassLoader());
        changePasswordScreen = in.readParcelable(ChangePasswordScreen.class.getClassLoader());
        attendanceRegScreen = in.readParcelable(AttendanceRegScreen.class.getClassLoader());
        newLeaveScreen = in.readParcelable(NewLeaveScreen.class.getClassLoader());
        interviewFeedbackScreen = in.readParcelable(InterviewFeedbackScreen.class.getClassLoader());
        menuScreen = in.readParcelable(MenuScreen.class.getClassLoader());
        commonDailogScreen = in.readParcelable(CommonDailogScreen.class.getClassLoader());
        myLeaveScreen = in.readParcelable(MyLeaveScreen.class.getClassLoader());
        changeLanguageScreen = in.readParcelable(ChangeLanguageScreen.class.getClassLoader());
        errorMessageScreen = in.readParcelable(ErrorMessageScreen.class.getClassLoader());
        appFeedbackVC = in.readParcelable(AppFeedbackVC.class.getClassLoader());
        exitScreen = in.readParcelable(ExitScreen.class.getClassLoader());
        // Slots from exitScreen through myreferralvc follow declaration order one for one, which
        // makes a side-by-side check against the field list straightforward.
        helpdeskScreen = in.readParcelable(HelpDeskScreen.class.getClassLoader());
        attendanceApprovalRejection = in.readParcelable(AttendanceApprovalRejectionScreen.class.getClassLoader());
        reimbursementScreen = in.readParcelable(ReimbursementScreen.class.getClassLoader());
        ctcScreen = in.readParcelable(CTCScreen.class.getClassLoader());
        commonMessages = in.readParcelable(CommonMessages.class.getClassLoader());
        ndcScreen = in.readParcelable(NdcScreen.class.getClassLoader());
        breScreen = in.readParcelable(BreScreen.class.getClassLoader());
        timesheetScreen = in.readParcelable(TimesheetScreen.class.getClassLoader());
        addtimesheetScreen = in.readParcelable(AddTimesheetScreen.class.getClassLoader());
        timesheetapprovalscreen = in.readParcelable(TimesheetApprovalScreen.class.getClassLoader());
        payrollscreen = in.readParcelable(PayrollScreen.class.getClassLoader());
        employeereferralmainvc = in.readParcelable(EmployeeReferralScreen.class.getClassLoader());
        jobsearchvc = in.readParcelable(JobSearchScreen.class.getClassLoader());
        joblistvc = in.readParcelable(SearchJobListScreen.class.getClassLoader());
        referemployeevc = in.readParcelable(ReferEmployeeScreen.class.getClassLoader());
        myreferralvc = in.readParcelable(MyRefScreen.class.getClassLoader());
        // biometricauth and wishDailog take the last two slots, mirroring the final two writes in
        // writeToParcel. A new section should be inserted at the same position in both places.
        biometricauth = in.readParcelable(BIOMETRICAUTH.class.getClassLoader());
        wishDailog = in.readParcelable(WishDailog.class.getClassLoader());
    }

    /**
     * Android finds this public static field named CREATOR by reflection whenever a parcel holds a
     * ResponseDataItem, for example inside an Intent extra or a Bundle. createFromParcel passes
     * the parcel straight to the protected constructor, so the read order there is the only
     * decoding logic.
     */
    public static final Creator<ResponseDataItem> CREATOR = new Creator<ResponseDataItem>() {
        @Override
        public ResponseDataItem createFromParcel(Parcel in) {
            return new ResponseDataItem(in);
        }

        @Override
        public ResponseDataItem[] newArray(int size) {
            return new ResponseDataItem[size];
        }
    };

    /**
     * The getters return the stored reference itself, so changes made to a returned section are
     * visible through this item. Each returns null when the JSON lacked its key, or when a null
     * was set or parceled.
     */
    public AddTimesheetScreen getAddtimesheetScreen() {
        return addtimesheetScreen;
    }

    public AppFeedbackVC getAppFeedbackVC() {
        return appFeedbackVC;
    }

    public AttendanceApprovalRejectionScreen getAttendanceApprovalRejection() {
        return attendanceApprovalRejection;
    }

    public AttendanceRegScreen getAttendanceRegScreen() {
        return attendanceRegScreen;
    }

    public AttendanceScreen getAttendanceScreen() {
        return attendanceScreen;
    }

    /**
     * Returns the BIOMETRICAUTH section. Like the others, it is null unless the response or
     * setBiometricauth supplied one.
     */
    public BIOMETRICAUTH getBiometricauth() {
        return biometricauth;
    }

    public BreScreen getBreScreen() {
        return breScreen;
    }

    public ChangeDomainDailog getChangeDomainDailog() {
        return changeDomainDailog;
    }

    public ChangeLanguageScreen getChangeLanguageScreen() {
        return changeLanguageScreen;
    }

    public ChangePasswordScreen getChangePasswordScreen() {
        return changePasswordScreen;
    }

    public CommonDailogScreen getCommonDailogScreen() {
        return commonDailogScreen;
    }

    public CommonMessages getCommonMessages() {
        return commonMessages;
    }

    public CTCScreen getCtcScreen() {
        return ctcScreen;
    }

    public DomainScreen getDomainScreen() {
        return domainScreen;
    }

    public EmployeeReferralScreen getEmployeereferralmainvc() {
        return employeereferralmainvc;
    }

    public ErrorMessageScreen getErrorMessageScreen() {
        return errorMessageScreen;
    }

    public ExitScreen getExitScreen() {
        return exitScreen;
    }

    public ForgotPasswordScreen getForgotPasswordScreen() {
        return forgotPasswordScreen;
    }

    public HelpdeskDailog getHelpdeskDailog() {
        return helpdeskDailog;
    }

    public HelpDeskScreen getHelpdeskScreen() {
        return helpdeskScreen;
    }

    public HomeScreen getHomeScreen() {
        return homeScreen;
    }

    public InterviewFeedbackScreen getInterviewFeedbackScreen() {
        return interviewFeedbackScreen;
    }

    /**
     * getJoblistvc returns the SearchJobListScreen section, and getJobsearchvc below returns the
     * JobSearchScreen one. The two names differ only in their middle word.
     */
    public SearchJobListScreen getJoblistvc() {
        return joblistvc;
    }

    public JobSearchScreen getJobsearchvc() {
        return jobsearchvc;
    }

    public KnowYourDomainScreen getKnowYourDomainScreen() {
        return knowYourDomainScreen;
    }

    public LeaveScreen getLeaveScreen() {
        return leaveScreen;
    }

    public LoginHelpDailog getLoginHelpDailog() {
        return loginHelpDailog;
    }

    public LoginScreen getLoginScreen() {
        return loginScreen;
    }

    public MenuScreen getMenuScreen() {
        return menuScreen;
    }

    public MyAccountScreen getMyAccountScreen() {
        return myAccountScreen;
    }

    public MyAttendanceScreen getMyAttendanceScreen() {
        return myAttendanceScreen;
    }

    public MyLeaveScreen getMyLeaveScreen() {
        return myLeaveScreen;
    }

    public MyProfileScreen getMyProfileScreen() {
        return myProfileScreen;
    }

    public MyTasksScreen getMyTasksScreen() {
        return myTasksScreen;
    }

    public MyRefScreen getMyreferralvc() {
        return myreferralvc;
    }

    public NdcScreen getNdcScreen() {
        return ndcScreen;
    }

    /**
     * Returns the NEWLEAVE section, not the NEWLEAVESCREEN one, which comes from
     * getNewLeaveScreen.
     */
    public NewLeave getNewLeave() {
        return newLeave;
    }

    public NewLeaveScreen getNewLeaveScreen() {
        return newLeaveScreen;
    }

    public OrgChartScreen getOrgChartScreen() {
        return orgChartScreen;
    }

    public PayrollScreen getPayrollscreen() {
        return payrollscreen;
    }

    public ReferEmployeeScreen getReferemployeevc() {
        return referemployeevc;
    }

    public ReimbursementScreen getReimbursementScreen() {
        return reimbursementScreen;
    }

    public TimesheetScreen getTimesheetScreen() {
        return timesheetScreen;
    }

    public TimesheetApprovalScreen getTimesheetapprovalscreen() {
        return timesheetapprovalscreen;
    }

    public WishDailog getWishDailog() {
        return wishDailog;
    }

    /**
     * The setters store the given reference as is, including null. A null section is still written
     * to the parcel as a null marker and comes back as null, so callers of the getters must allow
     * for it.
     */
    public void setAddtimesheetScreen(AddTimesheetScreen addtimesheetScreen) {
        this.addtimesheetScreen = addtimesheetScreen;
    }

    public void setAppFeedbackVC(AppFeedbackVC appFeedbackVC) {
        this.appFeedbackVC = appFeedbackVC;
    }

    public void setAttendanceApprovalRejection(AttendanceApprovalRejectionScreen attendanceApprovalRejection) {
        this.attendanceApprovalRejection = attendanceApprovalRejection;
    }

    public void setAttendanceRegScreen(AttendanceRegScreen attendanceRegScreen) {
        this.attendanceRegScreen = attendanceRegScreen;
    }

    public void setAttendanceScreen(AttendanceScreen attendanceScreen) {
        this.attendanceScreen = attendanceScreen;
    }

    public void setBiometricauth(BIOMETRICAUTH biometricauth) {
        this.biometricauth = biometricauth;
    }

    public void setBreScreen(BreScreen breScreen) {
        this.breScreen = breScreen;
    }

    public void setChangeDomainDailog(ChangeDomainDailog changeDomainDailog) {
        this.changeDomainDailog = changeDomainDailog;
    }

    public void setChangeLanguageScreen(ChangeLanguageScreen changeLanguageScreen) {
        this.changeLanguageScreen = changeLanguageScreen;
    }

    public void setChangePasswordScreen(ChangePasswordScreen changePasswordScreen) {
        this.changePasswordScreen = changePasswordScreen;
    }

    public void setCommonDailogScreen(CommonDailogScreen commonDailogScreen) {
        this.commonDailogScreen = commonDailogScreen;
    }

    public void setCommonMessages(CommonMessages commonMessages) {
        this.commonMessages = commonMessages;
    }

    public void setCtcScreen(CTCScreen ctcScreen) {
        this.ctcScreen = ctcScreen;
    }

    public void setDomainScreen(DomainScreen domainScreen) {
        this.domainScreen = domainScreen;
    }

    public void setEmployeereferralmainvc(EmployeeReferralScreen employeereferralmainvc) {
        this.employeereferralmainvc = employeereferralmainvc;
    }

    public void setErrorMessageScreen(ErrorMessageScreen errorMessageScreen) {
        this.errorMessageScreen = errorMessageScreen;
    }

    public void setExitScreen(ExitScreen exitScreen) {
        this.exitScreen = exitScreen;
    }

    public void setForgotPasswordScreen(ForgotPasswordScreen forgotPasswordScreen) {
        this.forgotPasswordScreen = forgotPasswordScreen;
    }

    public void setHelpdeskDailog(HelpdeskDailog helpdeskDailog) {
        this.helpdeskDailog = helpdeskDailog;
    }

    public void setHelpdeskScreen(HelpDeskScreen helpdeskScreen) {
        this.helpdeskScreen = helpdeskScreen;
    }

    public void setHomeScreen(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    public void setInterviewFeedbackScreen(InterviewFeedbackScreen interviewFeedbackScreen) {
        this.interviewFeedbackScreen = interviewFeedbackScreen;
    }

    /**
     * Takes a SearchJobListScreen, the type mapped to the JOBLISTVC key, not the JobSearchScreen
     * used by setJobsearchvc.
     */
    public void setJoblistvc(SearchJobListScreen joblistvc) {
        this.joblistvc = joblistvc;
    }

    public void setJobsearchvc(JobSearchScreen jobsearchvc) {
        this.jobsearchvc = jobsearchvc;
    }

    public void setKnowYourDomainScreen(KnowYourDomainScreen knowYourDomainScreen) {
        this.knowYourDomainScreen = knowYourDomainScreen;
    }

    public void setLeaveScreen(LeaveScreen leaveScreen) {
        this.leaveScreen = leaveScreen;
    }

    public void setLoginHelpDailog(LoginHelpDailog loginHelpDailog) {
        this.loginHelpDailog = loginHelpDailog;
    }

    public void setLoginScreen(LoginScreen loginScreen) {
        this.loginScreen = loginScreen;
    }

    public void setMenuScreen(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }

    public void setMyAccountScreen(MyAccountScreen myAccountScreen) {
        this.myAccountScreen = myAccountScreen;
    }

    public void setMyAttendanceScreen(MyAttendanceScreen myAttendanceScreen) {
        this.myAttendanceScreen = myAttendanceScreen;
    }

    public void setMyLeaveScreen(MyLeaveScreen myLeaveScreen) {
        this.myLeaveScreen = myLeaveScreen;
    }

    public void setMyProfileScreen(MyProfileScreen myProfileScreen) {
        this.myProfileScreen = myProfileScreen;
    }

    public void setMyTasksScreen(MyTasksScreen myTasksScreen) {
        this.myTasksScreen = myTasksScreen;
    }

    public void setMyreferralvc(MyRefScreen myreferralvc) {
        this.myreferralvc = myreferralvc;
    }

    public void setNdcScreen(NdcScreen ndcScreen) {
        this.ndcScreen = ndcScreen;
    }

    /**
     * Replaces the NEWLEAVE section only. newLeaveScreen is unaffected.
     */
    public void setNewLeave(NewLeave newLeave) {
        this.newLeave = newLeave;
    }

    public void setNewLeaveScreen(NewLeaveScreen newLeaveScreen) {
        this.newLeaveScreen = newLeaveScreen;
    }

    public void setOrgChartScreen(OrgChartScreen orgChartScreen) {
        this.orgChartScreen = orgChartScreen;
    }

    public void setPayrollscreen(PayrollScreen payrollscreen) {
        this.payrollscreen = payrollscreen;
    }

    public void setReferemployeevc(ReferEmployeeScreen referemployeevc) {
        this.referemployeevc = referemployeevc;
    }

    public void setReimbursementScreen(ReimbursementScreen reimbursementScreen) {
        this.reimbursementScreen = reimbursementScreen;
    }

    public void setTimesheetScreen(TimesheetScreen timesheetScreen) {
        this.timesheetScreen = timesheetScreen;
    }

    public void setTimesheetapprovalscreen(TimesheetApprovalScreen timesheetapprovalscreen) {
        this.timesheetapprovalscreen = timesheetapprovalscreen;
    }

    /**
     * Like every setter, this changes only this object. A parcel already written from this item
     * keeps the earlier value until writeToParcel runs again.
     */
    public void setWishDailog(WishDailog wishDailog) {
        this.wishDailog = wishDailog;
    }

    /**
     * Builds a debug string by concatenating each section's own toString, each wrapped in single
     * quotes. A null section prints as the text null. The labels mix camel-case field names with
     * upper-case JSON keys, so search logs for either form.
     */
    @Override
    public String toString() {
        return
                "ResponseDataItem{" +
                        "forgotPasswordScreen = '" + forgotPasswordScreen + '\'' +
                        "newLeave = '" + newLeave + '\'' +
                        ",orgChartScreen = '" + orgChartScreen + '\'' +
                        ",helpdeskDailog = '" + helpdeskDailog + '\'' +
                        ",knowYourDomainScreen = '" + knowYourDomainScreen + '\'' +
                        ",myAttendanceScreen = '" + myAttendanceScreen + '\'' +
                        ",domainScreen = '" + domainScreen + '\'' +
                        ",attendanceScreen = '" + attendanceScreen + '\'' +
                        ",leaveScreen = '" + leaveScreen + '\'' +
                        ",myProfileScreen = '" + myProfileScreen + '\'' +
                        ",wishDailog = '" + wishDailog + '\'' +
                        ",loginHelpDailog = '" + loginHelpDailog + '\'' +
                        ",loginScreen  = '" + loginScreen + '\'' +
                        ",changeDomainDailog = '" + changeDomainDailog + '\'' +
                        ",homeScreen = '" + homeScreen + '\'' +
                        ",myTasksScreen = '" + myTasksScreen + '\'' +
                        ",myAccountScreen = '" + myAccountScreen + '\'' +
                        ",changePasswordScreen = '" + changePasswordScreen + '\'' +
                        ",attendanceRegScreen = '" + attendanceRegScreen + '\'' +
                        ",newLeaveScreen = '" + newLeaveScreen + '\'' +
                        ",interviewFeedbackScreen = '" + interviewFeedbackScreen + '\'' +
                        ",menuScreen = '" + menuScreen + '\'' +
                        ",commonDailogScreen = '" + commonDailogScreen + '\'' +
                        ",myLeaveScreen = '" + myLeaveScreen + '\'' +
                        ",changeLanguageScreen = '" + changeLanguageScreen + '\'' +
                        ",errorMessageScreen = '" + errorMessageScreen + '\'' +
                        ",appFeedbackVC = '" + appFeedbackVC + '\'' +
                        ",EXITSCREEN = '" + exitScreen + '\'' +
                        ",helpdeskScreen = '" + helpdeskScreen + '\'' +
                        ",ATTENDANCEAPPROVALREJECTION = '" + attendanceApprovalRejection + '\'' +
                        ",REIMBURSEMENTSCREEN = '" + reimbursementScreen + '\'' +
                        ",COMMONMESSAGES = '" + commonMessages + '\'' +
                        ",NDCSCREEN = '" + ndcScreen + '\'' +
                        ",BRESCREEN = '" + breScreen + '\'' +
                        ",TIMESHEETSCREEN = '" + timesheetScreen + '\'' +
                        ",ADDTIMESHEETSCREEN = '" + addtimesheetScreen + '\'' +
                        ",TIMESHEETAPPROVALSCREEN = '" + timesheetapprovalscreen + '\'' +
                        ",PAYROLLSCREEN = '" + payrollscreen + '\'' +
                        ",EMPLOYEEREFERRALMAINVC = '" + employeereferralmainvc + '\'' +
                        ",JOBSEARCHVC = '" + jobsearchvc + '\'' +
                        ",JOBLISTVC = '" + joblistvc + '\'' +
                        ",REFEREMPLOYEEVC = '" + referemployeevc + '\'' +
                        ",MYREFERRALVC = '" + myreferralvc + '\'' +
                        "}";
    }

    /**
     * Writes the 45 sections in the same order the Parcel constructor reads them. writeParcelable
     * records each value's class name before its contents, or a null marker, which is how the
     * reading side knows which class to rebuild. flags is passed unchanged to every nested write,
     * so a caller's PARCELABLE_WRITE_RETURN_VALUE reaches each section too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The slot order starts here and must match the constructor line for line. Inserting,
        // removing or moving a line here without the same change there breaks every read after
        // that point.
        dest.writeParcelable(newLeave, flags);
        dest.writeParcelable(forgotPasswordScreen, flags);
        dest.writeParcelable(orgChartScreen, flags);
        dest.writeParcelable(helpdeskDailog, flags);
        dest.writeParcelable(knowYourDomainScreen, flags);
        dest.writeParcelable(myAttendanceScreen, flags);
        dest.writeParcelable(domainScreen, flags);
        dest.writeParcelable(attendanceScreen, flags);
        dest.writeParcelable(leaveScreen, flags);
        dest.writeParcelable(myProfileScreen, flags);
        dest.writeParcelable(loginHelpDailog, flags);
        dest.writeParcelable(loginScreen, flags);
        dest.writeParcelable(changeDomainDailog, flags);
        dest.writeParcelable(homeScreen, flags);
        dest.writeParcelable(myTasksScreen, flags);
        dest.writeParcelable(myAccountScreen, flags);
        dest.writeParcelable(changePasswordScreen, flags);
        dest.writeParcelable(attendanceRegScreen, flags);
        dest.writeParcelable(newLeaveScreen, flags);
        dest.writeParcelable(interviewFeedbackScreen, flags);
        dest.writeParcelable(menuScreen, flags);
        dest.writeParcelable(commonDailogScreen, flags);
        dest.writeParcelable(myLeaveScreen, flags);
        dest.writeParcelable(changeLanguageScreen, flags);
        dest.writeParcelable(errorMessageScreen, flags);
        dest.writeParcelable(appFeedbackVC, flags);
        // exitScreen through myreferralvc follow declaration order here exactly as they do in the
        // constructor.
        dest.writeParcelable(exitScreen, flags);
        dest.writeParcelable(helpdeskScreen, flags);
        dest.writeParcelable(attendanceApprovalRejection, flags);
        dest.writeParcelable(reimbursementScreen, flags);
        dest.writeParcelable(ctcScreen, flags);
        dest.writeParcelable(commonMessages, flags);
        dest.writeParcelable(ndcScreen, flags);
        dest.writeParcelable(breScreen, flags);
        dest.writeParcelable(timesheetScreen, flags);
        dest.writeParcelable(addtimesheetScreen, flags);
        dest.writeParcelable(timesheetapprovalscreen, flags);
        dest.writeParcelable(payrollscreen, flags);
        dest.writeParcelable(employeereferralmainvc, flags);
        dest.writeParcelable(jobsearchvc, flags);
        dest.writeParcelable(joblistvc, flags);
        dest.writeParcelable(referemployeevc, flags);
        dest.writeParcelable(myreferralvc, flags);
        dest.writeParcelable(biometricauth, flags);
        // wishDailog is written last even though it is declared first. Moving this line without
        // moving the matching read in the constructor would give it another section's data.
        dest.writeParcelable(wishDailog, flags);
    }

    /**
     * Returns 0, reporting that this object's own marshalled contents contain no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
