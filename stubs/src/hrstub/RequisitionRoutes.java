package hrstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Requisitions waiting for the user's approval, as the requisition screen asks for them (POST
 * .../service/recruit/<name>/<org>/<version>, fields under "input", the task's
 * sysUserWorkflowHistoryId naming it). A requisition shows its tabs of fields (a "%skill%" tab
 * lists skills, comma separated), a mandatory comment and the Approve and Reject actions. A
 * decision records the action and comment and takes the task off the home task list.
 */
public final class RequisitionRoutes implements HrStubServer.Routes {

    static final class Requisition {
        String workflowId, requisitionId, position, department, openings, skills, raisedBy, approverId;
        String status = "Pending", comment = "";
    }

    private HrStubServer server;

    @Override
    public void register(HrStubServer server) {
        this.server = server;
        server.route("recruit/fetchRequisition", this::fetch);
        server.route("recruit/requisitionApproval", this::decide);
    }

    static Map<String, Requisition> requisitions(HrStubServer server) {
        // the raiser (the HR desk, hr001) and their manager, read before the list is made (one data call at a time)
        PeopleRoutes.Employee raiser = PeopleRoutes.person(server, "E103");
        String approverId = PeopleRoutes.managerOf(server, raiser.code);
        return server.data("requisition.list", () -> {
            Map<String, Requisition> map = new LinkedHashMap<>();
            Requisition r = new Requisition();
            r.workflowId = "9003";
            r.requisitionId = "REQ-104";
            r.position = "Android Developer";
            r.department = "Mobile Apps";
            r.openings = "2";
            r.skills = "Java,Kotlin,Android";
            r.raisedBy = raiser.name();
            r.approverId = approverId;
            map.put(r.workflowId, r);
            return map;
        });
    }

    /** A pending requisition's approval task, for the manager of the person who raised it. */
    static JsonObject task(Requisition r) {
        JsonObject t = HomeRoutes.task(r.workflowId, "Requisition", "Requisition Approval", "Pending", "raised a requisition", r.raisedBy);
        t.addProperty("approverId", r.approverId);
        return t;
    }

    private static JsonObject field(String label, String value) {
        JsonObject f = new JsonObject();
        f.addProperty("label", label);
        f.addProperty("value", value);
        f.addProperty("security", "VIEWABLE");
        return f;
    }

    private static JsonObject tab(String label, String name, JsonObject... fields) {
        JsonObject t = new JsonObject();
        t.addProperty("tabLabel", label);
        t.addProperty("tabName", name);
        JsonArray list = new JsonArray();
        for (JsonObject f : fields) list.add(f);
        t.add("fields", list);
        return t;
    }

    private static JsonObject button(String value) {
        JsonObject b = new JsonObject();
        b.addProperty("label", value);
        b.addProperty("value", value);
        return b;
    }

    private HrStubServer.Reply fetch(HrStubServer.Request request) {
        Requisition r = requisitions(server).get(Json.text(request.input(), "sysUserWorkflowHistoryId"));
        if (r == null || !r.status.equals("Pending")) {
            return HrStubServer.Reply.json(Json.envelope("EC500", "This requisition is no longer pending"));
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("label", "Approver's comment");
        comment.addProperty("security", "VIEWABLE,EDITABLE_MANDATORY");
        comment.addProperty("value", "");
        JsonObject data = new JsonObject();
        data.addProperty("requisitionID", r.requisitionId);
        data.add("tabs", Json.array(
                tab("basic", "Basic details", field("Requisition", r.requisitionId), field("Position", r.position),
                        field("Department", r.department), field("Openings", r.openings), field("Raised by", r.raisedBy)),
                tab("%skill%", "Skills", field("Skills", r.skills))));
        data.add("buttons", Json.array(button("Approve"), button("Reject")));
        data.add("comment", comment);
        JsonObject reply = Json.ok("");
        reply.add("responseData", Json.array(data));
        return HrStubServer.Reply.json(reply);
    }

    private HrStubServer.Reply decide(HrStubServer.Request request) {
        JsonObject input = request.input();
        Requisition r = requisitions(server).get(Json.text(input, "sysUserWorkflowHistoryId"));
        String action = Json.text(input, "requisitionApprovalStatus");
        if (r == null || !r.status.equals("Pending") || !r.requisitionId.equals(Json.text(input, "requisitionID"))) {
            return HrStubServer.Reply.json(Json.envelope("EC500", "This requisition is no longer pending"));
        }
        if (!action.equals("Approve") && !action.equals("Reject")) {
            return HrStubServer.Reply.json(Json.envelope("EC500", "Unknown action " + action));
        }
        if (Json.text(input, "comment").trim().isEmpty()) {
            return HrStubServer.Reply.json(Json.envelope("EC500", "A comment is required"));
        }
        r.status = action.equals("Approve") ? "Approved" : "Rejected";
        r.comment = Json.text(input, "comment");
        JsonArray tasks = HomeRoutes.tasks(server);
        synchronized (tasks) {
            for (int i = tasks.size() - 1; i >= 0; i--) {
                if (Json.text(tasks.get(i).getAsJsonObject(), "sysUserWorkflowHistoryId").equals(r.workflowId)) tasks.remove(i);
            }
        }
        return HrStubServer.Reply.json(Json.ok("Requisition " + r.requisitionId + " " + r.status.toLowerCase()));
    }
}
