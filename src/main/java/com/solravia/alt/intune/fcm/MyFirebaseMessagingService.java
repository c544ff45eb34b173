/*
 * Receives push messages, picks an activity to open from the message's "nType" value, and posts a
 * high-priority notification whose tap opens that activity. onMessageReceived copies the title,
 * body and type into instance fields and splits the type on "@" into notificationArgs for
 * goal-related messages. It then walks an if/else chain in which exact type matches are mixed with
 * checks on the first split part, and anything unmatched opens SplashScreen. A static counter
 * gives the badge number, and a random id keeps each notification and its pending intent apart.
 * onNewToken stores refreshed tokens.
 */
package com.solravia.alt.intune.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.solravia.alt.intune.Performance.activity.FeedBackReceivedActivity;
import com.solravia.alt.intune.Performance.activity.GoalApprovalActivity;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.AttendanceFragment;
import com.solravia.alt.intune.activities.ExitFragment;
import com.solravia.alt.intune.activities.HomeActivity;
import com.solravia.alt.intune.activities.JinieActivity;
import com.solravia.alt.intune.activities.LeaveFragment;
import com.solravia.alt.intune.activities.PerformanceFragment;
import com.solravia.alt.intune.cfr.activity.FeedbackReceivedActivity;
import com.solravia.alt.intune.cfr.activity.GiveRequestGivenActivity;
import com.solravia.alt.intune.home.NewTaskActivity;
import com.solravia.alt.intune.home.SplashScreen;
import com.solravia.alt.intune.leave2.Leave2Activity;
import com.solravia.alt.intune.utility.PreferenceStore;

import java.util.Map;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Static, so it counts messages for the life of the process and starts again from zero when
     * the process is recreated; it feeds setNumber.
     */
    static int notificationCount;
    String body = "";
    String title = "";
    String notificationType = "";
    /**
     * Instance fields, so values from an earlier message stay until overwritten; each branch that
     * reads notificationArgs sets it back to null after use.
     */
    String[] notificationArgs = null;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        if (remoteMessage.getData() != null) {
            Log.e("FCM", remoteMessage.getData().toString());
            Map<String, String> dataMap = remoteMessage.getData();
            // Concatenating with an empty string turns a missing key into the text "null", so
            // these fields never hold null after this block, and a missing nType matches no named
            // branch.
            body = "" + dataMap.get("body");
            title = "" + dataMap.get("title");
            notificationType = "" + dataMap.get("nType");
        }
        // Applies only to a "Feedback Received" title whose type is non-empty and is not
        // BEHAVIOUR_FEEDBACK; a limit of 2 keeps everything after the first "@" in the second
        // element.
        if (title != null && title.equals("Feedback Received") && !notificationType.isEmpty() && !notificationType.equals("BEHAVIOUR_FEEDBACK")) {
            notificationArgs = notificationType.split("@", 2);
        }

        if (title != null && !title.equals("")) {
            // A non-empty title splits again with a limit of 3 and replaces any earlier array, so
            // "GOAL_CREATED@u7@Name" gives ["GOAL_CREATED", "u7", "Name"]; a type with no "@"
            // gives a one-element array holding the whole type.
            notificationArgs = notificationType.split("@", 3);
        }

        Intent intent;
        // Task types open NewTaskActivity and pass the raw type on as "nType"; every branch also
        // sets the title extra and the same action string, and adds FLAG_ACTIVITY_NEW_TASK.
        if (notificationType.equals("leaveTask") || notificationType.equals("attendanceTask") || (notificationType.equals("exitTask"))) {
            intent = new Intent(getApplicationContext(), NewTaskActivity.class);
            intent.putExtra("title", title);
            intent.setAction("GET_SIGNAL_STRENGTH");
            intent.putExtra("nType", notificationType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (notificationType.equals("newLeave")) {
            // The PreferenceStore flag chooses between Leave2Activity and LeaveFragment.
            // param_goto_my_leaves is false here and true in the leaveHistory branch.
            if (PreferenceStore.isNewLeaveFlowConfigured(this)) {
                intent = new Intent(getApplicationContext(), Leave2Activity.class);
                intent.putExtra("title", title);
                intent.setAction("GET_SIGNAL_STRENGTH");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("param_goto_my_leaves", false);
                // CLEAR_TOP brings forward an existing instance of the target activity and removes
                // the activities above it, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent = new Intent(getApplicationContext(), LeaveFragment.class);
                intent.putExtra("title", title);
                intent.setAction("GET_SIGNAL_STRENGTH");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("param_goto_my_leaves", false);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

        } else if (notificationType.equals("attendancePunch")) {
            // attendancePunch and attendanceHistory build identical intents, so AttendanceFragment
            // can tell them apart only by the "nType" extra.
            intent = new Intent(getApplicationContext(), AttendanceFragment.class);
            intent.putExtra("title", title);
            intent.setAction("GET_SIGNAL_STRENGTH");
            intent.putExtra("nType", notificationType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (notificationType.equals("attendanceHistory")) {
            intent = new Intent(getApplicationContext(), AttendanceFragment.class);
            intent.putExtra("title", title);
            intent.setAction("GET_SIGNAL_STRENGTH");
            intent.putExtra("nType", notificationType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (notificationType.equals("leaveHistory")) {
            if (PreferenceStore.isNewLeaveFlowConfigured(this)) {
                intent = new Intent(getApplicationContext(), Leave2Activity.class);
                intent.putExtra("title", title);
                intent.setAction("GET_SIGNAL_STRENGTH");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("param_goto_my_leaves", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent = new Intent(getApplicationContext(), LeaveFragment.class);
                intent.putExtra("title", title);
                intent.setAction("GET_SIGNAL_STRENGTH");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("param_goto_my_leaves", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

        } else if (notificationType.equals("managerApprovedLeave")) {
            // managerApprovedLeave always goes to Leave2Activity, whatever the PreferenceStore
            // flag says, and it sends nType instead of param_goto_my_leaves.
            intent = new Intent(getApplicationContext(), Leave2Activity.class);
            intent.putExtra("title", title);
            intent.setAction("GET_SIGNAL_STRENGTH");
            intent.putExtra("nType", notificationType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (notificationType.equals("exitHistory")) {
            intent = new Intent(getApplicationContext(), ExitFragment.class);
            intent.putExtra("title", title);
            intent.setAction("GET_SIGNAL_STRENGTH");
            intent.putExtra("nType", notificationType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (notificationArgs != null && notificationArgs[0].equals("GOAL_FEEDBACK")) {
            intent = new Intent(getApplicationContext(), FeedBackReceivedActivity.class);
            intent.putExtra("title", title);
            intent.setAction("GET_SIGNAL_STRENGTH");
            intent.putExtra("nType", notificationArgs[0]);
            intent.putExtra("goalId", notificationArgs[1]);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            notificationArgs = null;
        } else if (notificationType.equals("BEHAVIOUR_FEEDBACK")) {
            // This FeedbackReceivedActivity comes from the cfr package; it is a different class
            // from the Performance FeedBackReceivedActivity used for GOAL_FEEDBACK.
            intent = new Intent(getApplicationContext(), FeedbackReceivedActivity.class);
            intent.putExtra("title", title);
            intent.setAction("GET_SIGNAL_STRENGTH");
            intent.putExtra("nType", notificationType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (notificationType.equals("ASK_FEEDBACK")) {
            intent = new Intent(getApplicationContext(), GiveRequestGivenActivity.class);
            intent.putExtra("title", title);
            intent.setAction("GET_SIGNAL_STRENGTH");
            intent.putExtra("nType", notificationType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (notificationType.equals("jinieWebView")) {
            intent = new Intent(getApplicationContext(), JinieActivity.class);
            intent.putExtra("title", title);
            intent.setAction("GET_SIGNAL_STRENGTH");
            intent.putExtra("nType", notificationType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (notificationType.equals("home")) {
            intent = new Intent(getApplicationContext(), HomeActivity.class);
            intent.putExtra("title", title);
            intent.setAction("GET_SIGNAL_STRENGTH");
            intent.putExtra("nType", notificationType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (notificationArgs != null && notificationArgs[0].equals("GOAL_CREATED")) {
            // GOAL_CREATED and AUTO_APPROVE both open GoalApprovalActivity and take userId and
            // name from the second and third parts, so these types need two "@" separators, as in
            // "AUTO_APPROVE@u7@Name".
            intent = new Intent(getApplicationContext(), GoalApprovalActivity.class);
            intent.putExtra("title", title);
            intent.setAction("GET_SIGNAL_STRENGTH");
            intent.putExtra("nType", notificationArgs[0]);
            intent.putExtra("userId", notificationArgs[1]);
            intent.putExtra("name", notificationArgs[2]);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            notificationArgs = null;
        } else if (notificationType.equals("GOAL_APPROVED")) {
            // Approved and rejected goals open PerformanceFragment with the same extras and differ
            // only in nType.
            intent = new Intent(getApplicationContext(), PerformanceFragment.class);
            intent.putExtra("title", title);
            intent.setAction("GET_SIGNAL_STRENGTH");
            intent.putExtra("nType", notificationType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (notificationType.equals("GOAL_REJECTED")) {
            intent = new Intent(getApplicationContext(), PerformanceFragment.class);
            intent.putExtra("title", title);
            intent.setAction("GET_SIGNAL_STRENGTH");
            intent.putExtra("nType", notificationType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (notificationArgs != null && notificationArgs[0].equals("AUTO_APPROVE")) {
            intent = new Intent(getApplicationContext(), GoalApprovalActivity.class);
            intent.putExtra("title", title);
            intent.setAction("GET_SIGNAL_STRENGTH");
            intent.putExtra("nType", notificationArgs[0]);
            intent.putExtra("userId", notificationArgs[1]);
            intent.putExtra("name", notificationArgs[2]);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            notificationArgs = null;
        } else {
            // Fallback for any type not matched above, including an empty or missing one;
            // SplashScreen gets the title but no nType.
            intent = new Intent(getApplicationContext(), SplashScreen.class);
            intent.putExtra("title", title);
            intent.setAction("GET_SIGNAL_STRENGTH");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // addParentStack adds the parent chain declared for HomeActivity in the manifest and the
        // target intent goes on top, so back from the opened screen walks through that chain.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(HomeActivity.class);
        stackBuilder.addNextIntent(intent);
        PendingIntent resultPendingIntent;
        // Incremented before posting, so the first message after the process starts shows badge
        // number 1.
        notificationCount++;
        // UPDATE_CURRENT replaces the extras of an existing pending intent with the same request
        // code, and ONE_SHOT lets this pending intent be sent only once.
        int flg = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT;
        // nextInt(8999) gives 0 to 8998, so ids fall between 1000 and 9998; the same id is the
        // pending intent request code and the notification id, so a new id leaves earlier
        // notifications in place, while a repeated id replaces the earlier notification.
        int notificationId = getRandomNotificationId();
        resultPendingIntent = stackBuilder.getPendingIntent(notificationId, flg);

        sendBroadcast(intent);

        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();
            // Runs on every message from Android O on; creating a channel whose id already exists
            // keeps the existing channel, and this id "222" must match the one given to the
            // builder below.
            NotificationChannel channel = new NotificationChannel("222",
                    "my_channel",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "222");
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentText(body);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        // BigTextStyle shows the whole body when the notification is expanded, while the collapsed
        // view shows the content text.
        bigTextStyle.bigText(body);
        notificationBuilder.setStyle(bigTextStyle);
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setContentIntent(resultPendingIntent);
        notificationBuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
        // The running count is used as the badge number, so it grows with every message received
        // while the process lives.
        notificationBuilder.setNumber(notificationCount);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // The token is stored in two places: through PreferenceStore and under key "fb" in the private
        // "_" preferences. Readers of either one depend on this write.
        PreferenceStore.setFcmTokenId(this, s);
        getSharedPreferences("_", MODE_PRIVATE).edit().putString("fb", s).apply();
    }

    public int getRandomNotificationId() {
        Random rand = new Random();
        return rand.nextInt(8999) + 1000;
    }
}
