/*
 * Runs an interview-feedback screen. It fetches candidates into a spinner, shows the chosen
 * candidate's competencies, lets the user record and replay a voice note, and submits a decision
 * with remarks and an experience time. onCreate reads localized labels, wires the views and then
 * starts the fetch. The controller answers through onCandidatesResult or onError with the request
 * id that was passed in: 6 for the fetch and 7 for the submit. The candidates list is shared by
 * the spinner, submit and profile paths, and its index 0 is a placeholder meaning nothing is
 * selected. Audio state lives in an AudioRecorderPlayer taken on a record or play tap and driven
 * by clicks, typing, a timer and lifecycle callbacks.
 */
package com.solravia.alt.intune.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.material.textfield.TextInputLayout;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.CommonDialog2;
import com.solravia.alt.intune.directory.ProfileSearchActivity;
import com.solravia.alt.intune.interviewFeedback.CandidateAdapter;
import com.solravia.alt.intune.interviewFeedback.CandidateFeedbackController;
import com.solravia.alt.intune.interviewFeedback.CandidateProfileActivity;
import com.solravia.alt.intune.interviewFeedback.CompetencyAdapter;
import com.solravia.alt.intune.interviewFeedback.ExperienceAdapter;
import com.solravia.alt.intune.modelClasses.interviewFeedbackModel.FeedbackCandidate;
import com.solravia.alt.intune.modelClasses.interviewFeedbackModel.ResponseArray;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.AudioRecorderPlayer;
import com.solravia.alt.intune.utility.ExpandableHeightListview;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as its own click listener, playback and recorder listener, and candidate-controller
 * callback, so every result and UI event lands in this one activity.
 */
public class InterviewFeedBackFragment extends BaseActivity implements View.OnClickListener,
        AudioRecorderPlayer.PlaybackListener, AudioRecorderPlayer.RecorderStartListener,CandidateFeedbackController.CandidatesCallback {
    private Spinner candidateSpinner;
    private RadioButton selectedRadio, rejectedRadio, holdRadio;
    private ExpandableHeightListview competencyList;
    private ALTEditText remarksText;
    private ImageView recordIcon,profileIcon,playIcon;
    /**
     * Stays null until the first record or play tap that passes the permission check, so every
     * other user of it checks for null first.
     */
    private AudioRecorderPlayer audioHelper;
    /**
     * Timer that ends a recording automatically; it is cancelled on submit, on pause and before a
     * new recording starts.
     */
    private CountDownTimer recordTimer;
    private CardView detailsCard;
    private ALTButton submitButton;
    /**
     * Holds the candidates with a placeholder entry at index 0, or null before a fetch has
     * finished or after it has failed.
     */
    private List<FeedbackCandidate> candidates;
    private CandidateAdapter candidateAdapter;
    private ResponseDataItem screenData;
    /**
     * Defaults to "all" unless the launching intent supplies a status; the same value is sent
     * again with the submitted feedback.
     */
    private String status ="all";
    private  Spinner hoursSpinner,minsSpinner;
    /**
     * Request code handed to ActivityCompat.requestPermissions when record or play is tapped
     * without permissions.
     */
    private int requestCode = 1;
    /**
     * Record and play both require every permission in this list, checked together by
     * hasPermissions.
     */
    private String[] permissions = {  android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.RECORD_AUDIO};

/**
 * Inserts a label-only candidate at index 0 and rebuilds the spinner adapter, so the label shows
 * as the first, unselected choice. A null list is replaced by a new list holding just that entry,
 * e.g. after a failed fetch the spinner shows only "No candidate".
 */
private void  addCandidateToList(String message){
    FeedbackCandidate feedbackCandidate = new FeedbackCandidate();
    feedbackCandidate.candidateName = message;
   if(candidates!=null){
    candidates.add(0,feedbackCandidate);
    candidateAdapter = new CandidateAdapter(this, candidates);
    candidateSpinner.setAdapter(candidateAdapter);
   }else {
       candidates =new ArrayList<>();
       candidates.add(0,feedbackCandidate);
       candidateAdapter = new CandidateAdapter(this, candidates);
       candidateSpinner.setAdapter(candidateAdapter);
   }

}
    /**
     * Binds views, applies localized labels and sets up the experience spinners and listeners; it
     * must run before bindClickListeners and before any callback touches these fields.
     */
    @SuppressLint("DefaultLocale")
    private void initialisation() {
        AltTextView candidateText,duration,feedback;
        TextInputLayout remarks;
        candidateText = (AltTextView) findViewById(R.id.candidate);
        duration =(AltTextView) findViewById(R.id.duration);
        feedback =(AltTextView) findViewById(R.id.feedback);
        remarks =(TextInputLayout) findViewById(R.id.input_layout_text);
        recordIcon = (ImageView) findViewById(R.id.record);
        playIcon = (ImageView) findViewById(R.id.play);
        profileIcon = (ImageView) findViewById(R.id.profileIcon);
        submitButton = (ALTButton) findViewById(R.id.submit);
        candidateSpinner = (Spinner) findViewById(R.id.candidate_name);
        rejectedRadio = (RadioButton) findViewById(R.id.rejected);
        holdRadio = (RadioButton) findViewById(R.id.hold);
        selectedRadio = (RadioButton) findViewById(R.id.selected);
        detailsCard = (CardView) findViewById(R.id.details2);
        hoursSpinner = (Spinner) findViewById(R.id.hours);
        minsSpinner = (Spinner) findViewById(R.id.mins);

        // Each label is overwritten only when the multilingual data has that text, otherwise the
        // layout's own text stays.
        if(screenData!=null&&screenData.getInterviewFeedbackScreen()!=null&&screenData.getInterviewFeedbackScreen().getInterviewFeedbackTxtCandidate()!=null){
        candidateText.setText(screenData.getInterviewFeedbackScreen().getInterviewFeedbackTxtCandidate());
        }
        if(screenData!=null&&screenData.getInterviewFeedbackScreen()!=null&&screenData.getInterviewFeedbackScreen().getInterviewFeedbackTxtRelevantExp()!=null){
            duration.setText(screenData.getInterviewFeedbackScreen().getInterviewFeedbackTxtRelevantExp());
        }
        if(screenData!=null&&screenData.getInterviewFeedbackScreen()!=null&&screenData.getInterviewFeedbackScreen().getInterviewFeedbackTxtFeedback()!=null){
            feedback.setText(screenData.getInterviewFeedbackScreen().getInterviewFeedbackTxtFeedback());
        }
        if(screenData!=null&&screenData.getInterviewFeedbackScreen()!=null&&screenData.getInterviewFeedbackScreen().getInterviewFeedbackTxtRemarks()!=null){
            remarks.setHint(screenData.getInterviewFeedbackScreen().getInterviewFeedbackTxtRemarks());
        }
        if(screenData!=null&&screenData.getInterviewFeedbackScreen()!=null&&screenData.getInterviewFeedbackScreen().getInterviewFeedbackBtnSubmit()!=null){
            submitButton.setText(screenData.getInterviewFeedbackScreen().getInterviewFeedbackBtnSubmit());
        }
        ArrayList<String> hours = new ArrayList<>();
        ArrayList<String> minutes = new ArrayList<>();
        // Hour choices run from "00" to "39", zero-padded, so 5 becomes "05"; a spinner position
        // therefore equals the number it shows.
        for(int i =0;i<40;i++){
            hours.add(String.format("%02d",i));
        }
        // Minute choices run from "00" to "11", twelve entries in all.
        for(int i =0;i<12;i++){
            minutes.add(String.format("%02d",i));
        }
        minsSpinner.setAdapter(new ExperienceAdapter(this, minutes,false));
        hoursSpinner.setAdapter(new ExperienceAdapter(this, hours,true));
        competencyList = (ExpandableHeightListview) findViewById(R.id.balanceList);
        remarksText = (ALTEditText) findViewById(R.id.remarks_text);
        remarksText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // count > 0 means characters were added, so typing a remark stops any recording or
                // playback in progress and restores the icons and click states.
                if (count > 0 && audioHelper != null) {
                    if(audioHelper.isRecording()) {
                        audioHelper.stopRecording();
                        recordIcon.setImageResource(R.drawable.voice_icon);
                        playIcon.setClickable(true);
                    }
                    if(audioHelper.isPlaying()){
                        playIcon.setImageResource(R.drawable.play_icon);
                        audioHelper.stopPlayback();
                        recordIcon.setClickable(true);

                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        candidateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // Position 0 is the placeholder, so it hides the competency list; any other
                // position shows that candidate's competencies, e.g. position 2 maps to
                // candidates.get(2).
                if (position != 0) {
                    competencyList.setVisibility(View.VISIBLE);
                    CompetencyAdapter competencyAdapter = new CompetencyAdapter(InterviewFeedBackFragment.this, candidates.get(position).competencyList);
                    competencyList.setExpanded(true);
                    competencyList.setAdapter(competencyAdapter);
                } else {
                    competencyList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
/**
 * Clears the list, then requests candidates with request id 6. With no "status" extra the default
 * status and an empty task name are sent; otherwise the extra replaces status and the "taskName"
 * extra is sent too.
 */
private void loadCandidates(){
    candidates = null;
    if (getIntent().getStringExtra("status") == null) {
        new CandidateFeedbackController().fetchCandidates(this, QueryBuilder.getInstance().getFetchCandidatesUrl(this), QueryBuilder.getInstance().buildFeedbackFetchQuery(this,status,""), this, 6,true);
    } else {
        status = getIntent().getStringExtra("status");
        new CandidateFeedbackController().fetchCandidates(this, QueryBuilder.getInstance().getFetchCandidatesUrl(this), QueryBuilder.getInstance().buildFeedbackFetchQuery(this,status,getIntent().getStringExtra("taskName")), this, 6,true);
    }

}
    /**
     * Routes the profile, record, play and submit taps to onClick.
     */
    private void bindClickListeners() {
        profileIcon.setOnClickListener(this);
        recordIcon.setOnClickListener(this);
        playIcon.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Submitting first ends any running timer, recording or playback, so the audio state
            // is settled before validation.
            case R.id.submit: {
                if (recordTimer != null) {
                    recordTimer.cancel();
                }
                if (audioHelper != null) {
                    if (audioHelper.isRecording()) {
                        audioHelper.stopRecording();
                        recordIcon.setImageResource(R.drawable.voice_icon);
                        playIcon.setClickable(true);
                    }
                    if (audioHelper.isPlaying()) {
                        playIcon.setImageResource(R.drawable.play_icon);
                        audioHelper.stopPlayback();
                        recordIcon.setClickable(true);

                    }
                }
                // Maps the checked radio button to the decision text sent to the server; with none
                // checked it stays empty and validation rejects it.
                String decision = "";
                if (selectedRadio.isChecked()) {
                    decision = "Accept";
                } else if (rejectedRadio.isChecked()) {
                    decision = "Reject";
                } else if (holdRadio.isChecked()) {
                    decision = "On Hold";
                }
                // Checks run in order: a real candidate (not index 0), then a decision, then
                // non-empty remarks. Only when all pass is the progress shown and feedback sent
                // with request id 7. Hours and minutes are sent as spinner positions, e.g. "3" and
                // "6".
                if (candidates != null && candidateSpinner.getSelectedItemPosition()!=0) {
                    if (decision.equalsIgnoreCase("")) {
                        AppUtils2.showToast(this, "Decision not selected");
                    } else if (remarksText.getText().toString().equalsIgnoreCase("")) {
                        if(screenData!=null&&screenData.getInterviewFeedbackScreen()!=null&&screenData.getInterviewFeedbackScreen().getInterviewFeedbackRemark()!=null){
                            AppUtils2.showToast(this,screenData.getInterviewFeedbackScreen().getInterviewFeedbackRemark());
                        }else
                        AppUtils2.showToast(this, "Please type remarks");
                    } else {
                        AppUtils2.showProgress(this);
                        new CandidateFeedbackController().requestCandidates(this, QueryBuilder.getInstance().getSendFeedbackUrl(this), QueryBuilder.getInstance().generateFeedbackQuery(this, candidates.get(candidateSpinner.getSelectedItemPosition()), remarksText.getText().toString(), decision,status,""+hoursSpinner.getSelectedItemPosition(),""+minsSpinner.getSelectedItemPosition()), this, 7,true);
                    }
                } else {
                    if(screenData!=null&&screenData.getInterviewFeedbackScreen()!=null&&screenData.getInterviewFeedbackScreen().getInterviewFeedbackSelectCandidate()!=null){
                        AppUtils2.showToast(this,screenData.getInterviewFeedbackScreen().getInterviewFeedbackSelectCandidate());
                    }else
                    AppUtils2.showToast(this, "Please select candidate");
                }
            }
            break;
            // Without the permissions it only asks for them. Otherwise, any recording is stopped
            // first, then the tap toggles: it stops playback if playing, or plays the saved file
            // when AudioRecorderPlayer.outputFilePath is set. Record is disabled while playing.
            case R.id.play: {
                if (!hasPermissions(this, permissions)) {
                    ActivityCompat.requestPermissions(this, permissions, requestCode);
                }else {
                    audioHelper = AudioRecorderPlayer.getInstance(this, this, this);
                    if (audioHelper.isRecording()) {
                        recordIcon.setImageResource(R.drawable.voice_icon);
                        audioHelper.stopRecording();
                    }
                    if (audioHelper.isPlaying()) {
                        playIcon.setImageResource(R.drawable.play_icon);
                        recordIcon.setClickable(true);
                        audioHelper.stopPlayback();
                    } else if (AudioRecorderPlayer.outputFilePath != null) {
                        playIcon.setImageResource(R.drawable.play_icon_active);
                        recordIcon.setClickable(false);
                        audioHelper.play();
                    }
                }
            }
            break;
            // Stops any playback first, then toggles: a running recording is stopped and play is
            // re-enabled; otherwise a new recording starts, play is disabled and a fresh timer
            // replaces any earlier one.
            case R.id.record: {

                if (!hasPermissions(this, permissions)) {
                    ActivityCompat.requestPermissions(this, permissions, requestCode);
                }else {
                    audioHelper = AudioRecorderPlayer.getInstance(this, this, this);
                    if (audioHelper.isPlaying()) {
                        audioHelper.stopPlayback();
                        playIcon.setImageResource(R.drawable.play_icon);
                    }
                    if (audioHelper.isRecording()) {
                        recordIcon.setImageResource(R.drawable.voice_icon);
                        audioHelper.stopRecording();
                        playIcon.setClickable(true);

                    } else {
                        recordIcon.setImageResource(R.drawable.voice_icon_active);
                        playIcon.setClickable(false);

                        audioHelper.startRecording();
                        if (recordTimer != null) {
                            recordTimer.cancel();
                        }
                        // Recording stops on its own after 30 seconds
                        recordTimer = new CountDownTimer(30000, 1000) {

                            // Ticks every second but does nothing; only the finish matters.
                            public void onTick(long millisUntilFinished) {

                            }

                            public void onFinish() {
                                // Checks again before stopping, because the user may already have
                                // stopped the recording by hand.
                                if (audioHelper.isRecording()) {
                                    recordIcon.setImageResource(R.drawable.voice_icon);
                                    audioHelper.stopRecording();
                                    playIcon.setClickable(true);
                                }
                            }
                        }.start();
                    }
                }
            }
            break;
            // Opens the profile only for a real candidate, passing it as the "data" parcelable;
            // the placeholder at index 0 is ignored.
            case R.id.profileIcon:
            {
                if(candidates!=null&&candidateSpinner.getSelectedItemPosition()!=0){
                    Bundle data = new Bundle();
                    Intent intent = new Intent(this, CandidateProfileActivity.class);
                    data.putParcelable("data",candidates.get(candidateSpinner.getSelectedItemPosition()));
                    intent.putExtras(data);
                    startActivity(intent);
                }

            }
        }
    }

    /**
     * Called when playback reaches its end; it resets the play icon and re-enables recording as a
     * manual stop would.
     */
    @Override
    public void onComplete() {
        playIcon.setImageResource(R.drawable.play_icon);
        recordIcon.setClickable(true);
        audioHelper.stopPlayback();
    }

    @Override
    public void onRecordingStarted(MediaRecorder mediaRecorder) {

    }

    @Override
    public void onPlaybackStarted(MediaPlayer mediaPlayer) {

    }

    /**
     * Loads the multilingual data before initialisation because the labels and messages read
     * screenData. Candidates are loaded last, since their callback uses the spinner and details
     * card set up here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_feedback);
        screenData = MultilingualDataManager.INSTANCE.getResponseData();

        AppController.getInstance().trackScreenView("InterviewFeedBackScreen");

        // The permit-all thread policy stops StrictMode from flagging disk or network work on the
        // main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Toolbar toolbar = findViewById(R.id.header);
        setSupportActionBar(toolbar);
        // The intent's "title" extra sets the toolbar title, falling back to "Interview Feedback".
        if (getIntent() != null && getIntent().getStringExtra("title") != null) {
            Objects.requireNonNull(getSupportActionBar()).setTitle(getIntent().getStringExtra("title"));
        } else {
            Objects.requireNonNull(getSupportActionBar()).setTitle("Interview Feedback");
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        initialisation();
        bindClickListeners();
        loadCandidates();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }


    /**
     * An unauthorised token or an expired session shows a message, logs out and closes the screen.
     * Other errors depend on connectivity: offline shows the no-internet toast; online with
     * request id 6, a failed fetch, shows the no-candidate placeholder and dialog and hides the
     * details card; any other failure toasts the message text carried in method.
     */
    @Override
    public void onError(String method, int errorCode, BaseController.ErrorCode error) {
        if (error == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if (method != null) {
                AppUtils2.showToast(this, method);
            }
            AppUtils2.logout(InterviewFeedBackFragment.this);
            finish();
        } else if (error == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(this, getResources().getString(R.string.session));
            AppUtils2.logout(InterviewFeedBackFragment.this);
            finish();
        } else {
            if (AppUtils2.isNetworkAvailable(this)) {
                if(errorCode==6){
                    candidates=null;
                    if(screenData!=null&&screenData.getInterviewFeedbackScreen()!=null&&screenData.getInterviewFeedbackScreen().getInterviewFeedbackNoCandidate()!=null){
                       addCandidateToList(screenData.getInterviewFeedbackScreen().getInterviewFeedbackNoCandidate());
                    }else
                        addCandidateToList("No candidate");
                    if(screenData!=null&&screenData.getInterviewFeedbackScreen()!=null&&screenData.getInterviewFeedbackScreen().getInterviewFeedbackNoCandidateAlign()!=null&&screenData.getInterviewFeedbackScreen().getInterviewFeedbackDialogHeader()!=null){
                        new CommonDialog2(this, screenData.getInterviewFeedbackScreen().getInterviewFeedbackNoCandidateAlign(), screenData.getInterviewFeedbackScreen().getInterviewFeedbackDialogHeader(),true).show();
                    }else
                        new CommonDialog2(this, "No candidate is aligned for interview.", "Candidate List",true).show();
                    detailsCard.setVisibility(View.GONE);
                }else  if (method != null) {
                    AppUtils2.showToast(this, method);
                }
            } else {
                ToastHelper.showNoInternetToast(this);
            }
        }
    }

    /**
     * The settings item opens profile search titled "Search Profile"; the home arrow behaves like
     * Back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_settings:
                startActivity(new Intent(this, ProfileSearchActivity.class).putExtra("title", "Search Profile"));
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops playback and the auto-stop timer when the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (audioHelper != null) {
            audioHelper.stopPlayback();
        }
        if (recordTimer != null) {
            recordTimer.cancel();
        }
    }

    /**
     * Shows the settings item only when the stored directory flag equals "true",
     * case-insensitively; an exception is printed and the menu is still displayed.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem settingItem = menu.findItem(R.id.action_settings);

        try {
            if (PreferenceStore.getDirectoryClickable(this) != null && PreferenceStore.getDirectoryClickable(this).equalsIgnoreCase("true")) {
                settingItem.setVisible(true);
            } else {
                settingItem.setVisible(false);
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return true;
    }
    /**
     * Only request code 101 is handled here, and only to log whether the first permission was
     * granted; no other code has any effect.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                if (grantResults.length != 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppLogger.log("", "Permission Granted",
                            "Permission has been granted by user");

                } else {
                    AppLogger.log("", "Permission Denied",
                            "Permission has been denied by user");
                }
                return;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Deletes the recorded note when the screen is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (audioHelper != null) {
            audioHelper.deleteRecording();
        }

    }
    /**
     * Returns true below Android M, or when context or permissions is null, without checking
     * anything. Otherwise the first permission not granted returns false, e.g. storage granted but
     * RECORD_AUDIO denied gives false.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * For request id 6, a non-empty list becomes the candidates with a "Select candidate"
     * placeholder at index 0, and the details card is shown. An empty or null body shows the "No
     * candidate" placeholder, hides the card and opens the dialog. Any other id is the submit
     * reply: with a message it clears the form, deletes the recording, logs the event to both
     * trackers, toasts and closes the screen.
     */
    @Override
    public void onCandidatesResult(int resultId, String message, ResponseArray body) {
        if (6 == resultId) {
            if(body!=null&&body.responseData!=null&&body.responseData.size()>0) {
                // The response list itself becomes candidates, so the placeholder is inserted into
                // the server's list.
                candidates = body.responseData;
                if(screenData!=null&&screenData.getInterviewFeedbackScreen()!=null&&screenData.getInterviewFeedbackScreen().getInterviewFeedbackSelectCandidate()!=null){
                   addCandidateToList(screenData.getInterviewFeedbackScreen().getInterviewFeedbackSelectCandidate());
                }else
                    addCandidateToList("Select candidate");
                detailsCard.setVisibility(View.VISIBLE);
                // Rebuilds the same adapter that addCandidateToList has just set, again over the
                // list that already holds the placeholder.
                candidateAdapter = new CandidateAdapter(this, candidates);
                candidateSpinner.setAdapter(candidateAdapter);
            }else {
                candidates=null;
                if(screenData!=null&&screenData.getInterviewFeedbackScreen()!=null&&screenData.getInterviewFeedbackScreen().getInterviewFeedbackNoCandidate()!=null){
                    addCandidateToList(screenData.getInterviewFeedbackScreen().getInterviewFeedbackNoCandidate());
                }else
                    addCandidateToList("No candidate");
                detailsCard.setVisibility(View.GONE);
                if(screenData!=null&&screenData.getInterviewFeedbackScreen()!=null&&screenData.getInterviewFeedbackScreen().getInterviewFeedbackNoCandidateAlign()!=null&&screenData.getInterviewFeedbackScreen().getInterviewFeedbackDialogHeader()!=null){
                    new CommonDialog2(this, screenData.getInterviewFeedbackScreen().getInterviewFeedbackNoCandidateAlign(), screenData.getInterviewFeedbackScreen().getInterviewFeedbackDialogHeader(),true).show();
                }else
                new CommonDialog2(this, "No candidate is aligned for interview.", "Candidate List",true).show();
            }
        } else {
            // A null message leaves the form and screen unchanged, with no toast.
            if (message != null) {
                remarksText.setText("");
                competencyList.setSelection(0);
                rejectedRadio.setChecked(false);
                holdRadio.setChecked(false);
                selectedRadio.setChecked(false);
                if (audioHelper != null) {
                    audioHelper.deleteRecording();
                }
                AppController.getInstance().trackEvent("InterviewFeedbackSubmitted", "OrganisationId " + PreferenceStore.getOrganisationId(this), "");
                Answers.getInstance().logCustom(new CustomEvent("InterviewFeedbackSubmitted")
                        .putCustomAttribute("OrganisationId ", PreferenceStore.getOrganisationId(this)));
                AppUtils2.showToast(this, message);
                finish();
            }
        }
    }
}
