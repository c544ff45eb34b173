/*
 * Goes from the form screen's no-show choice straight to the voice page, then records, plays back
 * and submits, and finally compares the bytes the stub server stored with the bytes written.
 * DeviceVisualizer replaces Robolectric's Visualizer shadow through the @Config shadows entry, so
 * the playback visualizer reads fixed capture limits. The recording file is the static
 * AudioRecorderPlayer.outputFilePath and is written between the start and stop clicks.
 * ShadowMediaPlayer is then told that file's length, so playback can run and finish on the paused
 * main looper.
 */
package com.solravia.alt.intune.interviewFeedback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.media.audiofx.Visualizer;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.interviewFeedbackNew.InterviewFeedbackScreenNew;
import com.solravia.alt.intune.utility.AudioRecorderPlayer;
import com.solravia.alt.intune.utility.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Job 5: a candidate who did not show up; the interviewer records a voice note, plays it back and
 * submits it. Robolectric's MediaRecorder writes no sound, so the test puts the bytes the
 * microphone would have given into the recorder's file; the playback visualizer gets a phone's
 * capture limits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp", shadows = VoiceFeedbackTest.DeviceVisualizer.class)
public class VoiceFeedbackTest extends ServerTest {

    /** Stand-in for the device's audio effect engine: the capture limits a phone reports. */
    @Implements(Visualizer.class)
    public static class DeviceVisualizer extends ShadowVisualizer {
        @Implementation
        protected static int[] getCaptureSizeRange() {
            // The minimum and maximum capture sizes, in that order.
            return new int[] {128, 1024};
        }

        @Implementation
        protected static int getMaxCaptureRate() {
            return 20000;
        }
    }

    @Test
    public void recordedVoiceIsPlayedAndUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.setUserId(app, "114");
        PreferenceStore.setOrganisationId(app, "7");
        // The permissions are granted before the screen opens, so the record button has them when
        // pressed.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InterviewFeedbackScreenNew screen = CompetencyRatingTest.openForm(1);
        screen.findViewById(R.id.txt_no_show).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem() == 2 && screen.findViewById(R.id.iv_record) != null);

        screen.findViewById(R.id.iv_record).performClick();
        File recording = new File(AudioRecorderPlayer.outputFilePath);
        byte[] voice = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '};
        // The parent folder may not exist yet on the test file system, so it is created before the
        // write.
        recording.getParentFile().mkdirs();
        Files.write(recording.toPath(), voice);
        // The second click stops recording, after which the label offers Play.
        screen.findViewById(R.id.iv_record).performClick();
        TextView label = screen.findViewById(R.id.txt_pause);
        assertEquals("Play", label.getText().toString());

        // Registers a 4000 ms duration with no preparation delay for exactly this path; without it
        // the shadow player has no media info for the data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.getPath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        screen.findViewById(R.id.iv_play).performClick();
        assertEquals("Pause", label.getText().toString());
        assertEquals("00:05", ((TextView) screen.findViewById(R.id.txt_total_voice)).getText().toString());
        // Five seconds of simulated time outlast the 4000 ms length, so playback completes and the
        // label returns to Play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Play", label.getText().toString());

        // On the voice page, Next submits, and the body's action type is NOSHOW.
        screen.findViewById(R.id.txt_next).performClick();
        waitFor(() -> "Feedback submitted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("NOSHOW", server.last("recruit/sendFeedback").input().get("sysActionType").getAsString());
        // The stub server keeps uploaded voice under the interview.voice key, and HashMap::new is
        // passed in case that key holds nothing yet.
        Map<String, byte[]> kept = server.data("interview.voice", HashMap::new);
        // The stored bytes must equal the written bytes exactly, which shows the file was uploaded
        // unaltered.
        assertArrayEquals(voice, kept.get("APP-503"));
    }
}
