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

/** The payslip of a chosen month, saved as a PDF, and the downloads list opening it. */
@RunWith(RobolectricTestRunner.class)
public class PayrollTest extends ServerTest {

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
        spinner.setSelection(position);
        waitFor(() -> spinner.getSelectedItemPosition() == position);
    }

    @Test
    public void chosenMonthsSlipIsShownAndSaved() throws Exception {
        PayrollFragment screen = Robolectric.buildActivity(PayrollFragment.class, new Intent()).setup().get();
        waitFor(() -> page(screen, PayslipFragment.class) != null && page(screen, PayslipFragment.class).getView() != null);
        View slip = page(screen, PayslipFragment.class).getView();

        Spinner type = slip.findViewById(R.id.spinner_slip_type);
        assertEquals("Salary Slip", type.getAdapter().getItem(1));
        choose(type, 1);
        Spinner year = slip.findViewById(R.id.year);
        waitFor(() -> year.getAdapter() != null && year.getAdapter().getCount() > 1);
        String chosenYear = (String) year.getAdapter().getItem(year.getAdapter().getCount() - 1);
        choose(year, year.getAdapter().getCount() - 1);
        Spinner month = slip.findViewById(R.id.month);
        assertEquals("Jan", month.getAdapter().getItem(1));
        choose(month, 1);

        CustomImageView image = slip.findViewById(R.id.salarySlip);
        waitFor(() -> image.getVisibility() == View.VISIBLE && image.getDrawable() != null);
        assertEquals("Jan", server.last("downloadSlip").json().get("monthSelected").getAsString());
        assertEquals(chosenYear, server.last("downloadSlip").json().get("yearSelected").getAsString());

        slip.findViewById(R.id.download).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "alt/Payslip_" + chosenYear + "_Jan.pdf");
        waitFor(saved::exists);
        String pdf = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains("Earnings: Basic  50000"));
        assertTrue(pdf.contains("Deductions: Income tax  5010"));
    }

    @Test
    public void monthWithoutSlipShowsServerMessage() {
        PayrollFragment screen = Robolectric.buildActivity(PayrollFragment.class, new Intent()).setup().get();
        waitFor(() -> page(screen, PayslipFragment.class) != null && page(screen, PayslipFragment.class).getView() != null);
        View slip = page(screen, PayslipFragment.class).getView();
        choose(slip.findViewById(R.id.spinner_slip_type), 1);
        Spinner year = slip.findViewById(R.id.year);
        waitFor(() -> year.getAdapter() != null && year.getAdapter().getCount() > 1);
        // the server is asked for a month it has no slip of
        new PayrollController().fetch(screen, com.solravia.alt.intune.utility.QueryBuilder.getInstance().getPayrollFetchUrlV3(screen),
                com.solravia.alt.intune.utility.QueryBuilder.getInstance().generatePayrollFetchQuery(screen, "SALARY_SLIP", "1999", "Jan", "", "", ""),
                page(screen, PayslipFragment.class), 154);
        waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null
                && org.robolectric.shadows.ShadowToast.getTextOfLatestToast().contains("No payslip found for Jan 1999"));
        assertEquals(View.GONE, slip.findViewById(R.id.download).getVisibility());
    }

    @Test
    public void downloadsListSavedSlipsAndOpensOne() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "alt");
        dir.mkdirs();
        Files.write(new File(dir, "Payslip_2025_Mar.pdf").toPath(), "%PDF-1.4".getBytes(StandardCharsets.ISO_8859_1));
        PayrollFragment screen = Robolectric.buildActivity(PayrollFragment.class, new Intent()).setup().get();
        waitFor(() -> page(screen, PayslipFragment.class) != null);
        screen.refreshDownloads();
        waitFor(() -> page(screen, DownLoadsFragment.class) != null && page(screen, DownLoadsFragment.class).getView() != null);
        RecyclerView list = page(screen, DownLoadsFragment.class).getView().findViewById(R.id.breList);
        waitFor(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("Payslip_2025_Mar.pdf", ((TextView) row.findViewById(R.id.document_name_text_view)).getText().toString());

        row.findViewById(R.id.download_fragment_main_RL).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());
    }
}
