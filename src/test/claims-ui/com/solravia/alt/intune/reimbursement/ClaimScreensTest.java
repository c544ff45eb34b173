package com.solravia.alt.intune.reimbursement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.ReimbursementFragment;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.ServiceUrls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hrstub.ClaimsRoutes;

/**
 * The claims screens against the stub server. Waits here (src/test/claims-ui) until the claim
 * screens join the build: they need utility.AppUtils2, QueryBuilder and EndlessScrollListener.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimScreensTest extends ServerTest {

    private static int nextEmployee = 800;
    private String employee;

    @Before
    public void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        employee = "E" + (++nextEmployee);
        PreferenceStore.setUserId(app, "u" + nextEmployee);
        PreferenceStore.setEmployeeCode(app, employee);
        PreferenceStore.setAuth(app, "token");
        PreferenceStore.setOrganisationId(app, "7");
        ServiceUrls.refreshUrls(app);
    }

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
        claim("90", "Rejected", "");
        ReimbursementFragment screen = Robolectric.buildActivity(ReimbursementFragment.class,
                new Intent().putExtra("title", "Reimbursement")).setup().get();
        RecyclerView list = screen.findViewById(R.id.claimlist);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);

        TextView first = list.getChildAt(1).findViewById(R.id.txtViewItmClaimStatus);
        TextView second = list.getChildAt(2).findViewById(R.id.txtViewItmClaimStatus);
        assertEquals("Pending with L1", first.getText().toString());
        assertEquals("Rejected", second.getText().toString());
        assertEquals("My Claims", ((TextView) list.getChildAt(0).findViewById(R.id.tvClaimHeader)).getText().toString());
    }

    @Test
    public void emptyListOffersANewClaim() {
        ReimbursementFragment screen = Robolectric.buildActivity(ReimbursementFragment.class).setup().get();
        waitFor(() -> screen.findViewById(R.id.no_data_rl).isShown());
        screen.findViewById(R.id.apply_new_claim).performClick();
        assertEquals(ActivityAccountingInformation.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
