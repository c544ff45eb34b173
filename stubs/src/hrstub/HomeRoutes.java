package hrstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The home screen's requests: the dashboard (menu, cards, deals, tasks), the user's visibility
 * settings, the wish lists and the wishes sent, the pending tasks, the NPS survey, app feedback,
 * the salary partner, the assistant's page and the unread count. (The user preferences the home
 * screen asks for are answered by SignInRoutes.)
 */
public final class HomeRoutes implements HrStubServer.Routes {

    /** A colleague the wish cards list; kind is "Birthday", "Anniversary" or "Joinee". */
    static final class Colleague {
        final String name, code, designation, kind, instanceUserID, mobileNo, emailId;
        boolean wished;

        Colleague(String name, String code, String designation, String kind, String instanceUserID, String mobileNo, String emailId) {
            this.name = name;
            this.code = code;
            this.designation = designation;
            this.kind = kind;
            this.instanceUserID = instanceUserID;
            this.mobileNo = mobileNo;
            this.emailId = emailId;
        }

        JsonObject json(String date) {
            JsonObject o = new JsonObject();
            o.addProperty("name", name);
            o.addProperty("employeeCode", code);
            o.addProperty("designation", designation);
            o.addProperty("instanceUserID", instanceUserID);
            o.addProperty("mobileNo", mobileNo);
            o.addProperty("emailId", emailId);
            o.addProperty("orgUnit", "Company>Operations");
            o.addProperty("wishExist", String.valueOf(wished));
            o.addProperty("yearsOfService", "Anniversary".equals(kind) ? "3rd" : "");
            o.addProperty("date", date);
            JsonObject pref = new JsonObject();
            pref.addProperty("profilePhotoVisible", false);
            pref.addProperty("emailVisible", true);
            pref.addProperty("mobileVisible", true);
            o.add("userPreference", pref);
            return o;
        }
    }

    /** One of the menu's modules: its name and the class the app opens for it (then a sub-screen's, if any). */
    private static final String[][] MENU = {
            {"Attendance", "AttendanceFragment", "Punch In/Out", "PunchInOutFragment"},
            {"Leave", "LeaveFragment"},
            {"Claims", "ReimbursementFragment"},
            {"CTC Claims", "CtcReimbFragment"},
            {"Payroll", "PayrollFragment"},
            {"Timesheet", "TimesheetFragment"},
            {"Helpdesk", "HelpDeskFragment"},
            {"People", "DirectoryFragment"},
            {"Exit", "ExitFragment"},
            {"Employee Referral", "ReferralFragment"},
            {"Performance", "PerformanceFragment"},
            {"Interview Feedback", "InterviewFeedBackFragment"},
            {"Continuous Feedback", "CFRFragment"},
            {"App Feedback", "AppFeedbackFragment"},
    };

    private HrStubServer server;

    @Override
    public void register(HrStubServer server) {
        this.server = server;
        server.route("dashboard", this::dashboard);
        server.route("dashboard-wish-tasks", this::wishList);
        server.route("myTasks", r -> ok(tasks(Json.text(r.input(), "userId"))));
        server.route("birthdayAnniversaryMail", this::wish);
        server.route("unreadMessageCount", r -> {
            JsonObject count = new JsonObject();
            count.addProperty("totalCount", 0);
            return ok(Json.array(count));
        });
        server.route("get-feedback", this::feedbackRequired);
        server.route("post-feedback", this::postFeedback);
        server.route("partnerDetails", this::partnerDetails);
        server.route("getPartnerFields-mobile", this::partnerFields);
        server.route("saveUserRegistration-mobile", this::register);
        server.route("appfeedback", this::appFeedback);
        server.route("updateAppPreference", this::updatePreference);
        // The assistant's page for the organisation asked for (the messenger host's request).
        server.route("XmppJinie/zippiURL", r -> {
            JsonObject page = new JsonObject();
            page.addProperty("zippiWebURL", server.url() + "XmppJinie/chat/" + Json.text(r.input(), "orgId"));
            return ok(Json.array(page));
        });
        server.route("update-version", r -> {
            JsonObject reply = Json.ok("");
            reply.add("outputData", new JsonObject());
            return HrStubServer.Reply.json(reply);
        });
    }

    @SuppressWarnings("unchecked")
    List<Colleague> colleagues() {
        // the people of the directory, read before the cards are made (one data call at a time)
        java.util.Map<String, PeopleRoutes.Employee> people = PeopleRoutes.employees(server);
        return server.data("home.colleagues", () -> {
            List<Colleague> list = new ArrayList<>();
            String[][] cards = {{"E100", "Birthday"}, {"E102", "Birthday"}, {"E103", "Birthday"}, {"E104", "Anniversary"}, {"E105", "Joinee"}};
            for (String[] card : cards) {
                PeopleRoutes.Employee e = people.get(card[0]);
                list.add(new Colleague(e.name(), e.code, e.designation, card[1], e.userId, e.mobile(), e.email()));
            }
            return list;
        });
    }

    /** The tasks waiting for this user's action (those for their user id), as the task list and the dashboard send them. */
    JsonArray tasks(String userId) {
        JsonArray all = tasks(server), mine = new JsonArray();
        synchronized (all) {
            for (JsonElement t : all) if (userId.equals(Json.text(t.getAsJsonObject(), "approverId"))) mine.add(t);
        }
        return mine;
    }

    /**
     * The task list the parts put their tasks on (a leave applied, a resignation, a claim), each
     * for the user whose action it waits on (approverId), begun with the pending requisitions,
     * whichever part asks first.
     */
    static JsonArray tasks(HrStubServer server) {
        // the requisitions raised so far, read before the task list is made (one data call at a time)
        java.util.Collection<RequisitionRoutes.Requisition> requisitions = RequisitionRoutes.requisitions(server).values();
        return server.data("home.tasks", () -> {
            JsonArray list = new JsonArray();
            for (RequisitionRoutes.Requisition r : requisitions) {
                if (r.status.equals("Pending")) list.add(RequisitionRoutes.task(r));
            }
            return list;
        });
    }

    /**
     * Puts a part's task for one instance on the list in place of the one it had, for the user
     * whose action it waits on; null only takes it off.
     */
    static void putTask(HrStubServer server, String module, String instanceId, String approverId, JsonObject task) {
        JsonArray tasks = tasks(server);
        synchronized (tasks) {
            for (int i = tasks.size() - 1; i >= 0; i--) {
                JsonObject t = tasks.get(i).getAsJsonObject();
                if (module.equals(Json.text(t, "moduleName")) && instanceId.equals(Json.text(t, "instanceID"))) tasks.remove(i);
            }
            if (task == null) return;
            task.addProperty("sysUserWorkflowHistoryId", module + "-" + instanceId);
            task.addProperty("approverId", approverId);
            tasks.add(task);
        }
    }

    /** The name of a person the server knows (PeopleRoutes), else what the request named the employee by. */
    static String employeeName(HrStubServer server, String userId, String fallback) {
        PeopleRoutes.Employee e = PeopleRoutes.person(server, userId);
        return e == null ? fallback : e.name();
    }

    static JsonObject task(String id, String module, String stage, String status, String message, String employee) {
        JsonObject t = new JsonObject();
        t.addProperty("sysUserWorkflowHistoryId", id);
        t.addProperty("instanceID", id);
        t.addProperty("moduleName", module);
        t.addProperty("workflowstageName", stage);
        t.addProperty("resignationStatus", status);
        t.addProperty("statusMessage", message);
        t.addProperty("employeeName", employee);
        return t;
    }

    /** A partner's offer to the organisation's employees, with the code a tap reveals. */
    private static JsonObject deal(int id, String text, String code) {
        JsonObject d = new JsonObject();
        d.addProperty("vendorOfferingId", id);
        d.addProperty("text", text);
        d.addProperty("termAndCondition", "One use per employee");
        JsonObject c = new JsonObject();
        c.addProperty("offerCodeId", id);
        c.addProperty("offerCode", code);
        d.add("offerCodeList", Json.array(c));
        return d;
    }

    private List<Colleague> of(String kind) {
        List<Colleague> list = new ArrayList<>();
        for (Colleague c : colleagues()) if (c.kind.equals(kind)) list.add(c);
        return list;
    }

    /** The day as the app reads dashboard dates (AppUtils2.formatDayMonth: dd-MM-yyyy). */
    private static String today() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
    }

    private static boolean flag(JsonObject input, String key) {
        JsonElement e = input.get(key);
        return e != null && !e.isJsonNull() && e.getAsString().equalsIgnoreCase("true");
    }

    /** The cards of the first list size the app asks for (prescribedWishListSize), and the whole count. */
    private JsonArray cards(List<Colleague> list, int size) {
        JsonArray array = new JsonArray();
        for (int i = 0; i < list.size() && (size <= 0 || i < size); i++) array.add(list.get(i).json(today()));
        return array;
    }

    private HrStubServer.Reply dashboard(HrStubServer.Request request) {
        JsonObject input = request.input();
        int size = input.has("prescribedWishListSize") ? input.get("prescribedWishListSize").getAsInt() : 0;
        JsonObject d = new JsonObject();
        d.addProperty("date", today());
        d.addProperty("rightMenuItem", "deal,announcement,birthday,anniversary,joinee");
        d.add("dealList", Json.array(deal(1, "15% off on lunch orders", "LUNCH15")));
        d.addProperty("partnerServiceIntegrationStatus", true);
        d.add("userPreferenceTO", preference(Json.text(input, "userId")).deepCopy());
        // The user's employee id and their company's tenant, which the leave screens send and file under.
        for (SignInRoutes.User user : SignInRoutes.users(server).values()) {
            if (user.userId.equals(Json.text(input, "userId"))) {
                d.addProperty("employeeID", user.employeeCode);
                d.addProperty("tenantID", user.companyURL.substring(0, user.companyURL.indexOf('.')));
            }
        }
        if (flag(input, "menu")) {
            JsonArray menu = new JsonArray();
            for (String[] m : MENU) {
                JsonObject item = new JsonObject();
                item.addProperty("menuName", m[0]);
                item.addProperty("fragmentClass", m[1]);
                item.addProperty("permission", "ALLOW");
                if (m.length > 2) {
                    // The module's sub-screen the company allows (Attendance: punching in and out).
                    JsonObject child = new JsonObject();
                    child.addProperty("menuName", m[2]);
                    child.addProperty("fragmentClass", m[3]);
                    child.addProperty("permission", "ALLOW");
                    item.add("childrenMenu", Json.array(child));
                }
                menu.add(item);
            }
            d.add("menuList", menu);
            JsonArray floating = new JsonArray();
            for (int i = 0; i < 2; i++) {
                JsonObject item = new JsonObject();
                item.addProperty("hrLinkName", MENU[i][0]);
                item.addProperty("fragmentClass", MENU[i][1]);
                floating.add(item);
            }
            d.add("floatingMenuList", floating);
        }
        if (flag(input, "birthdayList")) {
            d.add("birthDayList", cards(of("Birthday"), size));
            d.addProperty("birthDayCount", of("Birthday").size());
        }
        if (flag(input, "annivarsaryList")) {
            d.add("annivarsaryList", cards(of("Anniversary"), size));
            d.addProperty("annivarsaryCount", of("Anniversary").size());
        }
        if (flag(input, "newJoineesList")) {
            d.add("newJoineesList", cards(of("Joinee"), size));
            d.addProperty("newJoineesCount", of("Joinee").size());
            d.addProperty("newJoineesDateRange", new SimpleDateFormat("dd MMM", Locale.US).format(new Date()));
        }
        if (flag(input, "myTaskList")) {
            JsonArray mine = tasks(Json.text(input, "userId"));
            d.add("myTaskList", mine);
            d.addProperty("myTaskListCount", mine.size());
        }
        if (flag(input, "announcementList")) {
            JsonObject a = new JsonObject();
            a.addProperty("announcementId", 1);
            a.addProperty("announcementText", "Office closed on Friday");
            d.add("announcementList", Json.array(a));
        }
        return ok(Json.array(d));
    }

    private HrStubServer.Reply wishList(HrStubServer.Request request) {
        JsonObject input = request.input();
        JsonArray list = new JsonArray();
        if (flag(input, "birthdayList")) list.addAll(cards(of("Birthday"), 0));
        if (flag(input, "annivarsaryList")) list.addAll(cards(of("Anniversary"), 0));
        if (flag(input, "newJoineesList")) list.addAll(cards(of("Joinee"), 0));
        return ok(list);
    }

    /** A wish to a colleague: it is marked wished, so the cards show it as sent. */
    private HrStubServer.Reply wish(HrStubServer.Request request) {
        JsonObject input = request.input();
        String code = Json.text(input, "recipientEmployeeCode");
        String message = Json.text(input, "message");
        for (Colleague c : colleagues()) {
            if (c.code.equals(code)) {
                if (message.trim().isEmpty()) {
                    return HrStubServer.Reply.json(Json.envelope("EC201", "Please write a message"));
                }
                c.wished = true;
                return HrStubServer.Reply.json(Json.ok("Your wish has been sent to " + c.name));
            }
        }
        return HrStubServer.Reply.json(Json.envelope("EC201", "No such employee"));
    }

    /** What the user lets colleagues see: the mobile number, the e-mail and the photo. */
    private JsonObject preference(String userId) {
        java.util.Map<String, JsonObject> all = server.data("home.preferences", java.util.HashMap::new);
        synchronized (all) {
            return all.computeIfAbsent(userId, k -> {
                JsonObject p = new JsonObject();
                for (String key : VISIBILITY) p.addProperty(key, true);
                return p;
            });
        }
    }

    private static final String[] VISIBILITY = {"mobileVisible", "emailVisible", "profilePhotoVisible"};

    /** The settings screen's switches: the dashboard carries them from then on. */
    private HrStubServer.Reply updatePreference(HrStubServer.Request request) {
        JsonObject body = request.json();
        JsonObject p = preference(Json.text(body, "userID"));
        synchronized (p) {
            for (String key : VISIBILITY) if (body.has(key)) p.addProperty(key, body.get(key).getAsBoolean());
        }
        return ok(new JsonArray(), "Your preferences are saved");
    }

    /** The survey is asked for until the user has submitted it once. */
    private HrStubServer.Reply feedbackRequired(HrStubServer.Request request) {
        boolean submitted = server.<java.util.Set<String>>data("home.npsSubmitted", java.util.concurrent.ConcurrentHashMap::newKeySet).contains(Json.text(request.json().getAsJsonObject("inputData"), "userID"));
        JsonObject out = new JsonObject();
        out.addProperty("feedBackRequired", !submitted);
        out.addProperty("feedBackPageID", "dashboard-nps");
        out.addProperty("feedBackHrPageID", "hr-nps");
        out.addProperty("headerVisibilityStatus", true);
        out.addProperty("headerValue", "How likely are you to recommend this app?");
        out.addProperty("textLabelVisibilityStatus", true);
        out.addProperty("textLabelValue", "Thank you for your time");
        out.addProperty("commentsVisibilityStatus", true);
        out.addProperty("buttonLabelValue", "Submit");
        JsonObject reply = Json.ok("");
        reply.add("outputData", out);
        return HrStubServer.Reply.json(reply);
    }

    /** A rating from 0 to 10; the survey is done once a rating is submitted. "Remind me later" (not submitted, no rating) leaves it not done. */
    private HrStubServer.Reply postFeedback(HrStubServer.Request request) {
        JsonObject data = request.json().has("inputData") ? request.json().getAsJsonObject("inputData") : new JsonObject();
        if (!flag(data, "fedBackSubmitted")) return HrStubServer.Reply.json(Json.ok("We will remind you later"));
        int rating;
        try {
            rating = Integer.parseInt(data.get("rating").getAsString());
        } catch (RuntimeException e) {
            return HrStubServer.Reply.json(Json.envelope("EC201", "Please choose a rating"));
        }
        if (rating < 0 || rating > 10) {
            return HrStubServer.Reply.json(Json.envelope("EC201", "Please choose a rating"));
        }
        server.<java.util.Set<String>>data("home.npsSubmitted", java.util.concurrent.ConcurrentHashMap::newKeySet).add(Json.text(data, "userID"));
        return HrStubServer.Reply.json(Json.ok("Thank you for your feedback"));
    }

    /** App feedback: a feeling from 1 to 5 and a comment. */
    private HrStubServer.Reply appFeedback(HrStubServer.Request request) {
        JsonObject input = request.input();
        JsonObject feedback = input.has("appFeedback") ? input.getAsJsonObject("appFeedback") : new JsonObject();
        int ui = feedback.has("ui") ? feedback.get("ui").getAsInt() : 0;
        if (ui < 1 || ui > 5) {
            return HrStubServer.Reply.json(Json.envelope("EC201", "Please select your feelings"));
        }
        if (Json.text(feedback, "comment").trim().isEmpty()) {
            return HrStubServer.Reply.json(Json.envelope("EC201", "Please share a message"));
        }
        server.data("home.appFeedback", JsonArray::new).add(feedback);
        return ok(new JsonArray(), "Thank you for your feedback");
    }

    /** The salary partner and the fields its registration shares. */
    private static final String PARTNER_CODE = "EARLYPAY";
    private static final int PARTNER_ID = 11;
    private static final String[] PARTNER_FIELDS = {"employeeCode", "mobileNo", "emailId"};

    /** The user ids registered with the partner. */
    List<String> registrations() {
        return server.data("home.partnerRegistrations", ArrayList::new);
    }

    /**
     * The partner on offer: its Android app, or else (an empty androidPackage) its redirectURL,
     * the web page the partner card's button opens.
     */
    public static JsonObject partner(HrStubServer server) {
        return server.data("home.partner", () -> {
            JsonObject partner = new JsonObject();
            partner.addProperty("partnerID", PARTNER_ID);
            partner.addProperty("partnerCode", PARTNER_CODE);
            partner.addProperty("partnerName", "Early Pay");
            partner.addProperty("androidPackage", "org.example.earlypay");
            return partner;
        });
    }

    /**
     * Without a partner code, the partners on offer (the dashboard's card, request 146); with one,
     * the user's registration with that partner (" " while not registered).
     */
    private HrStubServer.Reply partnerDetails(HrStubServer.Request request) {
        JsonObject body = request.json();
        if (!body.has("partnerCode")) {
            JsonObject list = new JsonObject();
            list.add("partnerDetailList", Json.array(partner(server)));
            return ok(Json.array(list));
        }
        if (!PARTNER_CODE.equals(Json.text(body, "partnerCode"))) {
            return HrStubServer.Reply.json(Json.envelope("EC201", "No such partner"));
        }
        boolean registered = registrations().contains(Json.text(body, "userID"));
        JsonObject out = new JsonObject();
        out.addProperty("registrationStatus", registered ? "Initiated" : " ");
        if (registered) {
            out.addProperty("header", "Salary on demand");
            out.addProperty("body", "Your registration is being processed");
            out.addProperty("buttonText", "Cash now");
        }
        JsonObject reply = Json.ok("");
        reply.add("outputData", out);
        return HrStubServer.Reply.json(reply);
    }

    private HrStubServer.Reply partnerFields(HrStubServer.Request request) {
        JsonObject out = new JsonObject();
        out.addProperty("partnerID", PARTNER_ID);
        out.addProperty("cardText", "I agree that my details below are shared with Early Pay.");
        JsonArray names = new JsonArray();
        JsonArray labels = new JsonArray();
        for (String f : PARTNER_FIELDS) {
            names.add(f);
            labels.add(f);
        }
        out.add("fieldNames", names);
        out.add("fieldLabels", labels);
        JsonObject reply = Json.ok("");
        reply.add("outputData", out);
        return HrStubServer.Reply.json(reply);
    }

    /** A registration shares exactly the partner's fields; the user is then registered. */
    private HrStubServer.Reply register(HrStubServer.Request request) {
        JsonObject body = request.json();
        List<String> sent = new ArrayList<>();
        if (body.has("fieldList") && body.get("fieldList").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("fieldList")) sent.add(e.getAsString());
        }
        if (!PARTNER_CODE.equals(Json.text(body, "partnerCode")) || !String.valueOf(PARTNER_ID).equals(Json.text(body, "partnerID"))) {
            return HrStubServer.Reply.json(Json.envelope("EC201", "No such partner"));
        }
        if (!sent.equals(java.util.Arrays.asList(PARTNER_FIELDS))) {
            return HrStubServer.Reply.json(Json.envelope("EC201", "The registration must share " + String.join(", ", PARTNER_FIELDS)));
        }
        if (!registrations().contains(Json.text(body, "userID"))) registrations().add(Json.text(body, "userID"));
        return HrStubServer.Reply.json(Json.ok("Registration initiated"));
    }

    private static HrStubServer.Reply ok(JsonArray responseData) {
        return ok(responseData, "");
    }

    private static HrStubServer.Reply ok(JsonArray responseData, String message) {
        return Json.reply(message, responseData);
    }
}
