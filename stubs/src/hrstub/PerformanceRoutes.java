package hrstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The goals service (performance part): its sign-in and the goal server's goal and milestone
 * requests, on in-memory goals and milestones of the directory's people (PeopleRoutes).
 * - mobile/login/auth (userName, organizationId): the goal server's one sign-in, shared with the
 *   feedback part; registered as "login/auth" so that it is asked first. Signs a user in by
 *   employee code, or by the user id or e-mail of a sign-in user (SignInRoutes) with that code;
 *   other logins (the other people's ids and e-mails) go on to FeedbackRoutes. The reply carries the
 *   organisation, the user with an access token, the goal setting and whether the user has
 *   reports, and a session cookie (Set-Cookie). Every goal request must send that cookie back
 *   (401 otherwise); the caller is the session's user.
 * - getAllMilestoneList: the caller's milestones in due-date buckets (overdue, today, within 7
 *   days, within 30 days, later), completed ones left out.
 * - getYourGoals: the caller's goals; getGoalDtlsByGoal (goal_id): that goal;
 *   getYourMilstnsByGoalId (goal_id): its milestones.
 * - checkInMilestone (milestone_id, progress_type, new_value), by the milestone's owner or the owner's
 *   manager: PERCENTAGE sets the milestone's
 *   progress to new_value, METRIC sets its current value and the progress from start to target;
 *   the goal's progress becomes the weighted mean of its milestones; the answer is UPDATE_SUCCESS.
 * - getReporteeDtls (user_id): the user's direct reports, with their goals' counts.
 * - saveConversationDtls (goal_id, conversation_text, to and by): a message on a goal;
 *   getConversationDtls (goal_id): the goal's messages, oldest first.
 * - saveGiveFeedbackOnGoal (goal_id, give_feedback_score 1 to 5, give_feedback_text): feedback by
 *   the caller on someone else's goal; getGoalFbReceivedList (goal_id), getFeedbackHistoryByGoalId
 *   (goal_id) and getFeedbackDtlsByFeedbackId (give_feedback_id) read it back.
 * - team-with-pending-goals (userId) and getWorkItemsByUserId (emp_id): a report's goals waiting
 *   for approval, and all of them; acceptApproveGoal (goal_id, approval_type ACCEPT or REJECT,
 *   goal_reject_desc) and bulk_approval_mobile (goal_approval_array) decide on waiting goals of
 *   the caller's reports only; filterGoalByEmployee (team_member_id): a report's goals.
 * Goals run over the calendar year (the goal setting's yearly cycle); a report's in-progress goal
 * weighs 60 and each of its two goals waiting for approval 20, so approving both makes 100.
 */
public final class PerformanceRoutes implements HrStubServer.Routes {

    /** The directory's people (PeopleRoutes), each as id (the directory's user id), login, full name, line manager id, e-mail. */
    private String[][] users() {
        Map<String, PeopleRoutes.Employee> people = PeopleRoutes.employees(server);
        List<String[]> users = new ArrayList<>();
        for (PeopleRoutes.Employee e : people.values()) {
            PeopleRoutes.Employee manager = people.get(e.managerCode);
            users.add(new String[]{e.userId, e.code, e.name(), manager == null ? "0" : manager.userId, e.email()});
        }
        return users.toArray(new String[0][]);
    }

    private final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    private HrStubServer server;

    @Override
    public void register(HrStubServer server) {
        this.server = server;
        server.route("login/auth", this::login);
        server.route("getAllMilestoneList", r -> signedIn(r, this::milestoneBuckets));
        server.route("getYourGoals", r -> signedIn(r, this::goalsOf));
        server.route("getGoalDtlsByGoal", r -> signedIn(r, this::goalDetail));
        server.route("getYourMilstnsByGoalId", r -> signedIn(r, this::milestonesOfGoal));
        server.route("checkInMilestone", r -> signedIn(r, this::checkIn));
        server.route("getReporteeDtls", r -> signedIn(r, this::reportees));
        server.route("saveConversationDtls", r -> signedIn(r, this::saveConversation));
        server.route("getConversationDtls", r -> signedIn(r, this::conversations));
        server.route("saveGiveFeedbackOnGoal", r -> signedIn(r, this::giveFeedback));
        server.route("getGoalFbReceivedList", r -> signedIn(r, (q, u) -> feedbackOn(intOf(q.json(), "goal_id"), 0)));
        server.route("getFeedbackHistoryByGoalId", r -> signedIn(r, (q, u) -> feedbackOn(intOf(q.json(), "goal_id"), 0)));
        server.route("getFeedbackDtlsByFeedbackId", r -> signedIn(r, (q, u) -> feedbackOn(intOf(q.json(), "goal_id"), intOf(q.json(), "give_feedback_id"))));
        server.route("team-with-pending-goals", r -> signedIn(r, (q, u) -> goalsOfReport(u, intOf(q.json(), "userId"), true)));
        server.route("getWorkItemsByUserId", r -> signedIn(r, (q, u) -> goalsOfReport(u, intOf(q.json(), "emp_id"), false)));
        server.route("acceptApproveGoal", r -> signedIn(r, (q, u) -> decide(u, q.json())));
        server.route("bulk_approval_mobile", r -> signedIn(r, this::decideAll));
        server.route("filterGoalByEmployee", r -> signedIn(r, (q, u) -> goalsOfReport(u, intOf(q.json(), "team_member_id"), false)));
    }

    private interface UserHandler {
        HrStubServer.Reply handle(HrStubServer.Request request, int userId);
    }

    private HrStubServer.Reply login(HrStubServer.Request r) {
        JsonObject in = r.json();
        String login = Json.text(in, "userName");
        int orgId = in.has("organizationId") ? in.get("organizationId").getAsInt() : 0;
        String[] user = null;
        for (String[] u : users()) if (u[1].equalsIgnoreCase(login)) user = u;
        for (SignInRoutes.User s : SignInRoutes.users(server).values()) {
            if (user != null || !s.userId.equals(login) && !s.email.equalsIgnoreCase(login)) continue;
            for (String[] u : users()) if (u[1].equalsIgnoreCase(s.employeeCode)) user = u;
        }
        if (user == null) return null;
        JsonObject reply = new JsonObject();
        int id = Integer.parseInt(user[0]);
        String session = UUID.randomUUID().toString();
        sessions.put(session, id);
        reply.addProperty("status", "SUCCESS");
        JsonObject org = new JsonObject();
        org.addProperty("ORG_ID", orgId);
        org.addProperty("ORG_GOAL_NAME", "Goal");
        org.addProperty("ORG_MILESTONE_NAME", "Milestone");
        reply.add("orgMetadata", org);
        JsonObject details = new JsonObject();
        details.addProperty("user_id", id);
        details.addProperty("user_login", user[1]);
        details.addProperty("full_name", user[2]);
        details.addProperty("org_id", orgId);
        details.addProperty("line_manager_id", Integer.parseInt(user[3]));
        details.addProperty("access_token", "token-" + session);
        JsonArray users = new JsonArray();
        users.add(details);
        reply.add("userDetails", users);
        JsonObject setting = new JsonObject();
        setting.addProperty("goal_setting_id", 1);
        setting.addProperty("org_id", orgId);
        setting.addProperty("status", "ACTIVE");
        setting.addProperty("financial_year", "Jan-Dec " + LocalDate.now().getYear());
        setting.addProperty("goal_cycle", "YEARLY");
        setting.addProperty("performance_cycle_freq", "yearly");
        setting.addProperty("capture_weight_on_goal", "Y");
        setting.addProperty("capture_weight_on_idp", "Y");
        setting.addProperty("enable_checkIn", "Y");
        JsonArray settings = new JsonArray();
        settings.add(setting);
        reply.add("goalSetting", settings);
        reply.addProperty("hasTeamMember", reportsOf(id).size() > 0 ? "Y" : "N");
        HrStubServer.Reply answer = HrStubServer.Reply.json(reply);
        answer.headers.put("Set-Cookie", "GOALSESSION=" + session + "; Path=/");
        return answer;
    }

    /** Runs the handler for the session's user when the request sends a session cookie. */
    private HrStubServer.Reply signedIn(HrStubServer.Request r, UserHandler handler) {
        String cookie = r.header("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals("GOALSESSION") && sessions.containsKey(pair[1])) {
                    return handler.handle(r, sessions.get(pair[1]));
                }
            }
        }
        return HrStubServer.Reply.status(401, "sign in to the goals service first");
    }

    /** The goals and milestones by id, seeded once: each user has one goal with two milestones. */
    private static final class Store {
        final Map<Integer, JsonObject> goals = new LinkedHashMap<>();
        final Map<Integer, JsonObject> milestones = new LinkedHashMap<>();
        final List<JsonObject> conversations = new ArrayList<>();
        final List<JsonObject> feedback = new ArrayList<>();

        Store(String[][] users) {
            LocalDate today = LocalDate.now();
            // The goals run over the calendar year that the goal setting's cycle covers.
            int year = today.getYear();
            int goalId = 100, msId = 1000;
            for (String[] u : users) {
                int owner = Integer.parseInt(u[0]);
                JsonObject goal = new JsonObject();
                goal.addProperty("goal_id", ++goalId);
                goal.addProperty("goal_name", "Deliver the " + u[2].split(" ")[0] + " roadmap");
                goal.addProperty("goal_owner_id", owner);
                goal.addProperty("goal_owner_name", u[2]);
                goal.addProperty("goal_status", "IN_PROGRESS");
                goal.addProperty("goal_nature", "INDIVIDUAL");
                goal.addProperty("goal_weightage", 60);
                goal.addProperty("weightage_for_goal", 60);
                goal.addProperty("color_status", "GREEN");
                goal.addProperty("goal_start_date", year + "-01-01T00:00:00.000Z");
                goal.addProperty("goal_due_date", year + "-12-31T00:00:00.000Z");
                goal.addProperty("goal_due_date_new", "31 December " + year);
                goal.addProperty("total_milestone_count", 2);
                goal.addProperty("my_milestone_count", 2);
                goal.addProperty("goal_per_completion", 0.0);
                goal.addProperty("new_goal_per_completion", 0.0);
                goals.put(goalId, goal);
                milestones.put(++msId, milestone(msId, goal, "Draft the plan", "PERCENTAGE", today.minusDays(2), 0, 0, 0));
                milestones.put(++msId, milestone(msId, goal, "Ship releases", "METRIC", today.plusDays(5), 0, 10, 0));
                for (String name : "0".equals(u[3]) ? new String[0] : new String[]{"Mentor a new joiner", "Run a brown-bag session"}) {
                    JsonObject waiting = goal.deepCopy();
                    waiting.addProperty("goal_id", ++goalId);
                    waiting.addProperty("goal_name", name);
                    waiting.addProperty("goal_status", "WAITING_FOR_APPROVAL");
                    waiting.addProperty("goal_weightage", 20);
                    waiting.addProperty("weightage_for_goal", 20);
                    waiting.addProperty("total_milestone_count", 0);
                    waiting.addProperty("my_milestone_count", 0);
                    goals.put(goalId, waiting);
                }
            }
        }
    }

    private Store store() {
        String[][] users = users();
        return server.data("performance", () -> new Store(users));
    }

    private Map<Integer, JsonObject> goals() {
        return store().goals;
    }

    private Map<Integer, JsonObject> milestones() {
        return store().milestones;
    }

    private static JsonObject milestone(int id, JsonObject goal, String name, String type, LocalDate due,
                                        double start, double target, double current) {
        JsonObject m = new JsonObject();
        m.addProperty("milestone_id", id);
        m.addProperty("milestone_name", name);
        m.addProperty("goal_id", goal.get("goal_id").getAsInt());
        m.addProperty("goal_name", goal.get("goal_name").getAsString());
        m.addProperty("goal_nature", "INDIVIDUAL");
        m.addProperty("goal_owner_id", goal.get("goal_owner_id").getAsInt());
        m.addProperty("milestone_owner_id", goal.get("goal_owner_id").getAsInt());
        m.addProperty("goal_owner_name", goal.get("goal_owner_name").getAsString());
        m.addProperty("milestone_status", "IN_PROGRESS");
        m.addProperty("status", "IN_PROGRESS");
        m.addProperty("milestone_progress_type", type);
        m.addProperty("effort_or_outcome", "METRIC".equals(type) ? "OUTCOME" : "EFFORT");
        m.addProperty("metric_based_target_conditn", "GREATER_THAN_EQUAL");
        m.addProperty("metric_start_value", start);
        m.addProperty("metric_target_value", target);
        m.addProperty("metric_curr_value", current);
        m.addProperty("milestone_progress_per", 0.0);
        m.addProperty("new_milestone_progress_per", 0.0);
        m.addProperty("milestone_weightage", 50.0);
        m.addProperty("milestone_color_status", "GREEN");
        m.addProperty("milestone_due_date", due.toString());
        m.addProperty("milestone_due_date_new", due.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH)));
        m.addProperty("section_id", id);
        return m;
    }

    private HrStubServer.Reply milestoneBuckets(HrStubServer.Request r, int userId) {
        LocalDate today = LocalDate.now();
        String[] names = {"allMSOverdue", "allMSToday", "all7dayMS", "before30DaysMS", "after30DaysMS"};
        JsonArray[] buckets = new JsonArray[names.length];
        for (int i = 0; i < names.length; i++) buckets[i] = new JsonArray();
        for (JsonObject m : milestones().values()) {
            if (m.get("milestone_owner_id").getAsInt() != userId || "COMPLETED".equals(m.get("milestone_status").getAsString())) continue;
            long days = today.until(LocalDate.parse(m.get("milestone_due_date").getAsString()), java.time.temporal.ChronoUnit.DAYS);
            int bucket = days < 0 ? 0 : days == 0 ? 1 : days <= 7 ? 2 : days <= 30 ? 3 : 4;
            buckets[bucket].add(m);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "SUCCESS");
        for (int i = 0; i < names.length; i++) reply.add(names[i], buckets[i]);
        return HrStubServer.Reply.json(reply);
    }

    private HrStubServer.Reply goalsOf(HrStubServer.Request r, int userId) {
        JsonArray list = new JsonArray();
        for (JsonObject g : goals().values()) if (g.get("goal_owner_id").getAsInt() == userId) list.add(g);
        return HrStubServer.Reply.json(list);
    }

    private HrStubServer.Reply goalDetail(HrStubServer.Request r, int userId) {
        JsonArray list = new JsonArray();
        JsonObject goal = goals().get(intOf(r.json(), "goal_id"));
        if (goal != null) list.add(goal);
        return HrStubServer.Reply.json(list);
    }

    private HrStubServer.Reply milestonesOfGoal(HrStubServer.Request r, int userId) {
        int goalId = intOf(r.json(), "goal_id");
        JsonArray list = new JsonArray();
        for (JsonObject m : milestones().values()) if (m.get("goal_id").getAsInt() == goalId) list.add(m);
        return HrStubServer.Reply.json(list);
    }

    private HrStubServer.Reply checkIn(HrStubServer.Request r, int userId) {
        JsonObject in = r.json();
        JsonObject m = milestones().get(intOf(in, "milestone_id"));
        JsonObject reply = new JsonObject();
        int owner = m == null ? 0 : m.get("milestone_owner_id").getAsInt();
        if (m == null || owner != userId && !reportsOf(userId).containsKey(owner) || !in.has("new_value")) {
            reply.addProperty("status", "FAILURE");
            return HrStubServer.Reply.json(reply);
        }
        double value = Double.parseDouble(in.get("new_value").getAsString());
        double per;
        if ("METRIC".equalsIgnoreCase(m.get("milestone_progress_type").getAsString())) {
            double start = m.get("metric_start_value").getAsDouble(), target = m.get("metric_target_value").getAsDouble();
            m.addProperty("metric_curr_value", value);
            per = target == start ? 100 : Math.max(0, Math.min(100, (value - start) * 100 / (target - start)));
        } else {
            per = Math.max(0, Math.min(100, value));
        }
        m.addProperty("milestone_progress_per", per);
        m.addProperty("new_milestone_progress_per", per);
        m.addProperty("milestone_status", per >= 100 ? "COMPLETED" : "IN_PROGRESS");
        m.addProperty("status", per >= 100 ? "COMPLETED" : "IN_PROGRESS");
        if (in.has("updation_comment") && !in.get("updation_comment").isJsonNull()) {
            m.addProperty("last_comment", in.get("updation_comment").getAsString());
        }
        int goalId = m.get("goal_id").getAsInt();
        double weighted = 0, weights = 0;
        for (JsonObject other : milestones().values()) {
            if (other.get("goal_id").getAsInt() != goalId) continue;
            weighted += other.get("milestone_progress_per").getAsDouble() * other.get("milestone_weightage").getAsDouble();
            weights += other.get("milestone_weightage").getAsDouble();
        }
        goals().get(goalId).addProperty("goal_per_completion", weights == 0 ? 0 : weighted / weights);
        goals().get(goalId).addProperty("new_goal_per_completion", weights == 0 ? 0 : weighted / weights);
        reply.addProperty("status", "UPDATE_SUCCESS");
        return HrStubServer.Reply.json(reply);
    }

    private HrStubServer.Reply reportees(HrStubServer.Request r, int userId) {
        int of = r.json().has("user_id") ? intOf(r.json(), "user_id") : userId;
        JsonArray list = new JsonArray();
        for (String[] u : reportsOf(of).values()) {
            JsonObject rep = new JsonObject();
            int id = Integer.parseInt(u[0]);
            rep.addProperty("user_id", id);
            rep.addProperty("full_name", u[2]);
            rep.addProperty("email", u[4]);
            int owned = 0, waiting = 0, inProgress = 0;
            for (JsonObject g : goals().values()) {
                if (g.get("goal_owner_id").getAsInt() != id) continue;
                owned++;
                if ("WAITING_FOR_APPROVAL".equals(g.get("goal_status").getAsString())) waiting++;
                if ("IN_PROGRESS".equals(g.get("goal_status").getAsString())) inProgress++;
            }
            rep.addProperty("owned_goal_count", owned);
            rep.addProperty("waiting_for_approval_goal_count", waiting);
            rep.addProperty("in_progress_goal_count", inProgress);
            list.add(rep);
        }
        return HrStubServer.Reply.json(list);
    }

    private static JsonObject status(String status) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        return reply;
    }

    private HrStubServer.Reply saveConversation(HrStubServer.Request r, int userId) {
        JsonObject in = r.json();
        String text = in.has("conversation_text") && !in.get("conversation_text").isJsonNull() ? in.get("conversation_text").getAsString().trim() : "";
        if (goals().get(intOf(in, "goal_id")) == null || text.isEmpty()) return HrStubServer.Reply.json(status("FAILURE"));
        JsonObject message = in.deepCopy();
        message.addProperty("conversation_by_id", userId);
        message.addProperty("conversation_text", text);
        synchronized (store()) {
            message.addProperty("conversation_id", store().conversations.size() + 1);
            message.addProperty("conversation_date", LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy", java.util.Locale.ENGLISH)));
            message.addProperty("conversation_time", java.time.LocalTime.now().withNano(0).toString());
            store().conversations.add(message);
            JsonObject goal = goals().get(intOf(in, "goal_id"));
            goal.addProperty("conversation_count", intOf(goal, "conversation_count") + 1);
        }
        return HrStubServer.Reply.json(status("SUCCESS"));
    }

    private HrStubServer.Reply conversations(HrStubServer.Request r, int userId) {
        int goalId = intOf(r.json(), "goal_id");
        JsonArray list = new JsonArray();
        synchronized (store()) {
            for (JsonObject m : store().conversations) if (m.get("goal_id").getAsInt() == goalId) list.add(m);
        }
        return HrStubServer.Reply.json(list);
    }

    private HrStubServer.Reply giveFeedback(HrStubServer.Request r, int userId) {
        JsonObject in = r.json();
        JsonObject goal = goals().get(intOf(in, "goal_id"));
        int score = intOf(in, "give_feedback_score");
        if (goal == null || goal.get("goal_owner_id").getAsInt() == userId || score < 1 || score > 5) {
            return HrStubServer.Reply.json(status("FAILURE"));
        }
        JsonObject f = in.deepCopy();
        f.addProperty("give_feedback_by_id", userId);
        f.addProperty("goal_name", goal.get("goal_name").getAsString());
        f.addProperty("feedback_creation_dt", LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy", java.util.Locale.ENGLISH)));
        synchronized (store()) {
            f.addProperty("give_feedback_id", store().feedback.size() + 1);
            store().feedback.add(f);
            int count = intOf(goal, "feedback_count");
            double average = goal.has("avg_feedback_score") ? goal.get("avg_feedback_score").getAsDouble() : 0;
            goal.addProperty("avg_feedback_score", (average * count + score) / (count + 1));
            goal.addProperty("feedback_count", count + 1);
        }
        return HrStubServer.Reply.json(status("SUCCESS"));
    }

    /** Feedback on the goal, newest first; only the one asked for when feedbackId is not 0. */
    private HrStubServer.Reply feedbackOn(int goalId, int feedbackId) {
        JsonArray list = new JsonArray();
        synchronized (store()) {
            for (int i = store().feedback.size() - 1; i >= 0; i--) {
                JsonObject f = store().feedback.get(i);
                if (f.get("goal_id").getAsInt() == goalId && (feedbackId == 0 || f.get("give_feedback_id").getAsInt() == feedbackId)) list.add(f);
            }
        }
        return HrStubServer.Reply.json(list);
    }

    private HrStubServer.Reply goalsOfReport(int managerId, int reportId, boolean waitingOnly) {
        JsonArray list = new JsonArray();
        if (!reportsOf(managerId).containsKey(reportId)) return HrStubServer.Reply.json(list);
        for (JsonObject g : goals().values()) {
            if (g.get("goal_owner_id").getAsInt() != reportId) continue;
            if (waitingOnly && !"WAITING_FOR_APPROVAL".equals(g.get("goal_status").getAsString())) continue;
            list.add(g);
        }
        return HrStubServer.Reply.json(list);
    }

    /** Decides on one waiting goal of a report of the caller; false when it may not. */
    private boolean decideOne(int managerId, JsonObject in) {
        JsonObject goal = goals().get(intOf(in, "goal_id"));
        if (goal == null || !"WAITING_FOR_APPROVAL".equals(goal.get("goal_status").getAsString())
                || !reportsOf(managerId).containsKey(goal.get("goal_owner_id").getAsInt())) return false;
        String decision = Json.text(in, "approval_type");
        if ("ACCEPT".equalsIgnoreCase(decision)) {
            goal.addProperty("goal_status", "IN_PROGRESS");
        } else if ("REJECT".equalsIgnoreCase(decision)) {
            goal.addProperty("goal_status", "REJECTED");
            if (in.has("goal_reject_desc") && !in.get("goal_reject_desc").isJsonNull()) goal.add("goal_reject_desc", in.get("goal_reject_desc"));
        } else {
            return false;
        }
        return true;
    }

    private HrStubServer.Reply decide(int managerId, JsonObject in) {
        return HrStubServer.Reply.json(status(decideOne(managerId, in) ? "SUCCESS" : "FAILURE"));
    }

    private HrStubServer.Reply decideAll(HrStubServer.Request r, int managerId) {
        JsonObject in = r.json();
        if (!in.has("goal_approval_array") || !in.get("goal_approval_array").isJsonArray()) return HrStubServer.Reply.json(status("FAILURE"));
        boolean all = true;
        for (com.google.gson.JsonElement e : in.getAsJsonArray("goal_approval_array")) all &= decideOne(managerId, e.getAsJsonObject());
        return HrStubServer.Reply.json(status(all ? "SUCCESS" : "FAILURE"));
    }

    private Map<Integer, String[]> reportsOf(int managerId) {
        Map<Integer, String[]> reports = new LinkedHashMap<>();
        for (String[] u : users()) if (Integer.parseInt(u[3]) == managerId) reports.put(Integer.parseInt(u[0]), u);
        return reports;
    }

    private static int intOf(JsonObject in, String key) {
        return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsInt() : 0;
    }
}
