/*
 * Runs CTC claim rules against the stub server with no screen involved. Call posts a JSON body and
 * waits for the answer. code reads the answer's message code, and list parses the whole answer
 * with Gson into the app's claim-list model. The two tests use different employee ids, C1 and C2,
 * so their claims are kept apart.
 */
package com.solravia.alt.intune.reimbursement;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.modelClasses.ctcModel.MyClaimListResponse;
import com.solravia.alt.intune.modelClasses.ctcModel.MyClaimResponseData;
import com.solravia.alt.intune.utility.ServiceUrls;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * CTC claims against the stub server, read with the app's own claim models: a submitted claim is
 * listed under My Claims and comes off the balance a new claim shows; a claim above the balance is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CtcClaimRulesTest extends ServerTest {

    /** Posts as the CTC screens do (the whole answer to a ResponseCallback). */
    static class Call extends BaseController implements BaseController.ResponseCallback {
        /**
         * Only onResult sets this; showError leaves it null, so only a successful answer meets the
         * constructor's wait condition.
         */
        JSONObject response;

        Call(String url, JSONObject body) {
            // The Call registers itself as listener under request type 1 before the request is
            // sent with that same type. The URL gets 7/1.0 appended.
            setResponseListener(this, 1);
            makeRequest(AppController.getInstance(), url + "7/1.0", 1, body, false);
            waitFor(() -> response != null);
        }

        @Override public void onResult(JSONObject response, int requestType) { this.response = response; }
        @Override public void handleResponseArray(JSONArray responseData, String message) { }
        @Override public void showError(String message, ErrorCode errorCode) { }

        String code() { return response.optJSONObject("messageCode").optString("code"); }
        MyClaimListResponse list() { return new Gson().fromJson(response.toString(), MyClaimListResponse.class); }
    }

    private static JSONObject session(String employee) throws Exception {
        // Builds the input block every call sends: the fixed user id u9 plus the employee whose
        // claims are read or written.
        return new JSONObject().put("input", new JSONObject().put("userId", "u9").put("employeeId", employee));
    }

    private static JSONObject claim(String employee, String payCode, String amount) throws Exception {
        return session(employee).put("claimData", new JSONObject().put("sysPayCode", payCode).put("claimAmount", amount).put("billNo", "B-7"));
    }

    private static String balance(MyClaimListResponse claims, String payCode) {
        for (MyClaimResponseData c : claims.getResponseData()) {
            // Returns the second entry of the claim-limit list of the first claim whose hidden pay
            // code matches. A pay code missing from the list fails the test instead of returning
            // null.
            if (payCode.equals(c.getHiddenData().getSysPayCode())) return c.getDisplayData().getClaimLimit().get(1);
        }
        throw new AssertionError("no " + payCode);
    }

    @Test
    public void submittedClaimIsListedAndComesOffTheBalance() throws Exception {
        assertEquals("EC200", new Call(ServiceUrls.submitCtcClaimUrl, claim("C1", "MED", "4000")).code());

        MyClaimListResponse mine = new Call(ServiceUrls.employeeClaimListUrl, session("C1")).list();
        assertEquals(1, mine.getResponseData().size());
        assertEquals("Submitted", mine.getResponseData().get(0).getDisplayData().getStatus().get(1));
        // A 4000 MED claim leaves 11000.0, so the employee's MED balance before claiming was
        // 15000.
        assertEquals("11000.0", balance(new Call(ServiceUrls.employeeReimbursementClaimUrl, session("C1")).list(), "MED"));
    }

    @Test
    public void claimAboveTheBalanceIsRefused() throws Exception {
        // 15001 is one more than the 15000 worked out above (4000 claimed plus 11000 left), so
        // this fresh employee's claim goes over the balance by one.
        Call refused = new Call(ServiceUrls.submitCtcClaimUrl, claim("C2", "MED", "15001"));
        assertEquals("EC500", refused.code());
        // The refused claim is not stored: C2's claim list stays empty.
        assertEquals(0, new Call(ServiceUrls.employeeClaimListUrl, session("C2")).list().getResponseData().size());
    }
}
