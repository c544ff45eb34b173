/*
 * Records up to 30 seconds of microphone audio to one file on external storage and plays that file
 * back, all through a single shared instance. getInstance builds the instance, configures the
 * recorder once and captures the context and both listeners. startRecording then sets the file
 * path that play and deleteRecording read. The recorder, path, context and listeners are static,
 * so every caller shares them. stopRecording releases the recorder and clears the instance, so
 * getInstance must be called again before the next recording.
 */
package com.solravia.alt.intune.utility;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class AudioRecorderPlayer {
    private MediaPlayer player;
    public static AudioRecorderPlayer instance;
    private static Context context;
    private static MediaRecorder recorder;
    public static String outputFilePath; // Path to store the recorded audio file
    private String TAG = "MediaPlayerAndRecorder";
    private static PlaybackListener playbackListener;
    private static RecorderStartListener recorderStartListener;
    private boolean recording;

    /**
     * The context and listeners are stored only when a new instance is built. Later calls with
     * different arguments keep the first ones until stopRecording clears the instance.
     */
    public static synchronized AudioRecorderPlayer getInstance(Context context, PlaybackListener playbackListener,
                                                               RecorderStartListener recorderStartListener) {
        if (instance == null) {
            instance = new AudioRecorderPlayer();

            recorder = new MediaRecorder();
            recorder.setMaxDuration(30000); // 30 seconds in milliseconds
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            AudioRecorderPlayer.context = context;
            AudioRecorderPlayer.playbackListener = playbackListener;
            AudioRecorderPlayer.recorderStartListener = recorderStartListener;

        }

        return instance;
    }

    public interface PlaybackListener {

        void onPlaybackStarted(MediaPlayer mediaPlayer);

        void onComplete();
    }

    public interface RecorderStartListener {
        void onRecordingStarted(MediaRecorder mediaRecorder);

    }

    public void deleteRecording() {
        if (outputFilePath != null) {
            File file = new File(outputFilePath);
            if (file.exists()) {
                // The path is cleared only when the delete succeeds, so a failed delete leaves the
                // path set for play.
                boolean deleted = file.delete();
                if (deleted) {
                    AppLogger.log(
                            TAG, "deleteFile", "File deleted"
                    );
                    outputFilePath = null;
                }
            }
        }
    }

    public void play() {
        try {
            if (outputFilePath != null) {
                // Any earlier player is released first, so each call plays the file from the start
                // in a fresh MediaPlayer.
                if (player != null) {
                    player.release();
                }
                player = new MediaPlayer();
                player.setDataSource(outputFilePath);
                // prepare blocks until the file is ready, so getDuration below returns the real
                // length in milliseconds.
                player.prepare();
                player.start();

                int newSessionId = player.getAudioSessionId();
                // The session id and the duration are saved as strings in PreferenceStore.
                PreferenceStore.setAudioSessionId(context, String.valueOf(newSessionId));
                int totalDuration = player.getDuration();

                PreferenceStore.setAudioTime(context, String.valueOf(totalDuration));

                // The listener is called after start, so the player it receives is already
                // playing.
                playbackListener.onPlaybackStarted(player);

                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Handle completion actions here

                        playbackListener.onComplete();
                    }
                });



            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public boolean isRecording() {
        return recording;
    }

    public void startRecording() {
        try {
            // Every recording overwrites the same fixed file in the external storage root.
            outputFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/recording.mp3";
            recorder.setOutputFile(outputFilePath);
            recorder.prepare();
            recorder.start();

            recorderStartListener.onRecordingStarted(recorder);
            // This line runs only if prepare, start and the listener all return normally. Either
            // caught exception leaves the flag false.
            recording = true;

        } catch (IllegalStateException e) {
            recording = false;
            e.printStackTrace();
        } catch (IOException e) {
            recording = false;
            e.printStackTrace();
        }

        // The toast is shown whether or not recording started.
        AppUtils2.showToast(context, "Start recording your interview feedback for 30 seconds.");
    }

    public void stopPlayback() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    public void stopRecording() {
        // Nothing happens unless a recording is in progress, so a second call does nothing.
        if (instance != null && recorder != null && recording) {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example when stop comes right after start. The path is then cleared, so play
                // and deleteRecording skip the file.
                recorder.stop();
            } catch (RuntimeException e) {
                outputFilePath = null;
            } finally {
                // Cleanup
                recorder.release();
                // Clearing the instance makes the next getInstance build and configure a new
                // recorder, because the released one cannot be reused.
                instance = null;
                recording = false;
                recorder = null;
            }
        }
    }
}
