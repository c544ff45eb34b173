package com.solravia.alt.intune.Performance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.PerformanceFragment;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The goals screens' tests: each starts signed out of the goals service (its session lives in a JVM-wide singleton). */
public abstract class GoalsTest extends ServerTest {

    @Before
    public void signedOut() {
        signOut();
    }

    /** Screens left open pause and close, so that their broadcast receivers hear no later test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : OPENED) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already closed
            }
        }
        OPENED.clear();
    }

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        OPENED.add(controller);
        return controller.setup().get();
    }

    static void signOut() {
        TemporaryStorageSingleton.INSTANCE.setUserDetails(null);
        TemporaryStorageSingleton.INSTANCE.setOrgDetails(null);
        TemporaryStorageSingleton.INSTANCE.setCookies(new HashSet<>());
    }

    /** Opens Goals (home menu) as the employee with this code, and waits for its sign-in and first pages. */
    static PerformanceFragment openGoals(String employeeCode) {
        signOut();
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.setEmployeeCode(context, employeeCode);
        PreferenceStore.setOrganisationId(context, "7");
        int before = server.received().size();
        PerformanceFragment screen = open(PerformanceFragment.class, null);
        waitFor(() -> server.received().subList(before, server.received().size()).stream().anyMatch(r -> r.path.endsWith("getYourGoals")));
        return screen;
    }

    /** The screen the last click started, opened. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** The first fragment of this class the screen shows. */
    static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits for the list's row that shows this text, scrolling the list to it. */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitFor(() -> {
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int p = 0; p < count && found[0] == null; p++) {
                list.scrollToPosition(p);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The text of the view with this id among the screen part's own views (not its list rows). */
    static String own(View root, int id) {
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            if (((ViewGroup) root).getChildAt(i).getId() == id) return ((TextView) ((ViewGroup) root).getChildAt(i)).getText().toString();
        }
        throw new AssertionError("no own view " + id);
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
