package hrstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The leave part's requests (api/worklife/leave/...): the new-leave form, the day-by-day
 * duration of a leave, submission with a balance check, history and details, withdraw and
 * revert, the manager's approve and reject, and the company's holidays. Applied leaves are
 * kept in memory under "leave.leaves" (a list of JSON objects, one per leave, with "userId",
 * "status" and "stage"), so other parts' routes (e.g. the manager's task list) can read them.
 * Amounts are in HHMM of work time, as the app reads them; a working day is 8 hours (800).
 */
public final class LeaveRoutes implements HrStubServer.Routes {

    public static final String LEAVES = "leave.leaves";
    static final int DAY = 800;
    static final String PENDING = "Pending", APPROVED = "Approved", REJECTED = "Rejected",
            WITHDRAWN = "Withdrawn", CANCEL_PENDING = "Cancellation Pending", CANCELLED = "Cancelled";

    /** Leave types: id, code, description, yearly quota (HHMM), whether a reason is skipped. */
    private static final Object[][] TYPES = {
            {1, "CL", "Casual Leave", 12 * DAY, false},
            {2, "SL", "Sick Leave", 6 * DAY, false},
            {3, "LOP", "Leave Without Pay", 0, true},
            {4, "CO", "Compoff", DAY, true},
            {5, "ADL", "SGAdoptionLeave", 20 * DAY, true},
    };
    /** The comp-off day each user has earned (worked last Saturday); the Compoff type's quota is this one day. */
    public static final int COMP_OFF_LAPSE_ID = 7001;
    private static final Object[][] REASONS = {{11, 1, "Personal work"}, {12, 1, "Family function"}, {21, 2, "Fever"}};

    private HrStubServer server;
    private final AtomicInteger nextId = new AtomicInteger(100);

    @Override
    public void register(HrStubServer server) {
        this.server = server;
        String base = "api/worklife/leave/";
        server.route(base + "new-leave", r -> HrStubServer.Reply.json(newLeave(r.input())));
        server.route(base + "holidays", r -> HrStubServer.Reply.json(holidays()));
        server.route(base + "duration-details", r -> HrStubServer.Reply.json(durations(r.input())));
        server.route(base + "submit", this::submit);
        server.route(base + "history-details", r -> details(r.input()));
        server.route(base + "history", r -> HrStubServer.Reply.json(history(r.input())));
        server.route(base + "withdraw-revert", this::withdrawOrRevert);
        server.route(base + "cancellation-withdraw", this::cancellationAction);
        server.route(base + "approve", r -> decide(r.input(), true));
        server.route(base + "reject", r -> decide(r.input(), false));
        server.route("service/leave/myLeave", r -> HrStubServer.Reply.json(myLeave(r.input())));
        server.route("service/leave/load", r -> HrStubServer.Reply.json(load(r.input())));
        server.route("service/leave/submitLeave", this::submitEarlier);
        server.route("service/leave/approvalDetails", r -> earlierDetails(r.input()));
        for (String action : new String[]{"approve", "reject", "approveCancelled", "rejectCancelled", "revertFromDetails",
                "withdrawFromDetails", "withdraw", "resubmit"}) {
            server.route("service/leave/" + action, r -> earlierAction(action, r.input()));
        }
        server.route("api/worklife/upload-files/upload", this::upload);
        server.route("api/worklife/upload-files/download", this::download);
    }

    // ---- the earlier leave screens (service/leave/...): the same leaves

    /** Balance and history as the earlier My Leaves screen reads them: days, not HHMM. */
    private JsonObject myLeave(JsonObject in) {
        String userId = Json.text(in, "userId");
        JsonArray balances = new JsonArray();
        for (Object[] t : TYPES) {
            if ((int) t[3] == 0) continue;
            JsonObject b = new JsonObject();
            b.addProperty("leaveType", (String) t[2]);
            b.addProperty("annualQuota", days(toMinutes((int) t[3])));
            b.addProperty("currentBalance", days(toMinutes((int) t[3]) - minutesTaken(userId, (int) t[0])));
            balances.add(b);
        }
        JsonArray history = new JsonArray();
        synchronized (leaves()) {
            for (int i = leaves().size() - 1; i >= 0; i--) {
                JsonObject leave = leaves().get(i);
                if (!leave.get("userId").getAsString().equals(userId)) continue;
                String status = leave.get("status").getAsString();
                JsonObject h = new JsonObject();
                h.addProperty("employeeLeaveID", leave.get("leaveId").getAsString());
                h.addProperty("leaveTypeId", leave.get("leaveTypeId").getAsString());
                h.addProperty("myLeaveCode", leave.get("leaveTypeCode").getAsString());
                h.addProperty("myLeaveType", leave.get("leaveTypeCode").getAsString());
                h.addProperty("myLeaveReason", leave.get("leaveReasonCode").getAsString());
                h.addProperty("myLeaveStartDate", leave.get("startDate").getAsString());
                h.addProperty("myLeaveEndDate", leave.get("endDate").getAsString());
                h.addProperty("myLeaveDuration", days(toMinutes(leave.get("leaveCount").getAsInt())));
                h.addProperty("myLeaveStatus", status);
                h.addProperty("statusMessage", status);
                h.addProperty("revertButtonRendered", status.equals(PENDING));
                h.addProperty("withdrawButtonRendered", status.equals(APPROVED));
                history.add(h);
            }
        }
        JsonObject data = new JsonObject();
        data.add("myLeaveList", history);
        data.add("leaveBalanceTO", balances);
        data.add("compOffBalanceList", new JsonArray());
        JsonObject reply = Json.ok("");
        reply.add("responseData", Json.array(data));
        return reply;
    }

    /** The earlier new-leave form: types with their reasons and durations, balances and holidays. */
    private JsonObject load(JsonObject in) {
        JsonObject data = myLeave(in).getAsJsonArray("responseData").get(0).getAsJsonObject();
        JsonArray types = new JsonArray();
        for (Object[] t : TYPES) {
            JsonObject type = new JsonObject();
            type.addProperty("leaveTypeId", String.valueOf(t[0]));
            type.addProperty("leaveType", (String) t[2]);
            type.addProperty("leaveTypeDescription", (String) t[2]);
            JsonArray reasons = new JsonArray();
            for (Object[] r : REASONS) {
                if ((int) r[1] != (int) t[0]) continue;
                JsonObject reason = new JsonObject();
                reason.addProperty("leaveReasonId", String.valueOf(r[0]));
                reason.addProperty("leaveReason", (String) r[2]);
                reasons.add(reason);
            }
            type.add("leaveReasonList", reasons);
            JsonArray durations = new JsonArray();
            String[][] d = {{"1", "Full Day"}, {"2", "First Half"}, {"3", "Second Half"}};
            for (String[] duration : d) {
                JsonObject o = new JsonObject();
                o.addProperty("durationTypeId", duration[0]);
                o.addProperty("durationType", duration[1]);
                durations.add(o);
            }
            type.add("durationList", durations);
            types.add(type);
        }
        JsonArray holidays = new JsonArray();
        for (JsonElement h : holidays().getAsJsonArray("outputData")) {
            LocalDate date = LocalDate.parse(h.getAsJsonObject().get("holiday").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("holidayName", h.getAsJsonObject().get("holidayName").getAsString());
            o.addProperty("holidayDateAsString", date.format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")));
            o.addProperty("day", date.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH));
            holidays.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("leaveBalanceTO", data.get("leaveBalanceTO"));
        out.add("leaveTypeIdsList", types);
        out.add("holidayList", holidays);
        out.add("compOffBalanceList", new JsonArray());
        JsonObject reply = Json.ok("");
        reply.add("responseData", Json.array(out));
        return reply;
    }

    /** The earlier form sends d-M-yyyy dates and a duration type; halves count half a day each working day. */
    private HrStubServer.Reply submitEarlier(HrStubServer.Request r) {
        JsonObject in = r.input();
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("d-M-yyyy");
        LocalDate start, end;
        try {
            start = LocalDate.parse(Json.text(in, "startDate"), f);
            end = LocalDate.parse(Json.text(in, "endDate"), f);
        } catch (RuntimeException e) {
            return error("Please select valid dates");
        }
        boolean half = !"Full Day".equalsIgnoreCase(Json.text(in, "leaveDuration"));
        int minutes = 0;
        Map<LocalDate, String> holidays = holidayDates();
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            boolean off = d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY || holidays.containsKey(d);
            if (!off) minutes += toMinutes(DAY) / (half ? 2 : 1);
        }
        int typeId = intOrZero(Json.text(in, "leaveTypeId"));
        JsonObject duration = new JsonObject();
        duration.addProperty("durationType", Json.text(in, "leaveDuration"));
        HrStubServer.Reply reply = store(Json.text(in, "userId"), "", typeId, intOrZero(Json.text(in, "leaveReasonId")), Json.text(in, "leaveReason"),
                start, end, toHhmm(minutes), Json.text(in, "comment"), "", "", Json.array(duration));
        return earlier(reply);
    }

    /** The earlier approval screen's view of a leave task (the task's instanceID is the leave id). */
    private HrStubServer.Reply earlierDetails(JsonObject in) {
        JsonObject leave = leave(intOrZero(Json.text(in.getAsJsonObject("leaveTaskDetailsTO"), "instanceID")));
        if (leave == null) return earlier(error("No such leave"));
        JsonObject d = new JsonObject();
        d.addProperty("employeeLeaveId", leave.get("leaveId").getAsString());
        d.addProperty("employeeId", leave.get("employeeId").getAsString());
        PeopleRoutes.Employee person = PeopleRoutes.person(server, leave.get("userId").getAsString());
        if (person != null) d.addProperty("Designation", person.designation);
        d.addProperty("orgHeirarchy", "Company>Engineering");
        d.addProperty("leaveTypeId", leave.get("leaveTypeId").getAsString());
        d.addProperty("leaveType", leave.get("leaveTypeCode").getAsString());
        for (Object[] t : TYPES) if ((int) t[0] == leave.get("leaveTypeId").getAsInt()) d.addProperty("leaveDescription", (String) t[2]);
        d.addProperty("leaveReasonId", leave.get("leaveReasonId").getAsString());
        d.addProperty("leaveReason", leave.get("leaveReasonCode").getAsString());
        d.addProperty("startDate", leave.get("startDate").getAsString());
        d.addProperty("endDate", leave.get("endDate").getAsString());
        d.addProperty("totalLeaveCount", days(toMinutes(leave.get("leaveCount").getAsInt())));
        d.addProperty("Comments", Json.text(leave, "comments"));
        d.addProperty("managerComments", Json.text(leave, "managerComments"));
        d.addProperty("stageId", "1");
        JsonObject flags = new JsonObject();
        for (String f : new String[]{"startDateRendered", "endDateRendered", "leaveTypeRendered", "leaveReasonRendered",
                "managerCommentRendered", "employeeCommentRendered"}) {
            flags.addProperty(f, "true");
        }
        JsonArray durations = leave.getAsJsonArray("durationTOList");
        if (durations.size() > 0) flags.add("durationType", durations.get(0).getAsJsonObject().get("durationType"));
        d.add("durationList", Json.array(flags));
        JsonObject reply = Json.ok("");
        reply.add("responseData", Json.array(d));
        return HrStubServer.Reply.json(reply);
    }

    /**
     * The earlier screens' actions on one leave (employeeLeaveId or empLeaveID), through the same
     * states as the newer requests.
     */
    private HrStubServer.Reply earlierAction(String action, JsonObject in) {
        String id = in.has("employeeLeaveId") ? Json.text(in, "employeeLeaveId") : Json.text(in, "empLeaveID");
        JsonObject request = new JsonObject();
        request.addProperty("leaveId", intOrZero(id));
        request.addProperty("managerComment", Json.text(in, "managerComments"));
        request.addProperty("withdrawComment", Json.text(in, "withdrawlComment"));
        switch (action) {
            case "approve":
            case "approveCancelled":
                return earlier(decide(request, true));
            case "reject":
            case "rejectCancelled":
                return earlier(decide(request, false));
            case "revertFromDetails":
            case "withdrawFromDetails":
                request.addProperty("revert", action.equals("revertFromDetails"));
                return earlier(withdrawOrRevert(new HrStubServer.Request("POST", "", null, new LinkedHashMap<>(), request.toString())));
            default:
                request.addProperty("actionType", action.equals("withdraw") ? "WITHDRAW" : "SUBMIT");
                return earlier(cancellationAction(new HrStubServer.Request("POST", "", null, new LinkedHashMap<>(), request.toString())));
        }
    }

    /** The earlier screens read a refusal from messageCode.code in a 200 answer. */
    private static HrStubServer.Reply earlier(HrStubServer.Reply reply) {
        return reply.status == 500 ? new HrStubServer.Reply(200, reply.contentType, reply.body) : reply;
    }

    /** Minutes of work time as days, e.g. 960 gives "2" and 1200 gives "2.5". */
    private static String days(int minutes) {
        double d = minutes / (double) toMinutes(DAY);
        return d == Math.floor(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    // ---- attachments

    /** Where a file goes: the token's "Module|folder|tenant|..." gives "Module/folder/tenant/<file>". */
    private HrStubServer.Reply upload(HrStubServer.Request r) {
        String token = part(r.body, "token");
        String fileName = between(r.body, "filename=\"", "\"");
        if (token == null || fileName == null) return HrStubServer.Reply.status(400, "token and file required");
        String[] t = token.split("\\|");
        String path = (t.length >= 3 ? t[0] + "/" + t[1] + "/" + t[2] : token.replace('|', '/')) + "/" + fileName;
        int start = r.body.indexOf("\r\n\r\n", r.body.indexOf("filename=\"")) + 4;
        int end = r.body.indexOf("\r\n--", start);
        String content = start >= 4 && end > start ? r.body.substring(start, end) : "";
        server.<Map<String, String>>data("leave.uploads", LinkedHashMap::new).put(path, content);
        return new HrStubServer.Reply(200, "text/plain", ("File uploaded successfully)" + path).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private HrStubServer.Reply download(HrStubServer.Request r) {
        String token = r.query == null ? "" : r.query.replaceFirst("^.*filetoken=", "");
        String content = server.<Map<String, String>>data("leave.uploads", LinkedHashMap::new).get(java.net.URLDecoder.decode(token, java.nio.charset.StandardCharsets.UTF_8));
        if (content == null) return HrStubServer.Reply.status(404, "no such file");
        return new HrStubServer.Reply(200, "application/octet-stream", content.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** A text part's value in a multipart body. */
    private static String part(String body, String name) {
        int at = body.indexOf("name=\"" + name + "\"");
        if (at < 0) return null;
        int start = body.indexOf("\r\n\r\n", at) + 4;
        int end = body.indexOf("\r\n--", start);
        return end > start ? body.substring(start, end) : null;
    }

    private static String between(String body, String from, String to) {
        int at = body.indexOf(from);
        if (at < 0) return null;
        int start = at + from.length();
        int end = body.indexOf(to, start);
        return end > start ? body.substring(start, end) : null;
    }

    /** The applied leaves, oldest first. */
    public List<JsonObject> leaves() {
        return server.data(LEAVES, ArrayList::new);
    }

    public JsonObject leave(int leaveId) {
        synchronized (leaves()) {
            for (JsonObject leave : leaves()) {
                if (leave.get("leaveId").getAsInt() == leaveId) return leave;
            }
        }
        return null;
    }

    // ---- the new-leave form and balances

    private JsonObject newLeave(JsonObject in) {
        String userId = Json.text(in, "userId");
        JsonArray types = new JsonArray(), reasons = new JsonArray(), quotas = new JsonArray();
        for (Object[] t : TYPES) {
            JsonObject type = new JsonObject();
            type.addProperty("leaveTypeId", (int) t[0]);
            type.addProperty("leaveTypeCode", (String) t[1]);
            type.addProperty("leaveTypeDescription", (String) t[2]);
            type.addProperty("skipLeaveReason", (boolean) t[4]);
            type.addProperty("applyNextYearLeave", false);
            type.addProperty("hourly", true);
            types.add(type);
            int used = minutesTaken(userId, (int) t[0]);
            int quota = toMinutes((int) t[3]);
            JsonObject q = new JsonObject();
            q.addProperty("leaveQuotaId", 1000 + (int) t[0]);
            q.addProperty("leaveTypeId", (int) t[0]);
            q.addProperty("leaveTypeCode", (String) t[1]);
            q.addProperty("leaveTypeDescription", (String) t[2]);
            q.addProperty("hourly", true);
            q.addProperty("annualQuota", (int) t[3]);
            q.addProperty("availTillDate", toHhmm(used));
            q.addProperty("currentBalance", toHhmm(quota - used));
            quotas.add(q);
        }
        for (Object[] r : REASONS) {
            JsonObject reason = new JsonObject();
            reason.addProperty("leaveReasonId", (int) r[0]);
            reason.addProperty("leaveTypeId", (int) r[1]);
            reason.addProperty("leaveReasonCode", (String) r[2]);
            reasons.add(reason);
        }
        JsonObject policy = new JsonObject();
        policy.addProperty("LEAVECONFIG-GROUP-POLICY", 1);
        policy.addProperty("CALENDAR-HOLIDAY-POLICY", 1);
        JsonObject info = new JsonObject();
        info.add("leaveTOList", types);
        info.add("leaveReasonTOList", reasons);
        info.add("leaveQuotaTOList", quotas);
        JsonArray compOffs = new JsonArray();
        int compOffLeft = toMinutes(DAY) - minutesTaken(userId, 4);
        if (compOffLeft > 0) {
            LocalDate worked = LocalDate.now().with(java.time.temporal.TemporalAdjusters.previous(DayOfWeek.SATURDAY));
            JsonObject c = new JsonObject();
            c.addProperty("leaveLapseID", COMP_OFF_LAPSE_ID);
            c.addProperty("compOffDate", worked.toString());
            c.addProperty("compOffDateString", worked.toString());
            c.addProperty("leavesLeft", toHhmm(compOffLeft));
            c.addProperty("daysLeftToExpire", 90 - (int) java.time.temporal.ChronoUnit.DAYS.between(worked, LocalDate.now()));
            compOffs.add(c);
        }
        info.add("compOffDates", compOffs);
        info.add("leaveEntitlementTOList", new JsonArray());
        info.add("groupPolicyMap", policy);
        info.addProperty("hourlyWeightage", DAY);
        info.addProperty("calendarEndDateString", LocalDate.now().getYear() + 1 + "-12-31");
        JsonObject security = new JsonObject();
        for (String field : new String[]{"leaveType:Leave Type", "leaveReason:Leave Reason", "startDate:Start Date",
                "endDate:End Date", "anyOtherReason:Comment", "attachFile:Upload File", "lbAnnualQuota:Annual Quota",
                "lbAvailedTillDate:Availed Till Date", "lbCurrentBalance:Current Balance", "compOff:Comp Off Date",
                "adoptedDateOfBirth:Child Date of Birth", "dateOfAdoption:Date of Adoption", "dateOfIntent:Formal Date of Adoption",
                "birthCertificateNumber:Birth Certificate Number"}) {
            String[] f = field.split(":");
            security.add(f[0], flags(true, f[0].equals("leaveType") || f[0].equals("leaveReason"), f[1]));
        }
        for (String hidden : new String[]{"expectedDateOfDelivery", "dateOfDeath", "contact", "address"}) {
            security.add(hidden, flags(false, false, hidden));
        }
        JsonObject out = new JsonObject();
        out.add("securityMap", security);
        out.add("newLeaveRequestInfo", info);
        JsonObject reply = Json.ok("");
        reply.add("outputData", out);
        return reply;
    }

    /** A field's flags as the app reads them: [visible, editable, mandatory, hint, label]. */
    private static JsonArray flags(boolean visible, boolean mandatory, String label) {
        JsonArray a = new JsonArray();
        a.add(String.valueOf(visible));
        a.add("true");
        a.add(String.valueOf(mandatory));
        a.add(label);
        a.add(label);
        return a;
    }

    /** Minutes of leave of this type the user has pending or approved (a cancellation pending still counts). */
    private int minutesTaken(String userId, int typeId) {
        int total = 0;
        synchronized (leaves()) {
            for (JsonObject leave : leaves()) {
                String status = leave.get("status").getAsString();
                if (leave.get("userId").getAsString().equals(userId) && leave.get("leaveTypeId").getAsInt() == typeId
                        && (status.equals(PENDING) || status.equals(APPROVED) || status.equals(CANCEL_PENDING))) {
                    total += toMinutes(leave.get("leaveCount").getAsInt());
                }
            }
        }
        return total;
    }

    static int toMinutes(int hhmm) {
        int sign = hhmm < 0 ? -1 : 1;
        hhmm = Math.abs(hhmm);
        return sign * ((hhmm / 100) * 60 + hhmm % 100);
    }

    static int toHhmm(int minutes) {
        int sign = minutes < 0 ? -1 : 1;
        minutes = Math.abs(minutes);
        return sign * ((minutes / 60) * 100 + minutes % 60);
    }

    // ---- holidays and the days of a leave

    private static Map<LocalDate, String> holidayDates() {
        int year = LocalDate.now().getYear();
        Map<LocalDate, String> h = new LinkedHashMap<>();
        for (int y = year; y <= year + 1; y++) {
            h.put(LocalDate.of(y, 1, 1), "New Year's Day");
            h.put(LocalDate.of(y, 5, 1), "Labour Day");
            h.put(LocalDate.of(y, 12, 25), "Christmas Day");
        }
        return h;
    }

    private JsonObject holidays() {
        JsonArray list = new JsonArray();
        int year = LocalDate.now().getYear();
        for (Map.Entry<LocalDate, String> e : holidayDates().entrySet()) {
            if (e.getKey().getYear() != year) continue;
            JsonObject item = new JsonObject();
            item.addProperty("holiday", e.getKey().toString());
            item.addProperty("holidayName", e.getValue());
            list.add(item);
        }
        JsonObject reply = Json.ok("");
        reply.add("outputData", list);
        return reply;
    }

    private JsonObject durations(JsonObject in) {
        LocalDate start = LocalDate.parse(Json.text(in, "startDate"));
        LocalDate end = LocalDate.parse(Json.text(in, "endDate"));
        if (end.isBefore(start)) end = start;
        JsonArray days = new JsonArray();
        Map<LocalDate, String> holidays = holidayDates();
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            boolean weekend = d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY;
            boolean holiday = holidays.containsKey(d);
            JsonObject day = new JsonObject();
            day.addProperty("date", d.toString());
            day.addProperty("dateString", d.toString());
            day.addProperty("dateId", d.getYear() * 10000 + d.getMonthValue() * 100 + d.getDayOfMonth());
            day.addProperty("shiftName", holiday ? "Holiday" : weekend ? "Weekly Off" : "General Shift");
            day.addProperty("active", !holiday && !weekend);
            day.addProperty("durationWeightage", holiday || weekend ? 0 : DAY);
            day.addProperty("durationType", "Full Day");
            day.addProperty("durationSysType", "Full Day");
            day.addProperty("durationTypeId", 1);
            if (!holiday && !weekend) {
                JsonObject time = new JsonObject();
                time.addProperty("startTime", "09:00");
                time.addProperty("endTime", "17:00");
                JsonArray times = new JsonArray();
                times.add(time);
                day.add("timeToList", times);
            }
            days.add(day);
        }
        JsonArray types = new JsonArray();
        String[][] t = {{"1", "Full Day"}, {"2", "First Half"}, {"3", "Second Half"}, {"4", "Hourly"}};
        for (String[] type : t) {
            JsonObject o = new JsonObject();
            o.addProperty("durationTypeId", Integer.parseInt(type[0]));
            o.addProperty("durationType", type[1]);
            o.addProperty("durationSysType", type[1]);
            o.addProperty("durationWeightage", type[0].equals("1") ? DAY : DAY / 2);
            o.addProperty("hourlyWeightage", DAY);
            types.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("durationTOList", days);
        out.add("durationTypeList", types);
        JsonObject reply = Json.ok("");
        reply.add("outputData", out);
        return reply;
    }

    // ---- submission

    private static HrStubServer.Reply error(String message) {
        byte[] body = Json.GSON.toJson(Json.envelope("EC500", message)).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return new HrStubServer.Reply(500, "application/json", body);
    }

    private HrStubServer.Reply submit(HrStubServer.Request r) {
        JsonObject in = r.input();
        int typeId = in.has("leaveTypeId") ? in.get("leaveTypeId").getAsInt() : 0;
        int reasonId = in.has("leaveReasonId") ? in.get("leaveReasonId").getAsInt() : 0;
        String startText = Json.text(in, "startDate"), endText = Json.text(in, "endDate");
        if (startText.isEmpty() || endText.isEmpty()) return error("Please select the leave dates");
        int count = in.has("leaveCount") ? in.get("leaveCount").getAsInt() : 0;
        // A comp-off is taken against an earned day; an adoption leave needs the adoption's dates.
        if (typeId == 4 && (!in.has("selectedCompOff") || in.get("selectedCompOff").getAsInt() != COMP_OFF_LAPSE_ID)) {
            return error("Please select a comp-off date");
        }
        if (typeId == 5 && (Json.text(in, "dateOfAdoption").isEmpty() || Json.text(in, "adoptedDateOfBirth").isEmpty())) {
            return error("Please enter the adoption details");
        }
        return store(Json.text(in, "userId"), Json.text(in, "employeeId"), typeId, reasonId, Json.text(in, "leaveReason"),
                LocalDate.parse(startText), LocalDate.parse(endText), count, Json.text(in, "comment"), Json.text(in, "fileName"),
                Json.text(in, "attachmentPath"), in.has("durationTOList") ? in.get("durationTOList") : new JsonArray());
    }

    /** Checks and keeps a leave: known type, a reason where the type asks one, dates in order, no overlap, enough balance. */
    private HrStubServer.Reply store(String userId, String employeeId, int typeId, int reasonId, String reasonCode, LocalDate start,
                                     LocalDate end, int count, String comment, String fileName, String filePath, JsonElement durations) {
        Object[] type = null;
        for (Object[] t : TYPES) if ((int) t[0] == typeId) type = t;
        if (type == null) return error("Please select a leave type");
        if (!(boolean) type[4] && reasonId <= 0) return error("Please select a leave reason");
        if (end.isBefore(start)) return error("End date should be after start date");
        if (count <= 0) return error("The selected dates hold no working day");
        synchronized (leaves()) {
            for (JsonObject other : leaves()) {
                String status = other.get("status").getAsString();
                boolean live = status.equals(PENDING) || status.equals(APPROVED) || status.equals(CANCEL_PENDING);
                if (live && other.get("userId").getAsString().equals(userId)
                        && !LocalDate.parse(other.get("startDate").getAsString()).isAfter(end)
                        && !LocalDate.parse(other.get("endDate").getAsString()).isBefore(start)) {
                    return error("Leave is already applied for these dates");
                }
            }
            int quota = toMinutes((int) type[3]);
            // A type without a quota (leave without pay) is not limited by a balance.
            if (quota > 0) {
                int balance = quota - minutesTaken(userId, typeId);
                if (toMinutes(count) > balance) {
                    return error("Insufficient leave balance: " + Math.max(balance, 0) / 60.0 / (DAY / 100) + " day(s) left");
                }
            }
            JsonObject leave = new JsonObject();
            int id = nextId.incrementAndGet();
            leave.addProperty("leaveId", id);
            leave.addProperty("userId", userId);
            leave.addProperty("employeeId", employeeId);
            leave.addProperty("leaveTypeId", typeId);
            leave.addProperty("leaveTypeCode", (String) type[1]);
            leave.addProperty("leaveReasonId", reasonId);
            leave.addProperty("leaveReasonCode", reasonCode);
            leave.addProperty("skipLeaveReason", (boolean) type[4]);
            leave.addProperty("startDate", start.toString());
            leave.addProperty("endDate", end.toString());
            leave.addProperty("leaveCount", count);
            leave.addProperty("comments", comment);
            leave.addProperty("fileName", fileName);
            leave.addProperty("filePath", filePath);
            leave.add("durationTOList", durations);
            leave.addProperty("status", PENDING);
            leave.addProperty("stage", "Aproval");
            leaves().add(leave);
            task(leave);
            JsonObject reply = Json.ok("Leave applied successfully");
            JsonObject out = new JsonObject();
            out.addProperty("leaveId", id);
            reply.add("outputData", out);
            return HrStubServer.Reply.json(reply);
        }
    }

    // ---- history and details

    private JsonObject history(JsonObject in) {
        String userId = Json.text(in, "userId");
        JsonArray list = new JsonArray();
        synchronized (leaves()) {
            for (int i = leaves().size() - 1; i >= 0; i--) {
                JsonObject leave = leaves().get(i);
                if (!leave.get("userId").getAsString().equals(userId)) continue;
                String status = leave.get("status").getAsString();
                JsonObject item = new JsonObject();
                item.addProperty("leaveRequestId", leave.get("leaveId").getAsInt());
                item.addProperty("leaveTypeCode", leave.get("leaveTypeCode").getAsString());
                item.addProperty("startDateString", leave.get("startDate").getAsString());
                item.addProperty("endDateString", leave.get("endDate").getAsString());
                item.addProperty("leaveCount", leave.get("leaveCount").getAsInt());
                item.addProperty("hourlyWeightage", DAY);
                item.addProperty("hourly", true);
                item.addProperty("leaveStatus", status);
                item.addProperty("workflowModuleId", 1);
                item.addProperty("workFlowStageType", leave.get("stage").getAsString());
                // Pending leaves can be withdrawn; approved ones can be sent for cancellation.
                item.addProperty("revertable", status.equals(PENDING) || status.equals(APPROVED));
                item.addProperty("editable", status.equals(APPROVED));
                list.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.add("listResponse", list);
        JsonObject reply = Json.ok("");
        reply.add("outputData", out);
        return reply;
    }

    private HrStubServer.Reply details(JsonObject in) {
        JsonObject leave = leave(in.has("leaveId") ? in.get("leaveId").getAsInt() : 0);
        if (leave == null) return error("No such leave");
        JsonObject listing = new JsonObject();
        listing.addProperty("leaveId", leave.get("leaveId").getAsInt());
        listing.addProperty("userId", intOrZero(leave.get("userId").getAsString()));
        listing.addProperty("employeeID", intOrZero(leave.get("employeeId").getAsString()));
        for (String key : new String[]{"leaveTypeCode", "leaveReasonCode", "comments", "fileName", "filePath", "managerComments", "employeeWithdrawComments"}) {
            if (leave.has(key)) listing.add(key, leave.get(key));
        }
        listing.addProperty("skipLeaveReason", leave.get("skipLeaveReason").getAsBoolean());
        listing.addProperty("startDateString", leave.get("startDate").getAsString());
        listing.addProperty("endDateString", leave.get("endDate").getAsString());
        listing.addProperty("leaveCount", leave.get("leaveCount").getAsInt());
        listing.addProperty("hourlyWeightage", DAY);
        listing.addProperty("hourly", true);
        listing.addProperty("statusMessage", leave.get("status").getAsString());
        JsonObject task = new JsonObject();
        task.add("leaveListingTO", listing);
        task.add("durationTOList", leave.get("durationTOList"));
        JsonObject security = new JsonObject();
        for (String field : new String[]{"leaveType:Leave Type", "leaveReason:Leave Reason", "startDate:Start Date", "endDate:End Date",
                "leaveDurationSection:Leave Duration", "anyOtherReason:Employee Comment", "attachedFile:Attachment",
                "l1ManagerComments:Manager Comments", "employeeWithdrawComments:Withdraw Comment", "actionButtonsSection:Actions",
                "approveButton:Approve", "rejectButton:Reject", "submitButton:Submit", "withdrawButton:Withdraw",
                "cancelActionButtonsSection:Actions", "cancelApproveButton:Approve Cancellation", "cancelRejectButton:Reject Cancellation",
                "withdraw:Cancel Leave", "revertbtn:Withdraw"}) {
            String[] f = field.split(":");
            security.add(f[0], flags(true, false, f[1]));
        }
        security.add("managersComments", flags(true, true, "Manager Comments"));
        String status = leave.get("status").getAsString();
        JsonArray actions = new JsonArray();
        if (status.equals(PENDING)) {
            actions.add(action("APPROVE", "Aproval"));
            actions.add(action("REJECT", "Aproval"));
        } else if (status.equals(CANCEL_PENDING)) {
            actions.add(action("APPROVE", "Cancel approval"));
            actions.add(action("REJECT", "Cancel approval"));
        } else if (status.equals(REJECTED)) {
            actions.add(action("WITHDRAW", "Reject"));
            actions.add(action("SUBMIT", "Reject"));
        }
        JsonObject out = new JsonObject();
        out.add("leaveTaskDetail", task);
        out.add("securityMap", security);
        out.add("actionList", actions);
        JsonObject reply = Json.ok("");
        reply.add("outputData", out);
        return HrStubServer.Reply.json(reply);
    }

    private static JsonObject action(String type, String stage) {
        JsonObject a = new JsonObject();
        a.addProperty("actionType", type);
        a.addProperty("stageType", stage);
        return a;
    }

    // ---- state changes

    /** revert true withdraws a pending leave; false asks to cancel an approved one. */
    private HrStubServer.Reply withdrawOrRevert(HrStubServer.Request r) {
        JsonObject in = r.input();
        JsonObject leave = leave(in.has("leaveId") ? in.get("leaveId").getAsInt() : 0);
        if (leave == null) return error("No such leave");
        boolean revert = in.has("revert") && in.get("revert").getAsBoolean();
        String status = leave.get("status").getAsString();
        leave.addProperty("employeeWithdrawComments", Json.text(in, "withdrawComment").trim());
        if (revert && status.equals(PENDING)) {
            move(leave, WITHDRAWN, "Withdrawn");
            return done("Leave withdrawn successfully", leave);
        }
        if (!revert && status.equals(APPROVED)) {
            move(leave, CANCEL_PENDING, "Cancel approval");
            return done("Leave cancellation sent for approval", leave);
        }
        return error("This leave can no longer be changed (" + status + ")");
    }

    /** SUBMIT sends a rejected leave for approval again; WITHDRAW drops it. */
    private HrStubServer.Reply cancellationAction(HrStubServer.Request r) {
        JsonObject in = r.input();
        JsonObject leave = leave(in.has("leaveId") ? in.get("leaveId").getAsInt() : 0);
        if (leave == null) return error("No such leave");
        if (!leave.get("status").getAsString().equals(REJECTED)) return error("Only a rejected leave can be withdrawn or submitted again");
        if ("WITHDRAW".equalsIgnoreCase(Json.text(in, "actionType"))) {
            move(leave, WITHDRAWN, "Withdrawn");
            return done("Leave withdrawn successfully", leave);
        }
        move(leave, PENDING, "Aproval");
        return done("Leave submitted again for approval", leave);
    }

    private HrStubServer.Reply decide(JsonObject in, boolean approve) {
        JsonObject leave = leave(in.has("leaveId") ? in.get("leaveId").getAsInt() : 0);
        if (leave == null) return error("No such leave");
        String comment = Json.text(in, "managerComment").trim();
        if (comment.isEmpty()) return error("Please enter Manager Comments");
        String status = leave.get("status").getAsString();
        leave.addProperty("managerComments", comment);
        if (status.equals(PENDING)) {
            if (approve) move(leave, APPROVED, "Approved");
            else move(leave, REJECTED, "Reject");
            return done(approve ? "Leave approved successfully" : "Leave rejected successfully", leave);
        }
        if (status.equals(CANCEL_PENDING)) {
            if (approve) move(leave, CANCELLED, "Cancelled");
            else move(leave, APPROVED, "Leave cancel rejected");
            return done(approve ? "Leave cancellation approved" : "Leave cancellation rejected", leave);
        }
        return error("This leave is not awaiting approval (" + status + ")");
    }

    private void move(JsonObject leave, String status, String stage) {
        leave.addProperty("status", status);
        leave.addProperty("stage", stage);
        task(leave);
    }

    /**
     * The leave's task on the home list while it waits on someone: the manager's approval of the
     * leave or of its cancellation, or the employee's choice on a rejected leave; else none.
     */
    private void task(JsonObject leave) {
        String stage = leave.get("stage").getAsString(), id = leave.get("leaveId").getAsString();
        String name = stage.equals("Aproval") ? "Leave Approval" : stage.equals("Cancel approval") ? "Leave Cancellation Approval"
                : stage.equals("Reject") ? "Leave Rejected" : null;
        JsonObject t = null;
        String userId = leave.get("userId").getAsString();
        if (name != null) {
            String employeeId = leave.get("employeeId").getAsString();
            // The earlier screens know a rejected leave (not a rejected cancellation) by its stage name "Rejected".
            t = HomeRoutes.task(id, "Leave", stage.equals("Reject") ? "Rejected" : name, leave.get("status").getAsString(), name,
                    HomeRoutes.employeeName(server, leave.get("userId").getAsString(), employeeId));
            t.addProperty("workFlowStageType", stage);
            t.addProperty("stageId", "1");
            t.addProperty("employeeCode", employeeId);
        }
        HomeRoutes.putTask(server, "Leave", id, stage.equals("Reject") ? userId : PeopleRoutes.managerOf(server, userId), t);
    }

    private static HrStubServer.Reply done(String message, JsonObject leave) {
        JsonObject reply = Json.ok(message);
        JsonObject out = new JsonObject();
        out.addProperty("leaveId", leave.get("leaveId").getAsInt());
        out.addProperty("status", leave.get("status").getAsString());
        reply.add("outputData", out);
        return HrStubServer.Reply.json(reply);
    }

    private static int intOrZero(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
