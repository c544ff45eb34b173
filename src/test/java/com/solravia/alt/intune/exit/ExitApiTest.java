/*
 * Runs a resignation through ExitController and NdcController against the stub's organise service,
 * without screens. Each helper sends one request and blocks until the shared Result callback
 * fires, so every step sees the state left by the one before it: fetch the status, submit, approve
 * or reject, then clear the no-dues items before submitting the checklist. Each test instance uses
 * its own user id, and resign() returns the code that later requests are keyed by.
 */
package com.solravia.alt.intune.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.NDCSlidingTab.NdcChecklistResponse;
import com.solravia.alt.intune.NDCSlidingTab.NdcController;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.modelClasses.exitModel.ExitApprovalData;
import com.solravia.alt.intune.modelClasses.exitModel.ExitData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A resignation through ExitController and NdcController against the stub server, with the
 * bodies the app's QueryBuilder sends: submitted and listed, approved or rejected by the manager,
 * then each department's no-dues items cleared and the checklist submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitApiTest extends ServerTest {

    /**
     * Each instance takes the next id (e501, e502 and so on), so a test starts with no resignation
     * of its own, as the Not Initiated check expects.
     */
    private static int nextUser = 500;
    private final String userId = "e" + (++nextUser);
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /** What one request delivered to its callback. */
    static final class Result implements ExitController.ExitCallback, NdcController.NdcCallback {
        /**
         * done is set by both callbacks, so waiting on it also ends on failure. data is set only
         * on success, error only on failure, and message holds the text of either.
         */
        boolean done;
        String message;
        Object data;
        BaseController.ErrorCode error;

        @Override
        public void onSuccess(int requestCode, String message, Object obj) {
            this.message = message;
            data = obj;
            done = true;
        }

        @Override
        public void onError(String reason, int requestCode, BaseController.ErrorCode errorCode) {
            message = reason;
            error = errorCode;
            done = true;
        }
    }

    private String url(String path) {
        return server.url() + "/service/organise/" + path + "/7/1.0";
    }

    /**
     * Takes alternating keys and values and nests them under input: input("userId", "e501") gives
     * {"input":{"userId":"e501"}}. Keys must be strings and the count must be even, or the cast or
     * the i + 1 index throws.
     */
    private static JSONObject input(Object... pairs) throws Exception {
        JSONObject input = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) input.put((String) pairs[i], pairs[i + 1]);
        return new JSONObject().put("input", input);
    }

    private Result exit(String path, JSONObject body, int code) {
        Result result = new Result();
        new ExitController().sendRequest(activity, url(path), body, result, code, false);
        waitFor(() -> result.done);
        return result;
    }

    /**
     * The same NdcController call serves both the checklist fetch and the submissions; only the
     * path and request code differ.
     */
    private Result ndc(String path, JSONObject body, int code) {
        Result result = new Result();
        new NdcController().fetchChecklist(activity, url(path), body, result, code, false);
        waitFor(() -> result.done);
        return result;
    }

    private ExitData fetch() throws Exception {
        return (ExitData) exit("exitRestService/fetch", input("userId", userId), 36).data;
    }

    /**
     * Only the submit reply's message is checked; the new resignation code is read back from a
     * fetch.
     */
    private String resign() throws Exception {
        Result sent = exit("exitRestService/submit", input("userId", userId, "leavingReasonSelectedValue", "Relocation",
                "resignationDateValue", "2026-12-15", "expectedRelievingDateValue", "2027-02-13", "resigneeCommentsValue", "Moving cities"), 37);
        assertTrue(sent.message, sent.message.contains("has been submitted"));
        return fetch().resignationCode;
    }

    @Test
    public void resignationIsListedPendingThenApproved() throws Exception {
        ExitData before = fetch();
        assertEquals("Not Initiated", before.resignationStatus);
        // Before any resignation the submit button is offered; once one is pending, a withdraw
        // button is.
        assertTrue(before.submitButtonRendered);
        String code = resign();
        ExitData pending = fetch();
        assertEquals("Pending", pending.resignationStatus);
        assertEquals("2027-02-13", pending.expectedRelievingDateValue);
        assertTrue(pending.withdrawButtonRendered);

        // approvalFetch returns the manager's view of the resignation by its code, including the
        // reason given at submission.
        ExitApprovalData details = (ExitApprovalData) exit("exitRestService/approvalFetch", input("resignationCode", code), 38).data;
        assertEquals("Relocation", details.leavingReasonSelectedValue);
        Result approved = exit("exitRestService/approvalSubmit", input("resignationCode", code, "actionName", "Approve",
                "approverCommentsValue", "All the best", "reasonForSeparationValue", "Voluntary"), 39);
        assertEquals("Resignation " + code + " is now Approved", approved.message);
        ExitData after = fetch();
        assertEquals("Approved", after.resignationStatus);
        // Approval also gives the employee's record its no-dues items, three in the stub's data.
        assertEquals(3, after.ndcChecklistItems.size());
    }

    @Test
    public void rejectionNeedsCommentAndShowsToEmployee() throws Exception {
        String code = resign();
        // Rejecting without a comment is refused. With a comment it goes through, after which the
        // employee can resign again and has nothing to withdraw.
        Result refused = exit("exitRestService/approvalSubmit", input("resignationCode", code, "actionName", "Reject"), 39);
        assertEquals("A comment is required to reject", refused.message);
        exit("exitRestService/approvalSubmit", input("resignationCode", code, "actionName", "Reject", "approverCommentsValue", "Project ends in March"), 39);
        ExitData after = fetch();
        assertEquals("Rejected", after.resignationStatus);
        assertTrue(after.submitButtonRendered);
        assertFalse(after.withdrawButtonRendered);
    }

    @Test
    public void noDuesItemsClearedThenChecklistSubmitted() throws Exception {
        String code = resign();
        // Approve needs no comment, unlike Reject.
        exit("exitRestService/approvalSubmit", input("resignationCode", code, "actionName", "Approve"), 39);
        NdcChecklistResponse checklist = (NdcChecklistResponse) ndc("ndcRestService/fetch", input("resignationID", code), 62).data;
        assertEquals("Finance", checklist.checklistGroups.get(0).groupName);
        // Submitting before every item is cleared is refused.
        Result early = ndc("ndcRestService/submitChecklist", input("resignationID", code, "actionName", "SUBMIT"), 74);
        assertEquals("Clear every item before submitting", early.message);
        // Each item is cleared by its clearanceId with a zero recovery amount, group by group; the
        // same submit then succeeds.
        for (NdcChecklistResponse.ChecklistGroup group : checklist.checklistGroups) {
            for (NdcChecklistResponse.ChecklistItem item : group.checklistItems) {
                ndc("ndcRestService/submitChecklist", input("clearanceID", item.clearanceId.value, "remarks", "ok", "recoveryAmount", "0"), 69);
            }
        }
        Result submitted = ndc("ndcRestService/submitChecklist", input("resignationID", code, "actionName", "SUBMIT"), 74);
        assertEquals("No dues checklist of " + code + " submitted", submitted.message);
    }
}
