/*
 * Sends one dashboard request through DashboardController to the stub server and checks both what
 * the listener receives and what is kept on the device. The listener stores either the result or
 * the error message in two fields, and the test polls until one of them is set. It then parses the
 * stored home data a second time and compares the menu.
 */
package com.solravia.alt.intune.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.modelClasses.homeModel.AppUpdateData;
import com.solravia.alt.intune.modelClasses.homeModel.DashboardDataResponse;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.ServiceUrls;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The dashboard request the home screen rests on: its answer is kept for the drawer's menu, and a
 * card carries the first entries of a list with the whole list's count.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardDataTest extends ServerTest {

    /**
     * Written from the listener's callbacks; the wait ends on whichever of these two becomes
     * non-null first, so a failed request also ends the wait and shows up in the assertNull on the
     * error.
     */
    private DashboardDataResponse loaded;
    private String error;

    private final DashboardController.DashboardListener listener = new DashboardController.DashboardListener() {
        @Override
        public void onDashboardLoaded(int requestType, String serverMessage, DashboardDataResponse result) {
            loaded = result;
        }

        @Override
        public void onAppUpdateLoaded(int requestType, AppUpdateData result, String urlLink) {
        }

        @Override
        public void onError(String errorMessage, int requestType, BaseController.ErrorCode errorCode) {
            error = errorMessage;
        }
    };

    @Test
    public void theDashboardIsKeptForTheMenuAndCardsCountTheWholeList() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Asks for the menu and the birthday list with at most two wish entries, so the
        // three-entry list comes back as two entries plus a count of 3.
        JSONObject input = new JSONObject().put("menu", true).put("birthdayList", true).put("prescribedWishListSize", 2);
        new DashboardController().requestDashboard(screen, ServiceUrls.organiseUrl + "dashboard/42/1.0",
                new JSONObject().put("input", input), listener, 5, false);
        waitFor(() -> loaded != null || error != null);

        assertNull(error);
        assertEquals(14, loaded.menuList.size());
        assertEquals("AttendanceFragment", loaded.menuList.get(0).fragmentClass);
        assertEquals(2, loaded.birthDayList.size());
        assertEquals(3, loaded.birthDayCount);
        // Reads back what the request stored and parses it with a fresh controller, so the 14 menu
        // entries here must come from the kept copy, not from the listener's result.
        DashboardDataResponse kept = new DashboardController().parseDashboard(new JSONObject(PreferenceStore.getHomeData(screen)));
        assertEquals(14, kept.menuList.size());
    }
}
