/*
 * Claims part (issue 7): reimbursement claims kept in memory. A saved claim is a draft of its
 * employee; submitting it sends it to its L1 approver (the employee's manager, or the managerId the
 * save named); the L1 approver's decision sends it on to the L2 approver when one was named, or
 * closes it; a rejection closes it at any stage. Answers are shaped as the app's ClaimListController
 * and ApiTask parse them: {"messageCode", "responseData": [...]}.
 */
package hrstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ClaimsRoutes implements HrStubServer.Routes {

    /** One claim as the list and the approval form show it. */
    public static final class Claim {
        public String id, employeeCode, userId, expenseCategory, expenseHead, amount, billNumber, billDate;
        /** status: Draft, Pending, Approved or Rejected; level: the approver stage it waits on (L1, L2). */
        public String l1ApproverId = "", l2ApproverId = "", status = "Draft", level = "";
        /** The decisions taken: approver, stage, status, remarks. */
        public final List<JsonObject> history = new ArrayList<>();
    }

    private HrStubServer server;

    @Override
    public void register(HrStubServer server) {
        this.server = server;
        server.route("reimbursement/loadReimbursementDetailMobile", this::list);
        server.route("reimbursement/save", this::save);
        server.route("reimbursement/submitClaim", this::submit);
        server.route("reimbursement/populateApproverForm", this::approvalForm);
        server.route("reimbursement/hrApprove", r -> decide(r, true));
        server.route("reimbursement/hrReject", r -> decide(r, false));
    }

    /** The claims by id, oldest first. */
    public Map<String, Claim> claims() {
        return server.data("claims.claims", LinkedHashMap::new);
    }

    /** The claims waiting on this approver at the stage it approves (L1 or L2). */
    public List<Claim> pendingFor(String approverId) {
        List<Claim> list = new ArrayList<>();
        for (Claim c : claims().values()) {
            if (("L1".equals(c.level) && approverId.equals(c.l1ApproverId))
                    || ("L2".equals(c.level) && approverId.equals(c.l2ApproverId))) {
                list.add(c);
            }
        }
        return list;
    }

    /** The employee's claims, one page (pageNumber is 1-based, offset the page size). */
    private HrStubServer.Reply list(HrStubServer.Request r) {
        JsonObject in = r.input();
        String employee = string(in, "employeeCode");
        List<Claim> mine = new ArrayList<>();
        for (Claim c : claims().values()) {
            if (employee.equals(c.employeeCode)) mine.add(c);
        }
        int page = Math.max(1, number(in, "pageNumber", 1));
        int size = Math.max(1, number(in, "offset", 5));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            Claim c = mine.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("claimid", c.id);
            row.addProperty("reimbursementID", c.id);
            row.addProperty("expenseCategory", c.expenseCategory);
            row.addProperty("claimAmmount", c.amount);
            row.addProperty("status", "Pending".equals(c.status) ? "Pending with " + c.level : c.status);
            // The list colours a row by keywords in its stage; a draft opens the submit screen
            // (no workflow stage), any other claim its approval view.
            row.addProperty("stage", "Draft".equals(c.status) ? "saved" : c.status.toLowerCase().replace("approved", "approve"));
            if (!"Draft".equals(c.status)) row.addProperty("workflowStageType", c.level.isEmpty() ? c.status : c.level);
            rows.add(row);
        }
        JsonObject header = new JsonObject();
        header.addProperty("myClaimsSectionLabel", "My Claims");
        header.addProperty("myClaimsSectionRendered", "true");
        for (String[] f : new String[][]{{"claimId", "Claim ID"}, {"expenseCategory", "Expense Category"},
                {"claimAmount", "Claimed Amount"}}) {
            header.addProperty(f[0] + "Label", f[1]);
            header.addProperty(f[0] + "Rendered", "true");
        }
        header.addProperty("statusLabel", "Status");
        header.addProperty("statusRendered", true);
        JsonObject data = new JsonObject();
        data.add("reimbursementClaimList", rows);
        data.add("reimbursementClaimListHeader", header);
        data.addProperty("totalPages", (mine.size() + size - 1) / size);
        return ok("", Json.array(data));
    }

    /** Saves a new claim (no or unknown reimburseMentID) or edits a draft; answers its id. */
    private HrStubServer.Reply save(HrStubServer.Request r) {
        JsonObject in = r.input();
        String amount = string(in, "neworeditclaimAmmount");
        if (amount.isEmpty()) return error("EC500", "Claimed amount is required");
        Claim c = claims().get(string(in, "reimburseMentID"));
        if (c == null) {
            c = new Claim();
            c.id = String.valueOf(1000 + claims().size() + 1);
            c.employeeCode = string(in, "employeeCode");
            c.userId = string(in, "userId");
            claims().put(c.id, c);
        } else if (!"Draft".equals(c.status)) {
            return error("EC500", "Only a draft claim can be changed");
        }
        c.expenseCategory = string(in, "expenseCategory");
        c.expenseHead = string(in, "expenseHead");
        c.amount = amount;
        c.billNumber = string(in, "neworeditedBillNumber");
        c.billDate = string(in, "neworeditbillDate");
        c.l1ApproverId = nonZero(string(in, "managerId"));
        c.l2ApproverId = nonZero(string(in, "l2Approverid"));
        return ok("Claim saved", Json.array(submitForm(c)));
    }

    /** The claim as the submit screen reads it (PopulateSubmitData): its one bill so far. */
    private static JsonObject submitForm(Claim c) {
        JsonObject data = new JsonObject();
        data.addProperty("reimburseMentID", Integer.parseInt(c.id));
        data.addProperty("expenseCategory", number(c.expenseCategory));
        data.addProperty("totalClaimedAmmount", c.amount);
        if (!"Draft".equals(c.status)) data.addProperty("workflowStageType", c.level);
        JsonObject bill = new JsonObject();
        bill.addProperty("reimbursementDetailID", 1);
        bill.addProperty("expenseHead", c.expenseHead);
        bill.addProperty("billDate", c.billDate);
        bill.addProperty("claimAmmount", c.amount);
        data.add("nestedClaimDetails", Json.array(bill));
        data.add("attachments", new JsonArray());
        return data;
    }

    /** Sends a draft to its L1 approver. */
    private HrStubServer.Reply submit(HrStubServer.Request r) {
        Claim c = claims().get(string(r.input(), "reimburseMentID"));
        if (c == null) return error("EC500", "No such claim");
        if (!"Draft".equals(c.status)) return error("EC500", "Claim already submitted");
        c.status = "Pending";
        c.level = "L1";
        JsonObject data = new JsonObject();
        data.addProperty("reimburseMentID", c.id);
        return ok("Claim submitted", Json.array(data));
    }

    /** The claim as its approver sees it (ReimApprovalData), with its approval history. */
    private HrStubServer.Reply approvalForm(HrStubServer.Request r) {
        Claim c = claims().get(string(r.input(), "reimburseMentID"));
        if (c == null) return error("EC500", "No such claim");
        JsonObject data = new JsonObject();
        data.addProperty("reimburseMentID", c.id);
        data.addProperty("claimID", c.id);
        data.addProperty("employeeCode", c.employeeCode);
        data.addProperty("expenseCategoryDispaly", c.expenseCategory);
        data.addProperty("expenseHeadName", c.expenseHead);
        data.addProperty("totalClaimedAmmount", c.amount);
        data.addProperty("status", c.status);
        data.addProperty("stage", c.level);
        JsonObject bill = new JsonObject();
        bill.addProperty("reimbursementDetailID", 1);
        bill.addProperty("expenseHead", c.expenseHead);
        bill.addProperty("billNumber", c.billNumber);
        bill.addProperty("billDateAsString", c.billDate);
        bill.addProperty("claimAmmount", c.amount);
        data.add("model", Json.array(bill));
        JsonArray history = new JsonArray();
        c.history.forEach(history::add);
        data.add("reimburseMenthistorypagelist", history);
        data.add("attachments", new JsonArray());
        return ok("", Json.array(data));
    }

    /** The approver of the claim's current stage approves (L1 to L2 when named) or rejects it. */
    private HrStubServer.Reply decide(HrStubServer.Request r, boolean approve) {
        JsonObject in = r.input();
        Claim c = claims().get(string(in, "reimburseMentID"));
        if (c == null) return error("EC500", "No such claim");
        if (!"Pending".equals(c.status)) return error("EC500", "Claim is not pending");
        String stage = c.level;
        String approver = "L1".equals(stage) ? c.l1ApproverId : c.l2ApproverId;
        if (!approver.isEmpty() && !approver.equals(string(in, "userId"))) {
            return error("EC500", "Claim is not waiting on you");
        }
        if (!approve) {
            c.status = "Rejected";
            c.level = "";
        } else if ("L1".equals(stage) && !c.l2ApproverId.isEmpty()) {
            c.level = "L2";
        } else {
            c.status = "Approved";
            c.level = "";
        }
        JsonObject step = new JsonObject();
        step.addProperty("name", string(in, "userId"));
        step.addProperty("satgeName", stage);
        step.addProperty("status", approve ? "Approved" : "Rejected");
        step.addProperty("comment", string(in, "remarks"));
        c.history.add(step);
        return ok(approve ? "Claim approved" : "Claim rejected", Json.array(step));
    }

    private static String nonZero(String id) {
        return "0".equals(id) ? "" : id;
    }

    private static String string(JsonObject in, String key) {
        return in != null && in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString() : "";
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int number(JsonObject in, String key, int fallback) {
        try {
            return Integer.parseInt(string(in, key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static HrStubServer.Reply ok(String message, JsonArray data) {
        JsonObject reply = Json.ok(message);
        reply.add("responseData", data);
        return HrStubServer.Reply.json(reply);
    }

    private static HrStubServer.Reply error(String code, String message) {
        return HrStubServer.Reply.json(Json.envelope(code, message));
    }
}
