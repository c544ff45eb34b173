package com.solravia.alt.intune.payroll;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.PayrollFragment;

import org.junit.After;
import org.junit.Before;

import java.time.Duration;

/** The payroll screens' shared setup: a signed-in user with storage granted, and spinners chosen as a user does. */
public abstract class PayrollFixture extends ServerTest {

    /** Robolectric's spinner otherwise also calls the listener at once on setSelection, so every choice arrived twice. */
    private static final String REAL_SPINNER = "robolectric.useRealSpinnerSelection";

    protected Application app;

    @Before
    public void signIn() {
        System.setProperty(REAL_SPINNER, "true");
        app = signInAs("u1", "E100");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void realSpinnerOff() {
        System.clearProperty(REAL_SPINNER);
    }

    protected static <T extends Fragment> T page(PayrollFragment screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    protected static void choose(Spinner spinner, int position) {
        until(() -> spinner.getSelectedView() != null);
        spinner.setSelection(position);
        until(() -> spinner.getSelectedView() != null && spinner.getSelectedItemPosition() == position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
