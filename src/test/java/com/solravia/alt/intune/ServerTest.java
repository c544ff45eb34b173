package com.solravia.alt.intune;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.activities.HomeActivity;
import com.solravia.alt.intune.home.CheckURLActivity;
import com.solravia.alt.intune.home.LoginActivity;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.ServiceUrls;

import org.junit.AfterClass;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.junit.BeforeClass;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import hrstub.HrStubServer;

/** Starts the stub HR server on a free port and points the app's one setting at it. */
public abstract class ServerTest {

    protected static HrStubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new HrStubServer().start(0);
        System.setProperty("hr.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("hr.server");
    }

    /** Like waitFor, with the main looper's clock moved on too, so frames and delayed posts run. */
    public static void until(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Measures and lays the list out on a tall screen, so its rows exist as views to read and tap. */
    public static RecyclerView laidOut(View list) {
        RecyclerView recycler = (RecyclerView) list;
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 8000);
        return recycler;
    }

    /** A signed-in user of organisation 7, with the app's URLs built for the stub server. */
    public static Application signInAs(String userId, String employeeCode) {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.setUserId(app, userId);
        PreferenceStore.setEmployeeCode(app, employeeCode);
        PreferenceStore.setAuth(app, "token");
        PreferenceStore.setOrganisationId(app, "7");
        ServiceUrls.refreshUrls(app);
        return app;
    }

    /**
     * A new user's way in, nothing set by hand: the company domain, the password login (password
     * Welcome@123), then the home screen the login opens, once its dashboard is handled and its menu drawn.
     */
    public static HomeActivity homeAfterLogin(String domain, String user) {
        CheckURLActivity check = Robolectric.buildActivity(CheckURLActivity.class).setup().get();
        ((EditText) check.findViewById(R.id.edtHrmsURL)).setText(domain);
        check.findViewById(R.id.btnNext).performClick();
        waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(check).getNextStartedActivity()).setup().get();
        waitFor(() -> login.findViewById(R.id.layoutParent).isShown());
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText("Welcome@123");
        login.findViewById(R.id.login).performClick();
        waitFor(login::isFinishing);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        waitFor(() -> PreferenceStore.getEmploeeID(home) != null
                && laidOut(home.findViewById(R.id.left_drawer_items)).getChildCount() > 0);
        return home;
    }

    /**
     * What outlives a test's application: the screen labels MultilingualDataManager holds (and the
     * earlier application whose stored labels it would read until a screen hands it this one), the
     * storage roots FileProvider kept from the first test that used it (each test has its own), and
     * the EventBus still holding earlier tests' screens (never destroyed), whose refreshes would
     * answer into this test's screen.
     */
    @Before
    public void forgetWhatEarlierTestsLeft() throws Exception {
        MultilingualDataManager.INSTANCE.init(RuntimeEnvironment.getApplication()).clean();
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper until the condition holds (the app's requests answer on it), or fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
