/*
 * Claims part: reimbursement claims kept in memory. A saved claim is a draft of its
 * employee; submitting it sends it to its L1 approver (the employee's manager, or the managerId the
 * save named); the L1 approver's decision sends it on to the L2 approver when one was named, or
 * closes it; a rejection closes it at any stage. The HR desk (user 103) may take any pending claim
 * over, correct its bills and decide it; its employee may withdraw a pending claim (a draft again)
 * or resubmit a rejected one. A draft holds bills (added, edited, copied,
 * deleted) and documents; CTC claims come off their pay code's yearly entitlement, and an LTA claim
 * keeps its journey and travellers. Answers are shaped as the app's ClaimListController and ApiTask
 * parse them: {"messageCode", "responseData": [...]}.
 */
package hrstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ClaimsRoutes implements HrStubServer.Routes {

    /** One claim as the list and the approval form show it. */
    public static final class Claim {
        public String id, employeeCode, userId, expenseCategory, amount;
        /** status: Draft, Pending, Approved or Rejected; level: the approver stage it waits on (L1, L2). */
        public String l1ApproverId = "", l2ApproverId = "", status = "Draft", level = "";
        /** The decisions taken: approver, stage, status, remarks. */
        public final List<JsonObject> history = new ArrayList<>();
        /** Its bills (nested claim details) and the documents attached to it. */
        public final List<JsonObject> bills = new ArrayList<>(), attachments = new ArrayList<>();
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
        server.route("reimbursement/assignToMe", this::assign);
        server.route("reimbursement/hrAssignToMe", this::assign);
        server.route("reimbursement/withdraw", this::withdraw);
        server.route("reimbursement/hrWithdraw", this::withdraw);
        server.route("reimbursement/excessClaim", r -> excessClaim(r, "security"));
        server.route("reimbursement/hrExcessClaim", r -> excessClaim(r, "dialogboxSecurity"));
        server.route("reimbursement/changeConveyanceMode", r -> conveyanceMode(r, "security"));
        server.route("reimbursement/hrChangeConveyanceMode", r -> conveyanceMode(r, "dialogboxSecurity"));
        server.route("reimbursement/hrResubmit", this::resubmit);
        server.route("reimbursement/hrPopulateApprover", r -> billInfo(r, null));
        server.route("reimbursement/hrUpdate", this::updateBill);
        server.route("reimbursement/changeDistance", r -> distance(r, "security"));
        server.route("reimbursement/changeDistanceInitial", r -> distance(r, "dialogboxSecurity"));
        server.route("reimbursement/deleteDocument", this::deleteDocument);
        server.route("reimbursement/add", this::accountingSetup);
        server.route("reimbursement/changeExpenseCategory", this::categoryDetails);
        server.route("reimbursement/l1Managers", r -> people(r, "listL1Manager", managers(r)));
        server.route("reimbursement/l2Managers", r -> people(r, "listL2Manager", managers(r)));
        server.route("reimbursement/costCenter", this::costCentres);
        server.route("reimbursement/populateExpenseClaims", this::submitScreen);
        server.route("reimbursement/loadExpenseHead", this::expenseHeads);
        server.route("reimbursement/changeExpenseHead", this::expenseHeadForm);
        server.route("reimbursement/copyNestedClaim", this::editCopyForm);
        server.route("reimbursement/delete", this::deleteBill);
        server.route("reimbursement/viewDocument", this::viewDocument);
        server.route("reimbursement/uploadDocument", this::upload);
        server.route("reimbursement/billParsingUpload", this::readBill);
        server.route("ctc/employeeReimbursementClaim", this::ctcNewClaims);
        server.route("ctc/employeeClaimList", this::ctcMyClaims);
        server.route("ctc/submitClaim", this::ctcSubmit);
        server.route("ctc/claimDetail", this::ctcDetail);
        server.route("ctc/employeeReimbursementLta", r -> ltaForm(null));
        server.route("ctc/claimDetailLta", r -> ltaForm(lta().get(Json.text(r.json(), "ctcReimbursementID"))));
        server.route("ctc/uploadAttachments", this::ctcUpload);
    }

    /** The approvers a claim can go to: the directory's managers (user id and name) but the user, the user's own manager first. */
    private String[][] managers(HrStubServer.Request r) {
        Map<String, PeopleRoutes.Employee> people = PeopleRoutes.employees(server);
        String own = PeopleRoutes.managerOf(server, Json.text(r.input(), "userId"));
        List<String[]> found = new ArrayList<>();
        for (PeopleRoutes.Employee e : people.values()) {
            if (e.userId.equals(Json.text(r.input(), "userId"))) continue;
            if (people.values().stream().anyMatch(p -> e.code.equals(p.managerCode))) found.add(own.equals(e.userId) ? 0 : found.size(), new String[]{e.userId, e.name()});
        }
        return found.toArray(new String[0][]);
    }
    /** The cost centres a claim can be booked to: id, code and name. */
    private static final String[][] COST_CENTRES = {{"501", "CC-FIN", "Finance"}, {"502", "CC-ENG", "Engineering"}, {"503", "CC-OPS", "Operations"}};
    /** The expense categories: id and name. */
    private static final String[][] CATEGORIES = {{"3", "Travel"}, {"4", "Meals"}, {"5", "Relocation"}};

    /** The detail section a category asks for: category id, section, its label, then each field (id:label), all required. */
    private static final String[][] CATEGORY_DETAILS = {
            {"3", "travelDetailSection", "Travel Details", "tdStartDate:Start Date", "tdEndDate:End Date", "tdDestinationFrom:From", "tdDestinationTo:To", "tdTravelMode:Travel Mode"},
            {"4", "entertainmentDetailSection", "Entertainment Details", "edListOfAttendees:List of Attendees"},
            {"5", "relocationDetailSection", "Relocation Details", "rdStartDate:Start Date", "rdEndDate:End Date", "rdRelocatedFrom:Relocated From", "rdRelocatedTo:Relocated To"}};

    /** The name held for an id in a table whose rows end with id and name (the id itself when none). */
    private static String name(String id, String[][] table) {
        for (String[] row : table) if (row[row.length - 2].equals(id)) return row[row.length - 1];
        return id;
    }

    /** The detail fields of the category picked, with the travel modes a journey can take. */
    private HrStubServer.Reply categoryDetails(HrStubServer.Request r) {
        for (String[] c : CATEGORY_DETAILS) {
            if (!c[0].equals(Json.text(r.input(), "expenseCategory"))) continue;
            JsonObject security = new JsonObject();
            security.addProperty(c[1] + "Rendered", true);
            security.addProperty(c[1] + "Label", c[2]);
            for (int i = 3; i < c.length; i++) {
                String[] f = c[i].split(":");
                security.addProperty(f[0] + "Rendered", true);
                security.addProperty(f[0] + "Required", true);
                security.addProperty(f[0] + "Label", f[1]);
            }
            JsonArray modes = new JsonArray();
            for (String[] m : new String[][]{{"1", "Air"}, {"2", "Rail"}, {"3", "Road"}}) modes.add(option(m[0], m[1]));
            JsonObject data = new JsonObject();
            data.add("security", security);
            data.add("travelmodelist", modes);
            return Json.reply("", Json.array(data));
        }
        return error("EC500", "No such expense category");
    }

    private static JsonObject option(String value, String label) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("label", label);
        return o;
    }

    /** The accounting section of a new claim: categories, approvers (the first two preset), what it asks. */
    private HrStubServer.Reply accountingSetup(HrStubServer.Request r) {
        JsonObject data = new JsonObject();
        JsonArray categories = new JsonArray();
        for (String[] c : CATEGORIES) categories.add(option(c[0], c[1]));
        JsonArray managers = new JsonArray();
        String[][] approvers = managers(r);
        for (String[] m : approvers) managers.add(option(m[0], m[1]));
        data.add("expenseCategoryList", categories);
        data.add("listL1Manager", managers);
        data.add("listL2Manager", managers);
        data.addProperty("l1ManagerId", approvers[0][0]);
        data.addProperty("l1Approvername", approvers[0][1]);
        data.addProperty("l2ManagerId", approvers[1][0]);
        data.addProperty("l2Approvername", approvers[1][1]);
        JsonObject security = new JsonObject();
        security.addProperty("accountingInformationSectionLabel", "Accounting Information");
        security.addProperty("accountingInformationSectionRendered", true);
        for (String[] f : new String[][]{{"ExpenseCategory", "Expense Category"}, {"L1Approver", "L1 Approver"}, {"L2Approver", "L2 Approver"},
                {"CostCenter", "Cost Centre"}, {"WBSNumber", "WBS Number"}}) {
            security.addProperty("ai" + f[0] + "Label", f[1]);
            security.addProperty("ai" + f[0] + "Rendered", "true");
            security.addProperty("ai" + f[0] + "Disabled", "false");
            security.addProperty("ai" + f[0] + "Required", f[0].equals("WBSNumber") ? "false" : "true");
        }
        data.add("security", security);
        return Json.reply("", Json.array(data));
    }

    /** One page (25 a page, 1-based) of the approvers whose name holds the search text. */
    private HrStubServer.Reply people(HrStubServer.Request r, String key, String[][] all) {
        String search = Json.text(r.input(), "search").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (String[] m : all) if (m[1].toLowerCase().contains(search)) found.add(option(m[0], m[1]));
        return Json.reply("", Json.array(page(r, key, found)));
    }

    /** One page (25 a page, 1-based) of the cost centres whose code or name holds the search text. */
    private HrStubServer.Reply costCentres(HrStubServer.Request r) {
        String search = Json.text(r.input(), "search").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (String[] c : COST_CENTRES) {
            if ((c[1] + " " + c[2]).toLowerCase().contains(search)) {
                JsonObject o = new JsonObject();
                o.addProperty("costID", c[0]);
                o.addProperty("costCenterId", c[0]);
                o.addProperty("costCode", c[1]);
                o.addProperty("costName", c[2]);
                found.add(o);
            }
        }
        return Json.reply("", Json.array(page(r, "listCostCenter", found)));
    }

    private static JsonObject page(HrStubServer.Request r, String key, List<JsonObject> rows) {
        int page = Math.max(1, number(r.input(), "pageNumber", 1));
        int size = Math.max(1, number(r.input(), "offset", 25));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) list.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.add(key, list);
        data.addProperty("totalPages", (rows.size() + size - 1) / size);
        return data;
    }

    /** A CTC pay code an employee claims against: its name and the yearly entitlement. */
    private static final String[][] PAY_CODES = {{"Lta Reimbursement", "Lta Reimbursement", "30000"}, {"MED", "Medical Reimbursement", "15000"},
            {"FUEL", "Fuel Reimbursement", "24000"}};

    /** The CTC claims submitted, as the app lists them (MyClaimResponseData), oldest first. */
    public List<JsonObject> ctcClaims() {
        return server.data("claims.ctc", ArrayList::new);
    }

    private static JsonArray pair(String label, String value) {
        JsonArray field = new JsonArray();
        field.add(label);
        field.add(value);
        return field;
    }

    /** A field the employee fills in: [label, value, MANDATORY or OPTIONAL]. */
    private static JsonArray field(String label, String need) {
        JsonArray field = pair(label, "");
        field.add(need);
        return field;
    }

    /** The documents an employee uploaded for a claim not yet submitted, by name. */
    private Map<String, String> ctcUploads(String employee) {
        return server.data("claims.ctc.uploads." + employee, LinkedHashMap::new);
    }

    /** Keeps each document sent (name and base64 content) and answers each by name. */
    private HrStubServer.Reply ctcUpload(HrStubServer.Request r) {
        JsonArray answer = new JsonArray();
        JsonArray files = r.json().has("attachFileTo") ? r.json().getAsJsonArray("attachFileTo") : new JsonArray();
        for (JsonElement f : files) {
            String name = Json.text(f.getAsJsonObject(), "documentName"), data = Json.text(f.getAsJsonObject(), "fileData");
            JsonObject result = new JsonObject();
            result.addProperty("fileName", name);
            result.addProperty("success", !name.isEmpty() && !data.isEmpty());
            if (!name.isEmpty() && !data.isEmpty()) ctcUploads(Json.text(r.input(), "employeeId")).put(name, data);
            answer.add(result);
        }
        return ctcReply("Documents uploaded", answer);
    }

    /** What is left of a pay code's entitlement once the employee's submitted claims are taken off. */
    private float remaining(String employee, String[] code) {
        float left = Float.parseFloat(code[2]);
        for (JsonObject claim : ctcClaims()) {
            JsonObject hidden = claim.getAsJsonObject("hiddenData");
            if (employee.equals(Json.text(hidden, "employeeId")) && code[0].equals(Json.text(hidden, "sysPayCode"))) {
                left -= Float.parseFloat(claim.getAsJsonObject("displayData").getAsJsonArray("claimAmount").get(1).getAsString());
            }
        }
        return left;
    }

    /** The pay codes a new claim can be raised for, each with what is left to claim. */
    private HrStubServer.Reply ctcNewClaims(HrStubServer.Request r) {
        String employee = Json.text(r.input(), "employeeId");
        JsonArray rows = new JsonArray();
        for (String[] code : PAY_CODES) {
            JsonObject display = new JsonObject();
            display.add("claimType", pair("Claim Type", code[1]));
            display.add("claimLimit", pair("Balance", String.valueOf(remaining(employee, code))));
            display.add("yearlyEntitlement", pair("Yearly Entitlement", code[2]));
            display.add("claimAmount", field("Claim Amount", "MANDATORY"));
            display.add("billNo", field("Bill No", "MANDATORY"));
            display.add("billDate", field("Bill Date", "MANDATORY"));
            display.add("document", field("Documents", "MANDATORY"));
            display.add("comments", field("Comments", "OPTIONAL"));
            display.add("disclaimer", field("I declare that the bills attached are genuine", "MANDATORY"));
            JsonObject hidden = new JsonObject();
            hidden.addProperty("disclaimer", false);
            hidden.addProperty("sysPayCode", code[0]);
            hidden.addProperty("employeeId", employee);
            hidden.addProperty("currentBalance", String.valueOf(remaining(employee, code)));
            JsonObject row = new JsonObject();
            row.add("displayData", display);
            row.add("hiddenData", hidden);
            rows.add(row);
        }
        return ctcReply("", rows, "New Claims");
    }

    /** The employee's submitted CTC claims. */
    private HrStubServer.Reply ctcMyClaims(HrStubServer.Request r) {
        String employee = Json.text(r.input(), "employeeId");
        JsonArray rows = new JsonArray();
        for (JsonObject claim : ctcClaims()) {
            if (employee.equals(Json.text(claim.getAsJsonObject("hiddenData"), "employeeId"))) rows.add(claim);
        }
        return ctcReply("", rows, "My Claims");
    }

    /** Records a CTC claim; a missing amount or one above what is left is refused. */
    private HrStubServer.Reply ctcSubmit(HrStubServer.Request r) {
        JsonObject data = r.json().has("claimData") ? r.json().getAsJsonObject("claimData") : new JsonObject();
        String employee = Json.text(r.input(), "employeeId");
        String[] code = null;
        for (String[] c : PAY_CODES) if (c[0].equals(Json.text(data, "sysPayCode"))) code = c;
        if (code == null) return error("EC500", "Unknown claim type");
        float amount;
        try {
            amount = Float.parseFloat(Json.text(data, "claimAmount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) return error("EC500", "Please enter the claim amount");
        if (amount > remaining(employee, code)) return error("EC500", "The claim is above the balance left");
        String id = String.valueOf(3000 + ctcClaims().size() + 1);
        JsonObject display = new JsonObject();
        display.add("claimType", pair("Claim Type", code[1]));
        display.add("claimCode", pair("Claim ID", id));
        display.add("claimAmount", pair("Claim Amount", String.valueOf(amount)));
        display.add("billNo", pair("Bill No", Json.text(data, "billNo")));
        display.add("billDate", pair("Bill Date", Json.text(data, "billDate")));
        display.add("status", pair("Status", "Submitted"));
        display.add("comments", pair("Comments", Json.text(data, "comments")));
        display.add("claimSubmissionDate", pair("Submitted On", java.time.LocalDate.now().toString()));
        // The documents named with the claim, as uploaded before it: [heading, [{documentName, documentPath}]].
        JsonArray documents = new JsonArray();
        Map<String, String> uploaded = ctcUploads(employee);
        if (data.has("attachFileTo") && data.get("attachFileTo").isJsonArray()) {
            for (JsonElement f : data.getAsJsonArray("attachFileTo")) {
                String name = Json.text(f.getAsJsonObject(), "documentName");
                if (!uploaded.containsKey(name)) return error("EC500", "Document not uploaded: " + name);
                JsonObject document = new JsonObject();
                document.addProperty("documentName", name);
                document.addProperty("documentPath", "ctc/" + id + "/" + name);
                documents.add(document);
            }
        }
        uploaded.clear();
        JsonArray document = new JsonArray();
        document.add("Documents");
        document.add(documents);
        display.add("document", document);
        JsonObject hidden = new JsonObject();
        hidden.addProperty("ctcReimbursementID", id);
        hidden.addProperty("ctcReimbursementDetailID", id + "1");
        hidden.addProperty("sysPayCode", code[0]);
        hidden.addProperty("employeeId", employee);
        JsonObject claim = new JsonObject();
        claim.add("displayData", display);
        claim.add("hiddenData", hidden);
        ctcClaims().add(claim);
        if (data.has("ltaTOList")) lta().put(id, data.getAsJsonArray("ltaTOList"));
        return ctcReply("Claim submitted", Json.array(claim));
    }

    /** One submitted CTC claim by its reimbursement ids. */
    private HrStubServer.Reply ctcDetail(HrStubServer.Request r) {
        String id = Json.text(r.json(), "ctcReimbursementID");
        for (JsonObject claim : ctcClaims()) {
            if (id.equals(Json.text(claim.getAsJsonObject("hiddenData"), "ctcReimbursementID"))) return ctcReply("", Json.array(claim));
        }
        return error("EC500", "No such claim");
    }

    /** The travellers of each LTA claim by its reimbursement id. */
    private Map<String, JsonArray> lta() {
        return server.data("claims.lta", LinkedHashMap::new);
    }

    /** An LTA claim's fields: label, key and kind, journey fields first; a traveller's last. */
    private static final String[][] LTA_FIELDS = {{"Journey Start Date", "startDate", "calendar"}, {"Journey End Date", "endDate", "calendar"},
            {"From", "fromPlace", "text"}, {"To", "toPlace", "text"}};
    private static final String[][] TRAVELLER_FIELDS = {{"Relationship", "relationshipId", "comboBox"}, {"Name", "travellerName", "text"},
            {"Age", "age", "numeric"}, {"Fare Amount", "fareAmount", "numeric"}};
    private static final String[] RELATIONS = {"Self", "Spouse", "Child", "Parent"};

    private static JsonArray ltaRow(String[] field, JsonObject traveller) {
        JsonArray row = new JsonArray();
        row.add(field[0]);
        if (field[2].equals("comboBox")) {
            // A form offers every relation (name to id); a claim shows the one chosen.
            JsonObject relations = new JsonObject();
            for (int i = 0; i < RELATIONS.length; i++) {
                if (traveller == null || RELATIONS[i].equals(Json.text(traveller, field[1]))) relations.addProperty(RELATIONS[i], String.valueOf(i + 1));
            }
            row.add(relations);
        } else {
            row.add(traveller == null ? "" : Json.text(traveller, field[1]));
        }
        row.add(field[1].equals("age") ? "OPTIONAL" : "MANDATORY");
        row.add(field[1]);
        row.add(field[2]);
        return row;
    }

    private static JsonObject ltaSection(String type, String label, String[][] fields, JsonObject values) {
        JsonObject section = new JsonObject();
        section.addProperty("sectionType", type);
        section.addProperty("labelSection", label);
        JsonArray rows = new JsonArray();
        for (String[] f : fields) rows.add(ltaRow(f, values));
        section.add("values", rows);
        return section;
    }

    /** The LTA form (no travellers given: an empty journey and one traveller) or a claim's journey and travellers. */
    private static HrStubServer.Reply ltaForm(JsonArray travellers) {
        JsonArray sections = new JsonArray();
        JsonObject first = travellers == null || travellers.size() == 0 ? null : travellers.get(0).getAsJsonObject();
        sections.add(ltaSection("journey", "Journey Details", LTA_FIELDS, first));
        if (first == null) {
            sections.add(ltaSection("member", "Traveller Details", TRAVELLER_FIELDS, null));
        } else {
            for (int i = 0; i < travellers.size(); i++) {
                sections.add(ltaSection("member", "Traveller " + (i + 1), TRAVELLER_FIELDS, travellers.get(i).getAsJsonObject()));
            }
        }
        JsonObject response = new JsonObject();
        response.add("displayData", sections);
        JsonObject reply = Json.ok("");
        reply.add("response", response);
        return HrStubServer.Reply.json(reply);
    }

    private static HrStubServer.Reply ctcReply(String message, JsonArray data) {
        return ctcReply(message, data, null);
    }

    /** The envelope with the rows and, for a tab's list, the tab's name and security. */
    private static HrStubServer.Reply ctcReply(String message, JsonArray data, String tab) {
        JsonObject reply = Json.ok(message);
        reply.add("responseData", data);
        if (tab != null) {
            JsonObject details = new JsonObject();
            details.addProperty("tabName", tab);
            details.addProperty("tabSecurity", "VIEW");
            reply.add("tabDetails", details);
        }
        return HrStubServer.Reply.json(reply);
    }

    /** The claims by id, oldest first. */
    public Map<String, Claim> claims() {
        return server.data("claims.claims", LinkedHashMap::new);
    }

    /** The HR desk (hr001, user 103): it may take any pending claim over, and decides the claims it took (stage HR). */
    static final String HR_DESK = "103";

    /** The user the claim's stage waits on (L1, L2 or the HR desk); none when it waits on no one. */
    private static String approverOf(Claim c) {
        return "L1".equals(c.level) ? c.l1ApproverId : "L2".equals(c.level) ? c.l2ApproverId : "HR".equals(c.level) ? HR_DESK : "";
    }

    /** The claims waiting on this approver at the stage it approves (L1, L2 or HR). */
    public List<Claim> pendingFor(String approverId) {
        List<Claim> list = new ArrayList<>();
        for (Claim c : claims().values()) if ("Pending".equals(c.status) && approverId.equals(approverOf(c))) list.add(c);
        return list;
    }

    /** The employee's claims, one page (pageNumber is 1-based, offset the page size). */
    private HrStubServer.Reply list(HrStubServer.Request r) {
        JsonObject in = r.input();
        String employee = Json.text(in, "employeeCode");
        List<Claim> mine = new ArrayList<>();
        // The user's own claims, then those waiting on the user's decision.
        for (Claim c : claims().values()) {
            if (employee.equals(c.employeeCode) || HR_DESK.equals(Json.text(in, "userId")) && "Pending".equals(c.status)) mine.add(c);
        }
        for (Claim c : pendingFor(Json.text(in, "userId"))) if (!mine.contains(c)) mine.add(c);
        int page = Math.max(1, number(in, "pageNumber", 1));
        int size = Math.max(1, number(in, "offset", 5));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            Claim c = mine.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("claimid", c.id);
            row.addProperty("reimbursementID", c.id);
            row.addProperty("expenseCategory", name(c.expenseCategory, CATEGORIES));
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
        return Json.reply("", Json.array(data));
    }

    /** Saves a new claim (no or unknown reimburseMentID) or edits a draft; answers its id. */
    private HrStubServer.Reply save(HrStubServer.Request r) {
        JsonObject in = r.input();
        byDistance(in, Json.text(in, "expenseHead"));
        String amount = Json.text(in, "neworeditclaimAmmount");
        if (amount.isEmpty()) return error("EC500", "Claimed amount is required");
        HrStubServer.Reply excess = excess(Json.text(in, "expenseHead"), decimal(in, "neworeditclaimAmmount"), Json.text(in, "neworeditexcessclaimComments"));
        if (excess != null) return excess;
        Claim c = claims().get(Json.text(in, "reimburseMentID"));
        if (c == null) {
            c = new Claim();
            c.id = String.valueOf(1000 + claims().size() + 1);
            c.employeeCode = Json.text(in, "employeeCode");
            c.userId = Json.text(in, "userId");
            claims().put(c.id, c);
        } else if (!"Draft".equals(c.status)) {
            return error("EC500", "Only a draft claim can be changed");
        }
        c.expenseCategory = Json.text(in, "expenseCategory");
        if (c.bills.isEmpty()) {
            c.l1ApproverId = nonZero(Json.text(in, "managerId"));
            c.l2ApproverId = nonZero(Json.text(in, "l2Approverid"));
        }
        // A bill named by its detail id is edited; without one (a new or copied bill) it is added.
        JsonObject bill = bill(c, number(in, "reimbursementdetailid", 0));
        if (bill == null) {
            bill = new JsonObject();
            bill.addProperty("reimbursementDetailID", c.bills.isEmpty() ? 1 : c.bills.get(c.bills.size() - 1).get("reimbursementDetailID").getAsInt() + 1);
            c.bills.add(bill);
        }
        bill.addProperty("expenseHead", Json.text(in, "expenseHead"));
        bill.addProperty("billNumber", Json.text(in, "neworeditedBillNumber"));
        bill.addProperty("billDate", Json.text(in, "neworeditbillDate"));
        bill.addProperty("claimAmmount", amount);
        for (String k : new String[]{"conveyancemode", "neworeditdistance", "neworeditrate", "neworeditexcessclaimComments"}) if (in.has(k)) bill.add(k, in.get(k));
        total(c);
        for (String key : new String[]{"attachmentsInput", "headAttachmentsInput"}) {
            if (!in.has(key) || !in.get(key).isJsonArray()) continue;
            for (com.google.gson.JsonElement e : in.getAsJsonArray(key)) {
                // A file uploaded before the save is already with the claim.
                JsonObject file = e.getAsJsonObject();
                boolean held = false;
                for (JsonObject f : c.attachments) held |= Json.text(f, "fileName").equals(Json.text(file, "fileName"));
                if (!held) c.attachments.add(stored(file));
            }
        }
        return Json.reply("Claim saved", Json.array(submitForm(c)));
    }

    private static JsonObject bill(Claim c, int detailId) {
        for (JsonObject b : c.bills) if (b.get("reimbursementDetailID").getAsInt() == detailId) return b;
        return null;
    }

    /** The claim's amount: the sum of its bills. */
    private static void total(Claim c) {
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        for (JsonObject b : c.bills) sum = sum.add(new java.math.BigDecimal(b.get("claimAmmount").getAsString()));
        c.amount = sum.stripTrailingZeros().toPlainString();
    }

    /** A draft opened from the list: the submit screen's data. */
    private HrStubServer.Reply submitScreen(HrStubServer.Request r) {
        Claim c = claims().get(Json.text(r.input(), "reimburseMentID"));
        return c == null ? error("EC500", "No such claim") : Json.reply("", Json.array(submitForm(c)));
    }

    /** The expense heads a category's bills are booked under: category id, head id and name. */
    private static final String[][] HEADS = {{"3", "31", "Air Fare"}, {"3", "32", "Taxi"}, {"3", "33", "Local Conveyance"}, {"4", "41", "Team Lunch"}, {"5", "51", "Packing"}};
    /** The most a bill under a head claims without an excess comment: head id and limit. */
    private static final String[][] LIMITS = {{"31", "25000"}, {"32", "2000"}, {"33", "3000"}, {"41", "1500"}, {"51", "20000"}};
    /** The head whose bills are paid by distance: a conveyance mode, the distance and its rate a km. */
    private static final String CONVEYANCE_HEAD = "33";

    /**
     * An amount above its head's limit with no excess comment is refused (EC211, with the head and
     * its limit as data, which the expense screens take as asking for the comment).
     */
    private static HrStubServer.Reply excess(String head, double amount, String comment) {
        for (String[] l : LIMITS) {
            if (l[0].equals(head) && amount > Double.parseDouble(l[1]) && comment.trim().isEmpty()) {
                JsonObject reply = Json.envelope("EC211", "The amount is above the " + name(head, HEADS) + " limit of " + l[1] + ": please give the reason");
                JsonObject data = new JsonObject();
                data.addProperty("expenseHead", head);
                data.addProperty("neworEditEligibleAmmount", Double.parseDouble(l[1]));
                reply.add("responseData", Json.array(data));
                return HrStubServer.Reply.json(reply);
            }
        }
        return null;
    }

    /** The fields a bill asks for, as the expense screens' security flags: shown, and required but for the vendor (and the rate). */
    private static JsonObject billFields(String head) {
        JsonObject security = new JsonObject();
        for (String[] f : new String[][]{{"dbBillNumber", "Bill Number"}, {"dbBillDate", "Bill Date"}, {"dbClaimAmount", "Claimed Amount"}, {"dbVendor", "Vendor"},
                {"dbConveyanceMode", "Conveyance Mode"}, {"dbDistance", "Distance (km)"}, {"dbRateKm", "Rate a km"}}) {
            if (f[0].matches("dbConveyanceMode|dbDistance|dbRateKm") && !CONVEYANCE_HEAD.equals(head)) continue;
            security.addProperty(f[0] + "Rendered", true);
            security.addProperty(f[0] + "Required", !f[0].matches("dbVendor|dbRateKm"));
            security.addProperty(f[0] + "Label", f[1]);
        }
        return security;
    }

    /** The conveyance modes a bill's distance can be paid by. */
    private static JsonArray conveyanceModes() {
        JsonArray modes = new JsonArray();
        for (String[] m : CONVEYANCE) modes.add(option(m[0], m[1]));
        return modes;
    }

    /** The heads of the category a new bill is added to, with what its upload section shows. */
    private HrStubServer.Reply expenseHeads(HrStubServer.Request r) {
        JsonObject data = new JsonObject();
        data.add("expenseHeadUploadSecurtiy", headSection());
        data.add("expenseHeadList", headList(Json.text(r.input(), "expenseCode")));
        return Json.reply("", Json.array(data));
    }

    private static JsonObject headSection() {
        JsonObject section = new JsonObject();
        section.addProperty("rcExpenseHeadRendered", true);
        section.addProperty("rcExpenseHeadLabel", "Expense Head");
        section.addProperty("reimbursementClaimSectionRendered", true);
        section.addProperty("reimbursementClaimSectionLabel", "Claim Details");
        return section;
    }

    private static JsonArray headList(String category) {
        JsonArray heads = new JsonArray();
        for (String[] h : HEADS) if (h[0].equals(category)) heads.add(option(h[1], h[2]));
        return heads;
    }

    /** The bill form of the head picked. */
    private HrStubServer.Reply expenseHeadForm(HrStubServer.Request r) {
        String head = Json.text(r.input(), "expenseHeadId");
        for (String[] h : HEADS) {
            if (h[1].equals(head) && h[0].equals(Json.text(r.input(), "expenseCategory"))) {
                JsonObject data = new JsonObject();
                data.addProperty("expenseHead", head);
                data.add("security", billFields(head));
                data.add("conveyancemodelist", conveyanceModes());
                return Json.reply("", Json.array(data));
            }
        }
        return error("EC500", "No such expense head");
    }

    /** One bill of a draft, to edit or copy (EditCopyResponseData), filled with what it holds. */
    private HrStubServer.Reply editCopyForm(HrStubServer.Request r) {
        Claim c = claims().get(Json.text(r.input(), "reimburseMentID"));
        JsonObject bill = c == null ? null : bill(c, number(r.input(), "reimbursementDetailid", 0));
        if (bill == null) return error("EC500", "No such bill");
        boolean copy = "copy".equalsIgnoreCase(Json.text(r.input(), "nestedClaimAction"));
        JsonObject data = new JsonObject();
        data.addProperty("expenseCategory", number(c.expenseCategory));
        data.addProperty("expenseHead", Json.text(bill, "expenseHead"));
        data.add("expenseHeadList", headList(c.expenseCategory));
        data.add("expenseHeadUploadSecurtiy", headSection());
        data.add("security", billFields(Json.text(bill, "expenseHead")));
        data.add("conveyancemodelist", conveyanceModes());
        data.addProperty("reimbursementdetailid", copy ? 0 : bill.get("reimbursementDetailID").getAsInt());
        data.addProperty("neworeditedBillNumber", Json.text(bill, "billNumber"));
        data.addProperty("neworeditbillDate", Json.text(bill, "billDate"));
        data.addProperty("neworeditclaimAmmount", bill.get("claimAmmount").getAsFloat());
        for (String k : new String[]{"conveyancemode", "neworeditdistance", "neworeditrate"}) if (bill.has(k)) data.add(k, bill.get(k));
        data.add("attachments", new JsonArray());
        JsonObject save = new JsonObject();
        save.addProperty("rest", "save");
        save.addProperty("label", "Save");
        data.add("buttonSecurity", Json.array(save));
        return Json.reply("", Json.array(data));
    }

    /** Takes a bill off a draft; the claim goes with its last bill (an empty id answers that). */
    private HrStubServer.Reply deleteBill(HrStubServer.Request r) {
        Claim c = claims().get(Json.text(r.input(), "reimburseMentID"));
        JsonObject bill = c == null ? null : bill(c, number(r.input(), "reimbursementDetailId", 0));
        if (bill == null || !"Draft".equals(c.status)) return error("EC500", "Only a draft's bill can be deleted");
        c.bills.remove(bill);
        JsonObject data = new JsonObject();
        if (c.bills.isEmpty()) {
            claims().remove(c.id);
            data.addProperty("reimbursementId", "");
        } else {
            total(c);
            data.addProperty("reimbursementId", c.id);
        }
        return Json.reply("Expense deleted", Json.array(data));
    }

    /** A document kept with an id of its own. */
    private JsonObject stored(JsonObject input) {
        List<JsonObject> files = server.data("claims.files", ArrayList::new);
        JsonObject file = input.deepCopy();
        file.addProperty("attachmentId", 9000 + files.size());
        files.add(file);
        return file;
    }

    /** Documents uploaded to a claim (or, before its first save, on their own): answers the claim's documents. */
    private HrStubServer.Reply upload(HrStubServer.Request r) {
        JsonObject in = r.input();
        Claim c = claims().get(Json.text(in, "reimburseMentID"));
        List<JsonObject> added = new ArrayList<>();
        if (in.has("attachmentsInput")) {
            for (com.google.gson.JsonElement e : in.getAsJsonArray("attachmentsInput")) added.add(stored(e.getAsJsonObject()));
        }
        if (c != null) c.attachments.addAll(added);
        JsonObject data = new JsonObject();
        data.add("attachments", c != null ? files(c) : files(added));
        return Json.reply("Document uploaded", Json.array(data));
    }

    /**
     * Reads a bill sent for parsing. The server's reading of scanned bills can't be had here: this
     * reads bills that carry their text ("Bill No: R-7", "Date: 03/12/2026", "Vendor: ...",
     * "Total: 860" lines); a bill with none of them is refused.
     */
    private HrStubServer.Reply readBill(HrStubServer.Request r) {
        String text;
        try {
            text = new String(java.util.Base64.getMimeDecoder().decode(Json.text(r.input(), "input_file")), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            text = "";
        }
        JsonObject bill = new JsonObject();
        for (String line : text.split("\\R")) {
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String label = line.substring(0, colon).trim().toLowerCase(), value = line.substring(colon + 1).trim();
            if (label.startsWith("bill no") || label.startsWith("invoice no")) bill.addProperty("billNumber", value);
            else if (label.equals("date")) bill.addProperty("billDate", value);
            else if (label.equals("vendor")) bill.addProperty("vendor", value);
            else if (label.equals("total") || label.equals("amount")) bill.addProperty("amount", Double.parseDouble(value.replace(",", "")));
        }
        if (bill.size() == 0) return error("EC500", "The bill could not be read");
        JsonObject data = new JsonObject();
        data.add("response", bill);
        return Json.reply("", Json.array(data));
    }

    /** One attached document of a claim, its content in base64. */
    private HrStubServer.Reply viewDocument(HrStubServer.Request r) {
        Claim c = claims().get(Json.text(r.input(), "reimburseMentID"));
        if (c != null) {
            for (JsonObject file : c.attachments) {
                if (Json.text(file, "attachmentId").equals(Json.text(r.input(), "attachmentId"))) {
                    JsonObject data = new JsonObject();
                    data.addProperty("fileName", Json.text(file, "fileName"));
                    data.addProperty("fileData", Json.text(file, "fileData"));
                    return Json.reply("", Json.array(data));
                }
            }
        }
        return error("EC500", "No such document");
    }

    /** The claim as the submit screen reads it (PopulateSubmitData): its one bill so far. */
    private static JsonObject submitForm(Claim c) {
        JsonObject data = new JsonObject();
        data.addProperty("reimburseMentID", Integer.parseInt(c.id));
        data.addProperty("expenseCategory", number(c.expenseCategory));
        data.addProperty("totalClaimedAmmount", c.amount);
        if (!"Draft".equals(c.status)) data.addProperty("workflowStageType", c.level);
        JsonArray bills = new JsonArray();
        for (JsonObject b : c.bills) {
            JsonObject bill = b.deepCopy();
            bill.addProperty("expenseHead", name(Json.text(b, "expenseHead"), HEADS));
            bills.add(bill);
        }
        data.add("nestedClaimDetails", bills);
        data.add("attachments", files(c));
        JsonObject security = new JsonObject();
        // Bills are always shown; only a draft can take, copy or lose a bill.
        for (String flag : new String[]{"claimDetailSection", "cdBillDate", "cdClaimAmount"}) security.addProperty(flag + "Rendered", true);
        for (String flag : new String[]{"cdAddButton", "cdCopyIcon", "cdDeleteButton"}) security.addProperty(flag + "Rendered", "Draft".equals(c.status));
        security.addProperty("claimDetailSectionLabel", "Claim Details");
        data.add("security", security);
        data.add("expenseHeadUploadSecurtiy", headSection());
        if ("Draft".equals(c.status)) {
            JsonObject submit = new JsonObject();
            submit.addProperty("rest", "submit");
            submit.addProperty("label", "Submit");
            data.add("buttonSecurity", Json.array(submit));
        }
        return data;
    }

    /** Sends a draft to its L1 approver. */
    private HrStubServer.Reply submit(HrStubServer.Request r) {
        Claim c = claims().get(Json.text(r.input(), "reimburseMentID"));
        if (c == null) return error("EC500", "No such claim");
        if (!"Draft".equals(c.status)) return error("EC500", "Claim already submitted");
        c.status = "Pending";
        c.level = "L1";
        task(c);
        JsonObject data = new JsonObject();
        data.addProperty("reimburseMentID", c.id);
        return Json.reply("Claim submitted", Json.array(data));
    }

    /** The claim as its approver sees it (ReimApprovalData), with its approval history. */
    private HrStubServer.Reply approvalForm(HrStubServer.Request r) {
        Claim c = claims().get(Json.text(r.input(), "reimburseMentID"));
        if (c == null) return error("EC500", "No such claim");
        JsonObject data = new JsonObject();
        data.addProperty("reimburseMentID", c.id);
        data.addProperty("claimID", c.id);
        data.addProperty("employeeCode", c.employeeCode);
        data.addProperty("expenseCategoryDispaly", name(c.expenseCategory, CATEGORIES));
        data.addProperty("expenseHeadName", c.bills.isEmpty() ? "" : name(Json.text(c.bills.get(0), "expenseHead"), HEADS));
        data.addProperty("totalClaimedAmmount", c.amount);
        data.addProperty("status", c.status);
        data.addProperty("stage", c.level);
        JsonArray model = new JsonArray();
        for (JsonObject b : c.bills) {
            JsonObject bill = b.deepCopy();
            bill.addProperty("billDateAsString", Json.text(b, "billDate"));
            bill.addProperty("expenseHead", name(Json.text(b, "expenseHead"), HEADS));
            model.add(bill);
        }
        data.add("model", model);
        JsonArray history = new JsonArray();
        c.history.forEach(history::add);
        data.add("reimburseMenthistorypagelist", history);
        data.add("attachments", files(c));
        JsonObject security = new JsonObject();
        security.addProperty("aiUploadOptionRendered", true);
        security.addProperty("aiUploadOptionLabel", "Documents");
        // The buttons of the user they are for: the stage's approver decides, the HR desk takes a
        // claim over, its employee withdraws a pending claim or resubmits a rejected one.
        String user = Json.text(r.input(), "userId");
        boolean mine = c.employeeCode.equals(Json.text(r.input(), "employeeCode"));
        boolean pending = "Pending".equals(c.status), decides = pendingFor(user).contains(c);
        boolean[] offered = {decides, decides, pending && HR_DESK.equals(user) && !"HR".equals(c.level), pending && mine, "Rejected".equals(c.status) && mine};
        String[][] all = {{"Approve", "hrApprove"}, {"Reject", "hrReject"}, {"Assign To Me", "hrAssignToMe"}, {"Withdraw", "hrWithdraw"}, {"Resubmit", "hrReSubmitReimburseMent"}};
        JsonArray buttons = new JsonArray();
        for (int i = 0; i < all.length; i++) {
            if (!offered[i]) continue;
            JsonObject button = new JsonObject();
            button.addProperty("label", all[i][0]);
            button.addProperty("rest", all[i][1]);
            buttons.add(button);
        }
        if (buttons.size() > 0) security.add("buttonSec", buttons);
        JsonObject historySection = new JsonObject();
        historySection.addProperty("approvalHistorySectionRendered", true);
        historySection.addProperty("approvalHistorySectionLabel", "Approval History");
        security.add("ahSecurityTO", historySection);
        JsonObject details = new JsonObject();
        details.addProperty("claimDetailsSectionRendered", true);
        details.addProperty("claimDetailsSectionLabel", "Claim Details");
        security.add("claimDetailsDataTableSecurity", details);
        data.add("security", security);
        return Json.reply("", Json.array(data));
    }

    /** The approver of the claim's current stage approves (L1 to L2 when named) or rejects it. */
    private HrStubServer.Reply decide(HrStubServer.Request r, boolean approve) {
        JsonObject in = r.input();
        Claim c = claims().get(Json.text(in, "reimburseMentID"));
        if (c == null) return error("EC500", "No such claim");
        if (!"Pending".equals(c.status)) return error("EC500", "Claim is not pending");
        String stage = c.level;
        String approver = approverOf(c);
        if (!approver.isEmpty() && !approver.equals(Json.text(in, "userId"))) {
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
        JsonObject step = record(c, in, stage, approve ? "Approved" : "Rejected");
        task(c);
        return Json.reply(approve ? "Claim approved" : "Claim rejected", Json.array(step));
    }

    /** A step of the claim's history: who, at which stage, what, with the remarks sent. */
    private static JsonObject record(Claim c, JsonObject in, String stage, String status) {
        JsonObject step = new JsonObject();
        step.addProperty("name", Json.text(in, "userId"));
        step.addProperty("satgeName", stage);
        step.addProperty("status", status);
        step.addProperty("comment", Json.text(in, "remarks"));
        c.history.add(step);
        return step;
    }

    /** The HR desk takes a pending claim over from its approver: it then waits on the desk (stage HR). */
    private HrStubServer.Reply assign(HrStubServer.Request r) {
        Claim c = claims().get(Json.text(r.input(), "reimburseMentID"));
        if (c == null || !"Pending".equals(c.status) || "HR".equals(c.level)) return error("EC500", "Only a pending claim can be taken over");
        if (!HR_DESK.equals(Json.text(r.input(), "userId"))) return error("EC500", "Only the HR desk takes claims over");
        JsonObject step = record(c, r.input(), c.level, "Assigned to HR");
        c.level = "HR";
        task(c);
        return Json.reply("Claim assigned to you", Json.array(step));
    }

    /** Its employee (or the HR desk) withdraws a pending claim: a draft again, its task taken off. */
    private HrStubServer.Reply withdraw(HrStubServer.Request r) {
        JsonObject in = r.input();
        Claim c = claims().get(Json.text(in, "reimburseMentID"));
        if (c == null || !"Pending".equals(c.status)) return error("EC500", "Only a pending claim can be withdrawn");
        if (!c.employeeCode.equals(Json.text(in, "employeeCode")) && !HR_DESK.equals(Json.text(in, "userId"))) return error("EC500", "Claim is not yours");
        JsonObject step = record(c, in, c.level, "Withdrawn");
        c.status = "Draft";
        c.level = "";
        task(c);
        return Json.reply("Claim withdrawn", Json.array(step));
    }

    /** Its employee sends a rejected claim again to its L1 approver. */
    private HrStubServer.Reply resubmit(HrStubServer.Request r) {
        JsonObject in = r.input();
        Claim c = claims().get(Json.text(in, "reimburseMentID"));
        if (c == null || !"Rejected".equals(c.status)) return error("EC500", "Only a rejected claim can be resubmitted");
        if (!c.employeeCode.equals(Json.text(in, "employeeCode"))) return error("EC500", "Claim is not yours");
        JsonObject step = record(c, in, "", "Resubmitted");
        c.status = "Pending";
        c.level = "L1";
        task(c);
        return Json.reply("Claim resubmitted", Json.array(step));
    }

    /** The conveyance modes a bill's distance is paid by: id, name and rate a km. */
    private static final String[][] CONVEYANCE = {{"1", "Car", "12"}, {"2", "Bike", "6"}};

    private static double decimal(JsonObject in, String key) {
        try {
            return Double.parseDouble(Json.text(in, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A bill as its approver's detail screen reads it (ClaimInfoData); Update offered to the user its stage waits on. */
    private HrStubServer.Reply billInfo(HrStubServer.Request r, String message) {
        JsonObject in = r.input();
        Claim c = claims().get(Json.text(in, "reimburseMentID"));
        JsonObject bill = c == null ? null : bill(c, number(in, "reimbursementDetailid", number(in, "reimbursementdetailid", 0)));
        if (bill == null) return error("EC500", "No such bill");
        boolean acts = "Pending".equals(c.status) && approverOf(c).equals(Json.text(in, "userId"));
        JsonObject data = new JsonObject();
        data.addProperty("reimburseMentID", c.id);
        data.add("reimbursementdetailid", bill.get("reimbursementDetailID"));
        data.addProperty("expenseHead", Json.text(bill, "expenseHead"));
        data.addProperty("expenseHeadName", name(Json.text(bill, "expenseHead"), HEADS));
        data.addProperty("neworeditedBillNumber", Json.text(bill, "billNumber"));
        data.addProperty("neworeditbillDate", Json.text(bill, "billDate"));
        data.addProperty("neworeditclaimAmmount", decimal(bill, "claimAmmount"));
        data.addProperty("neworEditEligibleAmmount", decimal(bill, "claimAmmount"));
        for (String k : new String[]{"neworeditdistance", "neworeditrate", "neworeditexcessclaimComments"}) if (bill.has(k)) data.add(k, bill.get(k));
        // The bill's conveyance mode ("0": none picked yet), which the screen reads as the distance is typed.
        data.addProperty("conveyancemode", bill.has("conveyancemode") ? Json.text(bill, "conveyancemode") : "0");
        data.add("conveyancemodelist", conveyanceModes());
        JsonObject security = billFields(Json.text(bill, "expenseHead"));
        for (String f : new String[]{"dbBillNumber", "dbBillDate", "dbClaimAmount", "dbVendor", "dbConveyanceMode", "dbDistance", "dbRateKm"}) security.addProperty(f + "Disabled", !acts);
        security.addProperty("reimbursementClaimSectionRendered", true);
        security.addProperty("reimbursementClaimSectionLabel", "Claim Details");
        JsonObject history = new JsonObject();
        history.addProperty("approvalDetailsSectionRendered", false);
        security.add("approverDetailsSecurity", history);
        if (acts) {
            JsonObject update = new JsonObject();
            update.addProperty("label", "Update");
            update.addProperty("rest", "hrUpdate");
            security.add("buttonSec", Json.array(update));
        }
        data.add("dialogboxSecurity", security);
        return Json.reply(message == null ? "" : message, Json.array(data));
    }

    /** The user the claim waits on changes one of its bills (number, date, amount, distance, mode); the claim's total follows. */
    private HrStubServer.Reply updateBill(HrStubServer.Request r) {
        JsonObject in = r.input();
        Claim c = claims().get(Json.text(in, "reimburseMentID"));
        JsonObject bill = c == null ? null : bill(c, number(in, "reimbursementdetailid", 0));
        if (bill == null || !"Pending".equals(c.status) || !approverOf(c).equals(Json.text(in, "userId"))) return error("EC500", "Only the claim's approver can change its bill");
        byDistance(in, Json.text(bill, "expenseHead"));
        HrStubServer.Reply excess = excess(Json.text(bill, "expenseHead"), decimal(in, "neworeditclaimAmmount"), Json.text(in, "neworeditexcessclaimComments"));
        if (excess != null) return excess;
        bill.addProperty("billNumber", Json.text(in, "neworeditedBillNumber"));
        bill.addProperty("billDate", Json.text(in, "neworeditbillDate"));
        bill.addProperty("claimAmmount", java.math.BigDecimal.valueOf(decimal(in, "neworeditclaimAmmount")).stripTrailingZeros().toPlainString());
        for (String k : new String[]{"conveyancemode", "neworeditdistance", "neworeditrate", "neworeditexcessclaimComments"}) if (in.has(k)) bill.add(k, in.get(k));
        total(c);
        record(c, in, c.level, "Bill " + bill.get("reimbursementDetailID") + " updated");
        return billInfo(r, "Bill updated");
    }

    /** The rate a km sent, or else its conveyance mode's rate. */
    private static double rate(JsonObject in) {
        double rate = decimal(in, "neworeditrate");
        for (String[] m : CONVEYANCE) if (rate <= 0 && m[0].equals(Json.text(in, "conveyancemode"))) rate = Double.parseDouble(m[2]);
        return rate;
    }

    /** A bill under the head paid by distance claims its distance at its rate, as the distance route reckons it, not the amount sent. */
    private static void byDistance(JsonObject in, String head) {
        if (CONVEYANCE_HEAD.equals(head)) in.addProperty("neworeditclaimAmmount", java.math.BigDecimal.valueOf(rate(in) * decimal(in, "neworeditdistance")).stripTrailingZeros().toPlainString());
    }

    /**
     * The amount a distance comes to at the rate sent (or its conveyance mode's rate), with the
     * bill's fields under the key its screen reads them by (security or dialogboxSecurity).
     */
    private HrStubServer.Reply distance(HrStubServer.Request r, String fields) {
        JsonObject in = r.input();
        double rate = rate(in), amount = rate * decimal(in, "neworeditdistance");
        JsonObject data = new JsonObject();
        data.addProperty("conveyancemode", Json.text(in, "conveyancemode"));
        data.addProperty("neworeditdistance", decimal(in, "neworeditdistance"));
        data.addProperty("neworeditrate", rate);
        data.addProperty("neworeditclaimAmmount", amount);
        data.addProperty("neworEditEligibleAmmount", amount);
        data.add(fields, billFields(Json.text(in, "expenseHead")));
        return Json.reply("", Json.array(data));
    }

    /** A conveyance mode picked: its rate a km, for the eligible amount sent; the bill's fields under the key its screen reads. */
    private HrStubServer.Reply conveyanceMode(HrStubServer.Request r, String fields) {
        for (String[] m : CONVEYANCE) {
            if (!m[0].equals(Json.text(r.input(), "conveyancemode"))) continue;
            JsonObject data = new JsonObject();
            data.addProperty("conveyancemode", m[0]);
            data.addProperty("neworeditrate", Double.parseDouble(m[2]));
            data.addProperty("neworEditEligibleAmmount", decimal(r.input(), "neworEditEligibleAmmount"));
            data.addProperty("neworeditclaimAmmount", decimal(r.input(), "neworEditEligibleAmmount"));
            data.add(fields, billFields(Json.text(r.input(), "expenseHead")));
            return Json.reply("", Json.array(data));
        }
        return error("EC500", "No such conveyance mode");
    }

    /** A bill claimed above what its head allows asks for the employee's reason: the excess comment, required, under the key its screen reads. */
    private HrStubServer.Reply excessClaim(HrStubServer.Request r, String fields) {
        if (!Json.text(r.input(), "reimburseMentID").isEmpty() && !claims().containsKey(Json.text(r.input(), "reimburseMentID"))) return error("EC500", "No such claim");
        JsonObject security = billFields(Json.text(r.input(), "expenseHead"));
        security.addProperty("dbExcessClaimCommentRendered", true);
        security.addProperty("dbExcessClaimCommentRequired", true);
        security.addProperty("dbExcessClaimCommentLabel", "Excess Claim Comment");
        JsonObject data = new JsonObject();
        data.addProperty("expenseHead", Json.text(r.input(), "expenseHead"));
        data.add(fields, security);
        return Json.reply("", Json.array(data));
    }

    /** Takes a document off its claim; answers the documents left. */
    private HrStubServer.Reply deleteDocument(HrStubServer.Request r) {
        Claim c = claims().get(Json.text(r.input(), "reimburseMentID"));
        if (c == null || !c.attachments.removeIf(f -> Json.text(f, "attachmentId").equals(Json.text(r.input(), "attachmentId")))) return error("EC500", "No such document");
        JsonObject data = new JsonObject();
        data.add("attachments", files(c));
        if (!"Draft".equals(c.status)) data.addProperty("workflowStageType", c.level);
        return Json.reply("Document deleted", Json.array(data));
    }

    /** The claim's task on the home list while it waits on its approver, named by its stage (L1, L2). */
    private void task(Claim c) {
        JsonObject t = null;
        if ("Pending".equals(c.status)) {
            t = HomeRoutes.task(c.id, "Reimbursement", c.level, c.status, "claimed " + c.amount,
                    HomeRoutes.employeeName(server, c.userId, c.employeeCode));
            t.addProperty("employeeCode", c.employeeCode);
        }
        HomeRoutes.putTask(server, "Reimbursement", c.id, approverOf(c), t);
    }

    /** The claim's documents as its screens list them (no content). */
    private static JsonArray files(Claim c) {
        return files(c.attachments);
    }

    private static JsonArray files(List<JsonObject> stored) {
        JsonArray files = new JsonArray();
        for (JsonObject f : stored) {
            JsonObject file = new JsonObject();
            file.add("attachmentId", f.get("attachmentId"));
            file.addProperty("fileName", Json.text(f, "fileName"));
            file.addProperty("fileSize", number(f, "fileSize", 0));
            files.add(file);
        }
        return files;
    }

    private static String nonZero(String id) {
        return "0".equals(id) ? "" : id;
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
            return Integer.parseInt(Json.text(in, key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static HrStubServer.Reply error(String code, String message) {
        return HrStubServer.Reply.json(Json.envelope(code, message));
    }
}
