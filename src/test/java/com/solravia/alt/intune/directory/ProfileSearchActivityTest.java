/*
 * Runs the search and directory screens against the stub server. Typing a name and tapping search
 * sends an employeeListing request for page 1 and fills personList. Tapping a row opens
 * UserProfileActivity, whose call button starts a dialer intent. In the directory, reaching the
 * last row of the first page asks for page 2 and appends it, and a search with no matches shows
 * the no-data view and hides the list.
 */
package com.solravia.alt.intune.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.DirectoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hrstub.HrStubServer;

/** Jobs 1 and 2: a name typed finds employees page by page; a row picked shows that colleague. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSearchActivityTest extends ServerTest {

    @Test
    public void nameTypedFindsEmployeesAndOpensTheColleague() {
        ProfileSearchActivity activity = Robolectric.buildActivity(ProfileSearchActivity.class,
                new Intent().putExtra("title", "Search Profile")).setup().get();
        ((EditText) activity.findViewById(R.id.searchText)).setText("singh");
        activity.findViewById(R.id.search).performClick();
        RecyclerView list = activity.findViewById(R.id.personList);
        // Both an adapter and a laid-out child are needed, since the next lines read the request
        // and the first row.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);

        // server.last gives the most recent request whose path matches, so this is the search just
        // sent, with the text as typed and pageNumber 1.
        HrStubServer.Request request = server.last("employeeListing");
        assertEquals("singh", request.input().get("search").getAsString());
        assertEquals(1, request.input().get("pageNumber").getAsInt());
        assertEquals(15, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Bilal Singh", ((TextView) first.findViewById(R.id.name)).getText().toString());

        first.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, opened).setup().get();
        assertEquals("Bilal Singh", ((TextView) profile.findViewById(R.id.username)).getText().toString());
        assertEquals("bilal.singh@example.com", ((TextView) profile.findViewById(R.id.email)).getText().toString());
        // The employee code is shown with an E prefix inside parentheses.
        assertEquals("(E101)", ((TextView) profile.findViewById(R.id.employeeCode)).getText().toString());
        // The number is read from the screen, so the dial check holds for whatever mobile the stub
        // returns: the intent must carry tel: followed by that text.
        String mobile = ((TextView) profile.findViewById(R.id.userMob)).getText().toString();
        profile.findViewById(R.id.ivCall).performClick();
        Intent dial = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:" + mobile), dial.getData());
    }

    @Test
    public void directoryLoadsTheNextPageAtTheEndOfTheList() {
        // Built as an activity with Robolectric's default intent, and it loads its first page by
        // itself.
        DirectoryFragment activity = Robolectric.buildActivity(DirectoryFragment.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.personList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 25);

        // Row 24 is the last of a 25-row page; reaching it triggers the next request, after which
        // 25 + 5 = 30 rows are expected.
        list.scrollToPosition(24);
        waitFor(() -> list.getAdapter().getItemCount() == 30);
        assertEquals(2, server.last("employeeListing").input().get("pageNumber").getAsInt());
        assertTrue(list.getVisibility() == View.VISIBLE);
    }

    @Test
    public void nameNobodyHasShowsNoProfile() {
        // No title extra is given here, so the screen is built from Robolectric's default intent.
        ProfileSearchActivity activity = Robolectric.buildActivity(ProfileSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.searchText)).setText("zzz");
        activity.findViewById(R.id.search).performClick();
        View noData = activity.findViewById(R.id.noData);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.personList).getVisibility());
    }
}
