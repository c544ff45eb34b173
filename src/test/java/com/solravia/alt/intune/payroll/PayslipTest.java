/*
 * Walks the payslip page the way a user does: the slip type is chosen first, then a year, then a
 * month. The year list fills only after a type is chosen, and a month choice sends the
 * downloadSlip request whose answer is drawn into the slip image. Tapping download writes a PDF
 * named from the chosen year and month. After saving, the screen moves to its downloads list,
 * which should show that file.
 */
package com.solravia.alt.intune.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.PayrollFragment;
import com.solravia.alt.intune.commonui.CustomImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The payslip of a chosen month shown and saved as a PDF with its earnings and deductions. */
@RunWith(RobolectricTestRunner.class)
public class PayslipTest extends PayrollFixture {

    @Test
    public void chosenMonthsSlipIsShownAndSaved() throws Exception {
        PayrollFragment screen = Robolectric.buildActivity(PayrollFragment.class, new Intent()).setup().get();
        until(() -> page(screen, PayslipFragment.class) != null && page(screen, PayslipFragment.class).getView() != null);
        View slip = page(screen, PayslipFragment.class).getView();

        Spinner type = slip.findViewById(R.id.spinner_slip_type);
        // Position 1 holds the first real slip type, so that item is the one the test picks.
        assertEquals("Salary Slip", type.getAdapter().getItem(1));
        choose(type, 1);
        Spinner year = slip.findViewById(R.id.year);
        // The year list is filled only after a slip type is chosen, so the test waits for more
        // than one entry before choosing.
        until(() -> year.getAdapter() != null && year.getAdapter().getCount() > 1);
        // The last year in the list is chosen, and its label is kept to check the request and to
        // build the expected file name.
        String chosenYear = (String) year.getAdapter().getItem(year.getAdapter().getCount() - 1);
        choose(year, year.getAdapter().getCount() - 1);
        Spinner month = slip.findViewById(R.id.month);
        assertEquals("Jan", month.getAdapter().getItem(1));
        choose(month, 1);

        CustomImageView image = slip.findViewById(R.id.salarySlip);
        // The slip image becomes visible and gets a drawable only after the server's answer to the
        // month choice arrives.
        until(() -> image.getVisibility() == View.VISIBLE && image.getDrawable() != null);
        // The request the stub server recorded must carry exactly the month and year the spinners
        // show.
        assertEquals("Jan", server.last("downloadSlip").json().get("monthSelected").getAsString());
        assertEquals(chosenYear, server.last("downloadSlip").json().get("yearSelected").getAsString());

        slip.findViewById(R.id.download).performClick();
        // The saved name follows Payslip_<year>_<month>.pdf under the alt folder. For example, a
        // chosen year of 2025 gives alt/Payslip_2025_Jan.pdf.
        File saved = new File(Environment.getExternalStorageDirectory(), "alt/Payslip_" + chosenYear + "_Jan.pdf");
        until(saved::exists);
        String pdf = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        // The PDF is read as ISO-8859-1 so the raw bytes map one-to-one onto characters, which
        // lets the text lines written into it be found as plain substrings.
        assertTrue(pdf.contains("Earnings: Basic  50000"));
        assertTrue(pdf.contains("Deductions: Income tax  5010"));
        // once saved, the screen turns to its downloads, which list the slip
        RecyclerView list = page(screen, DownLoadsFragment.class).getView().findViewById(R.id.breList);
        until(() -> list.getChildCount() > 0);
        assertEquals(saved.getName(), ((TextView) list.getChildAt(0).findViewById(R.id.document_name_text_view)).getText().toString());
    }
}
