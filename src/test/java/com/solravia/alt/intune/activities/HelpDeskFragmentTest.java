/*
 * Checks that opening the helpdesk screen with only a user id and a stored refresh login makes the
 * app send that login to the server's refreshToken call, store the renewed one, and only then draw
 * the helpdesk tabs. The wait on the tab strip orders the test, so the asserts run only once both
 * tab views exist.
 */
package com.solravia.alt.intune.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.NDCSlidingTab.SlidingTabLayout;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.ServiceUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** With a stored refresh login, the helpdesk tabs are built only once the session is renewed. */
@RunWith(RobolectricTestRunner.class)
public class HelpDeskFragmentTest extends ServerTest {

    @Test
    public void renewsSessionThenShowsTabs() {
        // No auth token is stored here, unlike ServerTest.signInAs, so the stored refresh login is
        // the only session the screen has to renew with.
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.setUserId(app, "u1");
        PreferenceStore.setNormalRefLogin(app, "old-refresh");
        // Builds the app's service URLs from the server address ServerTest put in the hr.server
        // property, so the screen's requests reach that server.
        ServiceUrls.refreshUrls(app);

        HelpDeskFragment screen = Robolectric.buildActivity(HelpDeskFragment.class, new Intent()).setup().get();
        SlidingTabLayout tabs = screen.findViewById(R.id.tabs__helpdesk);
        // A SlidingTabLayout's first child is the strip holding one view per tab, so a count of 2
        // means both tabs are built; waitFor drives the main looper, where the server's answers
        // arrive.
        waitFor(() -> ((LinearLayout) tabs.getChildAt(0)).getChildCount() == 2);

        assertEquals("old-refresh", server.last("refreshToken").input().get("refreshToken").getAsString());
        assertEquals("My Queries", ((TextView) ((LinearLayout) tabs.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("FAQs", ((TextView) ((LinearLayout) tabs.getChildAt(0)).getChildAt(1)).getText().toString());
        // The renewed login the server hands back begins with "refresh-", so this proves the app
        // replaced "old-refresh" in its preferences.
        assertTrue(PreferenceStore.getNormalRefLogin(app).startsWith("refresh-"));
    }
}
