/*
 * Employee referral part: the open jobs, searched by code, keywords or skills,
 * location and experience a page at a time; suggestions for the search fields; the candidates
 * employees refer (kept in memory); answered as the app's ReferralDataController parses them:
 * {"messageCode", "responseData": [...]}.
 */
package hrstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ReferralRoutes implements HrStubServer.Routes {

    /** Open jobs: code, title, skills, location, min and max experience. */
    static final String[][] JOBS = {
            {"JC101", "Android Developer", "Java, Kotlin, Android", "Pune", "2", "5"},
            {"JC102", "Backend Engineer", "Java, Spring, SQL", "Bengaluru", "3", "8"},
            {"JC103", "QA Analyst", "Testing, Selenium", "Pune", "1", "4"},
            {"JC104", "HR Executive", "Recruitment, Payroll", "Mumbai", "0", "3"}};

    private HrStubServer server;

    @Override
    public void register(HrStubServer server) {
        this.server = server;
        server.route("recruit/completeReferral", r -> Json.reply("", suggestions(r.input())));
        server.route("recruit/searchJob", r -> Json.reply("", Json.array(search(r.input()))));
        server.route("recruit/referCandidate", this::refer);
        server.route("recruit/myReferral", r -> Json.reply("", myReferrals(Json.text(r.input(), "userId"))));
    }

    /** Referrals sent, oldest first. */
    public List<JsonObject> referrals() {
        return server.data("referral.referrals", ArrayList::new);
    }

    static boolean contains(String value, String part) {
        return value.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    /** Values of the asked field (jobcode, location or skills/title) that contain the typed text. */
    JsonArray suggestions(JsonObject input) {
        String field = Json.text(input, "fieldName");
        String typed = Json.text(input, "searchString").replace('+', ' ');
        Set<String> found = new LinkedHashSet<>();
        for (String[] job : JOBS) {
            if (field.equalsIgnoreCase("jobcode")) {
                if (contains(job[0], typed)) found.add(job[0]);
            } else if (field.equalsIgnoreCase("location")) {
                if (contains(job[3], typed)) found.add(job[3]);
            } else {
                if (contains(job[1], typed)) found.add(job[1]);
                for (String skill : job[2].split(", ")) if (contains(skill, typed)) found.add(skill);
            }
        }
        JsonArray list = new JsonArray();
        for (String value : found) list.add(value);
        return list;
    }

    static JsonObject job(String[] job) {
        JsonObject o = new JsonObject();
        o.addProperty("jobcode", job[0]);
        o.addProperty("jobTitle", job[1]);
        o.addProperty("location", job[3]);
        o.addProperty("minExperience", job[4]);
        o.addProperty("maxExperience", job[5]);
        o.addProperty("jobDescription", "<b>" + job[1] + "</b> skills: " + job[2]);
        o.addProperty("startDate", "01-12-2026");
        o.addProperty("endDate", "31-01-2027");
        o.addProperty("city", job[3]);
        o.addProperty("shareContent", "We are hiring a " + job[1] + " (" + job[0] + ") in " + job[3]);
        o.addProperty("shareLink", "https://careers.example.com/jobs/" + job[0]);
        return o;
    }

    /** One page of the jobs matching every criterion given: code, keywords or skills, location, experience range. */
    JsonObject search(JsonObject input) {
        String code = Json.text(input, "jobcode");
        String location = Json.text(input, "location");
        List<String> words = new ArrayList<>();
        if (!Json.text(input, "keywords").isEmpty()) words.add(Json.text(input, "keywords"));
        if (input.has("skills") && input.get("skills").isJsonArray()) {
            for (JsonElement skill : input.getAsJsonArray("skills")) words.add(skill.getAsString());
        }
        int min = input.has("experience") ? input.get("experience").getAsInt() : 0;
        int max = input.has("maxExperience") ? input.get("maxExperience").getAsInt() : 0;
        int page = Math.max(1, input.has("pageNo") ? input.get("pageNo").getAsInt() : 1);
        int size = Math.max(1, input.has("offset") ? input.get("offset").getAsInt() : 25);
        List<JsonObject> matches = new ArrayList<>();
        for (String[] job : JOBS) {
            if (!code.isEmpty() && !contains(job[0], code)) continue;
            if (!location.isEmpty() && !contains(job[3], location)) continue;
            boolean wordsMatch = true;
            for (String word : words) wordsMatch &= contains(job[1] + " " + job[2], word.trim());
            if (!wordsMatch) continue;
            if (min > 0 && Integer.parseInt(job[5]) < min) continue;
            if (max > 0 && Integer.parseInt(job[4]) > max) continue;
            matches.add(job(job));
        }
        JsonArray pageJobs = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(matches.size(), page * size); i++) pageJobs.add(matches.get(i));
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", matches.size());
        result.addProperty("totalPages", (matches.size() + size - 1) / size);
        result.add("jobsList", pageJobs);
        return result;
    }

    HrStubServer.Reply refer(HrStubServer.Request request) {
        JsonObject body = request.json();
        if (!body.has("requestData") || body.getAsJsonArray("requestData").size() == 0) return ExitRoutes.error("No referral sent");
        JsonObject sent = body.getAsJsonArray("requestData").get(0).getAsJsonObject();
        String[] required = {"candidateName", "email", "mobileNumber", "jobCode", "skills", "expInYear", "expInMonth"};
        for (String field : required) {
            if (Json.text(sent, field).trim().isEmpty()) return ExitRoutes.error(field + " is required");
        }
        String[] job = null;
        for (String[] j : JOBS) if (j[0].equals(Json.text(sent, "jobCode"))) job = j;
        if (job == null) return ExitRoutes.error("No open job " + Json.text(sent, "jobCode"));
        for (JsonObject earlier : referrals()) {
            if (Json.text(earlier, "email").equalsIgnoreCase(Json.text(sent, "email")) && Json.text(earlier, "jobCode").equals(job[0])) {
                return ExitRoutes.error(Json.text(sent, "candidateName") + " is already referred for " + job[0]);
            }
        }
        JsonObject referral = new JsonObject();
        referral.addProperty("userId", Json.text(sent, "userId"));
        referral.addProperty("candidateName", Json.text(sent, "candidateName"));
        referral.addProperty("email", Json.text(sent, "email"));
        referral.addProperty("jobCode", job[0]);
        referral.addProperty("jobTitle", job[1]);
        referral.addProperty("jobStatus", "Open");
        referral.addProperty("referenceDate", LocalDate.now().toString());
        referral.addProperty("stage", "Screening");
        referral.addProperty("status", "In Process");
        referral.addProperty("hasResume", sent.has("resume"));
        referrals().add(referral);
        return Json.reply(Json.text(sent, "candidateName") + " has been referred for " + job[1], new JsonArray());
    }

    JsonArray myReferrals(String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject referral : referrals()) {
            if (Json.text(referral, "userId").equals(userId)) list.add(referral);
        }
        return list;
    }
}
