/*
 * Drives the CTC claims screen end to end under Robolectric against the stub server. Each test
 * signs in a fresh employee and opens CtcReimbFragment. Most tests then take a row of the New
 * Claim pay-code list into the claim-form dialog, and from there into the bill-date picker, the
 * camera attach flow or the LTA sub-form. What was submitted is checked through ClaimsRoutes,
 * whose ctcClaims list yields the claims the server got. What is shown is checked through My
 * Claims, its filters and the details dialog. Helpers wait for adapters before touching rows and
 * collect the visible texts of a view tree for comparison.
 */
package com.solravia.alt.intune.reimbursement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.CtcReimbFragment;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.ServiceUrls;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.ctc.claim.MyClaimsFragment;
import hrstub.ClaimsRoutes;

/** CTC claims from the screens: a new claim with its document, then My Claims, its filters and a claim's details. */
@RunWith(RobolectricTestRunner.class)
public class CtcMyClaimsScreenTest extends ServerTest {

    /**
     * Static and incremented before use, so the first test signs in as E901 and each later test in
     * the run gets a new number. This keeps claims submitted by earlier tests out of its lists.
     */
    private static int nextEmployee = 900;
    private String employee;
    /**
     * Registered on the server in signIn; sentFrom reads the last claim it holds.
     */
    private final ClaimsRoutes routes = new ClaimsRoutes();

    @Before
    public void signIn() {
        employee = "E" + (++nextEmployee);
        // the home menu as the home screen keeps it: the CTC claims entry is allowed
        PreferenceStore.setHomeData(RuntimeEnvironment.getApplication(), "{\"menuList\":[{\"menuName\":\"CTC Claims\",\"fragmentClass\":\"CtcReimbFragment\",\"permission\":\"ALLOW\"}]}");
        // The user id shares the employee's number, for example u901 for E901.
        signInAs("u" + nextEmployee, employee);
        routes.register(server);
    }

    /**
     * Finds the RecyclerView by id under root and returns whatever the single-argument laidOut
     * returns for it, so callers can index its children.
     */
    private static RecyclerView laidOut(View root, int id) {
        return laidOut(root.findViewById(id));
    }

    /**
     * Walks the tree depth first in child order and appends the text of every shown TextView,
     * EditTexts included, to into. It returns that same list, so the texts read in layout order;
     * hidden views are left out.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    private static View myClaims(FragmentActivity host) {
        // Returns the view of the first MyClaimsFragment the host's fragment manager holds; the
        // test fails if that tab fragment is not there.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) if (f instanceof MyClaimsFragment) return f.getView();
        throw new AssertionError("no My Claims tab");
    }

    /** Opens the details a my-claims row (or a new-claims row) opens, once its list is shown. */
    /** Taps the New Claim tab's pay code at this row, once the three are listed; answers its claim form. */
    private static View newClaim(CtcReimbFragment screen, int row) {
        RecyclerView payCodes = screen.findViewById(R.id.ctcNewClaimsListRecyclerView);
        // Waits for an adapter and exactly three pay codes before a row is tapped. In these tests
        // row 0 is LTA and row 1 is medical, as the later assertions show.
        waitFor(() -> payCodes.getAdapter() != null && payCodes.getAdapter().getItemCount() == 3);
        // The list is found again through the decor view and passed to laidOut before
        // getChildAt(row) is used.
        laidOut(screen.getWindow().getDecorView(), R.id.ctcNewClaimsListRecyclerView).getChildAt(row).findViewById(R.id.newClaimListCardView).performClick();
        return dialog(screen);
    }

    private static View dialog(FragmentActivity host) {
        // Waits until the fragment tagged dialog exists, has a view and its claimDetailsRecycler
        // has an adapter. Both the claim form and a claim's details open in this fragment, so
        // newClaim and the My Claims taps share this helper.
        waitFor(() -> {
            Fragment f = host.getSupportFragmentManager().findFragmentByTag("dialog");
            return f != null && f.getView() != null && ((RecyclerView) f.getView().findViewById(R.id.claimDetailsRecycler)).getAdapter() != null;
        });
        return host.getSupportFragmentManager().findFragmentByTag("dialog").getView();
    }

    /** Accepts the disclaimer and submits the claim form; the display data of the claim the server got. */
    private JsonObject sentFrom(FragmentActivity screen, View form) {
        form.findViewById(R.id.disclaimerCheckBox).performClick();
        form.findViewById(R.id.ctcSubmitBtn).performClick();
        // Waiting until the activity is finishing puts the read below after the submit, so the
        // last claim routes holds is the one just sent.
        waitFor(screen::isFinishing);
        List<JsonObject> sent = routes.ctcClaims();
        return sent.get(sent.size() - 1).getAsJsonObject("displayData");
    }

    /** Grants the camera and storage permissions and installs a camera app to answer the capture intent; answers the app. */
    static Application withCamera(Application app) {
        // Both permissions are granted, and the shadow package manager is given an activity that
        // answers ACTION_IMAGE_CAPTURE.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        return app;
    }

    /** Photographs a bill from the claim form's attach link (a camera there, as on a device); answers its name once the form lists it. */
    private static String photograph(FragmentActivity screen, View form) throws Exception {
        Application app = withCamera(RuntimeEnvironment.getApplication());
        form.findViewById(R.id.ctcAttachMoreTv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCamera).performClick();
        // The intent started for result carries the EXTRA_OUTPUT Uri the app chose. Its last path
        // segment is the file name written below and later expected in the form.
        Uri photo = shadowOf(screen).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        String document = photo.getLastPathSegment();
        // the camera writes the photo into the app's own pictures folder it was handed
        java.nio.file.Files.write(new java.io.File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), document).toPath(),
                "bill photo".getBytes("UTF-8"));
        // Hands the camera result straight to the dialog fragment with request code 101 and an
        // empty Intent; the photo is the file written above, not data in the result.
        screen.getSupportFragmentManager().findFragmentByTag("dialog").onActivityResult(101, Activity.RESULT_OK, new Intent());
        // The form goes through laidOut again before its texts are read, so the new attachment row
        // can be found.
        laidOut(form, R.id.claimDetailsRecycler);
        List<String> attached = texts(form, new ArrayList<>());
        // An attachment row's text starts with the file name followed by a newline; if none
        // matches, the failure message lists every shown text.
        assertTrue(attached.toString(), attached.stream().anyMatch(t -> t.startsWith(document + "\n")));
        return document;
    }

    @Test
    public void newClaimWithItsDocumentReachesTheServerAndOpensFromMyClaims() throws Exception {
        CtcReimbFragment screen = Robolectric.buildActivity(CtcReimbFragment.class).setup().get();
        // Pay-code row 1 is the medical one, as the My Claims row asserted below confirms.
        View form = newClaim(screen, 1);
        // Form row 1 holds the inputs. In allClaimsMainLL, child 0 is the bill number, child 1 the
        // bill date and child 2 the amount, and each field's editor has the id
        // ctcCDClaimAmountEdt.
        ViewGroup fields = laidOut(form, R.id.claimDetailsRecycler).getChildAt(1).findViewById(R.id.allClaimsMainLL);
        ((EditText) fields.getChildAt(0).findViewById(R.id.ctcCDClaimAmountEdt)).setText("B-41");
        fields.getChildAt(1).findViewById(R.id.ctcCDClaimAmountEdt).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based: 2026, 10, 20 is 20 November 2026, which the
        // server receives as 20 Nov 2026.
        picker.updateDate(2026, 10, 20);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !picker.isShowing());
        ((EditText) fields.getChildAt(2).findViewById(R.id.ctcCDClaimAmountEdt)).setText("4000");

        // the bill is photographed and attached
        String document = photograph(screen, form);

        JsonObject display = sentFrom(screen, form);
        // Display fields are label/value arrays, so index 1 is the value; the 4000 typed in
        // arrives as 4000.0.
        assertEquals("4000.0", display.getAsJsonArray("claimAmount").get(1).getAsString());
        assertEquals("B-41", display.getAsJsonArray("billNo").get(1).getAsString());
        assertEquals("20 Nov 2026", display.getAsJsonArray("billDate").get(1).getAsString());
        // The document value is itself an array of attachment objects, and the first one's
        // documentName must be the photo's file name.
        assertEquals(document, display.getAsJsonArray("document").get(1).getAsJsonArray().get(0).getAsJsonObject().get("documentName").getAsString());

        // the screen comes back on My Claims, which lists the claim; its details list its document
        CtcReimbFragment back = Robolectric.buildActivity(CtcReimbFragment.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // The relaunched screen is built from the intent the submitted screen started, and the
        // test waits for its My Claims adapter.
        waitFor(() -> ((RecyclerView) myClaims(back).findViewById(R.id.ctcClaimsListRecyclerView)).getAdapter() != null);
        RecyclerView mine = laidOut(myClaims(back), R.id.ctcClaimsListRecyclerView);
        // The relaunched screen must be on view-pager page 1, My Claims.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) back.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(1, mine.getAdapter().getItemCount());
        // A row's visible texts in order are claim type, amount, status and claim date. The date
        // is expected to be today in the yyyy-MM-dd form that LocalDate.toString gives.
        assertEquals("[Medical Reimbursement, 4000.0, Submitted, " + java.time.LocalDate.now() + "]", texts(mine.getChildAt(0), new ArrayList<>()).toString());
        mine.getChildAt(0).findViewById(R.id.myClaimListCardView).performClick();
        List<String> details = texts(laidOut(dialog(back), R.id.claimDetailsRecycler), new ArrayList<>());
        // The details opened from My Claims must show the status, the bill number typed and the
        // attached file's name.
        assertTrue(details.toString(), details.contains("Submitted") && details.contains("B-41") && details.contains(document));
    }

    @Test
    public void billDateIsPickedWhereMonthNamesAreShort() {
        // Japanese becomes the default locale so the bill date is formatted outside English. The
        // previous default is restored in finally so later tests keep their locale.
        java.util.Locale before = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.JAPAN);
        try {
            CtcReimbFragment screen = Robolectric.buildActivity(CtcReimbFragment.class).setup().get();
            ViewGroup fields = laidOut(newClaim(screen, 1), R.id.claimDetailsRecycler).getChildAt(1).findViewById(R.id.allClaimsMainLL);
            EditText billDate = fields.getChildAt(1).findViewById(R.id.ctcCDClaimAmountEdt);
            billDate.performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Month index 2 is March, which is why 3 appears in the expected text beside day 5 and
            // year 2026.
            picker.updateDate(2026, 2, 5);
            picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
            waitFor(() -> !picker.isShowing());
            assertEquals("5 3\u6708 2026", billDate.getText().toString());
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    private void submit(String payCode, String amount) throws Exception {
        // Posts the claim straight to the server for this test's employee, with no bill number and
        // no screen involved.
        JSONObject claim = new JSONObject().put("input", new JSONObject().put("userId", "u").put("employeeId", employee))
                .put("claimData", new JSONObject().put("sysPayCode", payCode).put("claimAmount", amount));
        // Each submit must answer EC200 so the screen opens on known claims.
        assertEquals("EC200", new CtcClaimRulesTest.Call(ServiceUrls.submitCtcClaimUrl, claim).code());
    }

    @Test
    public void myClaimsFilterNarrowsTheListToOnePayCodeAndOpensItsClaim() throws Exception {
        // Two claims under different pay codes, 2500 medical and 1200 fuel, so each pay-code
        // filter has exactly one to show.
        submit("MED", "2500");
        submit("FUEL", "1200");
        CtcReimbFragment screen = Robolectric.buildActivity(CtcReimbFragment.class).setup().get();
        waitFor(() -> ((RecyclerView) myClaims(screen).findViewById(R.id.ctcClaimsListRecyclerView)).getAdapter() != null);
        RecyclerView mine = laidOut(myClaims(screen), R.id.ctcClaimsListRecyclerView);
        RecyclerView filters = laidOut(myClaims(screen), R.id.ctcFiltersRecyclerView);
        assertEquals(2, mine.getAdapter().getItemCount());
        // Three filters for two claims. Index 0 shows all claims, as the last step checks; indexes
        // 1 and 2 each narrow the list to one pay code.
        assertEquals(3, filters.getAdapter().getItemCount());

        // each pay-code filter lists its one claim; the fuel one opens the fuel claim
        List<String> listed = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            laidOut(myClaims(screen), R.id.ctcFiltersRecyclerView).getChildAt(i).findViewById(R.id.ctc_filter_fl).performClick();
            waitFor(() -> true);
            // The list goes through laidOut again after the filter tap before its adapter count
            // and row 0 are read.
            laidOut(myClaims(screen), R.id.ctcClaimsListRecyclerView);
            assertEquals(1, mine.getAdapter().getItemCount());
            listed.add(((TextView) mine.getChildAt(0).findViewById(R.id.ctcClaimTypeTv)).getText().toString());
            // Which filter is fuel is not assumed, so the fuel claim is opened on whichever pass
            // lists it.
            if (listed.get(i - 1).startsWith("Fuel")) {
                mine.getChildAt(0).findViewById(R.id.myClaimListCardView).performClick();
                List<String> details = texts(laidOut(dialog(screen), R.id.claimDetailsRecycler), new ArrayList<>());
                assertTrue(details.toString(), details.contains("Fuel Reimbursement") && details.contains("1200.0"));
            }
        }
        // Sorted so the assertion does not depend on the order of the filters.
        listed.sort(null);
        assertEquals("[Fuel Reimbursement, Medical Reimbursement]", listed.toString());

        // Filter 0 brings both claims back.
        laidOut(myClaims(screen), R.id.ctcFiltersRecyclerView).getChildAt(0).findViewById(R.id.ctc_filter_fl).performClick();
        assertEquals(2, mine.getAdapter().getItemCount());
    }

    /** Picks this date on a journey row's calendar. */
    private static void pickDate(View row, int year, int month, int day) {
        row.findViewById(R.id.ltaDateTV).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, as DatePickerDialog.updateDate takes it.
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !picker.isShowing());
    }

    @Test
    public void ltaSaveButtonShowsTheLanguagesLabel() {
        // Stored before the screen is built; the table's CTCSCREEN entry gives ctc_btnSave the
        // label the Save button must show.
        PreferenceStore.putString(RuntimeEnvironment.getApplication(), "multilingualData", "{\"CTCSCREEN\":{\"ctc_btnSave\":\"Enregistrer\"}}");
        CtcReimbFragment screen = Robolectric.buildActivity(CtcReimbFragment.class).setup().get();
        // Pay-code row 0 is LTA, whose form leads to the fragment tagged AddLTAFragment.
        View form = laidOut(newClaim(screen, 0), R.id.claimDetailsRecycler);
        // Taps each touchable view with the id ctcCDCodeLabelValue rather than one picked by
        // index; on the LTA form this opens AddLTAFragment.
        for (View v : form.getTouchables()) if (v.getId() == R.id.ctcCDCodeLabelValue) v.performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("AddLTAFragment") != null
                && screen.getSupportFragmentManager().findFragmentByTag("AddLTAFragment").getView() != null);
        RecyclerView sections = laidOut(screen.getSupportFragmentManager().findFragmentByTag("AddLTAFragment").getView(), R.id.addLTARecycler);
        // The add-LTA list must show four sections, and section 3 holds the Save button.
        waitFor(() -> laidOut(sections).getChildCount() == 4);
        assertEquals("Enregistrer", ((TextView) sections.getChildAt(3).findViewById(R.id.ctcSubmitBtn)).getText().toString());
    }

    @Test
    public void ltaClaimWithItsTravellersAndDocumentReachesTheServer() throws Exception {
        CtcReimbFragment screen = Robolectric.buildActivity(CtcReimbFragment.class).setup().get();
        View form = laidOut(newClaim(screen, 0), R.id.claimDetailsRecycler);
        List<String> shown = texts(form, new ArrayList<>());
        // The LTA form shows the add-LTA-details text instead of the Bill No field the medical
        // form has.
        assertTrue(shown.toString(), shown.contains(screen.getString(R.string.add_lta_details_text)) && !shown.contains("Bill No"));

        for (View v : form.getTouchables()) if (v.getId() == R.id.ctcCDCodeLabelValue) v.performClick();
        waitFor(() -> {
            Fragment lta = screen.getSupportFragmentManager().findFragmentByTag("AddLTAFragment");
            return lta != null && lta.getView() != null && ((RecyclerView) lta.getView().findViewById(R.id.addLTARecycler)).getAdapter() != null;
        });
        // the journey (dates, from, to) and the first traveller's name and fare
        RecyclerView sections = laidOut(screen.getSupportFragmentManager().findFragmentByTag("AddLTAFragment").getView(), R.id.addLTARecycler);
        // Section 0 is the journey. Rows 0 and 1 are the start and end dates, 2 and 9 November
        // 2026 with zero-based months; rows 2 and 3 are the from and to places.
        pickDate(laidOut(sections.getChildAt(0).findViewById(R.id.ltaValuesRecycler)).getChildAt(0), 2026, 10, 2);
        // Sections and the journey list go through laidOut again after the first date pick before
        // the next row is used.
        pickDate(laidOut(laidOut(sections).getChildAt(0).findViewById(R.id.ltaValuesRecycler)).getChildAt(1), 2026, 10, 9);
        RecyclerView journey = laidOut(laidOut(sections).getChildAt(0).findViewById(R.id.ltaValuesRecycler));
        ((EditText) journey.getChildAt(2).findViewById(R.id.ltaEditText)).setText("Pune");
        ((EditText) journey.getChildAt(3).findViewById(R.id.ltaEditText)).setText("Kochi");
        // Section 1 is the first traveller: row 1 is the name and row 3 the fare.
        RecyclerView traveller = laidOut(sections.getChildAt(1).findViewById(R.id.ltaValuesRecycler));
        ((EditText) traveller.getChildAt(1).findViewById(R.id.ltaEditText)).setText("Kiran");
        ((EditText) traveller.getChildAt(3).findViewById(R.id.ltaEditText)).setText("9000");
        // The LTA details are saved first; the photo and the final submit then go through the
        // claim form, not the LTA fragment.
        sections.getChildAt(3).findViewById(R.id.ctcSubmitBtn).performClick();

        String document = photograph(screen, form);
        JsonObject display = sentFrom(screen, form);
        // claimType is compared as its whole label/value array.
        assertEquals("[\"Claim Type\",\"Lta Reimbursement\"]", display.get("claimType").toString());
        // With one traveller, the 9000 fare is the claim amount the server receives, as 9000.0.
        assertEquals("9000.0", display.getAsJsonArray("claimAmount").get(1).getAsString());
        assertEquals(document, display.getAsJsonArray("document").get(1).getAsJsonArray().get(0).getAsJsonObject().get("documentName").getAsString());
    }
}
