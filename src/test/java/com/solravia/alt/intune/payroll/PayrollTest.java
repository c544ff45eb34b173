package com.solravia.alt.intune.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.PayrollFragment;
import com.solravia.alt.intune.commonui.CustomImageView;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.ServiceUrls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A month without a slip answered with the server's message, and the downloads list opening a saved slip. */
@RunWith(RobolectricTestRunner.class)
public class PayrollTest extends ServerTest {

    /** Runs the main looper, frames included, until the condition holds (answers arrive on it). */
    private static void until(java.util.function.BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private Application app;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        PreferenceStore.setUserId(app, "u1");
        PreferenceStore.setOrganisationId(app, "7");
        PreferenceStore.setAuth(app, "token");
        PreferenceStore.setEmployeeCode(app, "E100");
        ServiceUrls.refreshUrls(app);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static <T extends Fragment> T page(PayrollFragment screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static void choose(Spinner spinner, int position) {
        until(() -> spinner.getSelectedView() != null);
        spinner.setSelection(position);
        until(() -> spinner.getSelectedView() != null && spinner.getSelectedItemPosition() == position);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    @Test
    public void monthWithoutSlipShowsServerMessage() {
        PayrollFragment screen = Robolectric.buildActivity(PayrollFragment.class, new Intent()).setup().get();
        until(() -> page(screen, PayslipFragment.class) != null && page(screen, PayslipFragment.class).getView() != null);
        View slip = page(screen, PayslipFragment.class).getView();
        // the server is asked for a month it has no slip of
        new PayrollController().fetch(screen, com.solravia.alt.intune.utility.QueryBuilder.getInstance().getPayrollFetchUrlV3(screen),
                com.solravia.alt.intune.utility.QueryBuilder.getInstance().generatePayrollFetchQuery(screen, "SALARY_SLIP", "1999", "Jan", "", "", ""),
                page(screen, PayslipFragment.class), 154);
        until(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null
                && org.robolectric.shadows.ShadowToast.getTextOfLatestToast().contains("No payslip found for Jan 1999"));
        assertEquals(View.GONE, slip.findViewById(R.id.download).getVisibility());
    }

    @Test
    public void downloadsListSavedSlipsAndOpensOne() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "alt");
        dir.mkdirs();
        Files.write(new File(dir, "Payslip_2025_Mar.pdf").toPath(), "%PDF-1.4".getBytes(StandardCharsets.ISO_8859_1));
        PayrollFragment screen = Robolectric.buildActivity(PayrollFragment.class, new Intent()).setup().get();
        until(() -> page(screen, PayslipFragment.class) != null);
        screen.refreshDownloads();
        until(() -> page(screen, DownLoadsFragment.class) != null && page(screen, DownLoadsFragment.class).getView() != null);
        RecyclerView list = page(screen, DownLoadsFragment.class).getView().findViewById(R.id.breList);
        until(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("Payslip_2025_Mar.pdf", ((TextView) row.findViewById(R.id.document_name_text_view)).getText().toString());

        row.findViewById(R.id.download_fragment_main_RL).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());
    }
}
