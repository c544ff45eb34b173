package hrstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The interview feedback part's requests (recruit service), on an in-memory list of interviews.
 * - recruit/fetch (userId, reqStatus): the candidates the user still has to give feedback on,
 *   each with the competencies to rate.
 * - recruit/feedback (userId, jobCode, applicantCode, action, comment, competencyList): keeps the
 *   interviewer's decision on the candidate. Refused (EC400) when the candidate is not pending
 *   with that interviewer, or when a competency of the candidate is left unrated; a kept feedback
 *   takes the candidate off the interviewer's list.
 * - recruit/fetchApplicants (userId): the same pending candidates with their requisition and
 *   applicant status ids; recruit/interviewFeedbackForm (userId, requisitionID,
 *   applicantStatusID): the form for that candidate (competency cards with their rated items,
 *   advance questions, ratings and decision buttons), nothing for a candidate not pending with
 *   the user; recruit/sendFeedback (the form filled in, with userId, requisitionID and
 *   applicantStatusID): kept like recruit/feedback, refused while a mandatory item is unrated
 *   or a mandatory question unanswered (a no-show has nothing to rate or answer). The recorded
 *   voice comes inside the feedback (audioFile or audio, Base64, with audioExtension): it is kept,
 *   decoded, with the candidate's feedback.
 * - recruit/candidateResume (candidateId): sends the candidate's attached resume to the user;
 *   refused when the candidate has none.
 */
public final class InterviewRoutes implements HrStubServer.Routes {

    static final String[][] CANDIDATES = {
            // interviewer user id, job code, applicant code, name, job title, experience
            {"101", "JOB-11", "APP-501", "Kiran Shah", "Android Developer", "4 years"},
            {"101", "JOB-11", "APP-502", "Nisha Verma", "Android Developer", "6 years"},
            {"114", "JOB-12", "APP-503", "Dev Patel", "QA Engineer", "3 years"},
    };
    static final String[] COMPETENCIES = {"Problem solving", "Communication"};

    private HrStubServer server;

    @Override
    public void register(HrStubServer server) {
        this.server = server;
        server.route("recruit/fetch", this::pending);
        server.route("recruit/feedback", this::feedback);
        server.route("recruit/fetchApplicants", this::applicants);
        server.route("recruit/interviewFeedbackForm", this::form);
        server.route("recruit/sendFeedback", this::sendForm);
        server.route("recruit/candidateResume", this::resume);
    }

    /** Feedback kept so far: one input object per candidate. */
    private List<JsonObject> given() {
        return server.data("interview.feedback", ArrayList::new);
    }

    /** The voice each feedback brought, decoded, by applicant code. */
    private Map<String, byte[]> voices() {
        return server.data("interview.voice", () -> Collections.synchronizedMap(new HashMap<>()));
    }

    private void keepVoice(String applicantCode, JsonObject in) {
        String voice = in.has("audioFile") ? Json.text(in, "audioFile") : Json.text(in, "audio");
        if (!voice.isEmpty()) voices().put(applicantCode, Base64.getMimeDecoder().decode(voice));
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
        String user = Json.text(r.input(), "userId");
        JsonArray list = new JsonArray();
        for (String[] c : CANDIDATES) if (c[0].equals(user) && !done(c[2])) list.add(candidate(c));
        JsonObject reply = Json.ok(list.size() == 0 ? "No candidates" : "Success");
        reply.add("responseData", list);
        return HrStubServer.Reply.json(reply);
    }

    private HrStubServer.Reply feedback(HrStubServer.Request r) {
        JsonObject in = r.input();
        String user = Json.text(in, "userId"), applicant = Json.text(in, "applicantCode");
        String[] found = null;
        for (String[] c : CANDIDATES) if (c[0].equals(user) && c[2].equals(applicant) && c[1].equals(Json.text(in, "jobCode"))) found = c;
        if (found == null || done(applicant)) return refuse("This candidate is not pending your feedback");
        JsonArray rated = in.has("competencyList") && in.get("competencyList").isJsonArray() ? in.getAsJsonArray("competencyList") : new JsonArray();
        for (String competency : COMPETENCIES) {
            boolean ok = false;
            for (JsonElement e : rated) {
                JsonObject k = e.getAsJsonObject();
                String rating = Json.text(k, "rating");
                if (competency.equals(Json.text(k, "competency")) && rated(rating)) ok = true;
            }
            if (!ok) return refuse("Please rate " + competency);
        }
        synchronized (given()) {
            given().add(in);
        }
        keepVoice(applicant, in);
        JsonObject reply = Json.ok("Feedback submitted");
        reply.add("responseData", new JsonArray());
        return HrStubServer.Reply.json(reply);
    }

    /** The pending candidate of the user with this requisition (job index + 1) and status id (row + 1). */
    private String[] pendingFor(String user, int requisitionId, int applicantStatusId) {
        for (int i = 0; i < CANDIDATES.length; i++) {
            String[] c = CANDIDATES[i];
            if (c[0].equals(user) && i + 1 == applicantStatusId && requisitionOf(c) == requisitionId && !done(c[2])) return c;
        }
        return null;
    }

    private static int requisitionOf(String[] c) {
        return Integer.parseInt(c[1].substring(c[1].indexOf('-') + 1));
    }

    private HrStubServer.Reply applicants(HrStubServer.Request r) {
        String user = Json.text(r.input(), "userId");
        JsonArray list = new JsonArray();
        for (int i = 0; i < CANDIDATES.length; i++) {
            String[] c = CANDIDATES[i];
            if (!c[0].equals(user) || done(c[2])) continue;
            JsonObject o = candidate(c);
            o.addProperty("applicantStatusID", i + 1);
            o.addProperty("requisitionID", requisitionOf(c));
            o.remove("competencyList");
            o.addProperty("userId", Integer.parseInt(c[0]));
            o.addProperty("candidateId", 500 + i + 1);
            list.add(o);
        }
        JsonObject reply = Json.ok("Success");
        reply.add("responseData", list);
        return HrStubServer.Reply.json(reply);
    }

    private static JsonObject item(String id, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("competencyID", id);
        item.addProperty("competencyName", name);
        item.addProperty("starRating", 0);
        item.add("comment", com.google.gson.JsonNull.INSTANCE);
        item.addProperty("commentMinLength", 0);
        item.addProperty("mandatory", true);
        item.addProperty("showRating", true);
        return item;
    }

    /** A mandatory question not answered yet (answer null), with the options to choose from. */
    private static JsonObject question(String text, String type, String... options) {
        JsonObject question = new JsonObject();
        question.addProperty("question", text);
        question.add("answer", com.google.gson.JsonNull.INSTANCE);
        question.addProperty("mandatory", true);
        question.addProperty("questionType", type);
        JsonArray keys = new JsonArray();
        for (String option : options) {
            JsonObject key = new JsonObject();
            key.addProperty("key", option);
            keys.add(key);
        }
        question.add("questionOptions", keys);
        return question;
    }

    private HrStubServer.Reply form(HrStubServer.Request r) {
        JsonObject in = r.input();
        JsonArray forms = new JsonArray();
        if (pendingFor(Json.text(in, "userId"), intOf(in, "requisitionID"), intOf(in, "applicantStatusID")) != null) {
            JsonObject form = new JsonObject();
            form.addProperty("feedbackFormName", "Technical interview");
            form.addProperty("feedbackFormID", 1);
            JsonObject overall = item("0", "Overall");
            overall.addProperty("commentMinLength", 10);
            form.add("overallCompetency", overall);
            JsonArray cards = new JsonArray();
            for (int i = 0; i < COMPETENCIES.length; i++) {
                JsonObject section = new JsonObject();
                section.addProperty("sectionName", COMPETENCIES[i]);
                section.addProperty("showSectionName", "true");
                section.add("items", Json.array(item(String.valueOf(i + 1), COMPETENCIES[i])));
                JsonObject card = new JsonObject();
                card.addProperty("name", COMPETENCIES[i]);
                card.addProperty("description", "Rate " + COMPETENCIES[i].toLowerCase());
                card.add("sections", Json.array(section));
                cards.add(card);
            }
            form.add("competencyRating", cards);
            form.add("advanceFeedback", Json.array(question("Would you hire this candidate?", "Text"),
                    question("Notice period", "Radio", "Immediate", "One month")));
            JsonArray ratings = new JsonArray();
            for (int i = 1; i <= 5; i++) {
                JsonObject rating = new JsonObject();
                rating.addProperty("rating", String.valueOf(i));
                rating.addProperty("value", i);
                ratings.add(rating);
            }
            form.add("ratings", ratings);
            JsonArray buttons = new JsonArray();
            for (String[] b : new String[][]{{"Qualified", "QUALIFIED"}, {"Rejected", "REJECTED"}, {"Hold", "ONHOLD"}, {"No Show", "NOSHOW"}}) {
                JsonObject button = new JsonObject();
                button.addProperty("label", b[0]);
                button.addProperty("sysActionType", b[1]);
                button.addProperty("value", b[1]);
                buttons.add(button);
            }
            form.add("actionButtons", buttons);
            forms.add(form);
        }
        JsonObject reply = Json.ok(forms.size() == 0 ? "No form" : "Success");
        reply.add("responseData", forms);
        // Comments not written yet go out as null, as the app reads them.
        return HrStubServer.Reply.json(new com.google.gson.GsonBuilder().serializeNulls().create().toJson(reply));
    }

    private HrStubServer.Reply sendForm(HrStubServer.Request r) {
        JsonObject in = r.input();
        String[] c = pendingFor(Json.text(in, "userId"), intOf(in, "requisitionID"), intOf(in, "applicantStatusID"));
        if (c == null) return refuse("This candidate is not pending your feedback");
        boolean noShow = "NOSHOW".equals(Json.text(in, "sysActionType"));
        if (!noShow && in.has("competencyRating") && in.get("competencyRating").isJsonArray()) {
            for (JsonElement card : in.getAsJsonArray("competencyRating")) {
                for (JsonElement section : array(card.getAsJsonObject(), "sections")) {
                    for (JsonElement e : array(section.getAsJsonObject(), "items")) {
                        JsonObject item = e.getAsJsonObject();
                        boolean mandatory = item.has("mandatory") && !item.get("mandatory").isJsonNull() && item.get("mandatory").getAsBoolean();
                        if (mandatory && !rated(Json.text(item, "starRating"))) return refuse("Please rate " + Json.text(item, "competencyName"));
                    }
                }
            }
        }
        for (JsonElement e : noShow ? new JsonArray() : array(in, "advanceFeedback")) {
            JsonObject q = e.getAsJsonObject();
            if ("true".equalsIgnoreCase(Json.text(q, "mandatory")) && (Json.text(q, "answer").trim().isEmpty() || "null".equals(Json.text(q, "answer")))) return refuse("Please answer: " + Json.text(q, "question"));
        }
        JsonObject kept = in.deepCopy();
        kept.addProperty("applicantCode", c[2]);
        synchronized (given()) {
            given().add(kept);
        }
        keepVoice(c[2], in);
        JsonObject reply = Json.ok("Feedback submitted");
        reply.add("responseData", new JsonArray());
        return HrStubServer.Reply.json(reply);
    }

    private HrStubServer.Reply resume(HrStubServer.Request r) {
        String id = Json.text(r.input(), "candidateId");
        for (int i = 0; i < CANDIDATES.length; i++) {
            if (id.equals(CANDIDATES[i][2]) || id.equals(String.valueOf(500 + i + 1))) {
                JsonObject file = new JsonObject();
                file.addProperty("candidateId", id);
                file.addProperty("attachedResumeFileName", CANDIDATES[i][2] + ".pdf");
                JsonObject reply = Json.ok("Resume of " + CANDIDATES[i][3] + " sent to your email");
                reply.add("responseData", Json.array(file));
                return HrStubServer.Reply.json(reply);
            }
        }
        return refuse("No resume is attached for this candidate");
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static int intOf(JsonObject o, String key) {
        try {
            return Integer.parseInt(Json.text(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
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
}
