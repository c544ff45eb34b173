/*
 * Drives BaseController.makeRequest end to end through a Probe subclass that only records what
 * reaches handleResponseArray or showError, then polls with waitFor until a field is set. The
 * success test checks that the reply's message and responseData arrive unchanged. The other two
 * check that an HTTP 500 maps to ErrorCode.SERVER with the no_server text and that a refused
 * connection maps to ErrorCode.NETWORK with the no_internet text.
 */
package com.solravia.alt.intune.Controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.utility.ServiceUrls;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import hrstub.HrStubServer;
import hrstub.Json;

/** The request/response path every controller stands on, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class BaseControllerTest extends ServerTest {

    /** Records what BaseController hands to its subclass. */
    static class Probe extends BaseController {
        JSONArray data;
        String message;
        ErrorCode error;

        @Override
        public void showError(String message, ErrorCode errorCode) {
            this.message = message;
            this.error = errorCode;
        }

        @Override
        public void handleResponseArray(JSONArray responseData, String message) {
            this.data = responseData;
            this.message = message;
        }
    }

    @Test
    public void successReachesTheSubclassEvenFromAFixedHost() throws Exception {
        // The route echoes the request's input object back as the single responseData element, so
        // the assertions can find the userId both in the message and in the data.
        server.route("probeOk", request -> {
            com.google.gson.JsonObject reply = Json.ok("Done for " + request.input().get("userId").getAsString());
            reply.add("responseData", Json.array(request.input()));
            return HrStubServer.Reply.json(reply);
        });
        Probe probe = new Probe();
        // A URL written with a fixed host goes to the stub server too, path kept.
        probe.makeRequest(AppController.getInstance(), "https://mobile.hrportal.example/service/organise/probeOk/1.0", 1,
                new JSONObject().put("input", new JSONObject().put("userId", "u7")), false);

        // handleResponseArray sets data before message, so once message is non-null both are
        // ready; error stays null only if showError never ran.
        waitFor(() -> probe.message != null);
        assertEquals("Done for u7", probe.message);
        assertEquals("u7", probe.data.getJSONObject(0).getString("userId"));
        assertNull(probe.error);
        assertEquals("/service/organise/probeOk/1.0", server.last("probeOk").path);
    }

    @Test
    public void serverErrorIsReportedAsServer() throws Exception {
        server.route("probeFail", request -> HrStubServer.Reply.status(500, "failed"));
        Probe probe = new Probe();
        probe.makeRequest(AppController.getInstance(), ServiceUrls.serviceUrl + "probeFail/", 1, new JSONObject(), false);

        waitFor(() -> probe.error != null);
        assertEquals(BaseController.ErrorCode.SERVER, probe.error);
        assertEquals(AppController.getInstance().getString(R.string.no_server), probe.message);
    }

    @Test
    public void unreachableServerIsReportedAsNoNetwork() throws Exception {
        int closedPort;
        // Opening a socket on port 0 picks a free port, and try-with-resources closes it again, so
        // the request later finds nothing listening there.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // hr.server points at the closed port for this test only; the finally block restores the
        // stub server's URL so later tests still reach it.
        System.setProperty("hr.server", "http://127.0.0.1:" + closedPort + "/");
        try {
            Probe probe = new Probe();
            probe.makeRequest(AppController.getInstance(), ServiceUrls.serviceUrl + "probe/", 1, new JSONObject(), false);

            waitFor(() -> probe.error != null);
            assertEquals(BaseController.ErrorCode.NETWORK, probe.error);
            assertEquals(AppController.getInstance().getString(R.string.no_internet), probe.message);
        } finally {
            System.setProperty("hr.server", server.url());
        }
    }
}
