/*
 * Drives the claim expense screens under Robolectric against a stub claims server, then checks
 * what each save left in that stub's claim records. Each test signs in under a new employee code
 * and registers fresh claim routes. It then opens a bill form directly, walks from the home drawer
 * through the claim list and accounting screen, or seeds a one-bill draft and opens it from the
 * list. Built activities are not chained by the framework. Each step takes the intent the previous
 * screen started, builds the next activity from it, and waits for a view that shows it has loaded
 * before acting.
 */
package com.solravia.alt.intune.reimbursement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.ReimbursementFragment;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.SaveRequestData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Locale;

import hrstub.ClaimsRoutes;

/** The expense screens of a claim against the stub server: a new bill, a bill edited or copied. */
@RunWith(RobolectricTestRunner.class)
public class ClaimExpenseScreensTest extends ServerTest {

    /**
     * Static, so the count carries across this class's tests: the first test signs in as user u901
     * with code E901, the next as E902.
     */
    private static int nextEmployee = 900;
    /**
     * Employee code of the current test; mine() matches saved claims against it.
     */
    private String employee;
    /**
     * Registered fresh for each test; tests both seed claims into its map and read back what the
     * screens saved there.
     */
    private ClaimsRoutes routes;

    @Before
    public void signIn() {
        // Pre-increment, so the user name and the code share one new number on every run.
        employee = "E" + (++nextEmployee);
        signInAs("u" + nextEmployee, employee);
        routes = new ClaimsRoutes();
        routes.register(server);
    }

    /**
     * Returns the first stored claim filed under this test's code, or null while the screens have
     * saved none; tests use that null to show nothing reached the stub.
     */
    private ClaimsRoutes.Claim mine() {
        for (ClaimsRoutes.Claim c : routes.claims().values()) if (employee.equals(c.employeeCode)) return c;
        return null;
    }

    /** The new-expense screen as the accounting screen opens it, its form built for the first head. */
    private ExpenseDetailActivity newExpense() {
        // Carries the category, manager and second-level approver the accounting screen would pass
        // on, so the bill screen can open without going through it.
        SaveRequestData request = new SaveRequestData();
        request.setExpenseCategory("3");
        request.setManagerId("21");
        request.setL2Approverid("22");
        Intent intent = new Intent().putExtra("expenseCode", "3").putExtra("saveRequestData", request);
        ExpenseDetailActivity screen = Robolectric.buildActivity(ExpenseDetailActivity.class, intent).setup().get();
        // The form is not ready when setup returns; waiting for the amount field keeps later
        // setText calls off a form that is not built yet.
        waitFor(() -> screen.findViewById(R.id.dbClaimAmount).isShown());
        return screen;
    }

    /**
     * Fills the fields a bill needs, with a fixed date, and presses save without waiting, so
     * callers choose whether to wait for the screen to finish or check a validation toast.
     */
    private static void fill(Activity screen, String billNumber, String amount) {
        ((EditText) screen.findViewById(R.id.dbBillNumber)).setText(billNumber);
        ((EditText) screen.findViewById(R.id.dbBillDate)).setText("02/12/2026");
        ((EditText) screen.findViewById(R.id.dbClaimAmount)).setText(amount);
        screen.findViewById(R.id.rcUpdate).performClick();
    }

    /** Signs in, opens a new claim from Claims and fills its journey from Pune to the given city. */
    private ActivityAccountingInformation journeyTo(String user, String destination) {
        Activity home = homeAfterLogin("demo.hrportal.example", user);
        // Child 2 of the laid-out drawer is Claims; the click records a start of the claim list,
        // which is then built from that intent.
        laidOut(home.findViewById(R.id.left_drawer_items)).getChildAt(2).performClick(); // Claims
        ReimbursementFragment list = Robolectric.buildActivity(ReimbursementFragment.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The test expects this user's list to be empty, so the empty-state view, which holds the
        // new-claim button, marks that loading is done.
        waitFor(() -> list.findViewById(R.id.no_data_rl).isShown());
        list.findViewById(R.id.apply_new_claim).performClick();
        ActivityAccountingInformation travel = Robolectric.buildActivity(ActivityAccountingInformation.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> travel.findViewById(R.id.tdDestinationTo).isShown());
        // Parallel arrays: the field at index i gets values[i], giving start date, end date,
        // origin Pune and the given destination.
        int[] journey = {R.id.tdStartDate, R.id.tdEndDate, R.id.tdDestinationFrom, R.id.tdDestinationTo};
        String[] values = {"01/12/2026", "02/12/2026", "Pune", destination};
        for (int i = 0; i < journey.length; i++) ((EditText) travel.findViewById(journey[i])).setText(values[i]);
        return travel;
    }

    /** Picks the Finance cost centre, goes on to the first bill and saves it. */
    private ExpenseDetailActivity firstBill(ActivityAccountingInformation travel, String number, String amount) {
        travel.findViewById(R.id.cost_center_button).performClick();
        // Robolectric only records the started cost centre picker, so its reply is delivered by
        // hand as Finance with id 501.
        shadowOf(travel).receiveResult(shadowOf(travel).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("Name", "Finance").putExtra("Id", "501"));
        travel.findViewById(R.id.next).performClick();
        // Next starts the bill screen; building it from that intent carries over what the
        // accounting screen collected.
        ExpenseDetailActivity bill = Robolectric.buildActivity(ExpenseDetailActivity.class, shadowOf(travel).getNextStartedActivity()).setup().get();
        waitFor(() -> bill.findViewById(R.id.dbClaimAmount).isShown());
        fill(bill, number, amount);
        // Finishing marks a completed save; the screen is returned so callers can take the intent
        // it started next.
        waitFor(bill::isFinishing);
        return bill;
    }

    @Test
    public void newExpenseIsSavedAsADraftClaim() {
        ExpenseDetailActivity screen = newExpense();
        // Category 3 opens with its first head preselected; the stub records that head as code 31.
        assertEquals("Air Fare", ((Spinner) screen.findViewById(R.id.expense_head_spinner)).getSelectedItem());
        fill(screen, "B-11", "4200");
        waitFor(screen::isFinishing);

        // After the save the stub holds one claim for this employee, still a draft, whose total
        // equals its only bill.
        ClaimsRoutes.Claim claim = mine();
        assertEquals("4200", claim.amount);
        assertEquals("Draft", claim.status);
        assertEquals("B-11", claim.bills.get(0).get("billNumber").getAsString());
        assertEquals("31", claim.bills.get(0).get("expenseHead").getAsString());
        // RESULT_OK is what the calling screen receives for a saved bill.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** A claim's first bill, dated 01/12/2026, under this expense head. */
    static JsonObject bill(String expenseHead, String billNumber, String amount) {
        // reimbursementDetailID is fixed at 1, so every bill built here carries the same detail
        // id.
        JsonObject bill = new JsonObject();
        bill.addProperty("reimbursementDetailID", 1);
        bill.addProperty("expenseHead", expenseHead);
        bill.addProperty("billNumber", billNumber);
        bill.addProperty("billDate", "01/12/2026");
        bill.addProperty("claimAmmount", amount);
        return bill;
    }

    /** A draft of one bill, opened from the claim list into its submit screen. */
    private ActivitySubmitReimbursement openDraft() {
        ClaimsRoutes.Claim c = new ClaimsRoutes.Claim();
        // Id taken from the map's size: the first seed in a test's fresh routes gets 6000.
        c.id = String.valueOf(6000 + routes.claims().size());
        c.employeeCode = employee;
        c.expenseCategory = "3";
        c.amount = "1250";
        c.bills.add(bill("32", "T-1", "1250"));
        // Placed straight into the stub's map, so the list loads it as if the server had saved it.
        routes.claims().put(c.id, c);

        ReimbursementFragment list = Robolectric.buildActivity(ReimbursementFragment.class).setup().get();
        RecyclerView claims = list.findViewById(R.id.claimlist);
        // Two items: row 0 is the list header and row 1 the seeded claim, which is why child 1 is
        // clicked.
        waitFor(() -> claims.getAdapter() != null && claims.getAdapter().getItemCount() == 2);
        laidOut(claims).getChildAt(1).performClick();
        // The submit screen is not started by the time the click returns; peeking leaves the
        // intent in place until it appears, and getNext then takes it.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        ActivitySubmitReimbursement screen = Robolectric.buildActivity(ActivitySubmitReimbursement.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // A set bill adapter means the draft's bills have loaded.
        waitFor(() -> ((RecyclerView) screen.findViewById(R.id.bill_recycler_view)).getAdapter() != null);
        return screen;
    }

    /** Opens the edit/copy screen the submit screen starts and saves it with this amount. */
    private void saveFrom(ActivitySubmitReimbursement draft, String amount) {
        // The edit or copy screen is started after the click; peeking waits without taking the
        // intent, so the same one is taken next.
        waitFor(() -> shadowOf(draft).peekNextStartedActivity() != null);
        Intent started = shadowOf(draft).getNextStartedActivity();
        EditCopyExpenseActivity form = Robolectric.buildActivity(EditCopyExpenseActivity.class, started).setup().get();
        ((EditText) form.findViewById(R.id.dbClaimAmount)).setText(amount);
        form.findViewById(R.id.rcUpdate).performClick();
        waitFor(form::isFinishing);
        // Results do not pass between activities built this way, so the form's result code and
        // intent are handed to the draft as the reply to the intent that started the form.
        shadowOf(draft).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    @Test
    public void billIsEditedCopiedAndDeletedFromTheDraft() {
        ActivitySubmitReimbursement draft = openDraft();
        RecyclerView bills = draft.findViewById(R.id.bill_recycler_view);
        // Clicking the row itself opens the bill for editing.
        laidOut(bills).getChildAt(0).performClick();
        saveFrom(draft, "1300");
        // Fetched once; the later asserts reread this same object after each save.
        ClaimsRoutes.Claim claim = mine();
        // Editing replaces 1250 with 1300 and keeps the bill number.
        assertEquals("1300", claim.amount);
        assertEquals("T-1", claim.bills.get(0).get("billNumber").getAsString());

        // The copy icon adds a second bill under the same head: 1300 + 200 gives the total of
        // 1500.
        laidOut(bills).getChildAt(0).findViewById(R.id.copy).performClick();
        saveFrom(draft, "200");
        assertEquals(2, bills.getAdapter().getItemCount());
        assertEquals("1500", claim.amount);
        assertEquals("32", claim.bills.get(1).get("expenseHead").getAsString());

        // Deleting the copy at row 1 takes its 200 off again: 1500 - 200 = 1300.
        laidOut(bills).getChildAt(1).findViewById(R.id.imgCross).performClick();
        waitFor(() -> bills.getAdapter().getItemCount() == 1);
        assertEquals("1300", claim.amount);
    }

    @Test
    public void billPhotographedOnTheClaimSummaryReachesTheServer() throws Exception {
        ActivitySubmitReimbursement draft = openDraft();
        // The storage permission is granted before the click, so the screen has it when it handles
        // the attachment.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        draft.findViewById(R.id.lnyAttachment).performClick();
        // tvCamera in the latest dialog picks the camera; the screen then starts a capture for
        // result, which is recorded rather than run.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvCamera).performClick();
        Intent capture = shadowOf(draft).getNextStartedActivityForResult().intent;
        // the camera writes the photo into the file it was handed
        android.net.Uri photo = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // Writes known text into the output file as a camera would, so the uploaded bytes can be
        // compared.
        Files.write(new File(photo.getPath()).toPath(), "taxi bill photo".getBytes("UTF-8"));
        // An empty RESULT_OK reply is enough: the photo is read from the file handed out, not from
        // the reply.
        shadowOf(draft).receiveResult(capture, Activity.RESULT_OK, new Intent());

        // Polls until the stub holds the one attachment, since the upload happens after the result
        // is handled.
        waitFor(() -> mine().attachments.size() == 1);
        String sent = mine().attachments.get(0).get("fileData").getAsString();
        // fileData holds the file as Base64; decoding it must give back the text written above.
        assertEquals("taxi bill photo", new String(android.util.Base64.decode(sent, android.util.Base64.DEFAULT), "UTF-8"));
    }

    @Test
    public void attachedBillIsReadIntoTheFormAndKeptWithTheClaim() throws Exception {
        ActivitySubmitReimbursement draft = openDraft();
        // Opens the seeded bill for editing and builds the form from the intent the draft started.
        laidOut(draft.findViewById(R.id.bill_recycler_view)).getChildAt(0).performClick();
        waitFor(() -> shadowOf(draft).peekNextStartedActivity() != null);
        EditCopyExpenseActivity form = Robolectric.buildActivity(EditCopyExpenseActivity.class,
                shadowOf(draft).getNextStartedActivity()).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Attach file shows a chooser; item 1 is the option that starts a document picker for
        // result.
        form.findViewById(R.id.tvAttachFile).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        File bill = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cab-bill.pdf");
        // A text file named as a PDF, holding labelled lines; the form is expected to read the
        // bill number and total out of it.
        Files.write(bill.toPath(), "Bill No: R-77\nDate: 03/12/2026\nVendor: City Cabs\nTotal: 860\n".getBytes("UTF-8"));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(bill.getPath());
        // The picker's reply lists the chosen paths under SELECTED_DOCS and answers the picker
        // start recorded above.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_DOCS", picked));
        RecyclerView documents = form.findViewById(R.id.reclViewAttachmentList);
        // Waits for both: the bill number read from the file and the file listed once among the
        // attachments.
        waitFor(() -> "R-77".equals(((EditText) form.findViewById(R.id.dbBillNumber)).getText().toString())
                && documents.getAdapter().getItemCount() == 1);
        // The total 860 shows as 860.0 in the form, yet the claim stores 860 after saving.
        assertEquals("860.0", ((EditText) form.findViewById(R.id.dbClaimAmount)).getText().toString());

        form.findViewById(R.id.rcUpdate).performClick();
        waitFor(form::isFinishing);
        ClaimsRoutes.Claim claim = mine();
        assertEquals("R-77", claim.bills.get(0).get("billNumber").getAsString());
        assertEquals("860", claim.amount);
        assertEquals(1, claim.attachments.size());
        assertEquals("cab-bill.pdf", claim.attachments.get(0).get("fileName").getAsString());
    }

    @Test
    public void amountOverTheHeadsLimitIsSavedWithItsExcessComment() {
        ExpenseDetailActivity screen = newExpense();
        fill(screen, "B-14", "30000");
        // 30000 is over the 25000 Air Fare limit, so the first save only raises a toast and stores
        // no claim.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Air Fare limit of 25000"));
        assertEquals(null, mine());

        ((EditText) screen.findViewById(R.id.dbExcessClaimComment)).setText("Peak season fare");
        screen.findViewById(R.id.rcUpdate).performClick();
        waitFor(screen::isFinishing);
        assertEquals("30000", mine().amount);
        assertEquals("Peak season fare", mine().bills.get(0).get("neworeditexcessclaimComments").getAsString());
    }

    @Test
    public void conveyanceBillAddedFromTheClaimSummaryIsSavedWithItsModeDistanceAndAmount() {
        // Signs in as emp001 and saves a first bill of 900, so the claim already holds bill 0
        // before the new one is added.
        ExpenseDetailActivity first = firstBill(journeyTo("emp001", "Mumbai"), "F-1", "900");

        // the draft's Claim Summary: Add, head Local Conveyance, mode Bike, 15 km
        ActivitySubmitReimbursement summary = Robolectric.buildActivity(ActivitySubmitReimbursement.class, shadowOf(first).getNextStartedActivity()).setup().get();
        // Saving the first bill started the Claim Summary, built from that intent; Add then starts
        // a fresh bill screen.
        summary.findViewById(R.id.add_claim_button).performClick();
        ExpenseDetailActivity bill = Robolectric.buildActivity(ExpenseDetailActivity.class, shadowOf(summary).getNextStartedActivity()).setup().get();
        // Three heads once loaded; position 2 is Local Conveyance.
        waitFor(() -> ((Spinner) bill.findViewById(R.id.expense_head_spinner)).getCount() == 3);
        ((Spinner) bill.findViewById(R.id.expense_head_spinner)).setSelection(2);
        // That head brings up the distance field.
        until(() -> bill.findViewById(R.id.dbDistance).isShown());
        ((Spinner) bill.findViewById(R.id.dbConveyanceMode)).setSelection(1);
        // Mode position 1 sets a rate of 6.0 per km, and 15 km then gives 6 × 15 = 90.0.
        until(() -> "6.0".equals(((EditText) bill.findViewById(R.id.dbRateKm)).getText().toString()));
        ((EditText) bill.findViewById(R.id.dbDistance)).setText("15");
        until(() -> "90.0".equals(((EditText) bill.findViewById(R.id.dbClaimAmount)).getText().toString()));
        ((EditText) bill.findViewById(R.id.dbBillNumber)).setText("C-2");
        ((EditText) bill.findViewById(R.id.dbBillDate)).setText("02/12/2026");
        bill.findViewById(R.id.rcUpdate).performClick();
        waitFor(bill::isFinishing);

        // Looked up by E101, emp001's code, rather than by mine(), since this claim was made under
        // that login; bill 1 is the one added here.
        JsonObject saved = routes.claims().values().stream().filter(c -> "E101".equals(c.employeeCode)).findFirst().get().bills.get(1);
        // Mode position 1 goes out as 2, the distance as the integer 15, and the 90.0 shown as 90.
        assertEquals(2, saved.get("conveyancemode").getAsInt());
        assertEquals(15, saved.get("neworeditdistance").getAsInt());
        assertEquals("90", saved.get("claimAmmount").getAsString());
    }

    @Test
    public void travelModePickedOnTheAccountingScreenReachesTheServer() {
        ActivityAccountingInformation travel = journeyTo("hr001", "Delhi");
        Spinner mode = travel.findViewById(R.id.tdTravelMode);
        // The travel modes load after the screen opens; more than one item means they are in.
        waitFor(() -> mode.getCount() > 1);
        assertEquals("Rail", mode.getItemAtPosition(1));
        mode.setSelection(1);
        // Idling the main looper delivers the selection before the bill is saved.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        firstBill(travel, "F-2", "4200");

        // Reads the last request the stub got on the save path: position 1, Rail, goes out as
        // travelmode 2.
        assertEquals(2, server.last("reimbursement/save").input().get("travelmode").getAsInt()); // Rail
    }

    @Test
    public void missingAmountOrBillNumberIsCaughtBeforeSaving() {
        ExpenseDetailActivity screen = newExpense();
        // Each fill presses save with one mandatory field empty; the toast is checked at once, and
        // no claim may follow.
        fill(screen, "B-12", "");
        assertEquals("Please Enter all the mandatory fields", ShadowToast.getTextOfLatestToast());
        fill(screen, "", "300");
        assertEquals("Please Enter all the mandatory fields", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertEquals(null, mine());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void amountTypedWhereTheDecimalMarkIsACommaIsSaved() {
        // The default locale is process-wide, so it is kept here and put back in finally;
        // otherwise later tests would run with German number formats.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            ExpenseDetailActivity screen = newExpense();
            // Under Locale.GERMANY the decimal mark is a comma, yet the amount must still be
            // stored as 4200.
            fill(screen, "B-15", "4200");
            waitFor(screen::isFinishing);
            assertEquals("4200", mine().amount);
        } finally {
            Locale.setDefault(before);
        }
    }
}
