package hrstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The continuous feedback part's requests (goal server, /goal/api/v1/employee/...), on an
 * in-memory feedback list and request list for the directory's people (PeopleRoutes). The caller
 * is the x-key header's user id.
 * - mobile/login/auth (userName: e-mail or user id, organizationId): the goal server's session for a
 *   directory user (user details with a token, the organisation, whether they have reports).
 * - getFbConfigDetailsByUserId: what the caller may do (give, ask, receive) and the form rules.
 * - searchUserForFeedback (empFullName): the colleagues whose name holds the text (any case).
 * - getFBCompetenceyList: the values to rate.
 * - getEmpAskFbDtls (ask_feedback_by_id): open requests that colleague sent the caller.
 * - saveGiveFbWithBehaviour: keeps one feedback per colleague in empList (each value rated 1 to 5),
 *   closing the colleague's open request to the caller; it then counts as received for them.
 * - getfeedbackCount: feedback the caller received and requests waiting for them.
 * - getDirectReportsForFb, getPeersForFb (line_manager_id), getManagersForFb: the caller's reports,
 *   the others under the same line manager, and the line, L2 and skip-level managers.
 * - saveAskFeedback (askFbEmpList): an open request to each colleague listed (not the caller).
 * - getAskFeedbackList: open requests sent to the caller; getGivenFeedbackList and
 *   getFeedbackReceivedList: feedback the caller gave and received (an anonymous giver unnamed);
 *   getGivenFeedbackListDetail (common_fb_id) and getAttributesDetails (common_fb_id): its values.
 * - getAvgScoreByUserId, getFeedbackValuesDetails: the caller's average per value (with counts);
 *   getAvgScoreByEmpId, getFeedbackValuesDetailsForTeam, getRecivedFeedbackList (user_id): the
 *   same for a report of the caller; getTeamListFeedbackDetails: each report's average.
 */
public final class FeedbackRoutes implements HrStubServer.Routes {

    /** The directory's people (PeopleRoutes), each as id (the directory's user id), name, e-mail, designation, line manager id. */
    private String[][] people() {
        Map<String, PeopleRoutes.Employee> people = PeopleRoutes.employees(server);
        List<String[]> list = new ArrayList<>();
        for (PeopleRoutes.Employee e : people.values()) {
            PeopleRoutes.Employee manager = people.get(e.managerCode);
            list.add(new String[]{e.userId, e.name(), e.email(), e.designation, manager == null ? "0" : manager.userId});
        }
        return list.toArray(new String[0][]);
    }

    static final String[] VALUES = {"Integrity", "Teamwork", "Ownership"};

    private HrStubServer server;

    @Override
    public void register(HrStubServer server) {
        this.server = server;
        server.route("mobile/login/auth", this::login);
        server.route("getFbConfigDetailsByUserId", r -> HrStubServer.Reply.json(config()));
        server.route("searchUserForFeedback", this::search);
        server.route("getFBCompetenceyList", r -> HrStubServer.Reply.json(values()));
        server.route("getEmpAskFbDtls", this::openAsksFrom);
        server.route("saveGiveFbWithBehaviour", this::give);
        server.route("getfeedbackCount", this::count);
        server.route("getDirectReportsForFb", r -> HrStubServer.Reply.json(reportsOf(caller(r))));
        server.route("getPeersForFb", this::peers);
        server.route("getManagersForFb", this::managers);
        server.route("saveAskFeedback", this::ask);
        server.route("getAskFeedbackList", this::asked);
        server.route("getGivenFeedbackList", r -> HrStubServer.Reply.json(summaries(r, "give_feedback_by_id", caller(r))));
        server.route("getFeedbackReceivedList", r -> HrStubServer.Reply.json(summaries(r, "give_feedback_to_id", caller(r))));
        server.route("getRecivedFeedbackList", r -> ofReport(r) == 0 ? HrStubServer.Reply.json(new JsonArray())
                : HrStubServer.Reply.json(summaries(r, "give_feedback_to_id", ofReport(r))));
        server.route("getGivenFeedbackListDetail", this::values);
        server.route("getAttributesDetails", this::values);
        server.route("getAvgScoreByUserId", r -> HrStubServer.Reply.json(averages(caller(r))));
        server.route("getFeedbackValuesDetails", r -> HrStubServer.Reply.json(averages(caller(r))));
        server.route("getAvgScoreByEmpId", r -> HrStubServer.Reply.json(ofReport(r) == 0 ? new JsonArray() : averages(ofReport(r))));
        server.route("getFeedbackValuesDetailsForTeam", r -> HrStubServer.Reply.json(ofReport(r) == 0 ? new JsonArray() : averages(ofReport(r))));
        server.route("getTeamListFeedbackDetails", this::team);
    }

    private HrStubServer.Reply login(HrStubServer.Request r) {
        String name = Json.text(r.json(), "userName");
        for (String[] p : people()) {
            if (!p[2].equalsIgnoreCase(name) && !p[0].equals(name)) continue;
            JsonObject user = new JsonObject();
            user.addProperty("user_id", Integer.parseInt(p[0]));
            user.addProperty("full_name", p[1]);
            user.addProperty("email", p[2]);
            user.addProperty("org_id", integer(r.json(), "organizationId"));
            user.addProperty("line_manager_id", Integer.parseInt(p[4]));
            user.addProperty("access_token", "goal-" + p[0]);
            JsonObject org = new JsonObject();
            org.addProperty("ORG_ID", integer(r.json(), "organizationId"));
            org.addProperty("FEEDBACK_ON_BEHAVIOR_ENABLE", "Y");
            JsonObject o = status("SUCCESS");
            o.add("orgMetadata", org);
            JsonArray users = new JsonArray();
            users.add(user);
            o.add("userDetails", users);
            o.addProperty("hasTeamMember", reportsOf(Integer.parseInt(p[0])).size() > 0 ? "Y" : "N");
            return HrStubServer.Reply.json(o);
        }
        return HrStubServer.Reply.json(status("FAILURE"));
    }

    int managerOf(int id) {
        String[] p = person(id);
        return p == null ? 0 : Integer.parseInt(p[4]);
    }

    /** The user_id asked about when it is one of the caller's reports, else 0. */
    int ofReport(HrStubServer.Request r) {
        int id = integer(r.json(), "user_id");
        return managerOf(id) == caller(r) && caller(r) != 0 ? id : 0;
    }

    JsonArray reportsOf(int manager) {
        JsonArray list = new JsonArray();
        for (String[] p : people()) if (manager != 0 && Integer.parseInt(p[4]) == manager) list.add(employee(p));
        return list;
    }

    private HrStubServer.Reply peers(HrStubServer.Request r) {
        int me = caller(r);
        int manager = integer(r.json(), "line_manager_id");
        JsonArray list = new JsonArray();
        for (JsonElement e : reportsOf(manager)) if (integer(e.getAsJsonObject(), "user_id") != me) list.add(e);
        return HrStubServer.Reply.json(list);
    }

    private HrStubServer.Reply managers(HrStubServer.Request r) {
        int line = managerOf(caller(r));
        int l2 = managerOf(line);
        JsonArray list = new JsonArray();
        for (int id : new int[]{line, l2, l2}) {
            if (id == 0) break;
            JsonObject m = employee(person(id));
            m.addProperty("l2_manager_id", l2);
            m.addProperty("skip_manager_id", l2);
            list.add(m);
        }
        return HrStubServer.Reply.json(list);
    }

    private HrStubServer.Reply ask(HrStubServer.Request r) {
        JsonObject body = r.json();
        int asker = caller(r) != 0 ? caller(r) : integer(body, "ask_feedback_by_id");
        JsonArray to = body.has("askFbEmpList") && body.get("askFbEmpList").isJsonArray() ? body.getAsJsonArray("askFbEmpList") : new JsonArray();
        if (asker == 0 || person(asker) == null || to.size() == 0) return HrStubServer.Reply.json(status("FAILURE"));
        for (JsonElement e : to) {
            int target = integer(e.getAsJsonObject(), "ask_feedback_to_id");
            if (target == asker || person(target) == null) return HrStubServer.Reply.json(status("FAILURE"));
        }
        synchronized (asks()) {
            for (JsonElement e : to) {
                String[] target = person(integer(e.getAsJsonObject(), "ask_feedback_to_id"));
                JsonObject a = new JsonObject();
                a.addProperty("ask_feedback_id", asks().size() + 1);
                a.addProperty("ask_feedback_by_id", asker);
                a.addProperty("ask_feedback_by_name", person(asker)[1]);
                a.addProperty("ask_feedback_by_email", person(asker)[2]);
                a.addProperty("emp_designation", person(asker)[3]);
                a.addProperty("user_image_url", "");
                a.addProperty("ask_feedback_to_id", Integer.parseInt(target[0]));
                a.addProperty("ask_feedback_to_name", target[1]);
                a.addProperty("feedback_status", "OPEN");
                asks().add(a);
            }
        }
        return HrStubServer.Reply.json(status("SUCCESS"));
    }

    private HrStubServer.Reply asked(HrStubServer.Request r) {
        int me = caller(r);
        JsonArray list = new JsonArray();
        synchronized (asks()) {
            for (JsonObject a : asks()) {
                if (integer(a, "ask_feedback_to_id") == me && "OPEN".equals(Json.text(a, "feedback_status"))) list.add(a);
            }
        }
        return HrStubServer.Reply.json(list);
    }

    static float average(JsonObject feedback) {
        JsonArray ratings = feedback.getAsJsonArray("attrRatingList");
        float sum = 0;
        for (JsonElement e : ratings) sum += integer(e.getAsJsonObject(), "give_feedback_score");
        return ratings.size() == 0 ? 0 : Math.round(sum * 10 / ratings.size()) / 10f;
    }

    /** The feedbacks whose key holds id, each as one row: the other person, date, average. */
    private JsonArray summaries(HrStubServer.Request r, String key, int id) {
        boolean given = key.equals("give_feedback_by_id");
        JsonArray list = new JsonArray();
        synchronized (feedbacks()) {
            for (JsonObject f : feedbacks()) {
                if (id == 0 || integer(f, key) != id) continue;
                JsonObject o = new JsonObject();
                o.addProperty("common_fb_id", integer(f, "common_fb_id"));
                // Received rows carry the UTC timestamp the app formats; given rows, shown as sent, carry its date.
                o.addProperty("creation_dt", given ? Json.text(f, "creation_dt").substring(0, 10) : Json.text(f, "creation_dt"));
                o.addProperty("avg_score", average(f));
                o.addProperty("feedback_status", "CLOSED");
                o.addProperty("user_image_url", "");
                if (given) {
                    o.addProperty("give_feedback_to_id", integer(f, "give_feedback_to_id"));
                    o.addProperty("give_feedback_to_name", Json.text(f, "give_feedback_to_name"));
                    o.addProperty("emp_designation", Json.text(f, "emp_designation"));
                } else {
                    boolean anonymous = "Y".equals(Json.text(f, "give_fb_as_anonymous"));
                    o.addProperty("give_fb_as_anonymous", anonymous ? "Y" : "N");
                    o.addProperty("give_feedback_by_id", anonymous ? 0 : integer(f, "give_feedback_by_id"));
                    o.addProperty("give_feedback_by_name", anonymous ? "" : person(integer(f, "give_feedback_by_id"))[1]);
                    o.addProperty("emp_designation", anonymous ? "" : person(integer(f, "give_feedback_by_id"))[3]);
                }
                list.add(o);
            }
        }
        return list;
    }

    /** The rated values of one feedback the caller gave or received (or received by a report). */
    private HrStubServer.Reply values(HrStubServer.Request r) {
        int id = integer(r.json(), "common_fb_id");
        int me = caller(r);
        JsonArray list = new JsonArray();
        synchronized (feedbacks()) {
            for (JsonObject f : feedbacks()) {
                int to = integer(f, "give_feedback_to_id");
                if (integer(f, "common_fb_id") != id) continue;
                if (integer(f, "give_feedback_by_id") != me && to != me && managerOf(to) != me) continue;
                for (JsonElement e : f.getAsJsonArray("attrRatingList")) list.add(e.deepCopy());
            }
        }
        return HrStubServer.Reply.json(list);
    }

    /** Per value: the average score the user received and how many feedbacks rated it. */
    private JsonArray averages(int user) {
        JsonArray list = new JsonArray();
        for (String value : VALUES) {
            float sum = 0;
            int count = 0;
            synchronized (feedbacks()) {
                for (JsonObject f : feedbacks()) {
                    if (integer(f, "give_feedback_to_id") != user) continue;
                    for (JsonElement e : f.getAsJsonArray("attrRatingList")) {
                        if (value.equals(Json.text(e.getAsJsonObject(), "competencey_desc"))) {
                            sum += integer(e.getAsJsonObject(), "give_feedback_score");
                            count++;
                        }
                    }
                }
            }
            if (count == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("competencey_desc", value);
            o.addProperty("avg_score", Math.round(sum * 10 / count) / 10f);
            o.addProperty("feedback_count", count);
            list.add(o);
        }
        return list;
    }

    private HrStubServer.Reply team(HrStubServer.Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : reportsOf(caller(r))) {
            JsonObject member = e.getAsJsonObject();
            int id = integer(member, "user_id");
            float sum = 0;
            int count = 0;
            synchronized (feedbacks()) {
                for (JsonObject f : feedbacks()) {
                    if (integer(f, "give_feedback_to_id") == id) {
                        sum += average(f);
                        count++;
                    }
                }
            }
            member.addProperty("avg_score", count == 0 ? 0 : Math.round(sum * 10 / count) / 10f);
            member.addProperty("feedback_count", count);
            list.add(member);
        }
        return HrStubServer.Reply.json(list);
    }

    List<JsonObject> feedbacks() {
        return server.data("cfr.feedbacks", ArrayList::new);
    }

    List<JsonObject> asks() {
        return server.data("cfr.asks", ArrayList::new);
    }

    static int caller(HrStubServer.Request r) {
        String key = r.header("x-key");
        try {
            return key == null ? 0 : Integer.parseInt(key.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    String[] person(int id) {
        for (String[] p : people()) if (Integer.parseInt(p[0]) == id) return p;
        return null;
    }

    static JsonObject employee(String[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", Integer.parseInt(p[0]));
        o.addProperty("full_name", p[1]);
        o.addProperty("email", p[2]);
        o.addProperty("emp_designation", p[3]);
        o.addProperty("user_image_url", "");
        return o;
    }

    static int integer(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static JsonObject status(String status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    private JsonObject config() {
        JsonObject o = new JsonObject();
        o.addProperty("bahaviour_label", "Values");
        o.addProperty("eligible_for_give_feedback", "Y");
        o.addProperty("eligible_for_receive_feedback", "Y");
        o.addProperty("eligible_for_ask_feedback", "Y");
        o.addProperty("anonymity_while_giving_feedback", "Y");
        o.addProperty("is_comments_mandatory", "OPTIONAL");
        o.addProperty("enable_other_section", "Y");
        return o;
    }

    private HrStubServer.Reply search(HrStubServer.Request r) {
        String name = Json.text(r.json(), "empFullName").toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (String[] p : people()) {
            if (p[1].toLowerCase(Locale.ROOT).contains(name)) found.add(employee(p));
        }
        return HrStubServer.Reply.json(found);
    }

    private JsonArray values() {
        JsonArray list = new JsonArray();
        for (int i = 0; i < VALUES.length; i++) {
            JsonObject v = new JsonObject();
            v.addProperty("competencey_id", i + 1);
            v.addProperty("competencey_name", VALUES[i]);
            v.addProperty("is_active", 1);
            list.add(v);
        }
        return list;
    }

    private HrStubServer.Reply openAsksFrom(HrStubServer.Request r) {
        int asker = integer(r.json(), "ask_feedback_by_id");
        int me = caller(r);
        JsonArray open = new JsonArray();
        synchronized (asks()) {
            for (JsonObject a : asks()) {
                if (integer(a, "ask_feedback_by_id") == asker && integer(a, "ask_feedback_to_id") == me
                        && "OPEN".equals(Json.text(a, "feedback_status"))) open.add(a);
            }
        }
        return HrStubServer.Reply.json(open);
    }

    private HrStubServer.Reply give(HrStubServer.Request r) {
        JsonObject body = r.json();
        int giver = caller(r) != 0 ? caller(r) : integer(body, "give_feedback_by_id");
        JsonArray targets = body.has("empList") && body.get("empList").isJsonArray() ? body.getAsJsonArray("empList") : new JsonArray();
        JsonArray ratings = body.has("attrRatingList") && body.get("attrRatingList").isJsonArray() ? body.getAsJsonArray("attrRatingList") : new JsonArray();
        if (giver == 0 || targets.size() == 0 || ratings.size() == 0) return HrStubServer.Reply.json(status("FAILURE"));
        ratings = ratings.deepCopy();
        for (JsonElement e : ratings) {
            JsonObject rating = e.getAsJsonObject();
            int score = integer(rating, "give_feedback_score");
            if (score < 1 || score > 5) return HrStubServer.Reply.json(status("FAILURE"));
            // The give screen names the value in behaviour_attribute_type; answers name it in competencey_desc.
            if (Json.text(rating, "competencey_desc").isEmpty()) rating.addProperty("competencey_desc", Json.text(rating, "behaviour_attribute_type"));
        }
        for (JsonElement e : targets) {
            JsonObject to = e.getAsJsonObject();
            int target = integer(to, "give_feedback_to_id");
            if (target == giver || person(target) == null) return HrStubServer.Reply.json(status("FAILURE"));
        }
        synchronized (feedbacks()) {
            for (JsonElement e : targets) {
                JsonObject to = e.getAsJsonObject();
                int target = integer(to, "give_feedback_to_id");
                JsonObject fb = new JsonObject();
                fb.addProperty("common_fb_id", feedbacks().size() + 1);
                fb.addProperty("give_feedback_by_id", giver);
                fb.addProperty("give_feedback_by_name", Json.text(body, "give_feedback_by_name"));
                fb.addProperty("give_feedback_by_email", Json.text(body, "give_feedback_by_email"));
                fb.addProperty("give_feedback_by_designation", Json.text(body, "give_feedback_by_designation"));
                fb.addProperty("give_fb_as_anonymous", Json.text(body, "give_fb_as_anonymous"));
                fb.addProperty("give_feedback_to_id", target);
                fb.addProperty("give_feedback_to_name", person(target)[1]);
                fb.addProperty("give_feedback_to_email", person(target)[2]);
                fb.addProperty("emp_designation", person(target)[3]);
                fb.addProperty("creation_dt", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        .withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.now()));
                fb.add("attrRatingList", ratings.deepCopy());
                feedbacks().add(fb);
                synchronized (asks()) {
                    for (JsonObject a : asks()) {
                        if (integer(a, "ask_feedback_by_id") == target && integer(a, "ask_feedback_to_id") == giver) {
                            a.addProperty("feedback_status", "CLOSED");
                        }
                    }
                }
            }
        }
        return HrStubServer.Reply.json(status("SUCCESS"));
    }

    private HrStubServer.Reply count(HrStubServer.Request r) {
        int me = caller(r);
        int received = 0, waiting = 0;
        synchronized (feedbacks()) {
            for (JsonObject f : feedbacks()) if (integer(f, "give_feedback_to_id") == me) received++;
        }
        synchronized (asks()) {
            for (JsonObject a : asks()) {
                if (integer(a, "ask_feedback_to_id") == me && "OPEN".equals(Json.text(a, "feedback_status"))) waiting++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("feedback_received_count", received);
        o.addProperty("ask_feedback_count", waiting);
        JsonArray list = new JsonArray();
        list.add(o);
        return HrStubServer.Reply.json(list);
    }
}
