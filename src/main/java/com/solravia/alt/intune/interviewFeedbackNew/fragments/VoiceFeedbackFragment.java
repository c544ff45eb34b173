/*
 * Runs an interview-feedback screen where the reviewer can record a voice note of up to 30
 * seconds, play it back, pick one outcome button, rate and comment, and then have it all packed
 * into the shared feedback JSON. onCreateView binds the views. Labels come from the localized
 * response item, with string-resource or English fallbacks. bindFeedback fills the screen from the
 * parsed feedback each time the fragment resumes or becomes visible while resumed. Recording and
 * playback go through the singleton AudioRecorderPlayer, which calls back into onRecordingStarted,
 * onPlaybackStarted and onComplete to drive the timers and visualizers. Many views, the chosen
 * action type and the validity flag are static, so the static submitFeedback can validate the form
 * and write comment, rating, action and Base64 audio into InterviewFeedbackStore.
 */
package com.solravia.alt.intune.interviewFeedbackNew.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.interviewFeedbackNew.InterviewFeedbackScreenNew;
import com.solravia.alt.intune.interviewFeedbackNew.cache.InterviewFeedbackStore;
import com.solravia.alt.intune.modelClasses.interviewFeedbackNewModel.AdvanceFeedbackParser;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.AppUtils;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.AudioRecorderPlayer;
import com.solravia.alt.intune.utility.LineBarVisualizer;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.visualizer.amplitude.AudioRecordView;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every tappable control and as both the playback and
 * recorder-start listener, so the singleton audio controller is always obtained with this fragment
 * passed in both listener roles.
 */
public class VoiceFeedbackFragment extends Fragment implements View.OnClickListener, AudioRecorderPlayer.PlaybackListener, AudioRecorderPlayer.RecorderStartListener {
    private LineBarVisualizer waveVisualizer;
    private TextView playbackLabel;
    private TextView totalTimeText;
    private TextView remainingTimeText;
    private LinearLayout deleteVoiceLayout, qualityLayout, holdLayout, noShowLayout, rejectedLayout, actionButtonsLayout;
    private ImageView recordIcon, stopIcon, pauseIcon, playIcon, waveIcon, qualityIcon, holdIcon, noShowIcon, rejectedIcon;
    private TextView deleteText, minCharErrorText, voiceRecordLabel, qualityText, holdText, noShowText, rejectText;
    /**
     * Static so that submitFeedback can read the typed comment. It always refers to the most
     * recently created view hierarchy, so submitFeedback must not run before onCreateView has
     * bound it.
     */
    public static EditText commentEditText;
    public static TextView commentCountText, overallRatingText, overallFeedbackTitle;
    public static View feedbackBorderView;
    public static RatingBar ratingBar;
    /**
     * Minimum comment length, taken from the overall competency in bindFeedback. Zero means no
     * minimum, which also keeps the comment hint without an asterisk.
     */
    private int minCommentLength = 0;
    /**
     * Shared handle to the recorder/player singleton. It stays null until a record, stop, play or
     * delete tap obtains it, which is why onPause and onStop null-check it.
     */
    public static AudioRecorderPlayer audioController;
    /**
     * Chosen outcome that gets written into the feedback JSON. It starts as SUBMIT, which
     * submitFeedback treats as no choice made whenever action buttons are configured. The four
     * buttons set QUALIFIED, ONHOLD, NOSHOW or REJECTED, and setNoShowState forces NOSHOW.
     */
    public static String sysActionType = "SUBMIT";
    /**
     * Playback length in milliseconds plus one, used as the total run time of the playback timer.
     */
    private int mediaDuration = 0;
    public static RelativeLayout overallDetailsLayout;
    /**
     * recordCountdown caps a recording at 30 seconds, elapsedTimer shows the seconds recorded, and
     * playbackTimer mirrors the player position. Each field is replaced with a new timer on every
     * start.
     */
    private CountDownTimer recordCountdown, playbackTimer, elapsedTimer;
    /**
     * Polls the recorder amplitude once a second to feed the recording waveform. It is created in
     * onRecordingStarted and cancelled on pause, on stop and when a recording ends.
     */
    public static CountDownTimer recordingTimer;

    // Wave form view when recording audio
    private AudioRecordView recordingVisualizer;

    /**
     * Request code passed with the permission request made from the record and play taps.
     */
    private int permissionRequestCode = 1;
    /**
     * Both permissions must be granted before recording or playback starts; hasPermissions fails
     * on the first one that is missing.
     */
    private String[] requiredPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Localized strings for this screen, copied from the host screen in onCreateView. Every label
     * getter falls back when this item or any nested value is null.
     */
    public static ResponseDataItem responseItem;
    public static LinearLayout ratingLayout;
    RelativeLayout messageCountLayout, overallLayout;
    /**
     * Result of the most recent submitFeedback call, which also returns it.
     */
    public static boolean submitValid;

    /**
     * Gate for applyFeedbackData. onResume sets it true; a visibility change sets it to
     * visible-and-resumed.
     */
    private boolean canLoadFeedback;
    public VoiceFeedbackFragment() {
        new Handler();
    }

    /**
     * Rebuilds an AdvanceFeedbackParser by passing the store's current JSON string through Gson,
     * then hands it to bindFeedback. It does nothing while the gate is false, so a hidden or
     * paused fragment does not rewrite its views.
     */
    private void applyFeedbackData() {
        if (canLoadFeedback) {
            bindFeedback(new Gson().fromJson(InterviewFeedbackStore.getInstance().toJsonString(), AdvanceFeedbackParser.class));
        }
    }

    /**
     * Shows elapsed recording seconds in remainingTimeText, counting up once a second. The counter
     * starts at zero and is incremented after each display, so the ticks show 00:00, 00:01 and so
     * on. Values 0 to 9 get a padded zero (counter 7 gives 00:07), and values 10 to 58 print
     * directly (23 gives 00:23).
     */
    private void startElapsedTimer() {
        int timerStart = 30;
        // 30 times 1000 gives 30000 ms in total with 1000 ms ticks, matching the 30 second
        // recording cap in onClick.
        elapsedTimer = new CountDownTimer((timerStart) * 1000, 1000) {
            int counter = 0;


            @Override
            public void onTick(long l) {
                if (counter <= 9) {
                    remainingTimeText.setText("00:0" + counter);
                } else if (counter > 59 && counter < 70) {
                    remainingTimeText.setText("01:0" + counter);
                } else if (counter > 69 && counter < 119) {
                    remainingTimeText.setText("01:" + counter);
                } else if (counter > 9 && counter < 59) {
                    remainingTimeText.setText("00:" + counter);
                }
                counter++;
            }

            // Formats the counter as left by the last tick's increment, so the end display is one
            // step past the last tick. For example, if the last tick showed 00:28, onFinish shows
            // 00:29.
            @Override
            public void onFinish() {
                if (counter <= 9) {
                    remainingTimeText.setText("00:0" + counter);
                } else if (counter > 59 && counter < 70) {
                    remainingTimeText.setText("01:0" + counter);
                } else if (counter > 69 && counter < 119) {
                    remainingTimeText.setText("01:" + counter);
                } else if (counter > 9 && counter < 59) {
                    remainingTimeText.setText("00:" + counter);
                }
            }
        };
        elapsedTimer.start();
    }

    /**
     * Each of the four label getters reads one localized string through a three-level null-safe
     * chain and returns a fixed English word when any level is missing. Their results feed
     * setPlaybackLabel and the play, pause and record handlers.
     */
    public String getPauseLabel() {
        if (responseItem != null && responseItem.getInterviewFeedbackScreen() != null && responseItem.getInterviewFeedbackScreen().getInterviewFeedbackPause() != null) {

            return responseItem.getInterviewFeedbackScreen().getInterviewFeedbackPause();
        } else {
            return "Pause";
        }
    }

    public String getPlayLabel() {
        if (responseItem != null && responseItem.getInterviewFeedbackScreen() != null && responseItem.getInterviewFeedbackScreen().getInterviewFeedbackPlay() != null) {

            return responseItem.getInterviewFeedbackScreen().getInterviewFeedbackPlay();
        } else {
            return "Play";
        }
    }

    public String getRecordLabel() {
        if (responseItem != null && responseItem.getInterviewFeedbackScreen() != null && responseItem.getInterviewFeedbackScreen().getInterviewFeedbackRecord() != null) {

            return responseItem.getInterviewFeedbackScreen().getInterviewFeedbackRecord();
        } else {
            return "Record";
        }
    }

    public String getStopRecordLabel() {
        if (responseItem != null && responseItem.getInterviewFeedbackScreen() != null && responseItem.getInterviewFeedbackScreen().getInterviewFeedbackStopRecord() != null) {

            return responseItem.getInterviewFeedbackScreen().getInterviewFeedbackStopRecord();
        } else {
            return "Stop";
        }
    }

    /**
     * Fills the static labels from localized text or string resources. It needs bindViews to have
     * run and an attached activity, since the fallback branches call getActivity().getString. The
     * overall rating label gets an asterisk appended in both branches to mark it as required.
     */
    public void updateLabels() {
        if (responseItem != null && responseItem.getInterviewFeedbackScreen() != null && responseItem.getInterviewFeedbackScreen().getInterviewFeedbackVoiceRecord() != null) {
            voiceRecordLabel.setText(responseItem.getInterviewFeedbackScreen().getInterviewFeedbackVoiceRecord());
        } else {
            voiceRecordLabel.setText(getActivity().getString(R.string.interview_feedback_voice_record));
        }

        if (responseItem != null && responseItem.getInterviewFeedbackScreen() != null && responseItem.getInterviewFeedbackScreen().getInterviewFeedbackMinCharRequire() != null) {
            minCharErrorText.setText(responseItem.getInterviewFeedbackScreen().getInterviewFeedbackMinCharRequire());
        } else {
            minCharErrorText.setText(getActivity().getString(R.string.interview_feedback_min_char_require));
        }
        if (responseItem != null && responseItem.getInterviewFeedbackScreen() != null && responseItem.getInterviewFeedbackScreen().getInterviewFeedbackOverallRating() != null) {
            overallRatingText.setText(responseItem.getInterviewFeedbackScreen().getInterviewFeedbackOverallRating() + "*");
        } else {
            overallRatingText.setText(getActivity().getString(R.string.interview_feedback_overallRating) + "*");
        }
        if (responseItem != null && responseItem.getInterviewFeedbackScreen() != null && responseItem.getInterviewFeedbackScreen().getInterviewFeedbackDeleteRecording() != null) {
            deleteText.setText(responseItem.getInterviewFeedbackScreen().getInterviewFeedbackDeleteRecording());
        } else {
            deleteText.setText(getActivity().getString(R.string.interview_feedback_delete_recording));
        }

    }

    /**
     * Uses the same fallback pattern for the four outcome button labels. bindFeedback calls it
     * only in the no-show branch, where no configured action buttons supply labels.
     */
    public void updateActionLabels() {
        if (responseItem != null && responseItem.getInterviewFeedbackScreen() != null && responseItem.getInterviewFeedbackScreen().getInterviewFeedbackNwQualified() != null) {
            qualityText.setText(responseItem.getInterviewFeedbackScreen().getInterviewFeedbackNwQualified());
        } else {
            qualityText.setText(getActivity().getString(R.string.interview_feedback_nw_qualified));
        }

        if (responseItem != null && responseItem.getInterviewFeedbackScreen() != null && responseItem.getInterviewFeedbackScreen().getInterviewFeedbackNwHold() != null) {
            holdText.setText(responseItem.getInterviewFeedbackScreen().getInterviewFeedbackNwHold());
        } else {
            holdText.setText(getActivity().getString(R.string.interview_feedback_nw_hold));
        }
        if (responseItem != null && responseItem.getInterviewFeedbackScreen() != null && responseItem.getInterviewFeedbackScreen().getInterviewFeedbackNwNoshow() != null) {
            noShowText.setText(responseItem.getInterviewFeedbackScreen().getInterviewFeedbackNwNoshow());
        } else {
            noShowText.setText(getActivity().getString(R.string.interview_feedback_nw_noshow));
        }

        if (responseItem != null && responseItem.getInterviewFeedbackScreen() != null && responseItem.getInterviewFeedbackScreen().getInterviewFeedbackNwRejected() != null) {
            rejectText.setText(responseItem.getInterviewFeedbackScreen().getInterviewFeedbackNwRejected());
        } else {
            rejectText.setText(getActivity().getString(R.string.interview_feedback_nw_rejected));
        }
    }

    /**
     * Called when page visibility changes. Feedback is bound only if the page is visible and
     * already resumed; a page that becomes visible before onResume is bound by onResume instead.
     * selectedStatus is set to 2 on every call, whether the page is hidden or shown, just as in
     * onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppLogger.log("Yahoo", "setUserVisibleHint()");
        AppLogger.log("Yahoo", "Competency Rating: isVisibleToUser: " + isVisibleToUser + ", isResumed(): " + isResumed());
        canLoadFeedback = isVisibleToUser && isResumed();
        applyFeedbackData();
        InterviewFeedbackScreenNew.selectedStatus = "2";
    }

    /**
     * Stops playback and cancels the cap, playback and amplitude timers, so none of them fire
     * against the views of a paused fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (audioController != null) {
            audioController.stopPlayback();
        }
        if (recordCountdown != null) {
            recordCountdown.cancel();
        }
        if (playbackTimer != null) {
            playbackTimer.cancel();
        }
        if (recordingTimer != null) {
            recordingTimer.cancel();
        }
    }

    /**
     * Single dispatcher for all tappable views, keyed by view id. Each branch first sets icon
     * visibility for its target state and then drives the audio controller.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Record works as a toggle. With permission granted, it stops any playback and then
            // either stops an ongoing recording or starts a new one. Without permission it only
            // requests it and leaves the controls in the record state, so the user must tap again
            // after granting.
            case R.id.iv_record:
                setPlaybackLabel("record");
                recordingVisualizer.invalidate();
                stopIcon.setVisibility(View.GONE);
                pauseIcon.setVisibility(View.GONE);
                playIcon.setVisibility(View.GONE);
                recordIcon.setVisibility(View.VISIBLE);
                deleteVoiceLayout.setVisibility(View.GONE);
                if (!hasPermissions(getActivity(), requiredPermissions)) {
                    ActivityCompat.requestPermissions(getActivity(), requiredPermissions, permissionRequestCode);
                } else {
                    // getInstance receives this fragment in both listener roles, so
                    // onRecordingStarted, onPlaybackStarted and onComplete reach this instance.
                    audioController = AudioRecorderPlayer.getInstance(getActivity(), this, this);

                    // If audio is already playing, stop it
                    if (audioController.isPlaying()) {
                        // Any playback is stopped before the recording logic runs. The elapsed
                        // timer is cancelled because it writes to the same time text.
                        audioController.stopPlayback();
                        if (elapsedTimer != null) {
                            elapsedTimer.cancel();
                        }
                        recordingVisualizer.setVisibility(View.GONE);
                    }

                    // Stopping path: switches to the play icon and label, offers delete, cancels
                    // the elapsed, cap and amplitude timers and resets the time text. recreate
                    // clears the live waveform before it is hidden behind the static wave icon.
                    if (audioController.isRecording()) {
                        audioController.stopRecording();
                        recordIcon.setVisibility(View.GONE);
                        playIcon.setVisibility(View.VISIBLE);
                        playbackLabel.setText(getPlayLabel());
                        deleteVoiceLayout.setVisibility(View.VISIBLE);
                        if (elapsedTimer != null) {
                            elapsedTimer.cancel();
                        }

                        if (recordCountdown != null) {
                            recordCountdown.cancel();
                        }
                        remainingTimeText.setText("00:00");
                        if (recordingTimer != null) {
                            recordingTimer.cancel();
                        }
                        recordingVisualizer.setVisibility(View.GONE);
                        recordingVisualizer.invalidate();
                        recordingVisualizer.recreate();
                        waveIcon.setVisibility(View.VISIBLE);
                    }

                    // If audio is not recording, begin recording
                    else {
                        // Starting path: the live waveform replaces the static icon, and the label
                        // switches to the stop text, overriding the record text set at the top of
                        // this case. Recording starts before the elapsed timer and the 30 second
                        // cap are started.
                        waveIcon.setVisibility(View.GONE);
                        recordingVisualizer.setVisibility(View.VISIBLE);
                        recordingVisualizer.recreate();
                        remainingTimeText.setText("00:00");
                        recordIcon.setImageResource(R.drawable.voice_record);
                        playbackLabel.setText(getStopRecordLabel());
                        audioController.startRecording();
                        startElapsedTimer();
                        int countDownInterval = 1000;
                        int timerStrat = 30;
                        // 30 times 1000 gives a 30000 ms cap with one-second ticks. The ticks do
                        // nothing; only onFinish acts.
                        recordCountdown = new CountDownTimer(timerStrat * countDownInterval, countDownInterval) {

                            @Override
                            public void onTick(long l) {
                            }

                            @Override
                            public void onFinish() {
                                // Auto-stops when the cap expires, repeating the manual stop's UI
                                // changes. It does so only if the recording is still running, so a
                                // recording the user already stopped is left alone.
                                if (audioController.isRecording()) {
                                    playIcon.setVisibility(View.VISIBLE);
                                    playbackLabel.setText(getPlayLabel());
                                    recordingVisualizer.setVisibility(View.GONE);
                                    recordingVisualizer.invalidate();
                                    recordingVisualizer.recreate();
                                    waveIcon.setVisibility(View.VISIBLE);
                                    deleteVoiceLayout.setVisibility(View.VISIBLE);
                                    recordIcon.setVisibility(View.GONE);
                                    audioController.stopRecording();
                                    if (recordingTimer != null) {
                                        recordingTimer.cancel();
                                    }
                                    if (recordCountdown != null) {
                                        recordCountdown.cancel();
                                    }
                                }
                            }
                        };

                        recordCountdown.start();
                    }
                }
                break;
            // Pause only switches the controls to the play state and shows delete; it makes no
            // call on the audio controller.
            case R.id.iv_pause:
                setPlaybackLabel("play");
                stopIcon.setVisibility(View.GONE);
                pauseIcon.setVisibility(View.GONE);
                playIcon.setVisibility(View.VISIBLE);
                recordIcon.setVisibility(View.GONE);
                deleteVoiceLayout.setVisibility(View.VISIBLE);
                break;
            // Stop returns the controls to the play state with delete hidden, and stops a
            // recording in progress. It does not call stopPlayback.
            case R.id.iv_stop:
                setPlaybackLabel("play");
                stopIcon.setVisibility(View.GONE);
                pauseIcon.setVisibility(View.GONE);
                playIcon.setVisibility(View.VISIBLE);
                recordIcon.setVisibility(View.GONE);
                deleteVoiceLayout.setVisibility(View.GONE);
                audioController = AudioRecorderPlayer.getInstance(getActivity(), this, this);
                if (audioController.isRecording()) {
                    audioController.stopRecording();
                }
                break;
            // Play works as a toggle. The label first shows the pause text, and a running
            // recording is stopped. Then either current playback stops or, when a recorded file
            // path exists, playback starts. Tapping play mid-recording therefore stops the
            // recording and, since nothing is playing, goes straight into playback.
            case R.id.iv_play:
                stopIcon.setVisibility(View.GONE);
                pauseIcon.setVisibility(View.GONE);
                playIcon.setVisibility(View.VISIBLE);
                recordIcon.setVisibility(View.GONE);
                setPlaybackLabel("pause");
                playbackLabel.setText(getPauseLabel());
                deleteVoiceLayout.setVisibility(View.VISIBLE);
                totalTimeText.setVisibility(View.VISIBLE);
                if (!hasPermissions(getActivity(), requiredPermissions)) {
                    ActivityCompat.requestPermissions(getActivity(), requiredPermissions, permissionRequestCode);
                } else {
                    audioController = AudioRecorderPlayer.getInstance(getActivity(), this, this);
                    if (audioController.isRecording()) {
                        // Flip UI components when recording stops
                        playIcon.setImageResource(R.drawable.play_icon);
                        audioController.stopRecording();
                    }
                    if (audioController.isPlaying()) {
                        playIcon.setImageResource(R.drawable.play_icon);
                        playbackLabel.setText(getPlayLabel());
                        audioController.stopPlayback();
                        recordingVisualizer.setVisibility(View.GONE);
                        deleteVoiceLayout.setVisibility(View.VISIBLE);
                        // The stored playback time is reset to 0 and the position timer cancelled,
                        // so a later play starts its display fresh.
                        PreferenceStore.setAudioTime(getActivity(), "0");
                        if (playbackTimer != null) {
                            playbackTimer.cancel();
                        }
                    } else {
                        // With no recorded file path, nothing starts and the controls keep the
                        // state set at the top of this case.
                        if (AudioRecorderPlayer.outputFilePath != null) {
                            recordingVisualizer.setVisibility(View.GONE);
                            playIcon.setImageResource(R.drawable.ic_pause_icon);
                            deleteVoiceLayout.setVisibility(View.GONE);
                            playbackLabel.setText(getPauseLabel());
                            audioController.play();
                            waveVisualizer.setVisibility(View.VISIBLE);
                            waveIcon.setVisibility(View.GONE);
                            // Both preference values must be numeric strings, because parseInt
                            // throws on anything else. An open-card value other than -1 switches
                            // the bars to the theme colour, and the stored audio session id is
                            // handed to the visualizer.
                            int opencard = Integer.parseInt(PreferenceStore.getOpencard(getActivity()));
                            if (opencard != -1) {
                                waveVisualizer.setColor(ContextCompat.getColor(getActivity(), R.color.theme_color));
                            }
                            waveVisualizer.setDensity(70);
                            waveVisualizer.setPlayer(Integer.parseInt(PreferenceStore.getAudioSessionId(getActivity())));
                        }
                    }
                }
                break;
            // Each outcome tap records its action type in the static field that submitFeedback
            // reads, bolds its label and repaints all four buttons through setActionState.
            case R.id.la_qualtity:
                sysActionType = "QUALIFIED";
                AppUtils.applyOpenSansBold(qualityText, getActivity());
                setActionState(sysActionType);
                break;

            case R.id.la_hold:
                sysActionType = "ONHOLD";
                AppUtils.applyOpenSansBold(holdText, getActivity());
                setActionState(sysActionType);
                break;
            case R.id.la_no_show:
                sysActionType = "NOSHOW";
                AppUtils.applyOpenSansBold(noShowText, getActivity());
                setActionState(sysActionType);
                break;
            case R.id.la_rejected:
                sysActionType = "REJECTED";
                AppUtils.applyOpenSansBold(rejectText, getActivity());
                setActionState(sysActionType);
                break;
            // Delete resets every control to the fresh record state, cancels the elapsed timer and
            // asks the controller to delete the recording. When no controller has been obtained
            // yet, it fetches one and stops any playback before deleting.
            case R.id.lay_delete_voice:
                recordIcon.setImageResource(R.drawable.ic_record_icon);
                recordIcon.setVisibility(View.VISIBLE);
                pauseIcon.setVisibility(View.GONE);
                playIcon.setVisibility(View.GONE);
                waveIcon.setVisibility(View.VISIBLE);
                waveVisualizer.setVisibility(View.GONE);
                recordingVisualizer.setVisibility(View.GONE);
                playIcon.setImageResource(R.drawable.play_icon);
                totalTimeText.setVisibility(View.GONE);
                remainingTimeText.setText("00:00");
                deleteVoiceLayout.setVisibility(View.GONE);
                playbackLabel.setText("");
                if (elapsedTimer != null) {
                    elapsedTimer.cancel();
                }
                if (audioController != null) {
                    audioController.deleteRecording();
                } else {
                    audioController = AudioRecorderPlayer.getInstance(getActivity(), this, this);
                    if (audioController.isPlaying()) {
                        audioController.stopPlayback();
                    }
                    audioController.deleteRecording();
                }
                break;
        }
    }

    /**
     * Playback-finished callback from the controller. It returns the controls to the play state
     * and stops the player. The waveform reset, delete option, total-time reset and stored-time
     * reset happen only when the bar visualizer exists.
     */
    @Override
    public void onComplete() {
        recordIcon.setVisibility(View.GONE);
        playIcon.setVisibility(View.VISIBLE);
        playIcon.setImageResource(R.drawable.play_icon);
        playbackLabel.setText(getPlayLabel());
        audioController.stopPlayback();
        if (waveVisualizer != null) {
            deleteVoiceLayout.setVisibility(View.VISIBLE);
            waveVisualizer.setVisibility(View.GONE);
            waveIcon.setVisibility(View.VISIBLE);
            totalTimeText.setText("00:00");
            PreferenceStore.setAudioTime(getActivity(), "0");
        }
    }


    /**
     * Logs a grant or a denial for request code 101, judged by the first result only; an empty
     * result array counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == 101) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppLogger.logEvent("",
                        "Permission Granted",
                        "Permission has been granted by user");
            } else {
                AppLogger.logEvent("",
                        "Permission Denied",
                        "Permission has been denied by user");
            }
        }
    }

    /**
     * Resuming always opens the gate and rebinds, so the form is refreshed from the store each
     * time the fragment comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        canLoadFeedback = true;
        applyFeedbackData();
    }

    /**
     * Stopping discards the recording through the controller and cancels the amplitude timer, so a
     * recording is not kept once the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (audioController != null) {
            audioController.deleteRecording();
        }
        if (recordingTimer != null) {
            recordingTimer.cancel();
        }
    }

    /**
     * Paints the four outcome buttons so that only the chosen one uses the active icon and colour,
     * while the others get inactive or disabled icons and grey text. The no-show, qualified and
     * hold labels are set back to the regular font. An unknown type changes nothing.
     */
    private void setActionState(String type) {
        //setting the status on action button and reset another button
        switch (type) {
            case "QUALIFIED":
                qualityText.setTextColor(ContextCompat.getColor(getContext(), R.color.file_name_color));
                qualityIcon.setImageResource(R.drawable.ic_qualified_active);
                holdIcon.setImageResource(R.drawable.ic_hold_inactive_vc);
                holdText.setTextColor(Color.parseColor("#b4b4b4"));
                noShowIcon.setImageResource(R.drawable.ic_no_show_disable);
                noShowText.setTextColor(ContextCompat.getColor(getContext(), R.color.shadow_color));
                rejectedIcon.setImageResource(R.drawable.ic_reject_inactive_vc);
                rejectText.setTextColor(Color.parseColor("#b4b4b4"));
                AppUtils.applyOpenSansRegular(noShowText, getActivity());
                AppUtils.applyOpenSansRegular(qualityText, getActivity());
                AppUtils.applyOpenSansRegular(holdText, getActivity());
                break;
            case "ONHOLD":
                qualityText.setTextColor(Color.parseColor("#b4b4b4"));
                qualityIcon.setImageResource(R.drawable.ic_qualifie_inactive);
                holdIcon.setImageResource(R.drawable.ic_hold_active_vc);
                holdText.setTextColor(ContextCompat.getColor(getContext(), R.color.file_name_color));
                noShowIcon.setImageResource(R.drawable.ic_no_show_disable);
                noShowText.setTextColor(ContextCompat.getColor(getContext(), R.color.shadow_color));
                rejectedIcon.setImageResource(R.drawable.ic_reject_inactive_vc);
                rejectText.setTextColor(Color.parseColor("#b4b4b4"));
                AppUtils.applyOpenSansRegular(noShowText, getActivity());
                AppUtils.applyOpenSansRegular(qualityText, getActivity());
                AppUtils.applyOpenSansRegular(holdText, getActivity());
                break;
            case "NOSHOW":
                qualityText.setTextColor(Color.parseColor("#b4b4b4"));
                qualityIcon.setImageResource(R.drawable.qualify_disable);
                holdIcon.setImageResource(R.drawable.ic_hole_disable_vc);
                holdText.setTextColor(Color.parseColor("#b4b4b4"));
                noShowIcon.setImageResource(R.drawable.no_show_active);
                noShowText.setTextColor(ContextCompat.getColor(getContext(), R.color.file_name_color));
                rejectedIcon.setImageResource(R.drawable.rejected_disable);
                rejectText.setTextColor(Color.parseColor("#b4b4b4"));
                AppUtils.applyOpenSansRegular(noShowText, getActivity());
                AppUtils.applyOpenSansRegular(qualityText, getActivity());
                AppUtils.applyOpenSansRegular(holdText, getActivity());
                break;
            case "REJECTED":
                qualityText.setTextColor(Color.parseColor("#b4b4b4"));
                qualityIcon.setImageResource(R.drawable.ic_qualifie_inactive);
                holdIcon.setImageResource(R.drawable.ic_hold_inactive_vc);
                holdText.setTextColor(Color.parseColor("#b4b4b4"));
                noShowIcon.setImageResource(R.drawable.ic_no_show_disable);
                noShowText.setTextColor(ContextCompat.getColor(getContext(), R.color.shadow_color));
                rejectedIcon.setImageResource(R.drawable.ic_reject_active_vc);
                rejectText.setTextColor(ContextCompat.getColor(getContext(), R.color.file_name_color));
                AppUtils.applyOpenSansRegular(noShowText, getActivity());
                AppUtils.applyOpenSansRegular(qualityText, getActivity());
                AppUtils.applyOpenSansRegular(holdText, getActivity());
                break;
        }


    }


    /**
     * Inflates the layout, then copies the localized response into the static field before
     * bindViews and updateLabels run, because updateLabels reads that field to pick its texts.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.voice_interview_feedback, container, false);
        InterviewFeedbackScreenNew.selectedStatus = "2";
        responseItem = InterviewFeedbackScreenNew.responseData;
        bindViews(v);
        updateLabels();
        return v;
    }

    /**
     * Looks up every view and sets the rating listener. It attaches this fragment as click
     * listener to the record, stop, pause and play controls, the delete row and the four outcome
     * rows. The static view fields are overwritten here, so they always point at this latest
     * layout.
     */
    public void bindViews(View v) {
        messageCountLayout = (RelativeLayout) (v.findViewById(R.id.rl_message_count));
        overallLayout = (RelativeLayout) (v.findViewById(R.id.rl_overe_all));
        actionButtonsLayout = (LinearLayout) v.findViewById(R.id.lay_hold_button);
        recordingVisualizer = (AudioRecordView) v.findViewById(R.id.visualizerRecording);
        feedbackBorderView = v.findViewById(R.id.view_vc_feedback);
        ratingLayout = (LinearLayout) v.findViewById(R.id.lay_rating);
        ratingBar = (RatingBar) v.findViewById(R.id.rb_or_section_rating_bar);
        deleteText = (TextView) v.findViewById(R.id.txt_delete);

        overallRatingText = (TextView) v.findViewById(R.id.txt_or_section_rating);
        // Any positive rating refreshes the parsed feedback and restores the rating label colour
        // that submitFeedback turns red when a shown rating is zero. Clearing the rating to zero
        // leaves the colour as it is.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar,
                                        float rating, boolean fromUser) {
                if (ratingBar.getRating() > 0f) {
                    InterviewFeedbackScreenNew.parseAdvanceFeedback();
                    overallRatingText.setTextColor(Color.parseColor("#99464040"));
                }
            }
        });
        waveVisualizer = (LineBarVisualizer) v.findViewById(R.id.visualizer);
        waveIcon = (ImageView) v.findViewById(R.id.iv_wave);
        commentCountText = (TextView) v.findViewById(R.id.txt_vc_fb_count_word);
        minCharErrorText = (TextView) v.findViewById(R.id.txt_ad_section_count_word_error_message);
        overallDetailsLayout = (RelativeLayout) v.findViewById(R.id.overAlldetails);
        voiceRecordLabel = (TextView) v.findViewById(R.id.txt_voice_record);
        AppUtils.applyOpenSansBold(voiceRecordLabel, getActivity());
        remainingTimeText = (TextView) v.findViewById(R.id.txt_voiceremaing);
        totalTimeText = (TextView) v.findViewById(R.id.txt_total_voice);
        recordIcon = (ImageView) v.findViewById(R.id.iv_record);
        recordIcon.setOnClickListener(this);
        stopIcon = (ImageView) v.findViewById(R.id.iv_stop);
        stopIcon.setOnClickListener(this);
        pauseIcon = (ImageView) v.findViewById(R.id.iv_pause);
        pauseIcon.setOnClickListener(this);
        playIcon = (ImageView) v.findViewById(R.id.iv_play);
        playIcon.setOnClickListener(this);
        playbackLabel = (TextView) v.findViewById(R.id.txt_pause);
        deleteVoiceLayout = (LinearLayout) v.findViewById(R.id.lay_delete_voice);
        deleteVoiceLayout.setOnClickListener(this);

        overallFeedbackTitle = (TextView) v.findViewById(R.id.txt_overall_feedback);
        AppUtils.applyOpenSansBold(overallFeedbackTitle, getActivity());

        qualityLayout = (LinearLayout) v.findViewById(R.id.la_qualtity);
        qualityLayout.setOnClickListener(this);
        qualityIcon = (ImageView) v.findViewById(R.id.iv_quality);
        qualityText = (TextView) v.findViewById(R.id.txt_quality);
        holdLayout = (LinearLayout) v.findViewById(R.id.la_hold);
        holdLayout.setOnClickListener(this);
        holdIcon = (ImageView) v.findViewById(R.id.iv_hold);
        holdText = (TextView) v.findViewById(R.id.txt_hold);
        noShowLayout = (LinearLayout) v.findViewById(R.id.la_no_show);
        noShowLayout.setOnClickListener(this);
        // Must come after setOnClickListener, which makes the view clickable. As a result the
        // no-show row starts out not clickable.
        noShowLayout.setClickable(false);
        noShowIcon = (ImageView) v.findViewById(R.id.iv_no_show);
        noShowText = (TextView) v.findViewById(R.id.txt_no_show);
        rejectedLayout = (LinearLayout) v.findViewById(R.id.la_rejected);
        rejectedLayout.setOnClickListener(this);
        rejectedIcon = (ImageView) v.findViewById(R.id.iv_rejected);
        rejectText = (TextView) v.findViewById(R.id.txt_reject);
        LinearLayout commentLayout = (LinearLayout) v.findViewById(R.id.lay_vc_fb_write_comment_layout);
        commentEditText = (EditText) v.findViewById(R.id.edt_vc_fb_write_comment);

        // When the stored no-show flag is the string yes, the no-show state is applied right after
        // binding. Any other value leaves the buttons in their default state.
        if (PreferenceStore.getNoShowAtInterviewFeedback(getActivity()).equals("yes")) {
            setNoShowState("noShow");
        }
        Handler handler = new Handler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppController.getInstance().trackScreenView("Interview Feedback");
    }

    /**
     * Locks the outcome selection to no-show. All four outcome rows become non-clickable, the
     * action type is forced to NOSHOW, the comment is cleared, and icons and colours show no-show
     * as the only active choice. The record control stays clickable, so a voice note can still be
     * recorded.
     */
    public void setNoShowState(String status) {
        recordIcon.setClickable(true);
        qualityLayout.setClickable(false);
        holdLayout.setClickable(false);
        rejectedLayout.setClickable(false);
        noShowLayout.setClickable(false);
        sysActionType = "NOSHOW";

        qualityIcon.setImageResource(R.drawable.ic_qualify_disable_vc);
        holdIcon.setImageResource(R.drawable.ic_hole_disable_vc);
        rejectedIcon.setImageResource(R.drawable.ic_reject_disable_vc);
        noShowIcon.setImageResource(R.drawable.ic_no_show);
        commentEditText.setText("");

        AppUtils.applyOpenSansRegular(qualityText, getActivity());
        AppUtils.applyOpenSansRegular(holdText, getActivity());
        AppUtils.applyOpenSansRegular(noShowText, getActivity());
        AppUtils.applyOpenSansRegular(rejectText, getActivity());

        qualityText.setTextColor(ContextCompat.getColor(getContext(), R.color.shadow_color));
        rejectText.setTextColor(ContextCompat.getColor(getContext(), R.color.shadow_color));
        holdText.setTextColor(ContextCompat.getColor(getContext(), R.color.shadow_color));
        noShowText.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));

    }

    /**
     * Maps a keyword to the matching localized label; an unrecognised keyword leaves the text
     * unchanged.
     */
    public void setPlaybackLabel(String status) {
        switch (status) {
            case "play":
                playbackLabel.setText(getPlayLabel());
                break;
            case "pause":
                playbackLabel.setText(getPauseLabel());
                break;
            case "stop":
                playbackLabel.setText(getStopRecordLabel());
                break;
            case "record":
                playbackLabel.setText(getRecordLabel());
                break;
        }
    }

    /**
     * Returns the shared controller, which is null until one of the audio taps has obtained it.
     */
    public static AudioRecorderPlayer getAudioController(Context c) {
        return audioController;
    }

    /**
     * Attaches a watcher that updates the counter and the minimum-length error on every edit.
     * Example with minLength 50: at 49 characters the error shows the required-length text
     * followed by 50, and the border takes the comment colour. At 50 characters the feedback is
     * reparsed, the border turns black and the error hides. Each call adds a listener without
     * removing earlier ones.
     */
    public void addCommentWatcher(final EditText editText, final TextView countTextView, final int minLength) {

        editText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                Log.e("commentMinLength", minLength + "");
                String s1 = editText.getText().toString();
                // The counter always reads the static comment field against a fixed 2000 limit;
                // for example, 37 characters shows 37/2000.
                countTextView.setText(commentEditText.getText().toString().length() + "/2000");
                if (s1.length() < minLength) {
                    minCharErrorText.setVisibility(View.VISIBLE);
                    feedbackBorderView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.commentColor));
                    minCharErrorText.setTextColor(ContextCompat.getColor(getContext(), R.color.commentColor));
                    if (responseItem != null && responseItem.getInterviewFeedbackScreen() != null && responseItem.getInterviewFeedbackScreen().getInterviewFeedbackMinCharRequire() != null) {
                        minCharErrorText.setText(responseItem.getInterviewFeedbackScreen().getInterviewFeedbackMinCharRequire() + " " + minLength);
                    } else {
                        minCharErrorText.setText(getActivity().getString(R.string.interview_feedback_min_char_require) + " " + minLength);
                    }
                } else {
                    InterviewFeedbackScreenNew.parseAdvanceFeedback();
                    feedbackBorderView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
                    minCharErrorText.setVisibility(View.GONE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Returns true below Android M, and also when the context or the permission list is null.
     * Otherwise it returns false at the first permission not granted. Example: with storage denied
     * and RECORD_AUDIO granted, it returns false on the first loop pass, since storage is listed
     * first.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED
                ) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Playback-started callback. It resets the position text, shows the total length and starts a
     * timer that mirrors the player position each second for the length of the clip.
     */
    @Override
    public void onPlaybackStarted(MediaPlayer mediaPlayer) {
        remainingTimeText.setText(String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(0),
                TimeUnit.MILLISECONDS.toSeconds(0) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(0))
        ));
        totalTimeText.setVisibility(View.VISIBLE);
        final int initialPlaybackDuration = mediaPlayer.getDuration();
        final MediaPlayer passPlayerReferenceToTimer = mediaPlayer;
        String pos = Integer.toString(mediaPlayer.getDuration());
        mediaDuration = Integer.parseInt(pos) + 1;
        // The total length rounds seconds up by adding 1000 ms before converting, so a 12400 ms
        // clip shows 00:13 rather than 00:12. The minutes come from the raw duration.
        totalTimeText.setText(String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(initialPlaybackDuration),
                TimeUnit.MILLISECONDS.toSeconds(initialPlaybackDuration + 1000) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(initialPlaybackDuration + 1000))
        ));

        // Runs for the duration plus one millisecond with one-second ticks. It reads the player's
        // current position instead of the countdown value, so the display follows the real
        // playhead.
        playbackTimer = new CountDownTimer(mediaDuration, 1000) {

            public void onTick(long millisUntilFinished) {
                int currentPos = passPlayerReferenceToTimer.getCurrentPosition();

                // Converts the position to mm:ss. For example, 75300 ms is 1 minute, and 75
                // seconds minus 60 leaves 15, giving 01:15.
                remainingTimeText.setText(String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(currentPos),
                        TimeUnit.MILLISECONDS.toSeconds(currentPos) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(currentPos))
                ));
            }

            // Shows the final player position once more when the countdown ends.
            public void onFinish() {
                int currentPos = passPlayerReferenceToTimer.getCurrentPosition();
                remainingTimeText.setText(String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(currentPos),
                        TimeUnit.MILLISECONDS.toSeconds(currentPos) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(currentPos))
                ));
            }

        }.start();
    }


    /**
     * Fills the outcome buttons, comment and rating from the feedback. The argument only decides
     * whether action buttons exist; labels and all later reads use a fresh parseAdvanceFeedback
     * result. There are three outcome cases. If buttons are configured, they show with their own
     * labels. Otherwise, a no-show flag of yes shows all four locked to no-show. Otherwise, all
     * four are hidden.
     */
    public void bindFeedback(AdvanceFeedbackParser feedbackParser) {

        AdvanceFeedbackParser parsedAdvanceFeedback;
        parsedAdvanceFeedback = InterviewFeedbackScreenNew.parseAdvanceFeedback();

        if (feedbackParser.getActionButtons() != null) {
            actionButtonsLayout.setVisibility(View.VISIBLE);
            // Only buttons whose type matches one of the four cases are shown; other types are
            // skipped. Rows for types absent from the list keep whatever visibility they already
            // had.
            for (int i = 0; i < parsedAdvanceFeedback.getActionButtons().size(); i++) {
                switch (parsedAdvanceFeedback.getActionButtons().get(i).getSysActionType()) {
                    case "QUALIFIED":
                        qualityText.setText(parsedAdvanceFeedback.getActionButtons().get(i).getLabel());
                        qualityLayout.setVisibility(View.VISIBLE);
                        break;
                    case "ONHOLD":
                        holdLayout.setVisibility(View.VISIBLE);
                        holdText.setText(parsedAdvanceFeedback.getActionButtons().get(i).getLabel());
                        holdLayout.setVisibility(View.VISIBLE);
                        break;
                    case "NOSHOW":
                        noShowText.setText(parsedAdvanceFeedback.getActionButtons().get(i).getLabel());
                        noShowLayout.setVisibility(View.VISIBLE);
                        break;
                    case "REJECTED":
                        rejectText.setText(parsedAdvanceFeedback.getActionButtons().get(i).getLabel());
                        rejectedLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else if (PreferenceStore.getNoShowAtInterviewFeedback(getActivity()).equals("yes")) {
            setNoShowState("noShow");
            updateActionLabels();
            actionButtonsLayout.setVisibility(View.VISIBLE);
            holdLayout.setVisibility(View.VISIBLE);
            qualityLayout.setVisibility(View.VISIBLE);
            noShowLayout.setVisibility(View.VISIBLE);
            rejectedLayout.setVisibility(View.VISIBLE);
            // In the no-show case without an overall competency, the comment counter, comment
            // field and border are hidden.
            if (parsedAdvanceFeedback.getOverallCompetency() == null) {
                messageCountLayout.setVisibility(View.GONE);
                commentEditText.setVisibility(View.GONE);
                feedbackBorderView.setVisibility(View.GONE);
            }
        } else {
            actionButtonsLayout.setVisibility(View.VISIBLE);
            holdLayout.setVisibility(View.GONE);
            qualityLayout.setVisibility(View.GONE);
            noShowLayout.setVisibility(View.GONE);
            rejectedLayout.setVisibility(View.GONE);
        }
        // When an overall competency is present, the raw JSON is read alongside the parsed model:
        // comment, name and star rating are taken from the JSON object, while the model decides
        // whether to read them.
        if (parsedAdvanceFeedback.getOverallCompetency() != null) {
            String comment;
            AdvanceFeedbackParser currentFeedback = null;
            JSONObject internalObject = null;
            // The competency name and star rating are only read when the block above parsed without error
            boolean competencyLoaded = false;
            try {
                currentFeedback = InterviewFeedbackScreenNew.parseAdvanceFeedback();
                JSONObject jsonObject = new JSONObject(InterviewFeedbackStore.getInstance().toJsonString());

                internalObject = jsonObject.getJSONObject("overallCompetency");
                // The minimum length drives both the watcher and the hint. Above zero, the hint
                // gains an asterisk and the error line shows the requirement; for example, a
                // minimum of 30 shows the required-length text followed by 30.
                minCommentLength = currentFeedback.getOverallCompetency().getCommentMinLength();
                commentCountText.setText("0/2000");
                addCommentWatcher(commentEditText, commentCountText, minCommentLength);
                if (minCommentLength > 0) {
                    if (responseItem != null && responseItem.getInterviewFeedbackScreen() != null && responseItem.getInterviewFeedbackScreen().getInterviewFeedbackComments() != null) {
                        commentEditText.setHint(responseItem.getInterviewFeedbackScreen().getInterviewFeedbackComments() + "*");

                    } else {
                        commentEditText.setHint(getString(R.string.interview_feedback_comments) + "*");

                    }
                    minCharErrorText.setVisibility(View.VISIBLE);
                    if (responseItem != null && responseItem.getInterviewFeedbackScreen() != null && responseItem.getInterviewFeedbackScreen().getInterviewFeedbackMinCharRequire() != null) {
                        minCharErrorText.setText(responseItem.getInterviewFeedbackScreen().getInterviewFeedbackMinCharRequire() + " " + minCommentLength);
                    } else {
                        minCharErrorText.setText(getActivity().getString(R.string.interview_feedback_min_char_require) + " " + minCommentLength);

                    }
                } else {
                    if (responseItem != null && responseItem.getInterviewFeedbackScreen() != null && responseItem.getInterviewFeedbackScreen().getInterviewFeedbackComments() != null) {
                        commentEditText.setHint(responseItem.getInterviewFeedbackScreen().getInterviewFeedbackComments());
                    } else {
                        commentEditText.setHint(getString(R.string.interview_feedback_comments));
                    }
                }

                // Appending an empty string turns a null comment into the text null, so the saved
                // comment is restored only when the model holds one.
                comment = currentFeedback.getOverallCompetency().getComment() + "";

                if (!comment.equals("null")) {
                    commentEditText.setText(internalObject.getString("comment"));
                }
                // The rating controls are made visible only when showRating is true; null or false
                // leaves them as laid out.
                if (parsedAdvanceFeedback.getOverallCompetency().getShowRating() != null) {

                    if (parsedAdvanceFeedback.getOverallCompetency().getShowRating()) {
                        ratingLayout.setVisibility(View.VISIBLE);
                        ratingBar.setVisibility(View.VISIBLE);
                        overallRatingText.setVisibility(View.VISIBLE);
                    }
                }
                competencyLoaded = true;

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("Alt_ee", e.getMessage());
            }

            if (competencyLoaded) {
                try {

                    if (currentFeedback.getOverallCompetency() != null) {
                        if (currentFeedback.getOverallCompetency().getCompetencyName() != null) {
                            String competencyName = internalObject.getString("competencyName");
                            overallFeedbackTitle.setText(competencyName + "*");
                        }
                    }

                    int starRating;

                    // A model star rating of zero counts as unrated and leaves the bar untouched;
                    // otherwise the JSON integer is applied.
                    if (currentFeedback.getOverallCompetency().getStarRating() != 0) {

                        starRating = internalObject.getInt("starRating");
                        ratingBar.setRating(starRating);
                    }


                } catch (Exception e) {
                    // Any failure while reading the name or the rating is printed and ignored,
                    // leaving the title and the bar as they were.
                    e.printStackTrace();
                }
            }

        }


        // The overall section is hidden only when there is no competency, no action buttons, and
        // the no-show flag is exactly no. Any other flag value keeps it visible.
        if (parsedAdvanceFeedback.getOverallCompetency() == null && parsedAdvanceFeedback.getActionButtons() == null && PreferenceStore.getNoShowAtInterviewFeedback(getActivity()).equals("no")) {
            overallLayout.setVisibility(View.GONE);
        } else {
            overallLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Validates the form and, when it passes or in the no-show case, writes the comment, rating,
     * action type and audio into the store. It returns the result and also keeps it in
     * submitValid. It is static and reads the static views, so it needs a fragment whose view has
     * been created. The branch order decides the outcome: no-show first, then a too-short comment,
     * then a zero shown rating, then an unselected action, then saving.
     */
    public static boolean submitFeedback(Context context) {
        AdvanceFeedbackParser afp = InterviewFeedbackScreenNew.parseAdvanceFeedback();
        Log.e("Alt_overAl", afp.toString());
        if (afp.getOverallCompetency() != null) {
            boolean isMandatory = false;
            boolean isStar = false;
            int commentMinLength;
            try {
                JSONObject jsonObject = new JSONObject(InterviewFeedbackStore.getInstance().toJsonString());
                JSONObject internalObject = null;

                internalObject = jsonObject.getJSONObject("overallCompetency");
                // A missing object or key lands in the outer catch and counts as no minimum.
                commentMinLength = internalObject.getInt("commentMinLength");

                try {
                    // The show-rating and mandatory flags are read only for logging; a null value
                    // fails on unboxing and is swallowed.
                    isStar = afp.getOverallCompetency().getShowRating();
                    isMandatory = afp.getOverallCompetency().getMandatory();

                    Log.e("Alt_o", isMandatory + "," + isStar);
                } catch (Exception e) {
                }

            } catch (Exception e) {
                commentMinLength = 0;
            }

            submitValid = true;
            // No-show skips all validation. The entered comment and rating are saved with the
            // action type, and submitValid stays true even if saving fails.
            if (PreferenceStore.getNoShowAtInterviewFeedback(context).equals("yes")) {
                overallDetailsLayout.setBackgroundResource(R.drawable.white_solid_grey_border);
                try {
                    JSONObject jsonObject = new JSONObject(InterviewFeedbackStore.getInstance().toJsonString());
                    JSONObject internalObject = jsonObject.getJSONObject("overallCompetency");
                    internalObject.put("comment", commentEditText.getText().toString());

                    // The rating is written as the bar's float value, for example 4.0;
                    // bindFeedback later reads it back with getInt.
                    internalObject.put("starRating", ratingBar.getRating());
                    jsonObject.put("sysActionType", sysActionType);
                    // Audio is attached only when a recording path exists. The saved file bytes
                    // are Base64-encoded into audioFile, and the extension string .mp3 is stored
                    // beside them.
                    if (AudioRecorderPlayer.outputFilePath != null) {
                        jsonObject.put("audioExtension", ".mp3");
                        String code = new String(org.apache.commons.codec.binary.Base64.encodeBase64(AppUtils2.readSavedFileBytes()));
                        jsonObject.put("audioFile", code);
                        AppLogger.logEvent("", "", "code>>>>>>." + code);
                    }
                    InterviewFeedbackStore.getInstance().setJson(jsonObject);
                } catch (Exception e) {
                    Log.e("Alt_ep1", "eroro");
                }
            } else if (commentEditText.getText().toString().length() < commentMinLength && commentMinLength != 0) {
                submitValid = false;
                commentEditText.setHintTextColor(Color.parseColor("#b00020"));
                feedbackBorderView.setBackgroundColor(Color.parseColor("#b00020"));
                if (ratingBar.isShown()) {
                    if (ratingBar.getRating() == 0.0) {
                        overallRatingText.setTextColor(Color.parseColor("#b00020"));
                    }
                }
                overallFeedbackTitle.setTextColor(Color.parseColor("#b00020"));
            } else if (ratingBar.isShown() && ratingBar.getRating() == 0.0) {
                submitValid = false;
                overallRatingText.setTextColor(Color.parseColor("#b00020"));
                overallFeedbackTitle.setTextColor(Color.parseColor("#b00020"));
            } else if (afp.getActionButtons() != null && sysActionType.equals("SUBMIT")) {
                submitValid = false;
                overallFeedbackTitle.setTextColor(Color.parseColor("#b00020"));
            } else {
                // All checks have passed, so the error styling is reset and the values are
                // written. A write failure shows a toast, but the result stays true.
                overallDetailsLayout.setBackgroundResource(R.drawable.white_solid_grey_border);
                overallFeedbackTitle.setTextColor(Color.parseColor("#000000"));
                try {
                    JSONObject jsonObject = new JSONObject(InterviewFeedbackStore.getInstance().toJsonString());
                    JSONObject internalObject = jsonObject.getJSONObject("overallCompetency");
                    internalObject.put("comment", commentEditText.getText().toString());

                    internalObject.put("starRating", ratingBar.getRating());
                    jsonObject.put("sysActionType", sysActionType);
                    if (AudioRecorderPlayer.outputFilePath != null) {
                        jsonObject.put("audioExtension", ".mp3");
                        String code = new String(org.apache.commons.codec.binary.Base64.encodeBase64(AppUtils2.readSavedFileBytes()));
                        jsonObject.put("audioFile", code);
                        AppLogger.logEvent("", "", "code>>>>>>." + code);
                    }
                    InterviewFeedbackStore.getInstance().setJson(jsonObject);
                } catch (Exception e) {
                    Log.e("Alt_ep1", "eroro");
                    AppUtils2.showToast(context, context.getString(R.string.something_went_wrong));
                }
            }

        } else {
            // Without an overall competency, only the action type and the audio are written, and
            // the result is always true.
            try {
                JSONObject jsonObject = new JSONObject(InterviewFeedbackStore.getInstance().toJsonString());
                jsonObject.put("sysActionType", sysActionType);
                if (AudioRecorderPlayer.outputFilePath != null) {
                    jsonObject.put("audioExtension", ".mp3");
                    String code = new String(org.apache.commons.codec.binary.Base64.encodeBase64(AppUtils2.readSavedFileBytes()));
                    jsonObject.put("audioFile", code);
                    AppLogger.logEvent("", "", "code>>>>>>." + code);
                }
                InterviewFeedbackStore.getInstance().setJson(jsonObject);
            } catch (Exception e) {
                Log.e("Alt_ep1", "eroro");
            }
            submitValid = true;
        }

        return submitValid;
    }

    /**
     * Recorder-start callback. For 30 seconds, once a second, it feeds the recorder's peak
     * amplitude since the previous poll into the live waveform. Zero readings are skipped, and any
     * exception thrown while polling is swallowed, so that tick simply passes.
     */
    @Override
    public void onRecordingStarted(MediaRecorder recorder) {
        // A null recorder starts no timer and leaves recordingTimer as it was.
        if (recorder != null) {
            int time = 30;

            recordingTimer = new CountDownTimer(time * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    try {
                        int maxAmpl = recorder.getMaxAmplitude();
                        if (maxAmpl != 0) {
                            recordingVisualizer.update(maxAmpl);
                        }
                    } catch (Exception e) {
                    }
                }

                public void onFinish() {
                    recordingTimer.cancel();
                }

            };
            recordingTimer.start();
        }
    }
}
