package hrstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Timesheets, as the app's timesheet screens ask for them (POST .../service/timesheet/<name>/<org>/<version>,
 * fields under "input"). A sheet is one week (Monday to Sunday) of one employee; each day holds
 * tasks (project, task, hours and minutes). A day may hold at most 24 hours of tasks: a task that
 * would take it past that is refused. A day past its 8 work hours is flagged (sheetHoursExceed).
 * A sheet is "Saved" until submitted, then "Pending" with a task on the manager's home list until
 * the manager approves or rejects it; a rejected sheet goes back to its employee's home list, and may be
 * changed and submitted again. A week may copy the tasks of the employee's week before it; a bulk add
 * puts one task on each work day of the week; an edit replaces the task it was opened on.
 */
public final class TimesheetRoutes implements HrStubServer.Routes {

    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH);
    static final DateTimeFormatter DISPLAY = DateTimeFormatter.ofPattern("ddMMM ", Locale.ENGLISH);
    static final int WORK_HOURS = 8;
    /** Projects, each with its task groups and each group with its tasks; index 0 is "select". */
    static final String[][] PROJECTS = {{"11", "Apollo"}, {"12", "Hermes"}};
    static final String[][] GROUPS = {{"21", "Development"}, {"22", "Support"}};
    static final String[][] TASKS = {{"31", "Coding"}, {"32", "Review"}, {"33", "Meetings"}};

    static final class Task {
        int id, projectId, groupId, taskId, minutes;
        String comment;
    }

    static final class Sheet {
        int id;
        String employeeCode;
        LocalDate start;
        String status = "Saved", managerComments = "";
        final List<List<Task>> days = new ArrayList<>();
    }

    private HrStubServer server;

    @Override
    public void register(HrStubServer server) {
        this.server = server;
        server.route("timesheet/load", this::load);
        server.route("timesheet/create", r -> ok("", sheetView(create(r.input()), false)));
        server.route("timesheet/viewFilled", r -> ok("", sheetView(sheet(r.input()), false)));
        server.route("timesheet/managerView", r -> ok("", sheetView(sheet(r.input()), true)));
        server.route("timesheet/addTask", this::panel);
        server.route("timesheet/bulkAdd", this::bulkPanel);
        server.route("timesheet/edit", this::editPanel);
        server.route("timesheet/copy", this::copy);
        server.route("timesheet/changeTaskTimesheet", this::panelForProject);
        server.route("timesheet/changeTask", this::panelForProject);
        server.route("timesheet/saveTask", this::saveTask);
        server.route("timesheet/deleteTask", this::deleteTask);
        server.route("timesheet/checkSubmit", this::checkSubmit);
        server.route("timesheet/submit", this::submit);
        server.route("timesheet/resubmit", this::submit);
        server.route("timesheet/approve", r -> decide(r, "Approved", "Timesheet approved"));
        server.route("timesheet/reject", r -> decide(r, "Rejected", "Timesheet rejected"));
    }

    Map<Integer, Sheet> sheets() {
        return server.data("timesheet.sheets", LinkedHashMap::new);
    }

    private static int num(JsonObject o, String key) {
        String s = Json.text(o, key);
        return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    private static HrStubServer.Reply ok(String message, JsonObject item) {
        JsonObject reply = Json.ok(message);
        reply.add("responseData", item == null ? new JsonArray() : Json.array(item));
        return HrStubServer.Reply.json(reply);
    }

    private static HrStubServer.Reply error(String message) {
        return HrStubServer.Reply.json(Json.envelope("EC500", message));
    }

    private Sheet sheet(JsonObject input) {
        Sheet s = sheets().get(num(input, "employeeTimeSheetId"));
        if (s == null) throw new IllegalArgumentException("no timesheet " + Json.text(input, "employeeTimeSheetId"));
        return s;
    }

    /** A new sheet for the first week from this one that has none yet. */
    private synchronized Sheet create(JsonObject input) {
        String employee = Json.text(input, "employeeCode");
        LocalDate week = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        boolean taken = true;
        while (taken) {
            taken = false;
            for (Sheet s : sheets().values()) {
                if (s.employeeCode.equals(employee) && s.start.equals(week)) {
                    taken = true;
                    week = week.plusWeeks(1);
                }
            }
        }
        Sheet s = new Sheet();
        s.id = 500 + sheets().size() + 1;
        s.employeeCode = employee;
        s.start = week;
        for (int i = 0; i < 7; i++) s.days.add(new ArrayList<>());
        sheets().put(s.id, s);
        return s;
    }

    /** The employee's sheets, those whose week meets the dd-MM-yyyy range when one is given. */
    private HrStubServer.Reply load(HrStubServer.Request r) {
        JsonObject input = r.input();
        String from = Json.text(input, "startDate"), to = Json.text(input, "endDate");
        JsonArray list = new JsonArray();
        for (Sheet s : sheets().values()) {
            if (!s.employeeCode.equals(Json.text(input, "employeeCode"))) continue;
            if (!from.isEmpty() && s.start.plusDays(6).isBefore(LocalDate.parse(from, DAY))) continue;
            if (!to.isEmpty() && s.start.isAfter(LocalDate.parse(to, DAY))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("employeeTimeSheetId", String.valueOf(s.id));
            item.addProperty("startDate", s.start.format(SHOWN));
            item.addProperty("endDate", s.start.plusDays(6).format(SHOWN));
            item.addProperty("status", s.status);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("employeeTimesheetTOList", list);
        return ok("", data);
    }

    private static int dayMinutes(List<Task> tasks) {
        int total = 0;
        for (Task t : tasks) total += t.minutes;
        return total;
    }

    private static String name(String[][] table, int id) {
        for (String[] row : table) if (Integer.parseInt(row[0]) == id) return row[1];
        return "";
    }

    private static boolean editable(Sheet s) {
        return s.status.equals("Saved") || s.status.equals("Rejected");
    }

    /** The sheet as the add/view/approval screens read it (CreateTimeSheetData). */
    private JsonObject sheetView(Sheet s, boolean manager) {
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate date = s.start.plusDays(i);
            List<Task> tasks = s.days.get(i);
            int minutes = dayMinutes(tasks);
            JsonObject day = new JsonObject();
            day.addProperty("displayDate", date.format(DISPLAY));
            day.addProperty("workHours", String.valueOf(WORK_HOURS));
            day.addProperty("sheetHours", String.valueOf(minutes / 60.0));
            day.addProperty("sheetHoursStr", String.format(Locale.ENGLISH, "%d:%02d", minutes / 60, minutes % 60));
            day.addProperty("sheetDateID", String.valueOf(s.id * 10 + i));
            day.addProperty("timesheetId", String.valueOf(s.id));
            day.addProperty("status", date.getDayOfWeek().getValue() >= 6 ? "WO" : "P");
            day.addProperty("sheetHoursExceed", minutes > WORK_HOURS * 60);
            JsonArray taskList = new JsonArray();
            for (Task t : tasks) {
                JsonObject task = new JsonObject();
                task.addProperty("taskDetailID", String.valueOf(t.id));
                task.addProperty("projectId", String.valueOf(t.projectId));
                task.addProperty("projectName", name(PROJECTS, t.projectId));
                task.addProperty("taskId", String.valueOf(t.taskId));
                task.addProperty("taskName", name(TASKS, t.taskId));
                task.addProperty("work", String.format(Locale.ENGLISH, "%d:%02d", t.minutes / 60, t.minutes % 60));
                task.addProperty("comment", t.comment);
                taskList.add(task);
            }
            day.add("timeSheetTaskTO", taskList);
            days.add(day);
        }
        JsonObject to = new JsonObject();
        to.add("timeSheetDateTO", days);
        to.addProperty("employeeTimeSheetId", String.valueOf(s.id));
        to.addProperty("startDate", s.start.format(SHOWN));
        to.addProperty("endDate", s.start.plusDays(6).format(SHOWN));
        to.addProperty("status", s.status);
        to.addProperty("managerComments", s.managerComments);
        JsonObject data = new JsonObject();
        data.add("employeeTimesheetTO", to);
        data.addProperty("employeeTimeSheetId", String.valueOf(s.id));
        boolean pending = s.status.equals("Pending");
        data.addProperty("submitButton", !manager && editable(s));
        data.addProperty("approveButton", manager && pending);
        data.addProperty("rejectButton", manager && pending);
        data.addProperty("resubmitButton", manager && s.status.equals("Rejected"));
        data.addProperty("copyFromPreviousButton", !manager && editable(s) && previous(s) != null);
        return data;
    }

    private static JsonArray choices(String placeholder, String[][] table) {
        JsonArray list = new JsonArray();
        JsonObject first = new JsonObject();
        first.addProperty("id", "0");
        first.addProperty("value", placeholder);
        list.add(first);
        for (String[] row : table) {
            JsonObject item = new JsonObject();
            item.addProperty("id", row[0]);
            item.addProperty("value", row[1]);
            list.add(item);
        }
        return list;
    }

    private static JsonObject panelFor(int dateId, int projectId, boolean withProject) {
        JsonObject security = new JsonObject();
        security.addProperty("taskGroupIdRendered", true);
        security.addProperty("projectIdLabel", "Project");
        security.addProperty("taskGroupIdLabel", "Task group");
        security.addProperty("taskIdLabel", "Task");
        security.addProperty("timeIdLabel", "Duration");
        security.addProperty("commentLabel", "Comment");
        JsonObject panel = new JsonObject();
        panel.addProperty("dateID", dateId);
        panel.addProperty("newProjectId", projectId);
        panel.add("security", security);
        panel.add("newProjects", choices("Select project", PROJECTS));
        panel.add("taskGroups", choices("Select group", withProject ? GROUPS : new String[0][]));
        panel.add("newTasks", choices("Select task", withProject ? TASKS : new String[0][]));
        JsonObject data = new JsonObject();
        data.add("employeeTaskPanelTO", panel);
        return data;
    }

    /** The add-task panel for the day sent (timeSheetDateTO.sheetDateID). */
    private HrStubServer.Reply panel(HrStubServer.Request r) {
        JsonObject day = r.input().getAsJsonObject("timeSheetDateTO");
        return ok("", panelFor(num(day, "sheetDateID"), 0, false));
    }

    /** The bulk-add panel: the task saved goes on each work day of the week. */
    private HrStubServer.Reply bulkPanel(HrStubServer.Request r) {
        JsonObject data = panelFor(num(r.input().getAsJsonObject("timeSheetDateTO"), "sheetDateID"), 0, false);
        JsonObject panel = data.getAsJsonObject("employeeTaskPanelTO");
        panel.addProperty("bulkAdd", true);
        JsonArray days = new JsonArray();
        Sheet s = sheet(r.input());
        for (int i = 0; i < 5; i++) days.add(s.id * 10 + i);
        panel.add("dateIDBulk", days);
        return ok("", data);
    }

    /** The panel of a task to edit, filled with the task's values. */
    private HrStubServer.Reply editPanel(HrStubServer.Request r) {
        int id = num(r.input().getAsJsonObject("timeSheetTaskTO"), "taskDetailID");
        for (List<Task> day : sheet(r.input()).days) {
            for (Task t : day) {
                if (t.id != id) continue;
                JsonObject data = panelFor(num(r.input().getAsJsonObject("timeSheetDateTO"), "sheetDateID"), t.projectId, true);
                JsonObject panel = data.getAsJsonObject("employeeTaskPanelTO");
                panel.addProperty("edit", true);
                panel.addProperty("employeeTimeSheetDetailId", t.id);
                panel.addProperty("selectedTaskGroupID", t.groupId);
                panel.addProperty("newTaskId", t.taskId);
                panel.addProperty("timeHourId", t.minutes / 60);
                panel.addProperty("timeMinuteId", t.minutes % 60);
                panel.addProperty("comment", t.comment);
                return ok("", data);
            }
        }
        return error("Task not found");
    }

    /** A project (or its group) was picked: its groups and tasks. */
    private HrStubServer.Reply panelForProject(HrStubServer.Request r) {
        JsonObject input = r.input();
        JsonObject sent = input.getAsJsonObject("employeeTaskPanelTO");
        int project = num(input, "newProjectId") != 0 ? num(input, "newProjectId") : num(sent, "newProjectId");
        if (name(PROJECTS, project).isEmpty()) return error("Unknown project");
        JsonObject data = panelFor(num(sent, "dateID"), project, true);
        // a bulk add stays one, and an edit stays the edit of its task
        data.getAsJsonObject("employeeTaskPanelTO").add("bulkAdd", sent.get("bulkAdd"));
        data.getAsJsonObject("employeeTaskPanelTO").add("dateIDBulk", sent.get("dateIDBulk"));
        data.getAsJsonObject("employeeTaskPanelTO").add("edit", sent.get("edit"));
        data.getAsJsonObject("employeeTaskPanelTO").add("employeeTimeSheetDetailId", sent.get("employeeTimeSheetDetailId"));
        return ok("", data);
    }

    private HrStubServer.Reply saveTask(HrStubServer.Request r) {
        JsonObject input = r.input();
        JsonObject panel = input.getAsJsonObject("employeeTaskPanelTO");
        Sheet s = sheet(input);
        List<Integer> dayIndexes = new ArrayList<>();
        if (Json.text(panel, "bulkAdd").equals("true")) {
            for (JsonElement id : panel.getAsJsonArray("dateIDBulk")) dayIndexes.add(id.getAsInt() - s.id * 10);
        } else {
            dayIndexes.add(num(panel, "dateID") - s.id * 10);
        }
        for (int dayIndex : dayIndexes) if (dayIndex < 0 || dayIndex > 6) return error("Unknown day");
        if (!editable(s)) return error("This timesheet can no longer be changed");
        int project = num(panel, "newProjectId"), task = num(panel, "newTaskId");
        if (name(PROJECTS, project).isEmpty() || name(TASKS, task).isEmpty()) return error("Please select Project and Task");
        int minutes = num(panel, "timeHourId") * 60 + num(panel, "timeMinuteId");
        int edited = Json.text(panel, "edit").equals("true") ? num(panel, "employeeTimeSheetDetailId") : -1;
        for (int dayIndex : dayIndexes) {
            List<Task> day = s.days.get(dayIndex);
            int kept = dayMinutes(day);
            for (Task t : day) if (t.id == edited) kept -= t.minutes;
            if (kept + minutes > 24 * 60) {
                return error("Hours for the day cannot exceed 24:00");
            }
        }
        for (int dayIndex : dayIndexes) {
            s.days.get(dayIndex).removeIf(t -> t.id == edited);
            s.days.get(dayIndex).add(task(s, project, num(panel, "selectedTaskGroupID"), task, minutes, Json.text(panel, "comment")));
        }
        return ok("Task saved successfully", null);
    }

    private Task task(Sheet s, int project, int group, int task, int minutes, String comment) {
        Task t = new Task();
        t.id = s.id * 1000 + server.data("timesheet.nextTask", () -> new int[]{1})[0]++;
        t.projectId = project;
        t.groupId = group;
        t.taskId = task;
        t.minutes = minutes;
        t.comment = comment;
        return t;
    }

    /** The same employee's sheet for the week before this one; null if none. */
    private Sheet previous(Sheet s) {
        for (Sheet p : sheets().values()) {
            if (p.employeeCode.equals(s.employeeCode) && p.start.equals(s.start.minusWeeks(1))) return p;
        }
        return null;
    }

    /** The week's tasks become copies of those of the week before. */
    private HrStubServer.Reply copy(HrStubServer.Request r) {
        Sheet s = sheet(r.input()), from = previous(s);
        if (from == null) return error("There is no timesheet for last week");
        if (!editable(s)) return error("This timesheet can no longer be changed");
        for (int i = 0; i < 7; i++) {
            s.days.get(i).clear();
            for (Task t : from.days.get(i)) s.days.get(i).add(task(s, t.projectId, t.groupId, t.taskId, t.minutes, t.comment));
        }
        return ok("Timesheet copied from last week", null);
    }

    private HrStubServer.Reply deleteTask(HrStubServer.Request r) {
        Sheet s = sheet(r.input());
        int id = num(r.input(), "TaskDetailID");
        for (List<Task> day : s.days) day.removeIf(t -> t.id == id);
        return ok("Task deleted successfully", null);
    }

    private HrStubServer.Reply checkSubmit(HrStubServer.Request r) {
        Sheet s = sheet(r.input());
        int total = 0;
        for (List<Task> day : s.days) total += dayMinutes(day);
        JsonObject data = new JsonObject();
        data.addProperty("okButton", total > 0);
        String message = total > 0
                ? String.format(Locale.ENGLISH, "You have logged <b>%d:%02d</b> hours this week. Submit the timesheet?", total / 60, total % 60)
                : "Please add at least one task before submitting.";
        return ok(message, data);
    }

    /** The sheet (or a rejected one, resubmitted) goes to the manager: "Pending", with a task on the home list. */
    private HrStubServer.Reply submit(HrStubServer.Request r) {
        Sheet s = sheet(r.input());
        if (!editable(s)) return error("This timesheet is already submitted");
        s.status = "Pending";
        HomeRoutes.putTask(server, "Timesheet", String.valueOf(s.id), PeopleRoutes.managerOf(server, s.employeeCode),
                task(s, "Timesheet Approval", "Pending", "submitted a timesheet"));
        return ok("Timesheet submitted successfully", null);
    }

    /** The sheet's task on the home list, at this stage, naming its employee. */
    private JsonObject task(Sheet s, String stage, String status, String action) {
        JsonObject task = HomeRoutes.task(String.valueOf(s.id), "Timesheet", stage, status, action,
                HomeRoutes.employeeName(server, s.employeeCode, s.employeeCode));
        task.addProperty("employeeCode", s.employeeCode);
        return task;
    }

    private HrStubServer.Reply decide(HrStubServer.Request r, String status, String message) {
        JsonObject input = r.input();
        Sheet s = sheet(input);
        if (!s.status.equals("Pending")) return error("This timesheet is not waiting for approval");
        s.status = status;
        JsonObject to = input.getAsJsonObject("employeeTimesheetTO");
        s.managerComments = to != null ? Json.text(to, "managerComments") : Json.text(input, "managerComments");
        JsonObject task = status.equals("Rejected") ? task(s, "Timesheet Rejected", "Rejected", "timesheet was rejected") : null;
        PeopleRoutes.Employee owner = PeopleRoutes.employees(server).get(s.employeeCode);
        HomeRoutes.putTask(server, "Timesheet", String.valueOf(s.id), owner == null ? "" : owner.userId, task);
        return ok(message, null);
    }
}
