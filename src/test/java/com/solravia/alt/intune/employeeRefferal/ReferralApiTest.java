/*
 * Exercises ReferralDataController without screens. Each request goes to the stub's recruit
 * service, and the test waits on a listener that records what came back. The tests check a job
 * search by keyword and location, the location suggestion list, referring the same candidate
 * twice, listing the user's referrals, and a referral with an empty name.
 */
package com.solravia.alt.intune.employeeRefferal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.modelClasses.employeeRefferalModel.JobSearchListData;
import com.solravia.alt.intune.modelClasses.employeeRefferalModel.MyReferralData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Job search, suggestions, a referral and the referrer's list through ReferralDataController
 * against the stub server, with the bodies the app's QueryBuilder sends.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralApiTest extends ServerTest {

    /**
     * The static counter gives each test instance its own user id (r701, r702 and so on), so
     * referrals stored on the stub by one test do not show up in another test's list or duplicate
     * check.
     */
    private static int nextUser = 700;
    private final String userId = "r" + (++nextUser);

    /**
     * done is set by either callback, so waiting on it ends on failure too. data is filled only on
     * success, while message holds the text of whichever callback arrived.
     */
    static final class Result implements ReferralDataController.ReferralListener {
        boolean done;
        String message;
        Object data;

        @Override
        public void onSuccess(int requestCode, String message, Object response) {
            this.message = message;
            data = response;
            done = true;
        }

        @Override
        public void onError(String message, int requestCode, BaseController.ErrorCode errorCode) {
            this.message = message;
            done = true;
        }
    }

    /**
     * Every path sits between the recruit prefix and the same trailing segments, and the call
     * blocks until the listener fires.
     */
    private Result send(String path, JSONObject body, int code) {
        Result result = new Result();
        new ReferralDataController().requestData(RuntimeEnvironment.getApplication(),
                server.url() + "/service/recruit/" + path + "/7/1.0", body, result, code, false);
        waitFor(() -> result.done);
        return result;
    }

    /**
     * The referral goes as the single element of a requestData array, and the remaining fields are
     * fixed so only name, email and job vary.
     */
    private Result refer(String name, String email, String job) throws Exception {
        JSONObject referral = new JSONObject().put("candidateName", name).put("email", email).put("mobileNumber", "9876543210")
                .put("jobCode", job).put("skills", "Kotlin").put("expInYear", "3").put("expInMonth", "2").put("userId", userId);
        return send("referCandidate", new JSONObject().put("requestData", new JSONArray().put(referral)), 49);
    }

    @Test
    public void keywordAndLocationNarrowTheJobs() throws Exception {
        // Experience bounds of 0 and an empty jobcode leave keyword and location as the only
        // filters, which narrow the result to one job.
        JSONObject search = new JSONObject().put("userId", userId).put("jobcode", "").put("keywords", "Java")
                .put("location", "Pune").put("experience", 0).put("maxExperience", 0).put("pageNo", 1).put("offset", 25);
        JobSearchListData jobs = (JobSearchListData) send("searchJob", new JSONObject().put("input", search), 57).data;
        assertEquals(1, jobs.totalCount);
        assertEquals("JC101", jobs.jobcode.get(0).jobcode);

        // The suggestion call completes the prefix pu for the location field.
        JSONObject suggest = new JSONObject().put("userId", userId).put("fieldName", "location").put("searchString", "pu");
        assertEquals("Pune", ((List<?>) send("completeReferral", new JSONObject().put("input", suggest), 56).data).get(0));
    }

    @Test
    public void referralIsListedWithItsState() throws Exception {
        assertEquals("Ravi Kumar has been referred for Android Developer", refer("Ravi Kumar", "ravi@mail.example", "JC101").message);
        // Repeating the same candidate for the same job is turned down, and the list below still
        // holds only one entry.
        assertTrue(refer("Ravi Kumar", "ravi@mail.example", "JC101").message.contains("already referred"));
        List<MyReferralData> mine = (List<MyReferralData>) send("myReferral", new JSONObject().put("input", new JSONObject().put("userId", userId)), 48).data;
        assertEquals(1, mine.size());
        assertEquals("Ravi Kumar", mine.get(0).candidateName);
        assertEquals("In Process", mine.get(0).status);
    }

    @Test
    public void missingFieldIsRefused() throws Exception {
        // message is set by whichever callback fires, so this checks the server's text for an
        // empty candidateName.
        assertEquals("candidateName is required", refer("", "x@mail.example", "JC102").message);
    }
}
