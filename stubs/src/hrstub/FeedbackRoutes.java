package hrstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The continuous feedback part's requests (goal server, /goal/api/v1/employee/...), on an
 * in-memory directory, feedback list and request list. The caller is the x-key header's user id.
 * - getFbConfigDetailsByUserId: what the caller may do (give, ask, receive) and the form rules.
 * - searchUserForFeedback (empFullName): the colleagues whose name holds the text (any case).
 * - getFBCompetenceyList: the values to rate.
 * - getEmpAskFbDtls (ask_feedback_by_id): open requests that colleague sent the caller.
 * - saveGiveFbWithBehaviour: keeps one feedback per colleague in empList (each value rated 1 to 5),
 *   closing the colleague's open request to the caller; it then counts as received for them.
 * - getfeedbackCount: feedback the caller received and requests waiting for them.
 */
public final class FeedbackRoutes implements HrStubServer.Routes {

    static final String[][] PEOPLE = {
            // id, name, e-mail, designation, line manager id
            {"1", "Asha Rao", "asha.rao@example.com", "Engineering Manager", "0"},
            {"2", "Ravi Kumar", "ravi.kumar@example.com", "Senior Engineer", "1"},
            {"3", "Meera Nair", "meera.nair@example.com", "Engineer", "1"},
            {"4", "Arjun Das", "arjun.das@example.com", "Engineer", "2"},
    };
    static final String[] VALUES = {"Integrity", "Teamwork", "Ownership"};

    private HrStubServer server;

    @Override
    public void register(HrStubServer server) {
        this.server = server;
        server.route("getFbConfigDetailsByUserId", r -> HrStubServer.Reply.json(config()));
        server.route("searchUserForFeedback", this::search);
        server.route("getFBCompetenceyList", r -> HrStubServer.Reply.json(values()));
        server.route("getEmpAskFbDtls", this::openAsksFrom);
        server.route("saveGiveFbWithBehaviour", this::give);
        server.route("getfeedbackCount", this::count);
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

    static String[] person(int id) {
        for (String[] p : PEOPLE) if (Integer.parseInt(p[0]) == id) return p;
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

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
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
        String name = text(r.json(), "empFullName").toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (String[] p : PEOPLE) {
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
                        && "OPEN".equals(text(a, "feedback_status"))) open.add(a);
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
        for (JsonElement e : ratings) {
            int score = integer(e.getAsJsonObject(), "give_feedback_score");
            if (score < 1 || score > 5) return HrStubServer.Reply.json(status("FAILURE"));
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
                fb.addProperty("give_feedback_by_name", text(body, "give_feedback_by_name"));
                fb.addProperty("give_feedback_by_email", text(body, "give_feedback_by_email"));
                fb.addProperty("give_feedback_by_designation", text(body, "give_feedback_by_designation"));
                fb.addProperty("give_fb_as_anonymous", text(body, "give_fb_as_anonymous"));
                fb.addProperty("give_feedback_to_id", target);
                fb.addProperty("give_feedback_to_name", person(target)[1]);
                fb.addProperty("give_feedback_to_email", person(target)[2]);
                fb.addProperty("emp_designation", person(target)[3]);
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
                if (integer(a, "ask_feedback_to_id") == me && "OPEN".equals(text(a, "feedback_status"))) waiting++;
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
