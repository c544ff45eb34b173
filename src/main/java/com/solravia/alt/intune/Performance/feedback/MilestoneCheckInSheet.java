/*
 * Shows a bottom sheet where the user records progress on one milestone passed in the arguments,
 * either as a percentage on a seek bar or as a new metric value, with an optional comment.
 * onCreateView reads the "milestone" and optional "goal" extras, picks the visible layout by
 * progress type and wires the check-in button to a handler; the metric handler computes how far
 * the entry lies between start and target and may stop with a toast instead of submitting. The
 * submit methods build a request from the milestone, the signed-in user held in
 * TemporaryStorageSingleton and, for metrics, the goal, and send it with Retrofit while a modal
 * loading dialog is shown. On an "UPDATE_SUCCESS" status the result Intent goes to the host
 * activity, which is then finished, or to the target fragment or listener, after which the sheet
 * is dismissed.
 */
package com.solravia.alt.intune.Performance.feedback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solravia.alt.intune.Performance.MilestoneData;
import com.solravia.alt.intune.Performance.model.answer.GoalData;
import com.solravia.alt.intune.Performance.model.answer.SimpleResponse;
import com.solravia.alt.intune.Performance.model.query.MilestoneCheckInData;
import com.solravia.alt.intune.Performance.model.query.MilestoneMetricTypeCheckinData;
import com.solravia.alt.intune.Performance.network.GoalApi;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.LoadingDialog;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.Constant;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Expects TemporaryStorageSingleton's config and user details to be loaded for as long as the
 * sheet is alive: the constructor, both submit methods and the metric success messages all read
 * them.
 */
public class MilestoneCheckInSheet extends BottomSheetDialogFragment {

    /**
     * metricLayout and percentageLayout are alternatives; onCreateView makes exactly one of them
     * visible for a PERCENTAGE or METRIC milestone.
     */
    private LinearLayout metricLayout;
    private LinearLayout percentageLayout;
    private Button checkInButton;
    private SeekBar progressSeekBar;
    private TextView percentageLabel;
    private EditText challengeInput;
    private TextView titleView;
    private TextView achievedView;
    private TextView startValueView;
    private TextView targetValueView;
    private EditText newValueInput;

    /**
     * Captured once in the constructor and used only in the percentage success message; the metric
     * success messages read the config again.
     */
    private String milestoneName;

    /**
     * Created on the first showProgressDialog call and reused afterwards, so one dialog object
     * serves every request from this sheet.
     */
    private LoadingDialog progressDialog;

    /**
     * Receives the success Intent only when getTargetFragment() is null; see sendResult.
     */
    public interface ResultListener {
        void onResult(Intent intent);
    }
    /**
     * Second choice in sendResult, consulted only when no target fragment is set.
     */
    private ResultListener resultListener;

    // Rejects surrogate characters, other symbols and a fixed set of special characters.
    public static InputFilter specialCharsFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Walks only the inserted range from start to end; returning "" drops the whole
            // insertion, while returning null after the loop keeps it unchanged, as the
            // InputFilter contract defines.
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                // When the inserted text is just "#", the string of special characters contains
                // it, so the key press is dropped; a character outside the Basic Multilingual
                // Plane arrives as surrogate chars and is dropped by the type test.
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL || "~#^|*!<>{}[]".contains(source + "")) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Runs for every instance, including when the system recreates the fragment, so
     * TemporaryStorageSingleton's config must already be loaded then, since getPmsConfig() is
     * dereferenced directly.
     */
    public MilestoneCheckInSheet() {
        milestoneName = TemporaryStorageSingleton.INSTANCE.getPmsConfig().getOrgMilestoneName();
    }

    /**
     * Does nothing when no dialog is showing; any exception from dismiss is printed and swallowed,
     * so the Retrofit callbacks can call this before their attachment check.
     */
    public void hideProgressDialog() {
        try {
            if(progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once if the dialog is already up, so repeated check-in taps do not stack dialogs.
     * The dialog is made non-cancelable, so back presses and outside touches cannot remove it;
     * only hideProgressDialog does, and every Retrofit callback below calls it first.
     */
    public void showProgressDialog() {
        try {

            if(progressDialog != null && progressDialog.isShowing()) {
                return;
            }

            if(progressDialog == null) {
                progressDialog = new LoadingDialog(getContext());
            }

            if(progressDialog.getWindow() != null) {
                // A dim amount of 0 leaves the bottom sheet behind the loading indicator undimmed.
                progressDialog.getWindow().setDimAmount(0);
            }

            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivers the result through getTargetFragment() with RESULT_OK when getTargetFragment() is non-null, otherwise to
     * resultListener. With neither present, the Intent is dropped.
     */
    private void sendResult(Intent data){


        if(getTargetFragment() != null){
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,data);
        }else if(resultListener !=null){
            resultListener.onResult(data);
        }
    }

    private void showToast(String message) {
        AppUtils2.showToast(getContext(), message);
    }

    /**
     * Binds every view, then configures the sheet from the arguments. With no arguments or no
     * "milestone" extra the layout stays as inflated and the check-in button gets no listener, so
     * tapping it does nothing.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        View view = inflater.inflate(R.layout.milestone_checkin_bottom_sheet, container, false);

        metricLayout = view.findViewById(R.id.layoutProgressMetric);
        percentageLayout = view.findViewById(R.id.layoutPercentageProgress);
        checkInButton = view.findViewById(R.id.btnCheckIn);
        progressSeekBar = view.findViewById(R.id.seekBar);
        percentageLabel = view.findViewById(R.id.tvSeekBarProgress);
        challengeInput = view.findViewById(R.id.etChallenge);
        titleView = view.findViewById(R.id.tvTitle);
        achievedView = view.findViewById(R.id.tvAchievedTillDate);
        startValueView = view.findViewById(R.id.tvStartValue);
        targetValueView = view.findViewById(R.id.tvTargetValue);
        newValueInput = view.findViewById(R.id.etNewValue);
        // Only the comment field gets the character filter; the metric value field accepts any
        // text and is checked by a watcher and again on click.
        challengeInput.setFilters(new InputFilter[]{specialCharsFilter});
        // DST_ATOP tints the seek bar's progress drawable with the theme colour.
        progressSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.theme_color), PorterDuff.Mode.DST_ATOP);

        // Both extras are read as Serializable. "goal" may be absent; submitMetricCheckIn then
        // takes goal owner, goal name and line manager details from the milestone instead.
        if(getArguments() != null) {
            final MilestoneData milestone = (MilestoneData) getArguments().getSerializable("milestone");
            final GoalData goal = (GoalData) getArguments().getSerializable("goal");
            if(milestone != null) {
                // A type other than PERCENTAGE or METRIC leaves both layouts as inflated and gets
                // no click listener below; a null type throws NullPointerException here, since
                // equals is called on it.
                if(milestone.getMilestoneProgressType().equals("PERCENTAGE")) {
                    percentageLayout.setVisibility(View.VISIBLE);
                    metricLayout.setVisibility(View.GONE);
                } else {
                    if(milestone.getMilestoneProgressType().equals("METRIC")) {
                        percentageLayout.setVisibility(View.GONE);

                        metricLayout.setVisibility(View.VISIBLE);

                        // Display rule for the start, target and achieved values: values that
                        // Constant.isFractional rejects print through an int cast, which drops any
                        // decimals, so 40.0 shows as "40"; others go through
                        // Constant.formatDecimal with 1 and print as a decimal only if
                        // isFractional still accepts the result, otherwise again as an int.
                        if(Constant.isFractional(milestone.getMetricStartValue())) {
                            double start = Constant.formatDecimal(milestone.getMetricStartValue(), 1);

                            if(Constant.isFractional(start)) {
                                startValueView.setText(String.valueOf(start));
                            } else {
                                startValueView.setText(String.valueOf((int)start));
                            }

                        } else {
                            startValueView.setText(String.valueOf((int)milestone.getMetricStartValue()));
                        }

                        // Target value, same display rule as the start value.
                        if(Constant.isFractional(milestone.getMetricTargetValue())) {
                            double targetValue = Constant.formatDecimal(milestone.getMetricTargetValue(), 1);
                            if(Constant.isFractional(targetValue)) {
                                targetValueView.setText(String.valueOf(targetValue));
                            } else {
                                targetValueView.setText(String.valueOf((int)targetValue));
                            }

                        } else {
                            targetValueView.setText(String.valueOf((int)milestone.getMetricTargetValue()));
                        }

                        // Value achieved so far, same display rule; submitMetricCheckIn also sends
                        // it as oldValue.
                        if(Constant.isFractional(milestone.getMetricCurrValue())) {
                            double achievedValue = Constant.formatDecimal(milestone.getMetricCurrValue(), 1);
                            if(Constant.isFractional(achievedValue)) {
                                achievedView.setText(String.valueOf(achievedValue));
                            } else {
                                achievedView.setText(String.valueOf((int)achievedValue));
                            }

                        } else {
                            achievedView.setText(String.valueOf((int)milestone.getMetricCurrValue()));
                        }


                        // Gives inline feedback only: the error it sets does not disable the
                        // button, and the click handler parses the text again itself.
                        newValueInput.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                // Clearing on every change removes a stale error before
                                // afterTextChanged decides again for the new text.
                                newValueInput.setError(null);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // A non-empty trimmed entry that Double.parseDouble rejects, e.g.
                                // "12a" or "1.2.3", gets the enter_valid_value error; the parsed
                                // number itself is discarded. Forms Java accepts, such as "1e2",
                                // "-3" or "NaN", raise no error, and blank text raises none
                                // either.
                                if(s.toString().trim().length() > 0) {
                                    try {
                                        double enteredAchievedValue = Double.parseDouble(s.toString().trim());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        newValueInput.setError(getResources().getString(R.string.enter_valid_value));
                                    }
                                }

                                if(s.toString().trim().length() > 250) {
                                    try {
                                        double enteredAchievedValue = Double.parseDouble(s.toString().trim());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        newValueInput.setError(getResources().getString(R.string.enter_valid_value));
                                    }
                                }

                            }
                        });

                    }
                }

                if (getTargetFragment() != null) {
                    titleView.setText(milestone.getMilestoneName());
                } else {
                    titleView.setText(milestone.getMilestoneName());
                }

                // The bar and its label both start from the stored percentage truncated to int, so
                // 42.7 shows as 42 and "42%". This also runs for METRIC milestones, though their
                // percentage layout is hidden.
                progressSeekBar.setProgress((int) milestone.getMilestoneProgressPer());
                percentageLabel.setText((int) milestone.getMilestoneProgressPer() + "%");
                // Mirrors each progress change, from touch or from code, into the label, e.g. 65
                // becomes "65%".
                progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        seekBar.setProgress(i);
                        percentageLabel.setText(i + "%");
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                // Chooses the button's action once, by progress type. PERCENTAGE sends the bar's
                // int progress, widened to the double parameter, together with the trimmed
                // comment.
                if (milestone.getMilestoneProgressType().equals("PERCENTAGE")) {
                    checkInButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            submitPercentageCheckIn(milestone, challengeInput.getEditableText().toString().trim(), progressSeekBar.getProgress());
                        }
                    });
                } else if (milestone.getMilestoneProgressType().equals("METRIC")) {

                    checkInButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Clicks are ignored when getActivity() is null or isAdded() is false.
                            if (getActivity() == null || !isAdded()) {
                                return;
                            }

                            // Parsing, validation and submission share one try, so any exception
                            // among them lands in the catch at the end.
                            try {
                                // Empty or non-numeric text makes Double.valueOf throw
                                // NumberFormatException, which ends in the enter_valid_value
                                // toast.
                                double achievedValue = Double.valueOf(newValueInput.getEditableText().toString().trim());
                                // delta is the entry's position on the start-to-target scale in
                                // percent. With start 10 and target 50, an entry of 30 gives (30 -
                                // 10) / (50 - 10) * 100 = 50, and 150 gives 350. When start equals
                                // target the double division yields an infinity or NaN instead of
                                // throwing.
                                double delta = ((achievedValue - milestone.getMetricStartValue()) / (milestone.getMetricTargetValue() - milestone.getMetricStartValue())) * 100;
                                AppLogger.log("progress--->>>>>", String.valueOf(delta));
                                // IN_RANGE applies only the ±250 bound, whatever the direction of
                                // start and target; the condition is trimmed and compared ignoring
                                // case.
                                if (milestone.getMetricMilestoneTargetCondition() != null && milestone.getMetricMilestoneTargetCondition().trim().equalsIgnoreCase("IN_RANGE")) {


                                    // The bound is inclusive: a delta of 250 or -250 submits, 350
                                    // gets the not_allowed toast. A NaN delta fails both
                                    // comparisons and so submits.
                                    if ((delta > 250) || (delta < -250)) {
                                        showToast(getResources().getString(R.string.not_allowed));
                                    } else {
                                        submitMetricCheckIn(milestone, challengeInput.getEditableText().toString().trim(), achievedValue,goal);
                                    }

                                } else if(milestone.getMetricStartValue() < milestone.getMetricTargetValue()) {
                                    if (milestone.getMetricMilestoneTargetCondition() != null && milestone.getMetricMilestoneTargetCondition().trim().equalsIgnoreCase("AT_MOST")) {
                                        if (achievedValue <= milestone.getMetricStartValue()) {
                                            if ((delta > 250) || (delta < -250)) {
                                                showToast(getResources().getString(R.string.not_allowed));
                                            } else {
                                                submitMetricCheckIn(milestone, challengeInput.getEditableText().toString().trim(), achievedValue,goal);
                                            }
                                        } else if ((achievedValue > milestone.getMetricTargetValue())) {
                                            showToast(getResources().getString(R.string.achieved_should_be_less_than_target));
                                        } else {

                                            if ((delta > 250) || (delta < -250)) {
                                                showToast(getResources().getString(R.string.not_allowed));
                                            } else {
                                                submitMetricCheckIn(milestone, challengeInput.getEditableText().toString().trim(), achievedValue,goal);
                                            }


                                        }
                                    } else {
                                        // Any other condition, including a null one, reaches the
                                        // same bound check in both branches, so the comparison
                                        // with start does not change the outcome.
                                        if (achievedValue <= milestone.getMetricStartValue()) {

                                            if ((delta > 250) || (delta < -250)) {
                                                showToast(getResources().getString(R.string.not_allowed));
                                            } else {
                                                submitMetricCheckIn(milestone, challengeInput.getEditableText().toString().trim(), achievedValue,goal);
                                            }

                                        } else {

                                            if ((delta > 250) || (delta < -250)) {
                                                showToast(getResources().getString(R.string.not_allowed));
                                            } else {
                                                submitMetricCheckIn(milestone, challengeInput.getEditableText().toString().trim(), achievedValue,goal);
                                            }
                                        }
                                    }
                                } else if (milestone.getMetricStartValue() > milestone.getMetricTargetValue()) {
                                    if (milestone.getMetricMilestoneTargetCondition() != null && milestone.getMetricMilestoneTargetCondition().trim().equalsIgnoreCase("AT_MOST")) {
                                        if (achievedValue >= milestone.getMetricStartValue()) {

                                            if ((delta > 250) || (delta < -250)) {
                                                showToast(getResources().getString(R.string.not_allowed));
                                            } else {
                                                submitMetricCheckIn(milestone, challengeInput.getEditableText().toString().trim(), achievedValue,goal);
                                            }

                                        } else if (achievedValue < milestone.getMetricTargetValue()) {
                                            showToast(getResources().getString(R.string.achieved_should_be_greater_or_equal_than_taregt));
                                        } else {

                                            if ((delta > 250) || (delta < -250)) {
                                                showToast(getResources().getString(R.string.not_allowed));
                                            } else {
                                                submitMetricCheckIn(milestone, challengeInput.getEditableText().toString().trim(), achievedValue,goal);
                                            }
                                        }
                                    } else {
                                        // As on the rising scale, other conditions face only the
                                        // ±250 bound in both branches.
                                        if (achievedValue >= milestone.getMetricStartValue()) {

                                            if ((delta > 250) || (delta < -250)) {
                                                showToast(getResources().getString(R.string.not_allowed));
                                            } else {
                                                submitMetricCheckIn(milestone, challengeInput.getEditableText().toString().trim(), achievedValue,goal);
                                            }

                                        } else {

                                            if ((delta > 250) || (delta < -250)) {
                                                showToast(getResources().getString(R.string.not_allowed));
                                            } else {
                                                submitMetricCheckIn(milestone, challengeInput.getEditableText().toString().trim(), achievedValue,goal);
                                            }
                                        }
                                    }

                                }
                            } catch (Exception e) {
                                // Catches parse failures and anything thrown during validation or
                                // by the submit call, and answers each with the enter_valid_value
                                // toast.
                                e.printStackTrace();
                                showToast(getResources().getString(R.string.enter_valid_value));

                            }

                        }
                    });
                }
            }
        }

        return view;
    }

    /**
     * Sends a PERCENTAGE check-in. It stops with a toast when the new value equals the stored
     * percentage; otherwise it shows the loading dialog and enqueues checkInMilestone, and the
     * outcome arrives in the callback below.
     */
    private void submitPercentageCheckIn(MilestoneData milestone, String challenge, double achieved) {
        // Compares the stored double with the bar's whole number: with 42.0 stored and the bar
        // left at 42 nothing is sent, but with 42.7 stored the untouched bar at 42 differs and the
        // check-in goes ahead.
        if (milestone.getMilestoneProgressPer() == achieved) {
            AppUtils2.showToast(getContext(), "Please update the progress value");
            return;
        }
        showProgressDialog();
        // A blank comment is passed to the builder as null rather than as an empty string.
        if(challenge.equals("")){
            challenge = null;
        }

        if (milestone != null) {

            // newValue is the String form of the double, so a bar at 60 sends "60.0"; oldValue and
            // oldCompletedPercentage both carry the stored percentage. The user's IDs, email and
            // name come from TemporaryStorageSingleton, and owner, goal and line manager details
            // come from the milestone.
            MilestoneCheckInData data = new MilestoneCheckInData.Builder()
                    .newValue(String.valueOf(achieved))
                    .oldValue(milestone.getMilestoneProgressPer())
                    .orgId(TemporaryStorageSingleton.INSTANCE.getUserDetails().getOrgId())
                    .goalId(milestone.getGoalId())
                    .milestoneId(milestone.getMilestoneId())
                    .createdBy(TemporaryStorageSingleton.INSTANCE.getUserDetails().getUserId())
                    .progressType(milestone.getMilestoneProgressType())
                    .milestoneWeightage(milestone.getMilestoneWeightage())
                    .updatedBy(TemporaryStorageSingleton.INSTANCE.getUserDetails().getUserId())
                    .milestoneOwnerId(milestone.getMilestoneOwnerId())
                    .goalOwnerId(milestone.getGoalOwnerId())
                    .oldCompletedPercentage(milestone.getMilestoneProgressPer())
                    .chackInByEmail(TemporaryStorageSingleton.INSTANCE.getUserDetails().getEmail())
                    .checkInMyName(TemporaryStorageSingleton.INSTANCE.getUserDetails().getFullName())
                    .milestoneName(milestone.getMilestoneName())
                    .goalOwnerName(milestone.getGoalOwnerName())
                    .goalOwnerEmail(milestone.getGoalOwnerEmail())
                    .milestoneOwnerEmail(milestone.getMilestoneOwnerEmail())
                    .milestoneOwnerName(milestone.getMilestoneOwnerName())
                    .goalName(milestone.getGoalName())
                    .goalOwnerLineManagerName(milestone.getGoalOwnerLineManagerName())
                    .goalOwnerLineManagerEmail(milestone.getGoalOwnerLineManagerEmail())
                    .checkInComment(challenge)
                    .goal_owner_line_manager_id(milestone.getGoalOwnerLineManagerId())
                    .build();

            // The call runs asynchronously; Retrofit's Android default delivers these callbacks on
            // the main thread, so they may touch views, but the fragment may have been detached by
            // then.
            GoalApi.INSTANCE.getApiMethods().checkInMilestone(data).enqueue(new Callback<SimpleResponse>() {

                @Override
                public void onFailure(Call<SimpleResponse> call, Throwable t) {
                    // The dialog is hidden before the getActivity()/isAdded() guard, so it is dismissed even when
                    // no toast can be shown.
                    hideProgressDialog();
                    t.printStackTrace();
                    if (getActivity() == null || !isAdded()) {
                        return;
                    }
                    // Picks the message by connectivity: a generic error when a network is
                    // available, no_internet otherwise.
                    if (TemporaryStorageSingleton.INSTANCE.isNetworkAvailable(getActivity())) {
                        AppUtils2.showToast(getContext(), "Oops something went wrong");
                    } else {
                        AppUtils2.showToast(getContext(), getResources().getString(R.string.no_internet));
                    }
                }

                @Override
                public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {


                    // Hidden before the attachment check so the non-cancelable dialog never
                    // outlives the request.
                    hideProgressDialog();
                    if (getActivity() == null || !isAdded()) {
                        return;
                    }
                    // Only a body whose status, trimmed and compared ignoring case, is
                    // "UPDATE_SUCCESS" counts as success; a missing body or any other status gives
                    // the generic error toast and leaves the sheet open.
                    if (response != null) {
                        SimpleResponse checkInStatus = response.body();
                        if(checkInStatus != null){
                            if (checkInStatus.getStatus().trim().equalsIgnoreCase("UPDATE_SUCCESS")) {
                                final Intent data = new Intent();
                                data.setAction("checkin");
                                // The message is formatted with the milestoneName captured in the
                                // constructor, so a config change after construction does not show
                                // here.
                                data.putExtra("message",getResources().getString(R.string.milestone_checkin_successfully,milestoneName));

                                // When getTargetFragment() is null, getActivity() is given RESULT_OK with the Intent and
                                // then finished. Otherwise the Intent goes through sendResult and
                                // dismiss() is called.
                                if (getTargetFragment() == null) {
                                    // The guard at the top of this callback has already ensured
                                    // getActivity() is non-null here.
                                    Activity activity = getActivity();
                                    activity.setResult(Activity.RESULT_OK, data);
                                    activity.finish();
                                } else {
                                    sendResult(data);
                                    // dismiss() closes only this sheet; the host stays on screen.
                                    dismiss();
                                }
                            } else {
                                AppUtils2.showToast(getContext(), "Oops something went wrong");
                            }
                        }else{
                            AppUtils2.showToast(getContext(), "Oops something went wrong");
                        }
                    } else {
                        AppUtils2.showToast(getContext(), "Oops something went wrong");
                    }
                }
            });
        }
    }

    /**
     * Sends a METRIC check-in with the entered value as given. Unlike the percentage path it
     * checks nothing itself, relying on the click handler's validation, and it adds the start and
     * target values to the request. Whether goalData is present decides where goal owner, goal
     * name and line manager details are taken from.
     */
    private void submitMetricCheckIn(MilestoneData milestone, String challenge, double achieved,GoalData goalData) {
        double oldValue = Double.valueOf(milestone.getMetricCurrValue());
        showProgressDialog();
        if(challenge.equals("")){
            challenge = null;
        }

        if (milestone != null) {

            // With goalData, goal owner name and email, goal name and all line manager fields come
            // from the goal; the milestone still supplies the IDs, the milestone owner fields and
            // the values.
            if (goalData != null) {
                // newValue is the String form of the entered double, e.g. 30 sends "30.0";
                // oldValue is the current metric value, while oldCompletedPercentage is the stored
                // percentage.
                MilestoneMetricTypeCheckinData data = new MilestoneMetricTypeCheckinData.Builder()
                        .newValue(String.valueOf(achieved))
                        .oldValue(milestone.getMetricCurrValue())
                        .orgId(TemporaryStorageSingleton.INSTANCE.getUserDetails().getOrgId())
                        .goalId(milestone.getGoalId())
                        .milestoneId(milestone.getMilestoneId())
                        .createdBy(TemporaryStorageSingleton.INSTANCE.getUserDetails().getUserId())
                        .progressType(milestone.getMilestoneProgressType())
                        .milestoneWeightage(milestone.getMilestoneWeightage())
                        .updatedBy(TemporaryStorageSingleton.INSTANCE.getUserDetails().getUserId())
                        .milestoneOwnerId(milestone.getMilestoneOwnerId())
                        .goalOwnerId(milestone.getGoalOwnerId())
                        .oldCompletedPercentage(milestone.getMilestoneProgressPer())
                        .chackInByEmail(TemporaryStorageSingleton.INSTANCE.getUserDetails().getEmail())
                        .checkInMyName(TemporaryStorageSingleton.INSTANCE.getUserDetails().getFullName())
                        .milestoneName(milestone.getMilestoneName())
                        .goalOwnerName(goalData.getGoalOwnerName())
                        .goalOwnerEmail(goalData.getGoalOwnerEmail())
                        .milestoneOwnerEmail(milestone.getMilestoneOwnerEmail())
                        .milestoneOwnerName(milestone.getMilestoneOwnerName())
                        .goalName(goalData.getGoalName())
                        .goalOwnerLineManagerName(goalData.getGoalOwnerLineManagerName())
                        .goalOwnerLineManagerEmail(goalData.getGoalOwnerLineManagerEmail())
                        .checkInComment(challenge)
                        .metrciStartValue(milestone.getMetricStartValue())
                        .metricTargetValue(milestone.getMetricTargetValue())
                        .goal_owner_line_manager_id(goalData.getGoalOwnerLineManagerId())
                        .build();

                // Same endpoint as the branch without goalData.
                GoalApi.INSTANCE.getApiMethods().checkInMetricTypeMilestone(data).enqueue(new Callback<SimpleResponse>() {

                    @Override
                    public void onFailure(Call<SimpleResponse> call, Throwable t) {
                        hideProgressDialog();
                        t.printStackTrace();
                        if (getActivity() == null || !isAdded()) {
                            return;
                        }
                        // Same connectivity-based message as the percentage path.
                        if (TemporaryStorageSingleton.INSTANCE.isNetworkAvailable(getActivity())) {
                            AppUtils2.showToast(getContext(), "Oops something went wrong");
                        } else {
                            AppUtils2.showToast(getContext(), getResources().getString(R.string.no_internet));
                        }
                    }

                    @Override
                    public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {


                        // Dialog first, then the attachment check, for the same reason as in the
                        // percentage callback.
                        hideProgressDialog();
                        if (getActivity() == null || !isAdded()) {
                            return;
                        }

                        if (response.body() == null) {
                            AppUtils2.showToast(getContext(), "Oops something went wrong");
                        }
                        if (response != null) {
                            SimpleResponse checkInStatus = response.body();
                            if(checkInStatus != null) {
                                // Same success test as the percentage path.
                                if (checkInStatus.getStatus().trim().equalsIgnoreCase("UPDATE_SUCCESS")) {
                                    final Intent data = new Intent();
                                    data.setAction("checkin");
                                    // Here the milestone name is read from the config at response
                                    // time rather than from the field captured in the constructor.
                                    data.putExtra("message", getResources().getString(R.string.milestone_checkin_successfully, TemporaryStorageSingleton.INSTANCE.getPmsConfig().getOrgMilestoneName()));

                                    // Same result routing as the percentage path, depending on
                                    // getTargetFragment().
                                    if (getTargetFragment() == null) {
                                        Activity activity = getActivity();
                                        activity.setResult(Activity.RESULT_OK, data);
                                        activity.finish();
                                    } else {
                                        sendResult(data);
                                        dismiss();
                                    }
                                } else {
                                    AppUtils2.showToast(getContext(), "Oops something went wrong");
                                }
                            }else{
                                AppUtils2.showToast(getContext(), "Oops something went wrong");
                            }
                        } else {
                            AppUtils2.showToast(getContext(), "Oops something went wrong");
                        }
                    }
                });
            } else {
                // Without goalData every goal owner, goal name and line manager field comes from
                // the milestone, as in the percentage request.
                MilestoneMetricTypeCheckinData data = new MilestoneMetricTypeCheckinData.Builder()
                        .newValue(String.valueOf(achieved))
                        .oldValue(milestone.getMetricCurrValue())
                        .orgId(TemporaryStorageSingleton.INSTANCE.getUserDetails().getOrgId())
                        .goalId(milestone.getGoalId())
                        .milestoneId(milestone.getMilestoneId())
                        .createdBy(TemporaryStorageSingleton.INSTANCE.getUserDetails().getUserId())
                        .progressType(milestone.getMilestoneProgressType())
                        .milestoneWeightage(milestone.getMilestoneWeightage())
                        .updatedBy(TemporaryStorageSingleton.INSTANCE.getUserDetails().getUserId())
                        .milestoneOwnerId(milestone.getMilestoneOwnerId())
                        .goalOwnerId(milestone.getGoalOwnerId())
                        .oldCompletedPercentage(milestone.getMilestoneProgressPer())
                        .chackInByEmail(TemporaryStorageSingleton.INSTANCE.getUserDetails().getEmail())
                        .checkInMyName(TemporaryStorageSingleton.INSTANCE.getUserDetails().getFullName())
                        .milestoneName(milestone.getMilestoneName())
                        .goalOwnerName(milestone.getGoalOwnerName())
                        .goalOwnerEmail(milestone.getGoalOwnerEmail())
                        .milestoneOwnerEmail(milestone.getMilestoneOwnerEmail())
                        .milestoneOwnerName(milestone.getMilestoneOwnerName())
                        .goalName(milestone.getGoalName())
                        .goalOwnerLineManagerName(milestone.getGoalOwnerLineManagerName())
                        .goalOwnerLineManagerEmail(milestone.getGoalOwnerLineManagerEmail())
                        .checkInComment(challenge)
                        .metrciStartValue(milestone.getMetricStartValue())
                        .metricTargetValue(milestone.getMetricTargetValue())
                        .goal_owner_line_manager_id(milestone.getGoalOwnerLineManagerId())
                        .build();

                GoalApi.INSTANCE.getApiMethods().checkInMetricTypeMilestone(data).enqueue(new Callback<SimpleResponse>() {

                    @Override
                    public void onFailure(Call<SimpleResponse> call, Throwable t) {
                        hideProgressDialog();
                        t.printStackTrace();
                        if (getActivity() == null || !isAdded()) {
                            return;
                        }
                        if (TemporaryStorageSingleton.INSTANCE.isNetworkAvailable(getActivity())) {
                            AppUtils2.showToast(getContext(), "Oops something went wrong");
                        } else {
                            AppUtils2.showToast(getContext(), getResources().getString(R.string.no_internet));
                        }
                    }

                    @Override
                    public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {


                        hideProgressDialog();
                        if (getActivity() == null || !isAdded()) {
                            return;
                        }

                        if (response.body() == null) {
                            AppUtils2.showToast(getContext(), "Oops something went wrong");
                        }
                        // Success requires a body whose trimmed status equals "UPDATE_SUCCESS"
                        // ignoring case; the result routing matches the other branches.
                        if (response.body() != null) {
                            if (response.body().getStatus().trim().equalsIgnoreCase("UPDATE_SUCCESS")) {
                                final Intent data = new Intent();
                                data.setAction("checkin");
                                data.putExtra("message", getResources().getString(R.string.milestone_checkin_successfully, TemporaryStorageSingleton.INSTANCE.getPmsConfig().getOrgMilestoneName()));

                                if (getTargetFragment() == null) {
                                    Activity activity = getActivity();
                                    activity.setResult(Activity.RESULT_OK, data);
                                    activity.finish();
                                } else {
                                    sendResult(data);
                                    dismiss();
                                }
                            } else {
                                AppUtils2.showToast(getContext(), "Oops something went wrong");
                            }
                        } else {
                            AppUtils2.showToast(getContext(), "Oops something went wrong");
                        }
                    }
                });
            }
        }
    }


}
