/*
 * Drives a reimbursement claim from start to end through ApiTask and ClaimListController against
 * the stub server, with no screens involved. Each test gets its own employee code, so the claim
 * list asked for in onlyClaim holds just that test's claim. save creates a draft, the submit call
 * sends it to L1, and decide sends approve or reject as a given approver. Result records whichever
 * callback the controller calls, and each step waits until it is marked done. The claim's status
 * is then read back from the list.
 */
package com.solravia.alt.intune.reimbursement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ClaimListData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.PopulateSubmitData;
import com.solravia.alt.intune.utility.ServiceUrls;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A claim through the app's reimbursement controllers against the stub server: saved, submitted
 * to its L1 approver, decided by L1 and L2, and listed with the result. The screens' requests are
 * written here as the app's query builder writes them.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimApprovalFlowTest extends ServerTest {

    /**
     * JUnit builds a new instance for each test, so this static counter gives each one a new code:
     * E701, then E702 and so on. Claims from earlier tests in the same run therefore never show in
     * a later test's list.
     */
    private static int nextEmployee = 700;
    private final String employee = "E" + (++nextEmployee);

    /** Records what a controller hands back. */
    static class Result implements ApiTask.AttachmentRefreshCallback, ApiTask.AssignToMeListener, ApiTask.RejectActionListener,
            ApiTask.HrRejectListener, ClaimListController.ClaimListCallback {
        /**
         * saved, list and error hold the payloads. done is set by every callback, so a wait ends
         * on success and on failure alike.
         */
        PopulateSubmitData saved;
        ClaimListData list;
        String error;
        boolean done;

        @Override public void onSuccess(int requestCode, String endpoint, PopulateSubmitData data) { saved = data; done = true; }
        /**
         * Both error callbacks store the message in error, so a test can check it no matter which
         * listener type the request used.
         */
        @Override public void onErrorWithData(String message, int requestCode, BaseController.ErrorCode code, JSONObject data) { error = message; done = true; }
        @Override public void onActionCompleted(int requestCode, String endpoint) { done = true; }
        @Override public void onClaimListLoaded(int requestCode, String apiUrl, ClaimListData data) { list = data; done = true; }
        @Override public void onError(String message, int requestCode, BaseController.ErrorCode code) { error = message; done = true; }
    }

    /**
     * Every endpoint here takes the same suffix: for example, base "…/submitClaim/" becomes
     * "…/submitClaim/7/1.0".
     */
    private static String url(String base) {
        return base + "7/1.0";
    }

    /**
     * The extra arguments alternate between key and value, and each key must be a String. For
     * example, input("u1", "reimburseMentID", "5") gives
     * {"input":{"userId":"u1","authToken":"token","reimburseMentID":"5"}}. An odd count of extras
     * throws ArrayIndexOutOfBoundsException.
     */
    private static JSONObject input(String userId, Object... pairs) throws Exception {
        JSONObject in = new JSONObject().put("userId", userId).put("authToken", "token");
        for (int i = 0; i < pairs.length; i += 2) in.put((String) pairs[i], pairs[i + 1]);
        return new JSONObject().put("input", in);
    }

    private Result save(String amount) throws Exception {
        Result r = new Result();
        // Casting r picks the listener type that ApiTask reports through. The managerId 21 and
        // l2Approverid 22 set here become the approvers that decide acts as later.
        new ApiTask().sendRequest(Robolectric.setupActivity(Activity.class), url(ServiceUrls.saveReimbursementUrl),
                input("u1", "employeeCode", employee, "expenseCategory", 3, "expenseHead", "Travel",
                        "neworeditclaimAmmount", amount, "managerId", 21, "l2Approverid", 22),
                (ApiTask.AttachmentRefreshCallback) r, 104, false);
        waitFor(() -> r.done);
        return r;
    }

    private void decide(String approver, String claimId, boolean approve) throws Exception {
        Result r = new Result();
        // The approver's id goes in as userId, and the remark depends on the decision.
        JSONObject query = input(approver, "reimburseMentID", claimId, "remarks", approve ? "ok" : "no bill");
        // Approve and reject use different endpoints and request codes, 116 and 114, and each
        // reports through its own listener type.
        if (approve) {
            new ApiTask().sendRequest(Robolectric.setupActivity(Activity.class), url(ServiceUrls.hrApproveUrl), query, (ApiTask.RejectActionListener) r, 116, false);
        } else {
            new ApiTask().sendRequest(Robolectric.setupActivity(Activity.class), url(ServiceUrls.hrRejectUrl), query, (ApiTask.HrRejectListener) r, 114, false);
        }
        waitFor(() -> r.done);
        // A decision must come back without an error. A refused decision belongs in a test that
        // checks its message instead.
        assertNull(r.error);
    }

    private ClaimListData.ReimbursementClaimList onlyClaim() throws Exception {
        Result r = new Result();
        new ClaimListController().fetchClaimList(Robolectric.setupActivity(Activity.class), ServiceUrls.REIMBURSEMENT_BASE_URL + "loadReimbursementDetailMobile/7/1.0",
                input("u1", "employeeCode", employee, "pageNumber", 1, "offset", 5), r, 85, false);
        waitFor(() -> r.done);
        assertEquals(1, r.list.reimbursementClaimList.size());
        return r.list.reimbursementClaimList.get(0);
    }

    @Test
    public void submittedClaimIsDecidedByL1ThenL2AndListedApproved() throws Exception {
        // The saved claim's id is turned into a String so it can be sent in later requests.
        String id = String.valueOf(save("1250").saved.reimburseMentID);
        assertEquals("Draft", onlyClaim().status);

        Result submitted = new Result();
        // Submitting moves the claim from Draft to L1, and the server then adds a home task named
        // Reimbursement-<id>.
        new ApiTask().sendRequest(Robolectric.setupActivity(Activity.class), url(ServiceUrls.submitClaimUrl),
                input("u1", "reimburseMentID", id), (ApiTask.AssignToMeListener) submitted, 96, false);
        waitFor(() -> submitted.done);
        assertEquals("Pending with L1", onlyClaim().status);
        assertEquals("L1", onlyClaim().workflowStageType);
        assertTrue(server.data("home.tasks", com.google.gson.JsonArray::new).toString().contains("\"Reimbursement-" + id + "\""));

        // The L1 approver 21 moves the claim on to L2, and then the L2 approver 22 makes it
        // Approved.
        decide("21", id, true);
        assertEquals("Pending with L2", onlyClaim().status);
        decide("22", id, true);
        ClaimListData.ReimbursementClaimList claim = onlyClaim();
        assertEquals("Approved", claim.status);
        // The amount entered at save comes back unchanged through every stage.
        assertEquals("1250", claim.claimAmmount);
        // Once the claim is fully approved, its Reimbursement-<id> task is gone from the home
        // tasks.
        assertTrue(!server.data("home.tasks", com.google.gson.JsonArray::new).toString().contains("\"Reimbursement-" + id + "\""));
    }

    @Test
    public void claimWithoutAmountIsRefused() throws Exception {
        Result r = save("");
        // The empty amount is refused when saving, and the message arrives through
        // onErrorWithData, which stores it in error.
        assertEquals("Claimed amount is required", r.error);
    }

    @Test
    public void rejectedClaimIsListedRejected() throws Exception {
        String id = String.valueOf(save("90").saved.reimburseMentID);
        Result submitted = new Result();
        new ApiTask().sendRequest(Robolectric.setupActivity(Activity.class), url(ServiceUrls.submitClaimUrl),
                input("u1", "reimburseMentID", id), (ApiTask.AssignToMeListener) submitted, 96, false);
        waitFor(() -> submitted.done);

        // Approver 22 is the claim's L2 approver, but the claim is still at L1, so the server
        // refuses the approval with this message.
        Result wrong = new Result();
        new ApiTask().sendRequest(Robolectric.setupActivity(Activity.class), url(ServiceUrls.hrApproveUrl),
                input("22", "reimburseMentID", id), (ApiTask.RejectActionListener) wrong, 116, false);
        waitFor(() -> wrong.done);
        assertEquals("Claim is not waiting on you", wrong.error);

        // The L1 reject ends the workflow there, and the claim is listed as Rejected with no L2
        // step.
        decide("21", id, false);
        assertEquals("Rejected", onlyClaim().status);
    }
}
