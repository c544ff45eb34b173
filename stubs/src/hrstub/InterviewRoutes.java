package hrstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The interview feedback part's requests (recruit service), on an in-memory list of interviews.
 * - recruit/fetch (userId, reqStatus): the candidates the user still has to give feedback on,
 *   each with the competencies to rate.
 * - recruit/feedback (userId, jobCode, applicantCode, action, comment, competencyList): keeps the
 *   interviewer's decision on the candidate. Refused (EC400) when the candidate is not pending
 *   with that interviewer, or when a competency of the candidate is left unrated; a kept feedback
 *   takes the candidate off the interviewer's list.
 */
public final class InterviewRoutes implements HrStubServer.Routes {

    static final String[][] CANDIDATES = {
            // interviewer user id, job code, applicant code, name, job title, experience
            {"1", "JOB-11", "APP-501", "Kiran Shah", "Android Developer", "4 years"},
            {"1", "JOB-11", "APP-502", "Nisha Verma", "Android Developer", "6 years"},
            {"2", "JOB-12", "APP-503", "Dev Patel", "QA Engineer", "3 years"},
    };
    static final String[] COMPETENCIES = {"Problem solving", "Communication"};

    private HrStubServer server;

    @Override
    public void register(HrStubServer server) {
        this.server = server;
        server.route("recruit/fetch", this::pending);
        server.route("recruit/feedback", this::feedback);
    }

    /** Feedback kept so far: one input object per candidate. */
    private List<JsonObject> given() {
        return server.data("interview.feedback", ArrayList::new);
    }

    private boolean done(String applicantCode) {
        synchronized (given()) {
            for (JsonObject f : given()) if (applicantCode.equals(f.get("applicantCode").getAsString())) return true;
        }
        return false;
    }

    private static JsonObject candidate(String[] c) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", c[0]);
        o.addProperty("jobCode", c[1]);
        o.addProperty("applicantCode", c[2]);
        o.addProperty("candidateId", c[2]);
        o.addProperty("candidateName", c[3]);
        o.addProperty("jobTitle", c[4]);
        o.addProperty("jobDesignation", c[4]);
        o.addProperty("candidateExperience", c[5]);
        o.addProperty("skills", "Java, Kotlin");
        o.addProperty("attachedResumeFileName", c[2] + ".pdf");
        JsonArray competencies = new JsonArray();
        for (int i = 0; i < COMPETENCIES.length; i++) {
            JsonObject k = new JsonObject();
            k.addProperty("competency", COMPETENCIES[i]);
            k.addProperty("competencyId", String.valueOf(i + 1));
            k.addProperty("competencyItemId", String.valueOf(i + 1));
            k.addProperty("comment", "");
            k.addProperty("rating", "");
            competencies.add(k);
        }
        o.add("competencyList", competencies);
        return o;
    }

    private HrStubServer.Reply pending(HrStubServer.Request r) {
        String user = text(r.input(), "userId");
        JsonArray list = new JsonArray();
        for (String[] c : CANDIDATES) if (c[0].equals(user) && !done(c[2])) list.add(candidate(c));
        JsonObject reply = Json.ok(list.size() == 0 ? "No candidates" : "Success");
        reply.add("responseData", list);
        return HrStubServer.Reply.json(reply);
    }

    private HrStubServer.Reply feedback(HrStubServer.Request r) {
        JsonObject in = r.input();
        String user = text(in, "userId"), applicant = text(in, "applicantCode");
        String[] found = null;
        for (String[] c : CANDIDATES) if (c[0].equals(user) && c[2].equals(applicant) && c[1].equals(text(in, "jobCode"))) found = c;
        if (found == null || done(applicant)) return refuse("This candidate is not pending your feedback");
        JsonArray rated = in.has("competencyList") && in.get("competencyList").isJsonArray() ? in.getAsJsonArray("competencyList") : new JsonArray();
        for (String competency : COMPETENCIES) {
            boolean ok = false;
            for (JsonElement e : rated) {
                JsonObject k = e.getAsJsonObject();
                String rating = text(k, "rating");
                if (competency.equals(text(k, "competency")) && rated(rating)) ok = true;
            }
            if (!ok) return refuse("Please rate " + competency);
        }
        synchronized (given()) {
            given().add(in);
        }
        JsonObject reply = Json.ok("Feedback submitted");
        reply.add("responseData", new JsonArray());
        return HrStubServer.Reply.json(reply);
    }

    private static HrStubServer.Reply refuse(String message) {
        JsonObject reply = Json.envelope("EC400", message);
        reply.add("responseData", new JsonArray());
        return HrStubServer.Reply.json(reply);
    }

    private static boolean rated(String rating) {
        try {
            return Double.parseDouble(rating) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
