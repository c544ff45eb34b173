/*
 * Shows a screen where the user edits attendance regularization rows passed in by the launching
 * intent and then submits them. On creation it requests the attendance configuration with request
 * code 147. When that succeeds, setupView reads the rows, a work-hour limit and the form-security
 * settings from the intent, loads localized strings and installs the list adapter. The regularise
 * button checks every row against the form-security rules and posts the rows with request code 18
 * only if all of them pass. When the code-18 response arrives, it shows the message, sets
 * MyAttendanceFragment.isDataLoaded, posts a refresh event and closes the screen.
 */
package com.solravia.alt.intune.attendance;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.modelClasses.attendanceModel.AttendanceDetails;
import com.solravia.alt.intune.modelClasses.attendanceModel.AttendenaceFetchList;
import com.solravia.alt.intune.modelClasses.attendanceModel.PunchData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;

import app.core.lib.base.event.RegulariseRefreshEvent;
import app.core.ui.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class RegularizeActivity extends AppCompatActivity implements AttendanceFetchController.AttendanceCallback, RegularizationController.RegularizationCallback {
    private RecyclerView recyclerView;
    /**
     * Stays null until setupView reads the intent, so button clicks do nothing before then. The
     * same list reference is given to the adapter and later read by the button handler.
     */
    private List<AttendanceDetails> attendanceList;
    private FragmentActivity activity;
    private AttendenaceFetchList fetchList;
    private Button regulariseButton;
    /**
     * Localized strings, or null until the multilingual data loads or if it fails; each toast then
     * falls back to its English text.
     */
    private ResponseDataItem responseData;
    /**
     * Configuration returned by the request with code 147; it is also passed to the adapter.
     */
    private AttendanceConfig response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regularize);
        activity = this;
        setSupportActionBar((Toolbar) findViewById(R.id.header));
        getSupportActionBar().setTitle("Regularization");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        AppController.getInstance().trackScreenView("AttendanceRegulariseScreen");

        regulariseButton = findViewById(R.id.regularise);
        // The result arrives in onSuccess under code 147, and setupView runs from there. The list
        // and fetchList are therefore set only after this request succeeds.
        new RegularizationController().request(this, QueryBuilder.getInstance().getRegulariseUrlV1(this), QueryBuilder.getInstance().buildPunchInOutQuery(this), this, 147, true);
        regulariseButton.setOnClickListener(v -> {
            if (attendanceList == null) {
                return;
            }
            // Submitted only when every row passes validation; an empty list is never submitted
            boolean flag = false;
            for (int index = 0; index < attendanceList.size(); index++) {
                isExtraHourWithinLimit(attendanceList.get(index).sysInTime, attendanceList.get(index).sysOutTime, attendanceList.get(index).inTime, attendanceList.get(index).outTime, attendanceList.get(index).extraHour);
                // An in or out time of "00:00" counts as not set. The checks run in a fixed order,
                // and the first failure for a row shows one toast and ends the loop through break.
                if (attendanceList.get(index).inTime.equalsIgnoreCase("00:00")) {
                    flag = false;
                    if (responseData != null && responseData.getAttendanceRegScreen() != null && responseData.getAttendanceRegScreen().getAttendanceRegValidInTime() != null) {
                        AppUtils2.showToast(this, responseData.getAttendanceRegScreen().getAttendanceRegValidInTime());
                    } else {
                        AppUtils2.showToast(this, "Please change in time");
                    }
                    break;
                } else if (attendanceList.get(index).outTime.equalsIgnoreCase("00:00")) {
                    flag = false;
                    if (responseData != null && responseData.getAttendanceRegScreen() != null && responseData.getAttendanceRegScreen().getAttendanceRegValidOutTime() != null) {
                        AppUtils2.showToast(this, responseData.getAttendanceRegScreen().getAttendanceRegValidOutTime());
                    } else {
                        AppUtils2.showToast(this, "Please change out time");
                    }
                    break;
                } else if (fetchList.regularizationFormSecurity.regularizePopUpEmpCommentMandatory && attendanceList.get(index).remarks.equalsIgnoreCase("")) {
                    flag = false;
                    if (responseData != null && responseData.getCommonMessages() != null && responseData.getCommonMessages().getCommonMessagesPleaseSelect() != null) {
                        AppUtils2.showToast(this, responseData.getCommonMessages().getCommonMessagesPleaseSelect() + " " + fetchList.regularizationFormSecurity.regularizePopUpEmpCommentLabel);
                    } else {
                        AppUtils2.showToast(this, "Please enter " + fetchList.regularizationFormSecurity.regularizePopUpEmpCommentLabel);
                    }
                    break;
                } else if (attendanceList.get(index).regReasonId == 0 && fetchList.regularizationFormSecurity.regularizePopUpReasonListMandatory) {
                    flag = false;
                    if (fetchList.regularizationFormSecurity.regularizePopUpReasonListLabel != null) {
                        AppUtils2.showToast(this, "Please select " + fetchList.regularizationFormSecurity.regularizePopUpReasonListLabel);
                    } else {
                        AppUtils2.showToast(this, "Please select reason");
                    }
                    break;
                } else if (attendanceList.get(index).regTypeId == 0 && fetchList.regularizationFormSecurity.regularizePopUpTypeListMandatory) {
                    flag = false;
                    if (fetchList.regularizationFormSecurity.regularizePopUpTypeListLabel != null) {
                        AppUtils2.showToast(this, "Please select " + fetchList.regularizationFormSecurity.regularizePopUpTypeListLabel);
                    } else {
                        AppUtils2.showToast(this, "Please select type");
                    }
                    break;
                } else if (attendanceList.get(index).workFromHomeId == 0 && fetchList.regularizationFormSecurity.dataTableWorkFromMandatory) {
                    flag = false;
                    if (fetchList.regularizationFormSecurity.dataTableWorkFromLabel != null) {
                        AppUtils2.showToast(this, "Please select " + fetchList.regularizationFormSecurity.dataTableWorkFromLabel);
                    } else {
                        AppUtils2.showToast(this, "Please select Work From Home");
                    }
                    break;
                } else if (attendanceList.get(index).extraHour.equalsIgnoreCase("") && fetchList.regularizationFormSecurity.extraHoursMandantory) {
                    flag = false;
                    if (fetchList.regularizationFormSecurity.extraHoursLabel != null) {
                        AppUtils2.showToast(this, "Please enter " + fetchList.regularizationFormSecurity.extraHoursLabel);
                    } else {
                        AppUtils2.showToast(this, "Please enter Extra Houre");
                    }
                    break;
                } else if (!attendanceList.get(index).extraHour.equalsIgnoreCase("") && !attendanceList.get(index).extraHour.matches("^([0-1]?[0-9]|2[0-3]):[0-5][0-9]$")) {
                    flag = false;
                    if (fetchList.regularizationFormSecurity.extraHoursLabel != null) {
                        AppUtils2.showToast(this, "Please enter valid " + fetchList.regularizationFormSecurity.extraHoursLabel);
                    } else {
                        AppUtils2.showToast(this, "Please enter valid Extra Houre");
                    }
                    break;
                } else if (!attendanceList.get(index).extraHour.equalsIgnoreCase("")) {
                   // A non-empty, well-formed extra-hour value must not exceed the time worked
                   // beyond the system span. Otherwise the row is rejected.
                   if(!isExtraHourWithinLimit(attendanceList.get(index).sysInTime, attendanceList.get(index).sysOutTime, attendanceList.get(index).inTime, attendanceList.get(index).outTime, attendanceList.get(index).extraHour)){
                       flag = false;
                       AppUtils2.showToast(this, fetchList.regularizationFormSecurity.extraHoursLabel+" applied cannot exceed actual extra hours worked");
                       break;
                   }else{
                        // Marks only this row as valid; later rows can still set flag back to
                        // false and break.
                        flag = true;
                   }

                } else {
                    flag = true;
                }
            }
            // A failing row breaks out with flag false. Each row that passes sets flag to true, so
            // flag is true only when the loop ran to the end with every row valid.
            if (flag) {
                // Posts all rows together; the reply is handled in onAttendanceFetched under
                // request code 18.
                new AttendanceFetchController().fetch(this, QueryBuilder.getInstance().getRegulariseUrl(this), QueryBuilder.getInstance().buildRegularizeQuery(this, attendanceList), this, 18, true);
            }
        });
    }

    /**
     * A session error shows the session message, logs out and closes every activity in this task
     * through finishAffinity. Any other error is shown only if it has a message, so a null message
     * fails silently.
     */
    @Override
    public void onError(String error, int requestCode, BaseController.ErrorCode errorCode) {
        if (errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(this, getResources().getString(R.string.session));
            AppUtils2.logout(this);
            finishAffinity();
        } else if (error != null) {
            AppUtils2.showToast(this, error);
        }
    }

    /**
     * The toolbar's up arrow acts the same as the back button; other menu items go to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    /**
     * Only request 147 is handled. Its response is cast to AttendanceConfig, stored, and used to
     * build the list.
     */
    @Override
    public void onSuccess(int requestCode, String msg, Object response) {
        if(requestCode==147) {
            this.response = (AttendanceConfig) response;
            setupView(this.response);
        }
    }

    /**
     * Compares the requested extra time with the surplus of the entered span over the system span.
     * Both spans come from "HH:mm" times on the same day. For example, system 09:00–18:00 is 9h
     * and entered 08:00–19:00 is 11h, giving a surplus of 120 minutes. An extraHour of "01:30"
     * (90) returns true, while "02:30" (150) returns false. It returns false when the entered span
     * is not longer than the system span, and also when any time fails to parse, because the
     * exception is caught.
     */
    private boolean isExtraHourWithinLimit(String sysInTime, String sysOutTime, String inTime, String outTime, String extraHour) {
        // Parse the input times using SimpleDateFormat
        boolean flag = false;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            Date inTime1 = dateFormat.parse(sysInTime);
            Date outTime1 = dateFormat.parse(sysOutTime);
            Date inTime2 = dateFormat.parse(inTime);
            Date outTime2 = dateFormat.parse(outTime);

            // Calculate the absolute difference between outTime1 and inTime1 (in milliseconds)
            long workedHours1 = outTime1.getTime() - inTime1.getTime();
            // Because of the absolute value, a system out time earlier than the in time gives the
            // same span as the two swapped.
            workedHours1 = Math.abs(workedHours1); // Get absolute value in case of negative result

            // Calculate the difference between outTime2 and inTime2 (in milliseconds)
            long workedHours2 = outTime2.getTime() - inTime2.getTime();
            // The entered span is not made absolute. An out time before the in time gives a
            // negative span, which never exceeds the system span, so the result stays false.
            if (workedHours2 > workedHours1) {
                workedHours2 -= workedHours1;

                // The surplus is split into whole hours and leftover minutes and then recombined
                // as total minutes. For example, 7,800,000 ms becomes 2 h plus 10 min, which is
                // 130 minutes.
                long hours = TimeUnit.MILLISECONDS.toHours(workedHours2);
                workedHours2 -= TimeUnit.HOURS.toMillis(hours);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(workedHours2);


                int totalMinutes = (int) (hours * 60 + minutes);
                String[] extra_Hour = extraHour.split(":");
                // Converts the extra hour "H:MM" to minutes, for example "01:30" becomes 90. The
                // regex check already run by the caller ensures both parts exist.
                int totalHour = (Integer.parseInt(extra_Hour[0]) * 60) + Integer.parseInt(extra_Hour[1]);
                hours = Integer.parseInt(extra_Hour[0]);
                if (totalHour > totalMinutes) {
                    flag = false;
                } else {
                    flag = true;
                }
            }

        } catch (Exception e) {

        }
        return flag;
    }

    /**
     * Only request 18 is handled. Analytics and the toast run only when a message came back, but
     * the refresh and finish steps always run.
     */
    @Override
    public void onAttendanceFetched(int requestCode, String msg, AttendenaceFetchList response) {
        if (requestCode == 18) {
            if (msg != null) {
                AppController.getInstance().trackEvent("AttendanceRegularisation", "OrganisationId " + PreferenceStore.getOrganisationId(this), "");
                Answers.getInstance()
                        .logCustom(
                                new CustomEvent("AttendenceRegularisation")
                                        .putCustomAttribute("OrganisationId ",
                                                PreferenceStore.getOrganisationId(this)));
                AppUtils2.showToast(this, msg);
            }
            // Sets a static flag on MyAttendanceFragment, and a RegulariseRefreshEvent is posted
            // on the default EventBus for subscribers before this screen closes.
            MyAttendanceFragment.isDataLoaded = true;
            EventBus.getDefault().post(new RegulariseRefreshEvent());
            finish();
        }
    }

    private void setupView(AttendanceConfig attendanceConfig) {
        // Without a "data" list in the intent, nothing is set up. attendanceList then stays null
        // and the regularise button ignores clicks.
        if (getIntent() == null || getIntent().getParcelableArrayListExtra("data") == null) {
            return;
        }
        recyclerView = findViewById(R.id.myattendancelist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new jp.wasabeef.recyclerview.animators.SlideInUpAnimator(new OvershootInterpolator(1)));
        attendanceList = getIntent().getParcelableArrayListExtra("data");
        // "pupUpHour" is optional and defaults to 0. A non-numeric value makes Float.parseFloat
        // throw a NumberFormatException.
        float workHourLimit = getIntent().getStringExtra("pupUpHour") != null ? Float.parseFloat(getIntent().getStringExtra("pupUpHour")) : 0;
        // The extras are known to exist here, because the "data" extra was found above.
        fetchList = Objects.requireNonNull(getIntent().getExtras()).getParcelable("formSecurity");
        Log.e("data", fetchList.toString());
        // Loads the localized strings on an IO thread and delivers them on the main thread, so the
        // title, button text and adapter can be changed safely in onNext.
        MultilingualDataManager.INSTANCE.init(this)
                .getMultilingualLocalDataObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
                    @Override
                    public void onNext(MultilingualDataManager.MultilingualData data) {
                        super.onNext(data);
                        // The adapter is set only when loading succeeds, so a failed load leaves
                        // the list with no adapter.
                        if (data.getSuccess()) {
                            responseData = data.getResponseDataItem();
                            if (responseData != null && responseData.getAttendanceRegScreen() != null && responseData.getAttendanceRegScreen().getAttendanceRegHeader() != null) {
                                getSupportActionBar().setTitle(responseData.getAttendanceRegScreen().getAttendanceRegHeader());
                            }
                            if (responseData != null && responseData.getAttendanceRegScreen() != null && responseData.getAttendanceRegScreen().getAttendanceRegBtnRegularise() != null) {
                                regulariseButton.setText(responseData.getAttendanceRegScreen().getAttendanceRegBtnRegularise());
                            }

                            // The adapter is built with the localized screen strings when they
                            // exist and without them otherwise. Both versions get the same rows,
                            // limit, form security and configuration.
                            if (responseData != null && responseData.getAttendanceRegScreen() != null) {
                                recyclerView.setAdapter(new AttendanceRegularizeAdapter(activity, attendanceList, workHourLimit, responseData.getAttendanceRegScreen(), fetchList.regularizationFormSecurity, attendanceConfig));
                            } else {
                                recyclerView.setAdapter(new AttendanceRegularizeAdapter(activity, attendanceList, workHourLimit, fetchList.regularizationFormSecurity, attendanceConfig));

                            }
                        }

                    }
                });
    }

    /**
     * Required by the AttendanceCallback interface; this screen does nothing with punch data.
     */
    @Override
    public void onPunchDataFetched(int requestCode, String message, PunchData response) {

    }
}
