/*
 * Checks the claim list, the new-claim path, the CTC claim tab and the LTA claim view under
 * Robolectric against the stub server. Each test signs in under a fresh employee code. claim()
 * seeds claims straight into the stub's routes, and the tests build the screens, wait until their
 * recycler adapters report the expected counts, lay the lists out and read text from their rows.
 * The LTA test goes through requests first: it fetches the LTA form, fills it, submits it and
 * opens the claim's view with the id the server returns.
 */
package com.solravia.alt.intune.reimbursement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.CtcReimbFragment;
import com.solravia.alt.intune.activities.ReimbursementFragment;
import com.solravia.alt.intune.utility.ServiceUrls;

import android.os.Bundle;

import com.google.gson.Gson;
import com.solravia.alt.intune.modelClasses.ctcModel.LTADataModel;
import com.solravia.alt.intune.modelClasses.ctcModel.MyClaimResponseData;
import com.solravia.alt.intune.utility.QueryBuilder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ctc.claim.AddLTAFragment;
import app.ctc.claim.MyClaimDetailFragment;
import hrstub.ClaimsRoutes;

/** The claims screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ClaimScreensTest extends ServerTest {

    /**
     * Static, so codes run E801, E802 and onward across this class's tests.
     */
    private static int nextEmployee = 800;
    private String employee;

    @Before
    public void signIn() {
        employee = "E" + (++nextEmployee);
        signInAs("u" + nextEmployee, employee);
    }

    /**
     * Registers claim routes on the server, then stores a claim for the current employee with the
     * given amount, status and approval level and returns it.
     */
    private ClaimsRoutes.Claim claim(String amount, String status, String level) {
        ClaimsRoutes routes = new ClaimsRoutes();
        routes.register(server);
        ClaimsRoutes.Claim c = new ClaimsRoutes.Claim();
        c.id = String.valueOf(5000 + routes.claims().size());
        c.employeeCode = employee;
        c.expenseCategory = "Travel";
        c.amount = amount;
        c.status = status;
        c.level = level;
        routes.claims().put(c.id, c);
        return c;
    }

    @Test
    public void claimListShowsEachClaimWithItsStatus() {
        claim("1250", "Pending", "L1");
        // An empty level goes with a claim that is no longer pending.
        claim("90", "Rejected", "");
        ReimbursementFragment screen = Robolectric.buildActivity(ReimbursementFragment.class,
                new Intent().putExtra("title", "Reimbursement")).setup().get();
        RecyclerView list = screen.findViewById(R.id.claimlist);
        // Three items: the header row plus the two seeded claims.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        laidOut(list);

        TextView first = list.getChildAt(1).findViewById(R.id.txtViewItmClaimStatus);
        TextView second = list.getChildAt(2).findViewById(R.id.txtViewItmClaimStatus);
        // A pending claim shows its status joined to its level; a rejected one shows the status
        // alone.
        assertEquals("Pending with L1", first.getText().toString());
        assertEquals("Rejected", second.getText().toString());
        // Row 0 is the header.
        assertEquals("My Claims", ((TextView) list.getChildAt(0).findViewById(R.id.tvClaimHeader)).getText().toString());
    }

    @Test
    public void scrollingToTheEndOfTheClaimListShowsItsLastPage() {
        // Seven claims, amounts 100 to 106, more than fit on one page.
        for (int i = 0; i < 7; i++) claim(String.valueOf(100 + i), "Rejected", "");
        ReimbursementFragment screen = Robolectric.buildActivity(ReimbursementFragment.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.claimlist);
        // Six items: the header and a first page of five claims.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        // a short screen: the first page of five fills more than it, and the user scrolls to its end
        list.measure(0, 0);
        // Laid out 400 pixels high, so five rows run past the bottom; scrolling 8000 down reaches
        // the end and loads the last two, giving 8 items.
        list.layout(0, 0, 1080, 400);
        list.scrollBy(0, 8000);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
    }

    @Test
    public void newClaimFromTheEmptyListShowsInIt() {
        // emp001 (user 101) manages a team: he is not among his own claim's approvers
        homeAfterLogin("demo.hrportal.example", "emp001");
        // Built directly, without the drawer, after the login above.
        ReimbursementFragment screen = Robolectric.buildActivity(ReimbursementFragment.class).setup().get();
        waitFor(() -> screen.findViewById(R.id.no_data_rl).isShown());
        screen.findViewById(R.id.apply_new_claim).performClick();
        ActivityAccountingInformation form = Robolectric.buildActivity(ActivityAccountingInformation.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        Spinner categories = form.findViewById(R.id.expense_spinner);
        // Three categories once loaded; position 1 is Meals, as the list shows after saving.
        waitFor(() -> categories.getCount() == 3);
        // The second-level approver is filled in by the screen from the stub, not chosen in the
        // test.
        assertEquals("Omar Rao", ((TextView) form.findViewById(R.id.l2_approver_text)).getText().toString());
        categories.setSelection(1);
        // Idling delivers the category selection, which brings up the attendees field.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitFor(() -> form.findViewById(R.id.edListOfAttendees).isShown());
        ((EditText) form.findViewById(R.id.edListOfAttendees)).setText("Asha, Ravi");
        form.findViewById(R.id.cost_center_button).performClick();
        // The cost centre picker only has its start recorded, so its reply is handed back by hand:
        // Finance, id 501.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("Name", "Finance").putExtra("Id", "501"));
        form.findViewById(R.id.next).performClick();

        ExpenseDetailActivity bill = Robolectric.buildActivity(ExpenseDetailActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        waitFor(() -> bill.findViewById(R.id.dbClaimAmount).isShown());
        ((EditText) bill.findViewById(R.id.dbBillNumber)).setText("M-3");
        ((EditText) bill.findViewById(R.id.dbBillDate)).setText("02/12/2026");
        ((EditText) bill.findViewById(R.id.dbClaimAmount)).setText("640");
        bill.findViewById(R.id.rcUpdate).performClick();
        waitFor(bill::isFinishing);
        // Sets up the submit screen the saved bill started; the list screen, still open, is then
        // expected to show the new claim.
        Robolectric.buildActivity(ActivitySubmitReimbursement.class, shadowOf(bill).getNextStartedActivity()).setup();

        RecyclerView list = screen.findViewById(R.id.claimlist);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        laidOut(list);
        // Row 1 is the new claim, listed under its category.
        assertEquals("Meals", ((TextView) list.getChildAt(1).findViewById(R.id.edtTxtExpenseCategory)).getText().toString());
    }

    @Test
    public void ctcNewClaimTabShowsEachPayCodeWithItsBalance() {
        CtcReimbFragment screen = Robolectric.buildActivity(CtcReimbFragment.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.ctcNewClaimsListRecyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        laidOut(list);
        // The first pay code is read at row 1, with its name and remaining balance.
        assertEquals("Medical Reimbursement", ((TextView) list.getChildAt(1).findViewById(R.id.ctcClaimTypeTv)).getText().toString());
        assertEquals("Balance: 15000.0", ((TextView) list.getChildAt(1).findViewById(R.id.ctcClaimLimitTv)).getText().toString());
    }

    /** Fills a traveller section of the LTA form as the user does. */
    private static LTADataModel.DisplayData traveller(LTADataModel.DisplayData section, String relation, String name, String fare) {
        // Only the first relationship entry is set.
        section.getRelationShipIdArray()[0] = relation;
        // Each row is a list whose index 3 holds the field key and index 1 its value; only the
        // name and fare rows change.
        for (java.util.List<Object> row : section.getValues()) {
            if ("travellerName".equals(row.get(3))) row.set(1, name);
            if ("fareAmount".equals(row.get(3))) row.set(1, fare);
        }
        return section;
    }

    @Test
    public void ltaClaimShowsItsJourneyAndTravellers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        // The LTA form arrives from the stub as JSON and is parsed into the model the app uses.
        LTADataModel lta = gson.fromJson(new CtcClaimRulesTest.Call(ServiceUrls.getEmployeeReimbursementLtaUrl,
                QueryBuilder.getInstance().buildLtaQuery(app)).response.toString(), LTADataModel.class);
        java.util.List<LTADataModel.DisplayData> sections = lta.getResponse().getDisplayData();
        String[] journey = {"2026-11-02", "2026-11-09", "Pune", "Kochi"};
        // The first four rows of section 0 take the start date, end date and the two cities, in
        // that order.
        for (int i = 0; i < journey.length; i++) sections.get(0).getValues().get(i).set(1, journey[i]);
        // A Gson round trip copies the traveller section before it is filled, so the two
        // travellers do not share rows.
        LTADataModel.DisplayData spouse = gson.fromJson(gson.toJson(sections.get(1)), LTADataModel.DisplayData.class);
        traveller(sections.get(1), "Self", "Kiran", "9000");
        // The copy becomes a second traveller, making three sections: the journey and two
        // travellers.
        sections.add(traveller(spouse, "Spouse", "Nila", "9000"));

        MyClaimResponseData claim = new CtcClaimRulesTest.Call(ServiceUrls.employeeReimbursementClaimUrl,
                QueryBuilder.getInstance().buildLtaQuery(app)).list().getResponseData().get(0);
        // The claim amount is the two fares, 9000 + 9000 = 18000, set at index 1 as in the form
        // rows.
        claim.getDisplayData().getClaimAmount().set(1, "18000");
        claim.setLtaDataModel(lta);
        JSONObject submitted = new CtcClaimRulesTest.Call(ServiceUrls.submitCtcClaimUrl,
                QueryBuilder.getInstance().buildCtcClaimSubmitQuery(app, new java.util.ArrayList<>(), claim)).response;
        // The new claim's id sits at responseData[0].hiddenData.ctcReimbursementID.
        String id = submitted.getJSONArray("responseData").getJSONObject(0).getJSONObject("hiddenData").getString("ctcReimbursementID");

        CtcReimbFragment host = Robolectric.buildActivity(CtcReimbFragment.class).setup().get();
        AddLTAFragment view = new AddLTAFragment();
        Bundle args = new Bundle();
        args.putString("coming_from", MyClaimDetailFragment.class.getSimpleName());
        args.putString("ctcReimbursementID", id);
        // The detail id is the claim id with 1 appended as text.
        args.putString("ctcReimbursementDetailId", id + "1");
        view.setArguments(args);
        // Shown as a dialog over the CTC host, whose fragment manager holds it.
        view.show(host.getSupportFragmentManager(), "lta");
        // Waits until the view exists and its list adapter is set.
        waitFor(() -> view.getView() != null && ((RecyclerView) view.getView().findViewById(R.id.addLTARecycler)).getAdapter() != null);
        RecyclerView list = view.getView().findViewById(R.id.addLTARecycler);
        // Three items, one for each section filled above.
        assertEquals(3, list.getAdapter().getItemCount());
        laidOut(list);
        // Row 2 is the added traveller; its inner list is laid out so its rows can be read: row 0
        // the relation, row 1 the name.
        RecyclerView spouseRows = laidOut(list.getChildAt(2).findViewById(R.id.ltaValuesRecycler));
        assertEquals("Spouse", ((TextView) spouseRows.getChildAt(0).findViewById(R.id.ltaRelationShipTv)).getText().toString());
        assertEquals("Nila", ((TextView) spouseRows.getChildAt(1).findViewById(R.id.viewLtaLabelValueTv)).getText().toString());
    }
}
