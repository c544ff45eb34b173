package hrstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Attendance, as the app's attendance screens ask for it (POST .../service/attendance/<name>/<org>/<version>
 * with the fields under "input"). Punches are kept in memory per user and day (dd-MM-yyyy): the
 * first punch of a day is its in time, every later one its out time. A regularization corrects a
 * day's times; it stays "Pending" (a task on the manager's My Tasks) until the manager approves it
 * (the day then shows the corrected times) or rejects it; the employee withdraws a rejected one or
 * sends it again. The office (worksite, permissible distance, shift premises) is the one
 * configured below.
 */
public final class AttendanceRoutes implements HrStubServer.Routes {

    static final String OFFICE_LAT = "12.9716";
    static final String OFFICE_LNG = "77.5946";
    static final String DISTANCE_LIMIT = "200";
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH);
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy EEE", Locale.ENGLISH);

    /** One user's day: the punch times as the app sent them ("hh:mm"). */
    static final class Day {
        String in, out, location;
        int premiseId;
    }

    /** One regularized day. */
    static final class Regularization {
        int id;
        String userId, date, in, out, comment, status = "Pending", managerComment = "";
        int reasonId, typeId, premiseId;
    }

    private HrStubServer server;

    @Override
    public void register(HrStubServer server) {
        this.server = server;
        server.route("attendance/fetchPunchTime", r -> reply("", punchState(user(r))));
        server.route("attendance/savePunchTime", this::punch);
        server.route("attendance/listAttendance-With-Form-Security", this::list);
        server.route("attendance/regularizationFields", r -> reply("", fields()));
        server.route("attendance/regularize", this::regularize);
        server.route("attendance/regularizationApproval", this::approvalData);
        server.route("attendance/approveRegularization", r -> decide(r, "Pending", "Approved", "Regularization approved"));
        server.route("attendance/approvalSubmit", r -> decide(r, "Pending", "Rejected", "Regularization rejected"));
        server.route("attendance/withdrawRegularization", r -> decide(r, "Rejected", "Withdrawn", "Regularization withdrawn"));
        server.route("attendance/resubmitRegularization", r -> decide(r, "Rejected", "Pending", "Regularization submitted for approval"));
    }

    Map<String, Map<String, Day>> punches() {
        return server.data("attendance.punches", LinkedHashMap::new);
    }

    List<Regularization> regularizations() {
        return server.data("attendance.regularizations", ArrayList::new);
    }

    private static String user(HrStubServer.Request r) {
        return Json.text(r.input(), "userId");
    }

    private static HrStubServer.Reply reply(String message, JsonObject item) {
        JsonObject reply = Json.ok(message);
        reply.add("responseData", item == null ? new JsonArray() : Json.array(item));
        return HrStubServer.Reply.json(reply);
    }

    private static HrStubServer.Reply error(String message) {
        return HrStubServer.Reply.json(Json.envelope("EC202", message));
    }

    private synchronized Day day(String userId, String date) {
        return punches().computeIfAbsent(userId, k -> new LinkedHashMap<>()).get(date);
    }

    /** Today's punches of the user plus the office the punch screen checks the distance to. */
    private JsonObject punchState(String userId) {
        Day today = day(userId, LocalDate.now().format(DAY));
        JsonObject o = new JsonObject();
        o.addProperty("isPunched", today != null);
        o.addProperty("singlepunchIn", "false");
        o.addProperty("latitude", OFFICE_LAT);
        o.addProperty("longitude", OFFICE_LNG);
        o.addProperty("attendanceDistanceLimit", DISTANCE_LIMIT);
        o.addProperty("punchInTime", today == null ? "" : today.in);
        o.addProperty("punchOutTime", today == null || today.out == null ? "" : today.out);
        o.addProperty("isGeoFencingExempt", false);
        o.addProperty("isOutBeforeIn", false);
        o.addProperty("shiftStartTime", "10AM");
        o.addProperty("shiftEndTime", "7PM");
        JsonArray shifts = new JsonArray();
        shifts.add(option(1, "Office"));
        shifts.add(option(2, "Work From Home"));
        o.add("shiftList", shifts);
        return o;
    }

    private static JsonObject option(int value, String label) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("label", label);
        return o;
    }

    /** A punch from the office premise must come from within the permissible distance. */
    private HrStubServer.Reply punch(HrStubServer.Request r) {
        JsonObject in = r.input();
        String userId = user(r), date = Json.text(in, "punchDate"), time = Json.text(in, "punchTime");
        if (userId.isEmpty() || date.isEmpty() || time.isEmpty()) return error("Punch date and time are required");
        int premise = in.has("shiftPremiseId") ? in.get("shiftPremiseId").getAsInt() : 0;
        if (premise == 1 && distance(in.get("latitudeCoordinate").getAsDouble(), in.get("longitudeCoordinate").getAsDouble())
                > Double.parseDouble(DISTANCE_LIMIT)) {
            return error("You are not in the permissible area");
        }
        String message;
        synchronized (this) {
            Map<String, Day> days = punches().computeIfAbsent(userId, k -> new LinkedHashMap<>());
            Day day = days.get(date);
            if (day == null) {
                day = new Day();
                day.in = time;
                days.put(date, day);
                message = "Punched in at " + time;
            } else {
                day.out = time;
                message = "Punched out at " + time;
            }
            day.location = Json.text(in, "location");
            day.premiseId = premise;
        }
        return reply(message, punchState(userId));
    }

    static double distance(double lat, double lng) {
        double r = 6371000, dLat = Math.toRadians(lat - Double.parseDouble(OFFICE_LAT)),
                dLng = Math.toRadians(lng - Double.parseDouble(OFFICE_LNG));
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(Double.parseDouble(OFFICE_LAT))) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** Worked hours between two "hh:mm" punches; an out time that reads earlier is taken as p.m. */
    static String hours(String in, String out) {
        if (in == null || out == null) return "NA";
        long minutes = Duration.between(LocalTime.parse(pad(in)), LocalTime.parse(pad(out))).toMinutes();
        if (minutes < 0) minutes += 12 * 60;
        return String.format(Locale.ENGLISH, "%.1f", minutes / 60.0);
    }

    private static String pad(String time) {
        String[] p = time.split(":");
        return String.format(Locale.ENGLISH, "%02d:%02d", Integer.parseInt(p[0].trim()) % 24, Integer.parseInt(p[1].trim()));
    }

    /**
     * The days from startDate to endDate (both dd-MM-yyyy; empty means this month up to today), each
     * with its punches, worked hours, status (P both punches, MIS one, A none, WO weekend) and the
     * state of its regularization.
     */
    private HrStubServer.Reply list(HrStubServer.Request r) {
        String userId = user(r);
        LocalDate today = LocalDate.now();
        String start = Json.text(r.input(), "startDate"), end = Json.text(r.input(), "endDate");
        LocalDate from = start.isEmpty() ? today.withDayOfMonth(1) : LocalDate.parse(start, DateTimeFormatter.ofPattern("d-M-yyyy"));
        LocalDate to = end.isEmpty() ? today : LocalDate.parse(end, DateTimeFormatter.ofPattern("d-M-yyyy"));
        JsonArray rows = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) rows.add(row(userId, d));
        Day now = day(userId, today.format(DAY));
        JsonObject o = new JsonObject();
        o.add("attendanceFSRestList", rows);
        o.addProperty("regularizeBtn", true);
        o.addProperty("regulariseLimit", 5);
        o.addProperty("popup_Hrs", "9");
        o.addProperty("shift", "General Shift");
        o.addProperty("shiftPremise", "Office");
        o.addProperty("punchedPremise", now == null ? null : now.premiseId == 2 ? "Work From Home" : "Office");
        o.addProperty("punchTime", now == null ? null : now.out != null ? now.out : now.in);
        JsonObject security = new JsonObject();
        security.addProperty("regularizePopUpEmpCommentViewable", true);
        security.addProperty("regularizePopUpEmpCommentMandatory", true);
        security.addProperty("regularizePopUpEmpCommentLabel", "Reason");
        security.addProperty("regularizePopUpReasonListViewable", true);
        security.addProperty("regularizePopUpReasonListLabel", "Regularization Reason");
        o.add("regularizationFormSecurity", security);
        return reply("", o);
    }

    private JsonObject row(String userId, LocalDate date) {
        String key = date.format(DAY);
        Day punched = day(userId, key);
        String in = punched == null ? null : punched.in, out = punched == null ? null : punched.out;
        Regularization reg = null;
        synchronized (this) {
            for (Regularization each : regularizations()) {
                if (each.userId.equals(userId) && each.date.equals(key) && !"Withdrawn".equals(each.status)) reg = each;
            }
        }
        if (reg != null && "Approved".equals(reg.status)) {
            in = reg.in;
            out = reg.out;
        }
        boolean weekend = date.getDayOfWeek() == DayOfWeek.SATURDAY || date.getDayOfWeek() == DayOfWeek.SUNDAY;
        String status = in != null && out != null ? "P" : in != null || out != null ? "MIS" : weekend ? "WO" : "A";
        JsonObject o = new JsonObject();
        o.addProperty("date", key);
        o.addProperty("endDate", key);
        o.addProperty("punchDate", date.format(SHOWN));
        o.addProperty("punchDateViewable", true);
        o.addProperty("inTime", in == null ? "00:00" : in);
        o.addProperty("outTime", out == null ? "00:00" : out);
        o.addProperty("sysInTime", in);
        o.addProperty("sysOutTime", out);
        o.addProperty("actualInTime", in == null ? "NA" : in);
        o.addProperty("actualOutTime", out == null ? "NA" : out);
        o.addProperty("workHrs", hours(in, out));
        o.addProperty("workHrsViewable", true);
        o.addProperty("status", status);
        o.addProperty("statusViewable", true);
        o.addProperty("checkBoxViewable", !"P".equals(status));
        o.addProperty("isDisabled", reg != null && "Pending".equals(reg.status));
        if (reg != null) {
            o.addProperty("regularizationStatus", reg.status);
            o.addProperty("colorCode", "Approved".equals(reg.status) ? "#2E7D32" : "Rejected".equals(reg.status) ? "#C62828" : "#EF6C00");
        }
        if (punched != null && punched.location != null && !punched.location.isEmpty()) {
            JsonArray fields = new JsonArray();
            JsonObject field = new JsonObject();
            field.addProperty("label", "Location");
            field.addProperty("value", punched.location);
            fields.add(field);
            o.add("fields", fields);
        }
        return o;
    }

    private static JsonObject fields() {
        JsonObject o = new JsonObject();
        JsonArray reasons = new JsonArray();
        reasons.add(option(1, "Forgot to punch"));
        reasons.add(option(2, "On official duty"));
        JsonArray types = new JsonArray();
        types.add(option(1, "Full day"));
        JsonArray shifts = new JsonArray();
        shifts.add(option(1, "Office"));
        shifts.add(option(2, "Work From Home"));
        o.add("regReasonList", reasons);
        o.add("regTypeList", types);
        o.add("shiftList", shifts);
        return o;
    }

    /** Each regularizeInfo entry corrects one day ("<date> <time>" in and out) and waits for approval. */
    private HrStubServer.Reply regularize(HrStubServer.Request r) {
        String userId = user(r);
        JsonArray info = r.input().has("regularizeInfo") ? r.input().getAsJsonArray("regularizeInfo") : new JsonArray();
        if (info.size() == 0) return error("Select a day to regularize");
        synchronized (this) {
            for (JsonElement e : info) {
                JsonObject day = e.getAsJsonObject();
                Regularization reg = new Regularization();
                reg.id = regularizations().size() + 1;
                reg.userId = userId;
                reg.date = Json.text(day, "date");
                reg.in = timeOf(Json.text(day, "modifiedInTime"));
                reg.out = timeOf(Json.text(day, "modifiedOutTime"));
                reg.comment = Json.text(day, "comment");
                reg.reasonId = day.has("regularizationReasonId") ? day.get("regularizationReasonId").getAsInt() : 0;
                reg.typeId = day.has("regularizationTypeId") ? day.get("regularizationTypeId").getAsInt() : 0;
                reg.premiseId = day.has("shiftPermissibleId") ? day.get("shiftPermissibleId").getAsInt() : 0;
                regularizations().add(reg);
                task(reg);
            }
        }
        return reply("Regularization submitted for approval", null);
    }

    private static String timeOf(String dateAndTime) {
        String[] parts = dateAndTime.trim().split(" ");
        return parts[parts.length - 1];
    }

    /** The regularization a task names: its entityId is the regularization id. */
    private Regularization find(String id) {
        synchronized (this) {
            for (Regularization reg : regularizations()) {
                if (String.valueOf(reg.id).equals(id)) return reg;
            }
        }
        return null;
    }

    private HrStubServer.Reply approvalData(HrStubServer.Request r) {
        JsonObject task = r.input().getAsJsonObject("attendanceDetailsTO");
        Regularization reg = find(Json.text(task, "entityId"));
        if (reg == null) return error("No such regularization");
        Day punched = day(reg.userId, reg.date);
        JsonObject employee = new JsonObject();
        employee.addProperty("employeeName", Json.text(task, "employeeName"));
        employee.addProperty("employeeCode", Json.text(task, "employeeCode"));
        employee.addProperty("userId", reg.userId);
        JsonObject detail = new JsonObject();
        detail.addProperty("date", reg.date);
        detail.addProperty("scheduleInTime", punched == null ? null : punched.in);
        detail.addProperty("scheduleOutTime", punched == null || punched.out == null ? null : punched.out);
        detail.addProperty("modInTime", reg.in);
        detail.addProperty("modOutTime", reg.out);
        detail.addProperty("comment", reg.comment);
        detail.addProperty("commentApprover", reg.managerComment);
        detail.addProperty("reasontypeId", reg.reasonId);
        detail.addProperty("regTypeId", reg.typeId);
        detail.addProperty("inShiftPremiseID", reg.premiseId);
        detail.addProperty("status", reg.status);
        JsonObject regTO = new JsonObject();
        regTO.addProperty("attRegID", String.valueOf(reg.id));
        regTO.addProperty("date", reg.date);
        regTO.addProperty("status", reg.status);
        regTO.addProperty("employeeCommentViewable", true);
        regTO.addProperty("managerCommentViewable", true);
        regTO.addProperty("managerCommentLabel", "Manager's Comment");
        regTO.addProperty("employeeCommentLabel", "Reason");
        regTO.add("attDetailTO", Json.array(detail));
        JsonObject o = new JsonObject();
        o.add("employeeDetail", employee);
        o.add("attendanceRegTO", regTO);
        return reply("", o);
    }

    /**
     * The regularization's task on My Tasks: the manager's approval while pending, the employee's
     * withdraw or resubmit once rejected (the "Rejected" stage); none once approved or withdrawn.
     */
    private void task(Regularization reg) {
        String id = String.valueOf(reg.id);
        boolean rejected = "Rejected".equals(reg.status);
        JsonObject t = null;
        if (rejected || "Pending".equals(reg.status)) {
            t = HomeRoutes.task(id, "Attendance", rejected ? "Rejected" : "Regularization Approval", reg.status,
                    rejected ? "Regularization Rejected" : "Regularization Approval", HomeRoutes.employeeName(server, reg.userId, reg.userId));
            t.addProperty("entityId", id);
            PeopleRoutes.Employee employee = PeopleRoutes.person(server, reg.userId);
            t.addProperty("employeeCode", employee == null ? "" : employee.code);
        }
        HomeRoutes.putTask(server, "Attendance", id, rejected ? reg.userId : PeopleRoutes.managerOf(server, reg.userId), t);
    }

    /**
     * A pending regularization is approved or rejected (the manager's comments kept with it); a
     * rejected one is withdrawn or sent again for approval (the employee's comment kept with it).
     */
    private HrStubServer.Reply decide(HrStubServer.Request r, String from, String status, String message) {
        JsonObject approval = r.input().getAsJsonObject("attendanceApprovalTO");
        JsonObject regTO = approval == null ? null : approval.getAsJsonObject("attendanceRegTO");
        Regularization reg = find(Json.text(regTO, "attRegID"));
        if (reg == null) return error("No such regularization");
        synchronized (this) {
            if (!from.equals(reg.status)) return error("This regularization is already " + reg.status.toLowerCase(Locale.ENGLISH));
            reg.status = status;
            JsonArray details = regTO.getAsJsonArray("attDetailTO");
            JsonObject detail = details != null && details.size() > 0 ? details.get(0).getAsJsonObject() : null;
            if (detail != null && from.equals("Pending")) reg.managerComment = Json.text(detail, "commentApprover").trim();
            if (detail != null && from.equals("Rejected")) reg.comment = Json.text(detail, "comment").trim();
            task(reg);
        }
        return reply(message, null);
    }
}
