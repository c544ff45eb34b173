/*
 * Runs the interview feedback screen. It loads the interviewer's candidates, lets the user pick
 * one from a spinner, loads that candidate's feedback form, walks through three pager pages and
 * posts the result. Network work goes through ApplicantsController with request codes 148
 * (candidate list, answered in onApplicantsResult), 149 (form, answered in onArrayResult) and 150
 * (upload, answered in onJsonResult); onError handles failures of all three. The form JSON lives
 * in the InterviewFeedbackStore singleton, which parseAdvanceFeedback re-reads, while
 * InterviewFeedbackCache keeps an untouched copy used to discard answers. Page moves are gated by
 * static validation methods on the fragments and by PreferenceStore flags for done competency,
 * open card and no-show, which are reset on entry, after an upload and on a failed list fetch.
 */
package com.solravia.alt.intune.interviewFeedbackNew;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.directory.ProfileSearchActivity;
import com.solravia.alt.intune.interviewFeedback.CandidateProfileActivity;
import com.solravia.alt.intune.interviewFeedbackNew.adapters.CandidateAdapter;
import com.solravia.alt.intune.interviewFeedbackNew.cache.ApplicantsController;
import com.solravia.alt.intune.interviewFeedbackNew.cache.InterviewFeedbackCache;
import com.solravia.alt.intune.interviewFeedbackNew.cache.InterviewFeedbackStore;
import com.solravia.alt.intune.interviewFeedbackNew.fragments.AdvanceFeedbackFragment;
import com.solravia.alt.intune.interviewFeedbackNew.fragments.CompetencyRatingFragment;
import com.solravia.alt.intune.interviewFeedbackNew.fragments.VoiceFeedbackFragment;
import com.solravia.alt.intune.modelClasses.interviewFeedbackNewModel.AdvanceFeedbackParser;
import com.solravia.alt.intune.modelClasses.interviewFeedbackNewModel.FetchApplicantsData;
import com.solravia.alt.intune.modelClasses.interviewFeedbackNewModel.ResponseApplicantsArray;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.AudioRecorderPlayer;
import com.solravia.alt.intune.utility.NonSwipeableViewPager;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click listener and as the receiver for all three ApplicantsController callbacks,
 * so every response arrives here and each callback acts only on the request code it handles.
 */
public class InterviewFeedbackScreenNew extends BaseActivity implements View.OnClickListener, ApplicantsController.ApplicantsCallback
        , ApplicantsController.JsonArrayCallback, ApplicantsController.JsonResultCallback {
    /**
     * Set to this activity in onCreate before fetchApplicants runs, and passed to the spinner
     * adapter, ApplicantsController and QueryBuilder.
     */
    private Context context;
    ImageView candidate_profile_interviewfeedback_new;
    LinearLayout lay_candidate_not_selected;
    TextView txt_please_selected, txt_competency_rating, txt_advance_feedback, txt_voice_feedback, tvRegReasonLbl;
    LinearLayout ly_stepview;
    NonSwipeableViewPager viewPager;
    CardView rl_buttom;
    ImageView iv_competency, iv_advance_feedback, iv_voice_feed_back;
    RelativeLayout rl_campetency_rating, rl_advance, rl_voice_feedbak;
    View viewLine1, viewLine2, viewLine3, viewLine4;
    AutoCompleteTextView autoCompleteteText_interview;
    View dividerLineInterviewFeedback;
    private AlertDialog.Builder dialogBuilder;
    /**
     * Spinner backing list. After a successful fetch, index 0 holds a placeholder that carries
     * only a candidateName label, and real candidates start at 1. A spinner position can therefore
     * index this list directly, and position 0 means no candidate is chosen.
     */
    public List<FetchApplicantsData> applicants;
    private CandidateAdapter spinnerAdapter;
    private FeedbackPagerAdapter pagerAdapter;
    /**
     * Furthest step reached, starting at 1. onNextClicked raises it only when a page passes
     * validation, and the header taps check it: the advance header needs at least 2 and the voice
     * header exactly 3. For example, two validated Next taps take it from 1 to 2 to 3. Picking a
     * new candidate sets it back to 1.
     */
    private int step = 1;
    /**
     * Static counter, set back to 0 when a new candidate is confirmed or a no-show is confirmed.
     */
    public static int stepCount;
    Spinner spinnerSelectCandidate;
    private String candidateName = "";
    /**
     * Ids of the chosen applicant, stored when a candidate is picked and written into the upload
     * JSON as requisitionID and applicantStatusID. Because they are static, they hold the last
     * candidate picked in any instance.
     */
    public static int requisitionId, applicantStatusId;
    /**
     * Multilingual label set read in onCreate. Every label lookup in this class null-checks it and
     * its interview feedback screen section, then falls back to a string resource or a fixed
     * English text.
     */
    public static ResponseDataItem responseData;
    private LinearLayout buttonLayout;
    InterviewFeedbackStore feedbackCache;
    InterviewFeedbackCache draftStore;
    /**
     * Static so the static showInfoPanel can toggle them. They point at the views of whichever
     * instance last ran initViews.
     */
    public static RelativeLayout infoLayout, bottomLayout;
    public static TextView okButton, infoHeading, infoDescription;
    public static String selectedStatus = "1";
    /**
     * Standalone next button that updateButtonVisibility and showNoShowButtonOnly show in place of
     * buttonLayout. It is wired to the same onNextClicked path as nextButton.
     */
    private TextView nextNoShowButton;
    private TextView nextButton;
    private TextView noShowButton;

    //method for getting textView data using JSON  "No Show" and "Back" buttons
    public void updateNoShowButton(String status) {
        // Any status other than these two leaves the text as it is; a null status throws, as any
        // switch on a null String does.
        switch (status) {
            case "No Show":
                if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackNoShow() != null) {
                    noShowButton.setText(responseData.getInterviewFeedbackScreen().getInterviewFeedbackNoShow());
                } else {
                    noShowButton.setText(getString(R.string.interview_feedback_no_show));
                }
                break;
            case "Back":
                if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackBack() != null) {
                    noShowButton.setText(responseData.getInterviewFeedbackScreen().getInterviewFeedbackBack());
                } else {
                    noShowButton.setText(getString(R.string.interview_feedback_back));
                }
                break;
        }
    }

    //method for getting textView data using JSON "Next" and "Submit" buttons
    public void updateNextButton(String status) {
        // Only "Next" and "Submit" change the label. The label is for display only: onNextClicked
        // decides between advancing and submitting from the current page, not from this text.
        switch (status) {
            case "Next":
                if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackNext() != null) {
                    nextButton.setText(responseData.getInterviewFeedbackScreen().getInterviewFeedbackNext());
                } else {
                    nextButton.setText(getString(R.string.interview_feedback_next));
                }
                break;
            case "Submit":
                if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackSubmit() != null) {
                    nextButton.setText(responseData.getInterviewFeedbackScreen().getInterviewFeedbackSubmit());
                } else {
                    nextButton.setText(getString(R.string.interview_feedback_submit));
                }
                break;
        }
    }

    /**
     * Supplies the three fixed form pages. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
     * page on screen reaches the resumed state. setupViewPager builds a fresh adapter for every
     * loaded form, so each candidate gets new fragment instances.
     */
    public class FeedbackPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Takes the activity's support fragment manager; setupViewPager creates one adapter per
         * loaded form.
         */
        FeedbackPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        }

        @Override
        public CharSequence getPageTitle(int page) {
            // Titles are zero based, so position 2 yields "Page 2".
            return "Page " + page;
        }

        // Returns total number of pages you will have
        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            // Page order matches the step header: 0 is competency rating, 1 is advance feedback, 2
            // is voice feedback. onNextClicked and onClick depend on these indexes. Any other
            // position falls back to a competency page.
            switch (position) {
                case 0:
                    return new CompetencyRatingFragment("Hello");
                case 1:
                    return new AdvanceFeedbackFragment("Hello");
                case 2:
                    return new VoiceFeedbackFragment();
            }
            return new CompetencyRatingFragment("Hello");
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes it possible to reload the PagerAdapter
            return POSITION_NONE;
        }

        /**
         * Delegates to FragmentStatePagerAdapter, which saves the fragment's state as its page is
         * destroyed.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    // for navigating by clicking on "Next" button
    private void onNextClicked() {
        // Advances or submits depending on the page shown. Page 0 needs competency validation plus
        // the done competency flag of "1", page 1 needs advance feedback validation, and page 2
        // submits once the voice fragment validates. A page whose list in the store is empty is
        // passed without raising step, so with no competency cards step stays 1 and the advance
        // header stays inactive. Exceptions thrown here are caught and logged by onClick.
        if (viewPager.getCurrentItem() == 0) {
            // Reads the competency list from a fresh parse of the store JSON. When the list is
            // empty there is nothing to check, and Next moves straight to page 1.
            if (parseAdvanceFeedback().getCompetencyRating().size() > 0) {
                if (CompetencyRatingFragment.validateCompetencyRatings()) {
                    // Validation alone is not enough: the flag must also read "1". This class only
                    // ever sets it to "0", on entry, on a candidate change, on a list fetch and on
                    // a no-show.
                    if (PreferenceStore.getDoneCompetency(InterviewFeedbackScreenNew.this).equals("1")) {
                        try {
                            viewPager.setCurrentItem(1);
                            // Counted only on this validated path, and that count is what unlocks
                            // the advance header.
                            step++;

                        } catch (Exception e) {

                        }
                    } else {
                        // Marks the last competency card as needing attention before the toast
                        // explains why Next did nothing.
                        checkCompetencyRating();
                        if (responseData != null && responseData.getInterviewFeedbackScreen() != null &&
                                responseData.getInterviewFeedbackScreen().getInterviewFeedbackFillDetailsFirst() != null) {
                            AppUtils2.showToast(InterviewFeedbackScreenNew.this, responseData.getInterviewFeedbackScreen().getInterviewFeedbackFillDetailsFirst());
                        } else {
                            AppUtils2.showToast(InterviewFeedbackScreenNew.this, getString(R.string.interview_feedback_fill_details_first));
                        }
                    }

                    updateNoShowButton("Back");
                } else {
                    // Failed validation keeps page 0 and its No Show label.
                    updateNoShowButton("No Show");
                    if (responseData != null && responseData.getInterviewFeedbackScreen() != null &&
                            responseData.getInterviewFeedbackScreen().getInterviewFeedbackFillDetailsFirst() != null) {
                        AppUtils2.showToast(InterviewFeedbackScreenNew.this, responseData.getInterviewFeedbackScreen().getInterviewFeedbackFillDetailsFirst());
                    } else {
                        AppUtils2.showToast(InterviewFeedbackScreenNew.this, getString(R.string.interview_feedback_fill_details_first));
                    }
                }
            } else {
                // No competency cards: move on without validation and without raising step.
                try {
                    viewPager.setCurrentItem(1);
                } catch (Exception e) {
                }
            }
        } else if (viewPager.getCurrentItem() == 1) {
            // Same pattern for page 1: an empty or missing advance feedback list skips validation.
            if (parseAdvanceFeedback().getAdvanceFeedbacksList() != null && parseAdvanceFeedback().getAdvanceFeedbacksList().size() > 0) {
                if (AdvanceFeedbackFragment.validateAdvanceFeedback()) {
                    try {
                        viewPager.setCurrentItem(2);
                        step++;
                    } catch (Exception e) {

                    }
                    try {
                        String temp = InterviewFeedbackStore.getInstance().toJsonString();
                        JSONObject jsonTemp = new JSONObject(temp);
                    } catch (Exception e) {
                    }
                } else {
                    // Keeps the user on page 1, so the mandatory-field toast refers to the page on
                    // screen.
                    try {
                        viewPager.setCurrentItem(1);
                    } catch (Exception e) {

                    }
                    if (responseData != null && responseData.getInterviewFeedbackScreen() != null &&
                            responseData.getInterviewFeedbackScreen().getMandatoryFilde() != null) {
                        AppUtils2.showToast(InterviewFeedbackScreenNew.this, responseData.getInterviewFeedbackScreen().getMandatoryFilde());
                    } else {
                        AppUtils2.showToast(InterviewFeedbackScreenNew.this, getString(R.string.mandatory_filde));
                    }
                }
            } else {
                try {
                    // No advance feedback items: go to voice feedback without validation and
                    // without raising step.
                    viewPager.setCurrentItem(2);
                } catch (Exception e) {

                }
            }
        } else if (viewPager.getCurrentItem() == 2) {
            // Page 2 is the submit step. The step header is shown again because a confirmed
            // no-show hides it before jumping here.
            ly_stepview.setVisibility(View.VISIBLE);
            final AudioRecorderPlayer audioController = VoiceFeedbackFragment.getAudioController(InterviewFeedbackScreenNew.this);
            // A running recording must be stopped before submitting. The dialog's cancel button
            // leaves it recording. Its submit button, labelled by getSubmitButtonText, stops the
            // recording, validates and uploads.
            if (audioController != null && audioController.isRecording()) {
                AlertDialog alert11 = new AlertDialog.Builder(InterviewFeedbackScreenNew.this)
                        .setTitle(getAlertTitle())
                        .setMessage(getRecordingInProgressMessage())
                        .setPositiveButton(getCancelLabel(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(getSubmitButtonText(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Checked again at tap time: if recording has already stopped,
                                // this button submits nothing.
                                if (audioController != null && audioController.isRecording()) {
                                    audioController.stopRecording();
                                    dialog.dismiss();
                                    // submitFeedback reports whether the voice page is complete;
                                    // the upload is sent only when it is.
                                    if (VoiceFeedbackFragment.submitFeedback(InterviewFeedbackScreenNew.this)) {
                                        uploadFeedback();
                                    } else {
                                        if (responseData != null && responseData.getInterviewFeedbackScreen() != null &&
                                                responseData.getInterviewFeedbackScreen().getMandatoryFilde() != null) {
                                            AppUtils2.showToast(InterviewFeedbackScreenNew.this, responseData.getInterviewFeedbackScreen().getMandatoryFilde());
                                        } else {
                                            AppUtils2.showToast(InterviewFeedbackScreenNew.this, getString(R.string.mandatory_filde));
                                        }
                                    }
                                }
                            }
                        })
                        .setCancelable(false)
                        .create();

                showDialog(alert11);
            } else {
                // No recording in progress: validate through the voice fragment and upload
                // straight away.
                if (VoiceFeedbackFragment.submitFeedback(InterviewFeedbackScreenNew.this)) {
                    uploadFeedback();
                } else {
                    if (responseData != null && responseData.getInterviewFeedbackScreen() != null &&
                            responseData.getInterviewFeedbackScreen().getMandatoryFilde() != null) {
                        AppUtils2.showToast(InterviewFeedbackScreenNew.this, responseData.getInterviewFeedbackScreen().getMandatoryFilde());
                    } else {
                        AppUtils2.showToast(InterviewFeedbackScreenNew.this, getString(R.string.mandatory_filde));
                    }
                }
            }
        }
    }


    // resets the step indicator to the first step
    public void resetStepIcons() {
        iv_competency.setImageResource(R.drawable.active_one);
        iv_advance_feedback.setImageResource(R.drawable.two_non_active);
        iv_voice_feed_back.setImageResource(R.drawable.three_non_active);
        // All four connector lines and the two later step labels go back to the inactive colour;
        // the competency label colour is not touched.
        viewLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.shadow_color));
        viewLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.shadow_color));
        viewLine3.setBackgroundColor(ContextCompat.getColor(this, R.color.shadow_color));
        viewLine4.setBackgroundColor(ContextCompat.getColor(this, R.color.shadow_color));
        txt_advance_feedback.setTextColor(ContextCompat.getColor(this, R.color.shadow_color));
        txt_voice_feedback.setTextColor(ContextCompat.getColor(this, R.color.shadow_color));
    }
    //initializing the form for competency rating, Advance Feedback
    public void setupViewPager() {
        // Swaps the no-candidate layout for the full form: the spinner and its label, the step
        // header, the pager and the bottom bar.
        autoCompleteteText_interview.setVisibility(View.GONE);
        tvRegReasonLbl.setVisibility(View.VISIBLE);
        spinnerSelectCandidate.setVisibility(View.VISIBLE);
        ly_stepview.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        rl_buttom.setVisibility(View.VISIBLE);
        lay_candidate_not_selected.setVisibility(View.GONE);
        // A new adapter for each form load, so fragments built for the previous candidate are
        // dropped.
        pagerAdapter = new FeedbackPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // onPageScrolled fires during page moves and again when a page settles, with position
        // being the leftmost page on screen. The styling below therefore follows the page being
        // shown.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 0) {
                    // On the first page, the bottom buttons depend on the form's action buttons,
                    // and the spinner becomes clickable again so the candidate can be changed.
                    updateButtonVisibility();
                    // The active step's label is set to 10sp and made bold, while the other two
                    // step labels are regular.
                    txt_competency_rating.setTextSize(10);
                    AppUtils.applyOpenSansBold(txt_competency_rating, InterviewFeedbackScreenNew.this);
                    AppUtils.applyOpenSansRegular(txt_advance_feedback, InterviewFeedbackScreenNew.this);
                    AppUtils.applyOpenSansRegular(txt_voice_feedback, InterviewFeedbackScreenNew.this);
                    iv_competency.setImageResource(R.drawable.active_one);
                    updateNextButton("Next");
                    updateNoShowButton("No Show");
                    nextButton.setTextColor(Color.parseColor("#ffffff"));
                    noShowButton.setBackgroundResource(R.drawable.interview_feedback_button);
                    noShowButton.setTextColor(Color.parseColor("#ffffff"));
                    spinnerSelectCandidate.setClickable(true);
                } else if (position == 1) {
                    // From page 1 on, the No Show button becomes a Back button with a white,
                    // blue-bordered style, and the spinner is locked while the form is in
                    // progress.
                    noShowButton.setVisibility(View.VISIBLE);
                    nextNoShowButton.setVisibility(View.GONE);
                    buttonLayout.setVisibility(View.VISIBLE);

                    txt_advance_feedback.setTextSize(10);
                    AppUtils.applyOpenSansRegular(txt_competency_rating, InterviewFeedbackScreenNew.this);
                    AppUtils.applyOpenSansBold(txt_advance_feedback, InterviewFeedbackScreenNew.this);
                    AppUtils.applyOpenSansRegular(txt_voice_feedback, InterviewFeedbackScreenNew.this);
                    iv_competency.setImageResource(R.drawable.right_tick);
                    iv_advance_feedback.setImageResource(R.drawable.two_active);
                    updateNextButton("Next");
                    updateNoShowButton("Back");
                    nextButton.setTextColor(Color.parseColor("#ffffff"));
                    noShowButton.setTextColor(Color.parseColor("#6EA4D8"));
                    noShowButton.setBackgroundResource(R.drawable.rectangle_button_white_with_blue_border);
                    spinnerSelectCandidate.setClickable(false);

                    viewLine1.setBackgroundColor(ContextCompat.getColor(InterviewFeedbackScreenNew.this, R.color.theme_color));
                    viewLine2.setBackgroundColor(ContextCompat.getColor(InterviewFeedbackScreenNew.this, R.color.theme_color));

                    txt_advance_feedback.setTextColor(ContextCompat.getColor(InterviewFeedbackScreenNew.this, R.color.theme_color));
                } else if (position == 2) {
                    // Last page: both earlier steps show ticks, all connector lines take the theme
                    // colour and the next button reads Submit.
                    txt_voice_feedback.setTextSize(10);
                    AppUtils.applyOpenSansRegular(txt_competency_rating, InterviewFeedbackScreenNew.this);
                    AppUtils.applyOpenSansRegular(txt_advance_feedback, InterviewFeedbackScreenNew.this);
                    AppUtils.applyOpenSansBold(txt_voice_feedback, InterviewFeedbackScreenNew.this);
                    iv_competency.setImageResource(R.drawable.right_tick);
                    iv_advance_feedback.setImageResource(R.drawable.right_tick);
                    iv_voice_feed_back.setImageResource(R.drawable.three_active);
                    updateNextButton("Submit");
                    noShowButton.setTextColor(Color.parseColor("#6EA4D8"));
                    nextButton.setTextColor(Color.parseColor("#ffffff"));
                    updateNoShowButton("Back");
                    spinnerSelectCandidate.setClickable(false);
                    viewLine1.setBackgroundColor(ContextCompat.getColor(InterviewFeedbackScreenNew.this, R.color.theme_color));
                    viewLine2.setBackgroundColor(ContextCompat.getColor(InterviewFeedbackScreenNew.this, R.color.theme_color));
                    viewLine3.setBackgroundColor(ContextCompat.getColor(InterviewFeedbackScreenNew.this, R.color.theme_color));
                    viewLine4.setBackgroundColor(ContextCompat.getColor(InterviewFeedbackScreenNew.this, R.color.theme_color));
                    txt_advance_feedback.setTextColor(ContextCompat.getColor(InterviewFeedbackScreenNew.this, R.color.theme_color));
                    txt_voice_feedback.setTextColor(ContextCompat.getColor(InterviewFeedbackScreenNew.this, R.color.theme_color));
                }
            }
        });
        // Header taps are routed to onClick, where step decides whether they act.
        rl_campetency_rating.setOnClickListener(this);
        rl_advance.setOnClickListener(this);
        rl_voice_feedbak.setOnClickListener(this);
    }


    /**
     * Looks up the bottom bar, the buttons and the info panel by id. The other views used here
     * (the autocomplete field, the profile icon, the no-candidate layout and its text, the
     * divider) must already be set; onCreate calls this after ButterKnife.bind.
     */
    private void initViews() {
        buttonLayout = findViewById(R.id.layButton);
        nextNoShowButton = (TextView) findViewById(R.id.txt_next_no_show);
        nextNoShowButton.setTextColor(Color.parseColor("#ffffff"));
        nextNoShowButton.setOnClickListener(this);
        nextButton = (TextView) findViewById(R.id.txt_next);
        noShowButton = (TextView) findViewById(R.id.txt_no_show);
        // A null key listener stops keyboard input, so the field only shows text.
        autoCompleteteText_interview.setKeyListener(null);
        // The static views are assigned here so that showInfoPanel can use them.
        infoLayout = (RelativeLayout) findViewById(R.id.rl_info);
        rl_buttom = (CardView) findViewById(R.id.rl_buttom);
        infoHeading = (TextView) findViewById(R.id.info_heading);
        AppUtils.applyOpenSansRegular(txt_please_selected, this);
        AppUtils.applyOpenSansSemibold(infoHeading, this);
        infoDescription = (TextView) findViewById(R.id.txt_info_decription);
        okButton = (TextView) findViewById(R.id.txt_okey);
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_buttom_layout);
        noShowButton.setOnClickListener(this);
        candidate_profile_interviewfeedback_new.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Starts in the no-candidate state; the form stays hidden until a candidate's form loads.
        lay_candidate_not_selected.setVisibility(View.VISIBLE);
        if (responseData != null && responseData.getInterviewFeedbackScreen() != null &&
                responseData.getInterviewFeedbackScreen().getInterviewFeedbackNoCandidateAlign() != null) {
            txt_please_selected.setText(responseData.getInterviewFeedbackScreen().getInterviewFeedbackNoCandidateAlign());
        } else {
            txt_please_selected.setText(getString(R.string.interview_feedback_no_candidate_found));
        }
        dividerLineInterviewFeedback.setBackgroundColor(ContextCompat.getColor(InterviewFeedbackScreenNew.this, R.color.gray));
        hideContent();
    }

    /**
     * Static entry point that replaces the bottom bar with an info panel showing the given heading
     * and text; tapping OK restores the bar. initViews must have run first, or the static views
     * are null.
     */
    public static void showInfoPanel(String heading, String description) {
        infoLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        infoHeading.setText(heading);
        infoDescription.setText(description);
        okButton.setTextColor(Color.parseColor("#ffffff"));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomLayout.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.GONE);
            }
        });
        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomLayout.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Jumps toward voice feedback as far as validation allows. From page 0 it needs competency
     * validation plus the done flag, then lands on page 2 if advance feedback also validates and
     * on page 1 if not. From page 1 it needs advance validation. On page 2 it does nothing.
     * onClick calls it only once step is 3.
     */
    private void onVoiceFeedbackClicked() {
        if (viewPager.getCurrentItem() == 0) {
            if (CompetencyRatingFragment.validateCompetencyRatings() && PreferenceStore.getDoneCompetency(InterviewFeedbackScreenNew.this).equals("1")) {
                if (AdvanceFeedbackFragment.validateAdvanceFeedback()) {
                    viewPager.setCurrentItem(2);
                    updateNextButton("Submit");
                    updateNoShowButton("Back");
                } else {
                    viewPager.setCurrentItem(1);
                    updateNextButton("Next");
                    updateNoShowButton("Back");
                }
            } else {
                // Stays on page 0 and only resets the left label.
                updateNoShowButton("No Show");
            }
        } else if (viewPager.getCurrentItem() == 1) {
            if (AdvanceFeedbackFragment.validateAdvanceFeedback()) {
                viewPager.setCurrentItem(2);
                updateNextButton("Submit");
                updateNoShowButton("Back");
            } else {
                viewPager.setCurrentItem(1);
            }
        }
    }

    /**
     * Returns to the first page without any check; the page listener restyles the header.
     */
    private void navigateToCompetency() {
        viewPager.setCurrentItem(0);
        updateNoShowButton("No Show");
        updateNextButton("Next");
    }


    /**
     * Moves to page 1 from whichever page is showing, provided competency ratings validate and the
     * done flag is "1". Otherwise the page stays and only the left label is reset. onClick calls
     * it only once step is at least 2.
     */
    private void navigateBack() {
        if (CompetencyRatingFragment.validateCompetencyRatings() && PreferenceStore.getDoneCompetency(InterviewFeedbackScreenNew.this).equals("1")) {
            viewPager.setCurrentItem(1);
            updateNoShowButton("Back");
        } else {
            updateNoShowButton("No Show");
        }
    }

    /**
     * Inserts a placeholder at index 0 that carries only a name, creating the list if needed, and
     * rebuilds the spinner adapter. Because it inserts, two calls on the same list leave two
     * placeholders. Adapter failures are swallowed.
     */
    private void addCandidate(String value) {
        FetchApplicantsData candidate = new FetchApplicantsData();
        candidate.candidateName = value;
        if (applicants != null) {
            applicants.add(0, candidate);
            try {
                spinnerAdapter = new CandidateAdapter(context, applicants);
                spinnerSelectCandidate.setAdapter(spinnerAdapter);

            } catch (Exception e) {
            }
        } else {
            applicants = new ArrayList<>();
            applicants.add(0, candidate);
            try {
                spinnerAdapter = new CandidateAdapter(context, applicants);
                spinnerSelectCandidate.setAdapter(spinnerAdapter);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Requests the candidate list with code 148; the reply reaches onApplicantsResult or onError.
     */
    private void fetchApplicants() {
        new ApplicantsController().fetchApplicants(context, QueryBuilder.getInstance().getFetchApplicantsUrl(context), QueryBuilder.getInstance().buildFetchApplicantsQuery(context), this, 148, true);
    }

    /**
     * Builds a fresh AdvanceFeedbackParser from the store's current JSON on every call. Each call
     * reflects the latest answers, but changes to the returned object do not reach the store.
     */
    public static AdvanceFeedbackParser parseAdvanceFeedback() {
        return new Gson().fromJson(InterviewFeedbackStore.getInstance().toJsonString(), AdvanceFeedbackParser.class);
    }

    /**
     * Asks the fragment to flag the last competency card. Returns false once the highlight is
     * requested, and true if anything throws: a missing competencyRating key, a last card without
     * sections, or an empty array, where index -1 fails. For example, with 4 cards it calls
     * highlightInvalidCard(4, 3).
     */
    private boolean checkCompetencyRating() {
        boolean pass = true;
        try {
            JSONArray cards = new JSONObject(InterviewFeedbackStore.getInstance().toJsonString()).getJSONArray("competencyRating");
            cards.getJSONObject(cards.length() - 1).getJSONArray("sections");
            CompetencyRatingFragment.highlightInvalidCard(cards.length(), cards.length() - 1);
            return false;
        } catch (Exception e) {
            Log.e("Alt_co", e.getMessage());
            return pass;
        }
    }

    /**
     * Falls back to a fixed English text when no localized alert is loaded.
     */
    public static String getRecordingInProgressMessage() {
        if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackRecordingInprogressAlert() != null) {
            return responseData.getInterviewFeedbackScreen().getInterviewFeedbackRecordingInprogressAlert();
        }
        return "Recording is in progress. Do you want to Submit?";
    }

    /**
     * Uses the localized change-candidate confirm label when present, else "Submit". It labels the
     * submit button of the recording dialog.
     */
    public static String getSubmitButtonText() {
        if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackChangeCandidateConfirm() != null) {
            return responseData.getInterviewFeedbackScreen().getInterviewFeedbackChangeCandidateConfirm();
        }
        return "Submit";
    }



    @Override
    public void onClick(View v) {
        // Both next buttons share one path. Any exception thrown while navigating or submitting is
        // logged and the click is dropped.
        switch (v.getId()) {
            case R.id.txt_next:
                AppUtils.hideKeyboard(v, InterviewFeedbackScreenNew.this);
                try {
                    onNextClicked();
                    break;
                } catch (Exception e) {
                    Log.e("Error", "918_line Interview");
                    break;
                }
            case R.id.txt_no_show:
                // The left button means No Show on page 0 and Back elsewhere. From page 2, Back
                // goes to page 0 when the no-show flag is "yes" and clears the flag, because a
                // confirmed no-show jumps from page 0 straight to page 2; otherwise it goes to
                // page 1.
                int item = viewPager.getCurrentItem();
                if (item == 0) {
                    showNoShowDialog();
                    return;
                } else if (item == 1) {
                    ly_stepview.setVisibility(View.VISIBLE);
                    viewPager.setCurrentItem(0);
                    return;
                } else if (item != 2) {
                    return;
                } else {
                    ly_stepview.setVisibility(View.VISIBLE);
                    if (PreferenceStore.getNoShowAtInterviewFeedback(this).equals("yes")) {
                        PreferenceStore.setNoShowAtInterviewFeedback(InterviewFeedbackScreenNew.this, "no");
                        viewPager.setCurrentItem(0);
                        return;
                    }
                    viewPager.setCurrentItem(1);
                    return;
                }

            case R.id.candidate_profile_interviewfeedback_new:
                // Position 0 is the placeholder, so a real candidate must be chosen before the
                // profile opens. The toast repeats the prompt text, which is first switched to the
                // localized no-candidate text when one exists.
                if (applicants == null || spinnerSelectCandidate.getSelectedItemPosition() == 0) {
                    if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackNoCandidate() != null) {
                        txt_please_selected.setText(responseData.getInterviewFeedbackScreen().getInterviewFeedbackNoCandidate());
                        AppUtils2.showToast(this, txt_please_selected.getText().toString());
                        break;
                    }
                    AppUtils2.showToast(this, txt_please_selected.getText().toString());
                    break;
                } else {
                    // The selected applicant goes to CandidateProfileActivity as the parcelable
                    // "data", together with a "from" marker.
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(this, CandidateProfileActivity.class);
                    intent.putExtra("from", "newInterviewFeedback");
                    bundle.putParcelable("data", applicants.get(spinnerSelectCandidate.getSelectedItemPosition()));
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                }
            case R.id.rl_campetency_rating:
                navigateToCompetency();
                break;
            case R.id.rl_voice_feedbak:
                // The voice header acts only after both earlier pages were passed through
                // validation.
                if (step == 3) {
                    onVoiceFeedbackClicked();
                }
                break;
            case R.id.txt_next_no_show:
                AppUtils.hideKeyboard(v, InterviewFeedbackScreenNew.this);
                try {
                    onNextClicked();
                    break;
                } catch (Exception e) {
                    Log.e("Error", "918_line Interview");
                    break;
                }
            case R.id.rl_advance:
                // The advance header acts once step reaches 2; lower steps ignore the tap.
                if (step >= 2) {
                    updateNextButton("Next");
                    navigateBack();
                    break;
                } else {
                    break;
                }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before views are bound, the stores need a context
        // before any form arrives, and responseData must be loaded before initViews and setLabels
        // read it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interview_feedback_main_screen);
        initDataStores();
        context = this;
        ButterKnife.bind(this);
        responseData = MultilingualDataManager.INSTANCE.getResponseData();
        setSupportActionBar((Toolbar) findViewById(R.id.header));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        // The title comes from the launching intent's "title" extra and defaults to Interview
        // Feedback.
        if (getIntent() == null || getIntent().getStringExtra("title") == null) {
            Objects.requireNonNull(InterviewFeedbackScreenNew.this.getSupportActionBar()).setTitle("Interview Feedback");
        } else {
            Objects.requireNonNull(getSupportActionBar()).setTitle(getIntent().getStringExtra("title"));
        }
        initViews();
        setLabels();
        fetchApplicants();
        // Each visit starts with open card and done competency at "0" and no-show at "no".
        PreferenceStore.setOpencard(this, "0");
        PreferenceStore.setDoneCompetency(this, "0");
        PreferenceStore.setNoShowAtInterviewFeedback(this, "no");
        // Spinner selection drives form loading. Position 0 is the placeholder and hides the form.
        // The Spinner also reports its initial selection, which lands on that placeholder.
        spinnerSelectCandidate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            public void onItemSelected(AdapterView<?> adapterView, final View view, final int position, long id) {
                // A real candidate resets the action type and the flags. If a form is already on
                // screen, switching first asks for confirmation because answers would be lost.
                if (position != 0) {
                    VoiceFeedbackFragment.sysActionType = "SUBMIT";
                    PreferenceStore.setOpencard(InterviewFeedbackScreenNew.this, "0");
                    PreferenceStore.setDoneCompetency(InterviewFeedbackScreenNew.this, "0");
                    if (InterviewFeedbackScreenNew.this.viewPager.isShown()) {
                        try {
                            InterviewFeedbackScreenNew.this.dialogBuilder = new AlertDialog.Builder(InterviewFeedbackScreenNew.this).setTitle(getAlertTitle()).setMessage(getChangeCandidateMessage()).setPositiveButton(InterviewFeedbackScreenNew.this.getCancelLabel(), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // Cancel keeps the current form. When the row just picked
                                        // is not the current candidate, that row's displayed text
                                        // is set back to the previous name; the spinner's selected
                                        // position itself is not changed.
                                        if (!applicants.get(position).candidateName.equals(candidateName)) {
                                            ((TextView) view.findViewById(R.id.candidateName)).setText(InterviewFeedbackScreenNew.this.candidateName);
                                        }
                                        dialog.dismiss();
                                    } catch (Exception e) {
                                    }
                                }
                            }).setNegativeButton(InterviewFeedbackScreenNew.this.getConfirmLabel(), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // Confirm starts over for the new candidate: step goes
                                        // back to 1, the ids are stored for the upload, and the
                                        // form is requested with code 149, which onArrayResult
                                        // answers.
                                        InterviewFeedbackScreenNew.this.step = 1;
                                        InterviewFeedbackScreenNew.stepCount = 0;
                                        InterviewFeedbackScreenNew.this.candidateName = applicants.get(position).candidateName;
                                        requisitionId = applicants.get(position).requisitionID;
                                        applicantStatusId = applicants.get(position).applicantStatusID;
                                        new ApplicantsController().fetchJsonArray(InterviewFeedbackScreenNew.this.context, QueryBuilder.getInstance().getInterviewFeedbackFormUrl(InterviewFeedbackScreenNew.this.context), QueryBuilder.getInstance().buildInterviewFeedbackQuery(InterviewFeedbackScreenNew.this.context, applicants.get(position).applicantStatusID, applicants.get(position).requisitionID), InterviewFeedbackScreenNew.this, 149, true);
                                        dialog.dismiss();
                                    } catch (Exception e) {
                                    }
                                }
                            }).setCancelable(false);
                            AlertDialog alert11 = InterviewFeedbackScreenNew.this.dialogBuilder.create();
                            InterviewFeedbackScreenNew.this.showDialog(alert11);
                        } catch (Exception e) {
                            Log.e("Error", "614_line");
                        }
                    } else {
                        try {
                            InterviewFeedbackScreenNew.this.step = 1;
                            // No form on screen means nothing to lose, so the new candidate's form
                            // is requested without asking.
                            InterviewFeedbackScreenNew.stepCount = 0;
                            InterviewFeedbackScreenNew.this.candidateName = applicants.get(position).candidateName;
                            InterviewFeedbackScreenNew.this.tvRegReasonLbl.setVisibility(View.VISIBLE);
                            requisitionId = applicants.get(position).requisitionID;
                            applicantStatusId = applicants.get(position).applicantStatusID;
                            new ApplicantsController().fetchJsonArray(InterviewFeedbackScreenNew.this.context, QueryBuilder.getInstance().getInterviewFeedbackFormUrl(InterviewFeedbackScreenNew.this.context), QueryBuilder.getInstance().buildInterviewFeedbackQuery(InterviewFeedbackScreenNew.this.context, applicants.get(position).applicantStatusID, applicants.get(position).requisitionID), InterviewFeedbackScreenNew.this, 149, true);
                        } catch (Exception e) {
                        }
                    }
                } else if (position == 0) {
                    // Placeholder chosen: show the prompt, and hide the spinner label and the
                    // form.
                    InterviewFeedbackScreenNew.this.lay_candidate_not_selected.setVisibility(View.VISIBLE);
                    InterviewFeedbackScreenNew.this.tvRegReasonLbl.setVisibility(View.GONE);
                    InterviewFeedbackScreenNew.this.hideContent();
                }
            }
        });
        VoiceFeedbackFragment.sysActionType = "SUBMIT";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public void onApplicantsResult(int requestCode, String responseMessage, ResponseApplicantsArray responseArray) {
        // Only the candidate list request is handled here.
        if (148 == requestCode) {
            if (responseArray != null) {
                if (responseArray.responseData != null && responseArray.responseData.size() > 0) {
                    // A fresh list clears any earlier competency completion.
                    PreferenceStore.setDoneCompetency(this, "0");
                    // The response list is used directly, so addCandidate inserts its placeholder
                    // into it. For example, 3 fetched candidates become 4 spinner rows with the
                    // placeholder at 0.
                    applicants = responseArray.responseData;
                    if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackSelectCandidate() != null) {
                        addCandidate(responseData.getInterviewFeedbackScreen().getInterviewFeedbackSelectCandidate());
                    } else {
                        addCandidate(getString(R.string.interview_feedback_select_candidate));
                    }
                    // Rebuilds the adapter that addCandidate has just set. The list is the same
                    // object, so the rows do not change.
                    try {
                        spinnerAdapter = new CandidateAdapter(context, applicants);
                        spinnerSelectCandidate.setAdapter(spinnerAdapter);
                    } catch (Exception ignored) {
                    }
                    // Shows the spinner in place of the autocomplete field and prompts for a
                    // choice; the form stays hidden until a candidate is picked.
                    candidate_profile_interviewfeedback_new.setImageResource(R.drawable.ic_interviewfeedback_candidate);
                    autoCompleteteText_interview.setVisibility(View.GONE);
                    tvRegReasonLbl.setVisibility(View.VISIBLE);
                    lay_candidate_not_selected.setVisibility(View.VISIBLE);
                    spinnerSelectCandidate.setVisibility(View.VISIBLE);
                    if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackNoCandidate() != null) {
                        txt_please_selected.setText(responseData.getInterviewFeedbackScreen().getInterviewFeedbackNoCandidate());
                    } else {
                        txt_please_selected.setText(getString(R.string.interview_feedback_no_candidate_message));
                    }
                } else {
                    // An empty list hides the form and shows the no-candidate text; a null
                    // response only shows the text.
                    lay_candidate_not_selected.setVisibility(View.VISIBLE);
                    hideContent();
                    showNoCandidateMessage();
                }
            } else {
                lay_candidate_not_selected.setVisibility(View.VISIBLE);
                showNoCandidateMessage();
            }
        }
    }

    /**
     * Posts the store's JSON with the selected applicant's two ids added, using request code 150.
     * Success arrives at onJsonResult and failure at onError; a JSON or build failure here is only
     * logged.
     */
    public void uploadFeedback() {
        try {
            JSONObject json = new JSONObject(InterviewFeedbackStore.getInstance().toJsonString());
            // The ids go into a new object parsed from the store string, so the store itself is
            // not changed.
            json.put("requisitionID", requisitionId);
            json.put("applicantStatusID", applicantStatusId);
            ApplicantsController controller = new ApplicantsController();
            String url = QueryBuilder.getInstance().buildSendFeedbackUrl(InterviewFeedbackScreenNew.this);
            QueryBuilder.getInstance().generateFeedbackQuery(this, json);
            controller.fetchJsonResult(InterviewFeedbackScreenNew.this, url, json,
                    InterviewFeedbackScreenNew.this, 150, true);

        } catch (Exception e) {
            Log.e("Upload API", e.getMessage());
        }
    }

    @Override
    public void onArrayResult(int requestCode, String responseMessage, JSONArray responseArray) {
        // Only the form request is handled here, and the first array element is the whole form.
        if (149 == requestCode) {
            if (responseArray != null) {
                if (responseArray.length() > 0) {
                    try {
                        JSONObject toPopulate = responseArray.getJSONObject(0);
                        // The same JSON goes to both stores: feedbackCache holds the answers being
                        // edited, and draftStore keeps the blank copy that clearDraft restores.
                        // The header is then reset and the pager built, which also reveals the
                        // form.
                        this.feedbackCache.setJson(toPopulate);
                        this.draftStore.setJson(toPopulate);
                        resetStepIcons();
                        setupViewPager();
                    } catch (Exception ignored) {
                    }
                } else {
                    // An empty form array keeps the no-candidate view and shows a no-data toast.
                    lay_candidate_not_selected.setVisibility(View.VISIBLE);
                    hideContent();
                    AppUtils2.showToast(InterviewFeedbackScreenNew.this, getString(R.string.no_data_found));
                }
            } else {
                lay_candidate_not_selected.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onError(String message, int requestCode, BaseController.ErrorCode errorCode) {
        // A failed candidate fetch switches to the autocomplete field and the inactive profile
        // icon, hides the spinner and the form, clears the no-show and open card flags, and shows
        // the server message when there is one.
        if (148 == requestCode) {
            lay_candidate_not_selected.setVisibility(View.VISIBLE);
            PreferenceStore.setNoShowAtInterviewFeedback(this, "no");
            PreferenceStore.setOpencard(this, "0");
            lay_candidate_not_selected.setVisibility(View.VISIBLE);
            hideContent();
            candidate_profile_interviewfeedback_new.setImageResource(R.drawable.candidate_non_selected);
            autoCompleteteText_interview.setVisibility(View.VISIBLE);
            tvRegReasonLbl.setVisibility(View.GONE);
            lay_candidate_not_selected.setVisibility(View.VISIBLE);
            spinnerSelectCandidate.setVisibility(View.GONE);
            if (message != null) {
                txt_please_selected.setText(message);
                AppUtils2.showToast(this, message);
            }
        } else if (149 == requestCode) {
            lay_candidate_not_selected.setVisibility(View.VISIBLE);
            AppUtils2.showToast(InterviewFeedbackScreenNew.this, message);
        } else if (150 == requestCode) {
            AppUtils2.showToast(InterviewFeedbackScreenNew.this, message);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back; the settings item opens profile search with a title extra.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_settings:
                startActivity(new Intent(this, ProfileSearchActivity.class)
                        .putExtra("title", "Search Profile"));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Discards entered answers by copying the blank draftStore JSON back into feedbackCache, then
     * resets the header icons. If parsing fails, the answers are left as they were.
     */
    public void clearDraft() {
        try {
            PreferenceStore.setOpencard(this, "0");
            JSONObject toPopulate = new JSONObject(this.draftStore.toJsonString());
            this.feedbackCache.setJson(toPopulate);
            resetStepIcons();
        } catch (Exception ignored) {
        }
    }

    /**
     * Confirming a no-show wipes the answers, sets the no-show flag, hides the step header, clears
     * the done flag and jumps straight to voice feedback, so a no-show is submitted from page 2.
     * Cancel changes nothing. The dialog reuses the change-candidate title and message.
     */
    public void showNoShowDialog() {
        this.dialogBuilder = new AlertDialog.Builder(InterviewFeedbackScreenNew.this)
                .setTitle(getAlertTitle())
                .setMessage(getChangeCandidateMessage())
                .setPositiveButton(getCancelLabel(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getConfirmLabel(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        PreferenceStore.setNoShowAtInterviewFeedback(InterviewFeedbackScreenNew.this, "yes");
                        InterviewFeedbackScreenNew.this.clearDraft();
                        InterviewFeedbackScreenNew.this.ly_stepview.setVisibility(View.GONE);
                        try {
                            PreferenceStore.setDoneCompetency(InterviewFeedbackScreenNew.this, "0");
                            InterviewFeedbackScreenNew.stepCount = 0;
                            InterviewFeedbackScreenNew.this.viewPager.setCurrentItem(2);
                        } catch (Exception ignored) {
                        }
                        dialog.dismiss();
                    }
                })
                .setCancelable(false);
        showDialog(this.dialogBuilder.create());
    }

    /**
     * Cancel label for every dialog here, localized when available.
     */
    public String getCancelLabel() {
        if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackChangeCandidateCancel() != null) {
            return responseData.getInterviewFeedbackScreen().getInterviewFeedbackChangeCandidateCancel();
        }
        return "Cancel";
    }

    /**
     * Confirm label for the change-candidate and no-show dialogs; it falls back to a string
     * resource rather than to fixed text.
     */
    public String getConfirmLabel() {
        if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackChangeCandidateConfirm() != null) {
            return responseData.getInterviewFeedbackScreen().getInterviewFeedbackChangeCandidateConfirm();
        }
        return getString(R.string.interview_feedback_change_candidate_confirm);
    }

    /**
     * Warning shown before answers are discarded, with a fixed English fallback.
     */
    public String getChangeCandidateMessage() {
        if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackChangeCandidateMsg() != null) {
            return responseData.getInterviewFeedbackScreen().getInterviewFeedbackChangeCandidateMsg();
        }
        return "Current Information will be lost. would you like to continue?";
    }

    /**
     * Shared dialog title, with a fixed English fallback.
     */
    public String getAlertTitle() {
        if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackChangeCandidateAlert() != null) {
            return responseData.getInterviewFeedbackScreen().getInterviewFeedbackChangeCandidateAlert();
        }
        return "Alert!";
    }

    /**
     * Hides the step header, the pager and the bottom bar but leaves the spinner and the
     * no-candidate layout alone; callers show the no-candidate layout themselves.
     */
    public void hideContent() {
        this.ly_stepview.setVisibility(View.GONE);
        this.viewPager.setVisibility(View.GONE);
        this.rl_buttom.setVisibility(View.GONE);
        this.ly_stepview.setVisibility(View.GONE);
        this.viewPager.setVisibility(View.GONE);
        this.rl_buttom.setVisibility(View.GONE);
    }

    /**
     * Greys the divider and shows the localized or resource no-candidate text.
     */
    public void showNoCandidateMessage() {
        dividerLineInterviewFeedback.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_color_interview_feedback));
        if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackNoCandidateAlign() != null) {
            txt_please_selected.setText(responseData.getInterviewFeedbackScreen().getInterviewFeedbackNoCandidateAlign());
        } else {
            txt_please_selected.setText(getString(R.string.interview_feedback_no_candidate_found));
        }
    }

    /**
     * Both stores are singletons and receive the application context, not this activity. This must
     * run before any form response is stored.
     */
    public void initDataStores() {
        this.feedbackCache = InterviewFeedbackStore.getInstance();
        this.feedbackCache.setContext(getApplicationContext());
        this.draftStore = InterviewFeedbackCache.getInstance();
        this.draftStore.setContext(getApplicationContext());
    }

    /**
     * Fills the spinner label, the autocomplete hint, the prompt and the three step titles, each
     * from the localized set when present.
     */
    public void setLabels() {
        if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackSelectCandidate() != null) {
            tvRegReasonLbl.setText(responseData.getInterviewFeedbackScreen().getInterviewFeedbackSelectCandidate());
        } else {
            tvRegReasonLbl.setText(getString(R.string.interview_feedback_select_candidate));
        }
        if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackSelectCandidate() != null) {
            autoCompleteteText_interview.setHint(responseData.getInterviewFeedbackScreen().getInterviewFeedbackSelectCandidate());
        } else {
            autoCompleteteText_interview.setHint(getString(R.string.interview_feedback_select_candidate));
        }
        if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackNoCandidateAlign() != null) {
            txt_please_selected.setText(responseData.getInterviewFeedbackScreen().getInterviewFeedbackNoCandidateAlign());
        } else {
            txt_please_selected.setText(getString(R.string.interview_feedback_no_candidate_found));
        }
        if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackCompetencyRating() != null) {
            txt_competency_rating.setText(responseData.getInterviewFeedbackScreen().getInterviewFeedbackCompetencyRating());
        } else {
            txt_competency_rating.setText(getString(R.string.interview_feedback_competency_rating));
        }
        if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackAdvanceFeedback() != null) {
            txt_advance_feedback.setText(responseData.getInterviewFeedbackScreen().getInterviewFeedbackAdvanceFeedback());
        } else {
            txt_advance_feedback.setText(getString(R.string.interview_feedback_advance_feedback));
        }
        if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackVoiceFeedback() != null) {
            txt_voice_feedback.setText(responseData.getInterviewFeedbackScreen().getInterviewFeedbackVoiceFeedback());
        } else {
            txt_voice_feedback.setText(getString(R.string.interview_feedback_voice_feedback));
        }
    }

    /**
     * Chooses the bottom buttons from the form's action buttons. Each pass of the loop overwrites
     * the previous one, so only the last entry counts. For [NOSHOW, SUBMIT] the last entry is
     * SUBMIT, which shows the standalone next button; for [SUBMIT, NOSHOW], buttonLayout is shown.
     * No action buttons at all gives the standalone next button.
     */
    public void updateButtonVisibility() {
        AdvanceFeedbackParser data = parseAdvanceFeedback();
        if (data != null && data.getActionButtons() != null) {
            if (data.getActionButtons().size() > 0) {
                for (int i = 0; i < data.getActionButtons().size(); i++) {
                    if (data.getActionButtons().get(i).getSysActionType().equals("NOSHOW")) {
                        nextNoShowButton.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.VISIBLE);
                    } else {
                        buttonLayout.setVisibility(View.GONE);
                        nextNoShowButton.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                showNoShowButtonOnly();
            }
        } else {
            showNoShowButtonOnly();
        }
    }

    /**
     * Shows the standalone next button with white text and hides buttonLayout.
     */
    public void showNoShowButtonOnly() {
        nextNoShowButton.setTextColor(Color.parseColor("#ffffff"));
        nextNoShowButton.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.GONE);
    }

    @Override
    public void onJsonResult(int requestCode, String responseMessage, JSONArray responseArray) {
        // Only the upload reply is handled. The flags are cleared and the candidate list is
        // emptied and fetched again, so onApplicantsResult rebuilds the spinner with a new
        // placeholder at 0.
        if (150 == requestCode) {
            PreferenceStore.setNoShowAtInterviewFeedback(this, "no");
            PreferenceStore.setOpencard(this, "0");
            applicants.clear();
            fetchApplicants();
            AppUtils2.showToast(InterviewFeedbackScreenNew.this, responseMessage);
        }
    }

    /**
     * Single place where this screen shows its dialogs.
     */
    public void showDialog(AlertDialog ad) {
        ad.show();
    }

    /**
     * Static form of the fill-details toast that needs only a Context.
     */
    public static void showFillDetailsMessage(Context ctx) {
        if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackFillDetailsFirst() != null) {
            AppUtils2.showToast(ctx, responseData.getInterviewFeedbackScreen().getInterviewFeedbackFillDetailsFirst());
        } else {
            AppUtils2.showToast(ctx, ctx.getString(R.string.interview_feedback_fill_details_first));
        }
    }


}
