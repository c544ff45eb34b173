/*
 * Exit part: each employee's resignation kept in memory, from submission through the
 * manager's approval or rejection to the no-dues checklists of the departments, answered as the
 * app's ExitController and NdcController parse them: {"messageCode", "responseData": [...]}.
 */
package hrstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ExitRoutes implements HrStubServer.Routes {

    /** The leaving reasons an employee picks from, the separation reasons and types a manager picks from. */
    static final String[] LEAVING_REASONS = {"Higher Studies", "Better Opportunity", "Relocation", "Personal"};
    static final String[] SEPARATION_REASONS = {"Voluntary", "Retirement", "Contract End"};
    static final String[] RESIGNATION_TYPES = {"Regular", "Absconding"};
    /** Departments whose no-dues checklist a leaving employee clears, with their items. */
    static final String[][] CHECKLISTS = {{"Finance", "Salary advance", "Loan"}, {"IT", "Laptop", "Access card"}, {"Admin", "Locker key"}};

    /** One resignation: what the employee sent, where it stands and the no-dues items. */
    static final class Resignation {
        String code, userId, employeeCode, leavingReason, resignationDate, lastWorkingDay, comment;
        String status = "Pending", stage = "Manager Approval", approverComment = "", approvedRelievingDate = "";
        String resignationType = "", separationReason = "";
        final Map<String, JsonObject> ndcItems = new LinkedHashMap<>();
        boolean ndcSubmitted;
    }

    private HrStubServer server;

    @Override
    public void register(HrStubServer server) {
        this.server = server;
        server.route("exitRestService/fetch", this::fetch);
        server.route("exitRestService/submit", this::submit);
        server.route("exitRestService/resignationWithdrawal", this::withdraw);
        server.route("exitRestService/approvalFetch", r -> r.input().has("actionName") ? act(r.input()) : details(r.input()));
        server.route("exitRestService/approvalSubmit", r -> act(r.input()));
        server.route("exitRestService/resignationSubmit", r -> r.input().has("fileName") ? attachment(r.input()) : details(r.input()));
        server.route("ndcRestService/fetch", this::ndcFetch);
        server.route("ndcRestService/submitChecklist", this::ndcSubmit);
    }

    /** The resignations by code, in the order they were sent. */
    public Map<String, Resignation> resignations() {
        return server.data("exit.resignations", LinkedHashMap::new);
    }

    /** The employee's latest resignation that is not withdrawn, or null. */
    Resignation current(String userId) {
        Resignation found = null;
        for (Resignation r : resignations().values()) {
            if (r.userId.equals(userId) && !"Withdrawn".equals(r.status)) found = r;
        }
        return found;
    }

    static HrStubServer.Reply error(String message) {
        JsonObject reply = Json.envelope("EC500", message);
        reply.add("responseData", new JsonArray());
        return HrStubServer.Reply.json(reply);
    }

    static JsonArray options(String[] labels) {
        JsonArray list = new JsonArray();
        for (String label : labels) {
            JsonObject option = new JsonObject();
            option.addProperty("label", label);
            option.addProperty("value", label);
            list.add(option);
        }
        return list;
    }

    static JsonObject keyValue(String key, String value) {
        JsonObject kv = new JsonObject();
        kv.addProperty("key", key);
        kv.addProperty("value", value);
        return kv;
    }

    /** The employee's resignation screen: a new form while none is pending, else its state. */
    HrStubServer.Reply fetch(HrStubServer.Request request) {
        JsonObject input = request.input();
        Resignation r = current(Json.text(input, "userId"));
        JsonObject data = new JsonObject();
        data.add("leavingReasonTypeList", options(LEAVING_REASONS));
        data.addProperty("submitButtonRendered", r == null || "Rejected".equals(r.status));
        data.addProperty("withdrawButtonRendered", r != null && "Pending".equals(r.status));
        data.addProperty("resignationStatus", r == null ? "Not Initiated" : r.status);
        data.addProperty("noticePeriod", "60 days");
        if (r != null) {
            data.addProperty("resignationCode", r.code);
            data.addProperty("stage", r.stage);
            data.addProperty("resignationDateValue", r.resignationDate);
            data.addProperty("expectedRelievingDateValue", r.lastWorkingDay);
            data.addProperty("leavingReasonSelectedValue", r.leavingReason);
            data.addProperty("resigneeCommentsValue", r.comment);
            if ("Approved".equals(r.status)) data.add("ndcChecklistItems", checklistGroups(r, false));
        }
        return Json.reply("", Json.array(data));
    }

    HrStubServer.Reply submit(HrStubServer.Request request) {
        JsonObject input = request.input();
        String userId = Json.text(input, "userId");
        Resignation pending = current(userId);
        if (pending != null && !"Rejected".equals(pending.status)) return error("A resignation is already in progress");
        if (Json.text(input, "leavingReasonSelectedValue").isEmpty() || Json.text(input, "expectedRelievingDateValue").isEmpty()) {
            return error("Reason for leaving and last working day are required");
        }
        Resignation r = new Resignation();
        r.code = "RES" + (resignations().size() + 1);
        r.userId = userId;
        r.employeeCode = Json.text(input, "employeeCode");
        r.leavingReason = Json.text(input, "leavingReasonSelectedValue");
        r.resignationDate = Json.text(input, "resignationDateValue");
        r.lastWorkingDay = Json.text(input, "expectedRelievingDateValue");
        r.comment = Json.text(input, "resigneeCommentsValue");
        if (pending != null) pending.status = "Withdrawn";
        resignations().put(r.code, r);
        if (pending != null) task(pending);
        task(r);
        return Json.reply("Your resignation " + r.code + " has been submitted", new JsonArray());
    }

    HrStubServer.Reply withdraw(HrStubServer.Request request) {
        Resignation r = current(Json.text(request.input(), "userId"));
        if (r == null || !"Pending".equals(r.status)) return error("There is no pending resignation to withdraw");
        r.status = "Withdrawn";
        r.comment = Json.text(request.input(), "withdrawComment");
        task(r);
        return Json.reply("Your resignation " + r.code + " has been withdrawn", new JsonArray());
    }

    /** What the manager's approval screens and the employee's rejected-resignation screen show of one resignation. */
    HrStubServer.Reply details(JsonObject input) {
        Resignation r = resignations().get(Json.text(input, "resignationCode"));
        if (r == null) return error("No resignation " + Json.text(input, "resignationCode"));
        JsonObject data = new JsonObject();
        PeopleRoutes.Employee e = PeopleRoutes.person(server, r.userId);
        if (e != null) {
            PeopleRoutes.Employee manager = PeopleRoutes.employees(server).get(e.managerCode);
            data.addProperty("designation", e.designation);
            data.addProperty("l1Manager", manager == null ? "" : manager.name());
            data.addProperty("dateOfJoining", e.dateOfJoining());
            data.addProperty("grade", "G4"); // the grade, unit and site the directory's team details give everyone
            data.addProperty("organizationUnit", "Engineering");
            data.addProperty("location", "Pune");
            data.addProperty("employeeStatus", "Confirmed");
        }
        // the resignation's fields, shown read-only but for the comment a resubmission sends
        String[][] fields = {{"resignationDate", "Resignation Date"}, {"leavingReasonSelected", "Reason for Leaving"},
                {"expectedRelievingDate", "Last Working Day"}, {"noticePeriod", "Notice Period"}, {"approverComments", "Approver's Comment"}};
        for (String[] field : fields) {
            data.addProperty(field[0] + "Rendered", true);
            data.addProperty(field[0] + "Disabled", !field[0].equals("approverComments"));
            data.addProperty(field[0] + "Label", field[1]);
        }
        data.add("leavingReasonTypeList", options(LEAVING_REASONS));
        data.addProperty("noticePeriod", "60 days");
        data.addProperty("resignationCode", r.code);
        data.addProperty("employeeId", r.employeeCode);
        data.addProperty("resignationStatus", r.status);
        data.addProperty("stage", r.stage);
        data.addProperty("resignationDateValue", r.resignationDate);
        data.addProperty("expectedRelievingDateValue", r.lastWorkingDay);
        data.addProperty("leavingReasonSelectedValue", r.leavingReason);
        data.addProperty("resigneeCommentsValue", r.comment);
        data.addProperty("approverCommentsValue", r.approverComment);
        data.add("resignationTypeList", options(RESIGNATION_TYPES));
        data.add("reasonForSeparationList", options(SEPARATION_REASONS));
        data.addProperty("downloadAttachmentFileName", r.code + "-letter.txt");
        data.addProperty("downloadAttachmentFilePath", "exit/" + r.code);
        data.addProperty("attachmentViewable", true); // the letter above, which the manager may download
        data.addProperty("attachmentMandatory", false);
        data.addProperty("attachmentDisabled", false);
        return Json.reply("", Json.array(data));
    }

    /** The resignation letter the employee's row offers, as base64 file data. */
    HrStubServer.Reply attachment(JsonObject input) {
        String path = Json.text(input, "fileData");
        Resignation r = resignations().get(path.startsWith("exit/") ? path.substring(5) : "");
        if (r == null) return error("No such attachment");
        JsonObject file = new JsonObject();
        file.addProperty("fileName", Json.text(input, "fileName"));
        file.addProperty("fileData", Base64.getEncoder().encodeToString(("Resignation " + r.code + ": " + r.comment).getBytes()));
        return Json.reply("", Json.array(file));
    }

    /** Approve or Reject by the manager (resubmit and withdraw of a rejected one come here too). */
    HrStubServer.Reply act(JsonObject input) {
        Resignation r = resignations().get(Json.text(input, "resignationCode"));
        if (r == null) return error("No resignation " + Json.text(input, "resignationCode"));
        if (!"Pending".equals(r.status) && !"Rejected".equals(r.status)) return error("Resignation " + r.code + " is already " + r.status);
        String action = Json.text(input, "actionName");
        r.approverComment = Json.text(input, "approverCommentsValue");
        switch (action) {
            case "Approve":
                r.status = "Approved";
                r.stage = "No Dues Clearance";
                r.approvedRelievingDate = Json.text(input, "approvedRelievingDateValue");
                r.resignationType = Json.text(input, "resignationTypeValue");
                r.separationReason = Json.text(input, "reasonForSeparationValue");
                break;
            case "Reject":
                if (r.approverComment.isEmpty()) return error("A comment is required to reject");
                r.status = "Rejected";
                r.stage = "Rejected";
                break;
            case "Submit":
                r.status = "Pending";
                r.stage = "Manager Approval";
                break;
            case "Delete":
                r.status = "Withdrawn";
                break;
            default:
                return error("Unknown action " + action);
        }
        task(r);
        return Json.reply("Resignation " + r.code + " is now " + r.status, new JsonArray());
    }

    /**
     * The resignation's task on the home list, named by its stage (the manager's approval, the
     * employee's rejected resignation, the no-dues clearance) until it is withdrawn or relieved.
     */
    void task(Resignation r) {
        JsonObject t = null;
        if (!"Withdrawn".equals(r.status) && !"Relieved".equals(r.stage)) {
            t = HomeRoutes.task(r.code, "Exit", r.stage, r.status, "resigned", HomeRoutes.employeeName(server, r.userId, r.employeeCode));
            t.addProperty("resignationCode", r.code);
            t.addProperty("employeeId", r.employeeCode);
            t.addProperty("employeeCode", r.employeeCode);
            t.addProperty("stageId", "No Dues Clearance".equals(r.stage) ? "2" : "1");
        }
        HomeRoutes.putTask(server, "Exit", r.code, "Rejected".equals(r.stage) ? r.userId : PeopleRoutes.managerOf(server, r.userId), t);
    }

    /** The departments' checklists of one resignation, as ExitData or NdcChecklistResponse read them. */
    JsonArray checklistGroups(Resignation r, boolean withClearanceIds) {
        if (r.ndcItems.isEmpty()) {
            int id = 1;
            for (String[] department : CHECKLISTS) {
                for (int i = 1; i < department.length; i++) {
                    JsonObject item = new JsonObject();
                    item.addProperty("group", department[0]);
                    item.add("clearanceID", keyValue("Clearance ID", r.code + "-" + id++));
                    item.add("item", keyValue("Item", department[i]));
                    item.add("status", keyValue("Status", "false"));
                    item.add("remark", keyValue("Remark", ""));
                    item.add("recoveryAmount", keyValue("Recovery Amount", ""));
                    r.ndcItems.put(item.getAsJsonObject("clearanceID").get("value").getAsString(), item);
                }
            }
        }
        JsonArray groups = new JsonArray();
        for (String[] department : CHECKLISTS) {
            JsonArray items = new JsonArray();
            for (JsonObject item : r.ndcItems.values()) {
                if (!item.get("group").getAsString().equals(department[0])) continue;
                JsonObject copy = item.deepCopy();
                copy.remove("group");
                if (!withClearanceIds) copy.remove("clearanceID");
                items.add(copy);
            }
            JsonObject group = new JsonObject();
            group.addProperty("groupName", department[0]);
            group.add("checklistItems", items);
            groups.add(group);
        }
        return groups;
    }

    HrStubServer.Reply ndcFetch(HrStubServer.Request request) {
        Resignation r = resignations().get(Json.text(request.input(), "resignationID"));
        if (r == null || !"Approved".equals(r.status)) return error("No resignation awaits no-dues clearance");
        JsonObject data = new JsonObject();
        data.add("ndcChecklistItems", checklistGroups(r, true));
        return Json.reply("", Json.array(data));
    }

    /** One cleared item (clearanceID given) or the whole checklist (actionName SUBMIT). */
    HrStubServer.Reply ndcSubmit(HrStubServer.Request request) {
        JsonObject input = request.input();
        String clearanceId = Json.text(input, "clearanceID");
        if (!clearanceId.isEmpty()) {
            for (Resignation r : resignations().values()) {
                JsonObject item = r.ndcItems.get(clearanceId);
                if (item == null) continue;
                item.add("status", keyValue("Status", "true"));
                item.add("remark", keyValue("Remark", Json.text(input, "remarks")));
                item.add("recoveryAmount", keyValue("Recovery Amount", Json.text(input, "recoveryAmount")));
                return Json.reply("Item " + clearanceId + " cleared", new JsonArray());
            }
            return error("No checklist item " + clearanceId);
        }
        Resignation r = resignations().get(Json.text(input, "resignationID"));
        if (r == null) return error("No resignation " + Json.text(input, "resignationID"));
        for (JsonObject item : r.ndcItems.values()) {
            if ("false".equals(item.getAsJsonObject("status").get("value").getAsString())) {
                return error("Clear every item before submitting");
            }
        }
        r.ndcSubmitted = true;
        r.stage = "Relieved";
        task(r);
        return Json.reply("No dues checklist of " + r.code + " submitted", new JsonArray());
    }
}
