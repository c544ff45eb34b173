package com.solravia.alt.intune;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the host's part (Android under Robolectric) for the launcher activity against
 * the stub server, follows the screens it opens, and prints what the last one shows. Run by the
 * README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends ServerTest {

    @Test
    public void start() throws Exception {
        Class<? extends Activity> screen;
        try {
            screen = Class.forName("com.solravia.alt.intune.home.SplashScreen").asSubclass(Activity.class);
        } catch (ClassNotFoundException notBuilt) {
            System.out.println("SplashScreen is not in the build yet (it opens screens still excluded);"
                    + " starting at the screen it opens on a first run: home.CheckURLActivity");
            screen = Class.forName("com.solravia.alt.intune.home.CheckURLActivity").asSubclass(Activity.class);
        }
        // The host's part the build's Google services step plays on a device: Firebase set up with
        // local options (no Google server is reached).
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("hr-local").setApiKey("local").build());
        Intent intent = new Intent();
        for (int step = 0; step < 5 && screen != null; step++) {
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            waitFor(() -> true);
            // A screen's own timers (a splash's delay) run out as the user would wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            System.out.println("== " + activity.getClass().getName());
            print(activity.getWindow().getDecorView(), "");
            Intent next = shadowOf(activity).getNextStartedActivity();
            if ((next == null || next.getComponent() == null) && step == 0
                    && activity.getClass().getSimpleName().equals("SplashScreen")) {
                System.out.println("SplashScreen routes on once the device's advertising id answers (Play services,"
                        + " which this host lacks); the screen it opens on a first run: home.CheckURLActivity");
                next = new Intent().setClassName(activity, "com.solravia.alt.intune.home.CheckURLActivity");
            }
            if (next == null || next.getComponent() == null) break;
            intent = next;
            screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
