/*
 * Calls DirectoryController and ProfileController directly against the stub server, with a
 * throwaway FragmentActivity as host. The page helper builds the employee-listing body the app
 * sends and waits on the callback, so tests read the parsed response object rather than a screen.
 * The paging test checks counts across two pages and an empty search; the picture test checks that
 * a refused upload reaches onError only.
 */
package com.solravia.alt.intune.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.utility.ServiceUrls;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.profile.ProfileController;
import app.profile.ProfilePicResponse;

/** The paging rule the directory and search rest on, and the upload's error path. */
@RunWith(RobolectricTestRunner.class)
public class DirectoryControllerTest extends ServerTest {

    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * refreshUrls runs first so employeeListingUrl is built from the current settings, and offset
     * 25 is the page size the counts below rely on. onError is left empty, so only a success fills
     * the slot that waitFor watches.
     */
    private EmployeeDirectoryResponse page(String search, int page) throws Exception {
        ServiceUrls.refreshUrls(RuntimeEnvironment.getApplication());
        JSONObject input = new JSONObject().put("userId", "101").put("pageNumber", page).put("offset", 25).put("search", search);
        final EmployeeDirectoryResponse[] answer = new EmployeeDirectoryResponse[1];
        new DirectoryController().fetchDirectory(host, ServiceUrls.employeeListingUrl + "1/5.1.0/v1",
                new JSONObject().put("input", input), new DirectoryController.DirectoryCallback() {
                    @Override
                    public void onDirectoryLoaded(int responseCode, String message, EmployeeDirectoryResponse response) {
                        answer[0] = response;
                    }

                    @Override
                    public void onError(String message, int requestType, BaseController.ErrorCode errorCode) {
                    }
                }, 17, false);
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void pagesHoldTwentyFiveRowsAndTheLastTheRest() throws Exception {
        // With 30 employees and 25 per page, the listing reports 2 pages: page 1 carries 25 rows
        // and page 2 the remaining 30 - 25 = 5.
        EmployeeDirectoryResponse first = page("", 1);
        assertEquals(30, first.totalCount);
        assertEquals(2, first.totalPages);
        assertEquals(25, first.employeeList.size());
        EmployeeDirectoryResponse second = page("", 2);
        assertEquals(5, second.employeeList.size());
        assertEquals("Zoe", second.employeeList.get(0).firstName);
        // A search string that matches no one still returns a response, with an empty list.
        assertEquals(0, page("RAO S", 1).employeeList.size());
    }

    @Test
    public void emptyPictureIsRefusedWithTheServersMessage() throws Exception {
        ServiceUrls.refreshUrls(RuntimeEnvironment.getApplication());
        final String[] error = new String[1];
        final ProfilePicResponse[] answer = new ProfilePicResponse[1];
        JSONObject input = new JSONObject().put("userId", "101").put("pictureData", "");
        new ProfileController().fetchProfile(host, ServiceUrls.organiseUrl + "updateprofilepic/1/5.1.0",
                new JSONObject().put("input", input), new ProfileController.ProfileListener() {
                    @Override
                    public void onProfileLoaded(int request, String url, ProfilePicResponse profile) {
                        answer[0] = profile;
                    }

                    @Override
                    public void onError(String errorMessage, int requestCode, BaseController.ErrorCode errorCode) {
                        // Message, request code and error code are joined into one string, so a
                        // single assertion checks all three: the server's text, the 35 passed in,
                        // and OTHER.
                        error[0] = errorMessage + " " + requestCode + " " + errorCode;
                    }
                }, 35, false);
        waitFor(() -> error[0] != null);
        assertEquals("The picture is empty 35 OTHER", error[0]);
        // The success callback must not have fired as well.
        assertNull(answer[0]);
    }
}
