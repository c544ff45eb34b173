/*
 * Checks two payroll paths against the stub server: a month with no slip and the downloads tab.
 * The first test asks the payroll controller for a month the server has no slip for, then checks
 * the toast text and the hidden download button. The second test writes a PDF into the folder the
 * downloads tab reads, opens that tab and taps the listed file. Both tests start from the sign-in
 * and storage permission that PayrollFixture sets up before each test.
 */
package com.solravia.alt.intune.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.PayrollFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A month without a slip answered with the server's message, and the downloads list opening a saved slip. */
@RunWith(RobolectricTestRunner.class)
public class PayrollTest extends PayrollFixture {

    @Test
    public void monthWithoutSlipShowsServerMessage() {
        PayrollFragment screen = Robolectric.buildActivity(PayrollFragment.class, new Intent()).setup().get();
        // The payslip page is added to the activity's fragment manager after setup, so the test
        // waits until the fragment and its view both exist before it reads the view.
        until(() -> page(screen, PayslipFragment.class) != null && page(screen, PayslipFragment.class).getView() != null);
        View slip = page(screen, PayslipFragment.class).getView();
        // the server is asked for a month it has no slip of
        new PayrollController().fetch(screen, com.solravia.alt.intune.utility.QueryBuilder.getInstance().getPayrollFetchUrlV3(screen),
                com.solravia.alt.intune.utility.QueryBuilder.getInstance().generatePayrollFetchQuery(screen, "SALARY_SLIP", "1999", "Jan", "", "", ""),
                page(screen, PayslipFragment.class), 154);
        // The toast carries the month and year that were sent in the fetch query, Jan and 1999
        // here, so this check also confirms the query reached the server unchanged.
        until(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null
                && org.robolectric.shadows.ShadowToast.getTextOfLatestToast().contains("No payslip found for Jan 1999"));
        // No slip came back, so the download button stays GONE and there is nothing to save.
        assertEquals(View.GONE, slip.findViewById(R.id.download).getVisibility());
    }

    @Test
    public void downloadsListSavedSlipsAndOpensOne() throws Exception {
        // The file goes into the "alt" folder under external storage, where the downloads tab
        // looks for saved slips. mkdirs is needed because the folder may not exist yet on a fresh
        // emulated storage.
        File dir = new File(Environment.getExternalStorageDirectory(), "alt");
        dir.mkdirs();
        // Only a PDF header is written, since the list shows the file by name and the viewer
        // intent depends on the file type, not on the content.
        Files.write(new File(dir, "Payslip_2025_Mar.pdf").toPath(), "%PDF-1.4".getBytes(StandardCharsets.ISO_8859_1));
        PayrollFragment screen = Robolectric.buildActivity(PayrollFragment.class, new Intent()).setup().get();
        until(() -> page(screen, PayslipFragment.class) != null);
        ((TabLayout) screen.findViewById(R.id.commonTabLayout)).getTabAt(1).select();
        // Selecting the second tab on the line above brings the downloads fragment in, and its
        // view is created only after that.
        until(() -> page(screen, DownLoadsFragment.class) != null && page(screen, DownLoadsFragment.class).getView() != null);
        RecyclerView list = page(screen, DownLoadsFragment.class).getView().findViewById(R.id.breList);
        // Rows are bound only after layout, so the list may still have no children right after the
        // fragment appears.
        until(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("Payslip_2025_Mar.pdf", ((TextView) row.findViewById(R.id.document_name_text_view)).getText().toString());

        row.findViewById(R.id.download_fragment_main_RL).performClick();
        // The tap starts its viewer through the application context, so the intent is read from
        // the application's shadow and not the activity's.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        // An ACTION_VIEW intent of type application/pdf hands the saved slip to whatever PDF
        // viewer the device has.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());
    }
}
