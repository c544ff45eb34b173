/*
 * Helpdesk part: the categories a query can be raised in, the queries raised (kept in
 * memory with their conversation), and the FAQ articles, answered as the app's HelpDeskController
 * parses them: {"messageCode", "responseData": [...]}.
 */
package hrstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class HelpdeskRoutes implements HrStubServer.Routes {

    /** Rows a page of queries or FAQ articles holds. */
    static final int PAGE_SIZE = 10;

    /** One raised query: its row fields plus its conversation. */
    static final class Ticket {
        String ticketId, userId, subject, category, queueName, status = "new", createTime, closureTime = "";
        final List<JsonObject> transactions = new ArrayList<>();
    }

    private HrStubServer server;

    @Override
    public void register(HrStubServer server) {
        this.server = server;
        server.route("refreshToken", this::refreshToken);
        server.route("helpdesk/fetch", r -> Json.reply("", categories()));
        server.route("helpdesk/submit", this::submit);
        server.route("helpdesk/myQueries", r -> page(r, null));
        server.route("helpdesk/searchQuery", r -> page(r, Json.text(r.input(), "searchString")));
        server.route("helpdesk/viewTicket", this::viewTicket);
        server.route("helpdesk/additionalQuery", r -> addMessage(Json.text(r.input(), "userId"), r.input(), false));
        server.route("helpdesk/reopenQuery", r -> addMessage(Json.text(r.input(), "userId"), r.input().getAsJsonObject("selecteEmployee"), true));
        server.route("helpdesk/close", this::close);
        server.route("helpdesk/articleDetails", this::faq);
    }

    /** The categories, each with the queue (its sub-category) its queries go to. */
    public JsonArray categories() {
        return server.data("helpdesk.categories", () -> {
            JsonArray list = new JsonArray();
            String[][] rows = {{"Payroll", "Payroll::Salary"}, {"Payroll", "Payroll::Tax"}, {"IT", "IT::Hardware"}, {"Leave", "Leave::Balance"}};
            for (String[] row : rows) {
                JsonObject category = new JsonObject();
                category.addProperty("categoryName", row[0]);
                category.addProperty("queueName", row[1]);
                list.add(category);
            }
            return list;
        });
    }

    /** The queries raised, newest last. */
    public Map<String, Ticket> tickets() {
        return server.data("helpdesk.tickets", LinkedHashMap::new);
    }

    /** The FAQ articles, in serial order. */
    public List<JsonObject> articles() {
        return server.data("helpdesk.faq", () -> {
            List<JsonObject> list = new ArrayList<>();
            String[][] rows = {
                    {"How do I apply for leave?", "Open <b>Leave</b>, choose the type and dates, then submit."},
                    {"When is salary credited?", "On the last working day of the month."},
                    {"How do I raise a query?", "Open <b>Helpdesk</b>, My Queries, and tap the add button."}};
            for (int i = 0; i < rows.length; i++) {
                JsonObject article = new JsonObject();
                article.addProperty("serialNo", i + 1);
                article.addProperty("ques", rows[i][0]);
                article.addProperty("ans", rows[i][1]);
                list.add(article);
            }
            return list;
        });
    }

    private HrStubServer.Reply refreshToken(HrStubServer.Request r) {
        if (Json.text(r.input(), "refreshToken").isEmpty()) return error("EC209", "Session expired");
        JsonObject tokens = new JsonObject();
        tokens.addProperty("authToken", "auth-" + System.nanoTime());
        tokens.addProperty("refreshToken", "refresh-" + System.nanoTime());
        return Json.reply("", Json.array(tokens));
    }

    private HrStubServer.Reply submit(HrStubServer.Request r) {
        JsonObject in = r.input();
        String queue = Json.text(in, "queueName"), subject = Json.text(in, "subject").trim(), message = Json.text(in, "message").trim();
        String category = null;
        for (JsonElement c : categories()) {
            if (c.getAsJsonObject().get("queueName").getAsString().equals(queue)) category = c.getAsJsonObject().get("categoryName").getAsString();
        }
        if (category == null) return error("EC201", "Please select a valid category");
        if (subject.isEmpty() || message.isEmpty()) return error("EC201", "Subject and description are required");
        Ticket ticket = new Ticket();
        synchronized (tickets()) {
            ticket.ticketId = String.valueOf(100001 + tickets().size());
            ticket.userId = Json.text(in, "userId");
            ticket.subject = subject;
            ticket.category = category;
            ticket.queueName = queue;
            ticket.createTime = now();
            JsonObject first = message(ticket, subject, message);
            first.add("attachmentList", in.has("attachmentList") ? in.get("attachmentList") : new JsonArray());
            tickets().put(ticket.ticketId, ticket);
        }
        return Json.reply("Your query " + ticket.ticketId + " has been submitted", new JsonArray());
    }

    private HrStubServer.Reply page(HrStubServer.Request r, String search) {
        JsonObject in = r.input();
        String userId = Json.text(in, "userId");
        int pageNumber = in.has("pageNumber") ? in.get("pageNumber").getAsInt() : 1;
        List<Ticket> mine = new ArrayList<>();
        synchronized (tickets()) {
            for (Ticket t : tickets().values()) {
                if (!t.userId.equals(userId)) continue;
                if (search != null && !(t.subject + " " + t.ticketId).toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) continue;
                mine.add(0, t);
            }
        }
        JsonArray rows = new JsonArray();
        for (int i = (pageNumber - 1) * PAGE_SIZE; i >= 0 && i < Math.min(mine.size(), pageNumber * PAGE_SIZE); i++) {
            Ticket t = mine.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("ticketId", t.ticketId);
            row.addProperty("subject", t.subject);
            row.addProperty("status", t.status);
            row.addProperty("category", t.category);
            row.addProperty("createTime", t.createTime);
            row.addProperty("closureTime", t.closureTime);
            // A closed query can still be reopened ("true").
            row.addProperty("ticketState", String.valueOf("closed".equals(t.status)));
            rows.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalPage", (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        result.add("myTicketListResponseTO", rows);
        return Json.reply("", Json.array(result));
    }

    private HrStubServer.Reply viewTicket(HrStubServer.Request r) {
        Ticket t = own(Json.text(r.input(), "userId"), Json.text(r.input(), "ticketId"));
        if (t == null) return error("EC201", "Query not found");
        JsonObject result = new JsonObject();
        result.addProperty("ticketId", t.ticketId);
        result.addProperty("additionalInfoRendered", "Queue: " + t.queueName);
        JsonArray list = new JsonArray();
        synchronized (tickets()) {
            for (JsonObject m : t.transactions) list.add(m);
        }
        result.add("ticketTransactions", list);
        return Json.reply("", Json.array(result));
    }

    /** A reply to an open query, or (reopen) to a closed one, which it opens again. */
    private HrStubServer.Reply addMessage(String userId, JsonObject in, boolean reopen) {
        if (in == null) return error("EC201", "Query not found");
        Ticket t = own(userId, Json.text(in, "ticketId"));
        if (t == null) return error("EC201", "Query not found");
        String text = Json.text(in, "message").trim();
        if (text.isEmpty()) return error("EC201", "Can't leave blank message");
        synchronized (tickets()) {
            if (reopen != "closed".equals(t.status)) return error("EC201", reopen ? "Query is not closed" : "Query is closed");
            if (reopen) {
                t.status = "reopen";
                t.closureTime = "";
            }
            message(t, Json.text(in, "subject"), text);
        }
        return Json.reply(reopen ? "Your query has been reopened" : "Your message has been sent", new JsonArray());
    }

    /** The helpdesk's side, which the app hasn't: it closes a query (input.ticketId), which its owner may then reopen. */
    private HrStubServer.Reply close(HrStubServer.Request r) {
        Ticket t = tickets().get(Json.text(r.input(), "ticketId"));
        if (t == null) return error("EC201", "Query not found");
        synchronized (tickets()) {
            t.status = "closed";
            t.closureTime = now();
        }
        return Json.reply("Query closed", new JsonArray());
    }

    private HrStubServer.Reply faq(HrStubServer.Request r) {
        JsonObject in = r.input();
        String search = Json.text(in, "searchString").toLowerCase(Locale.ROOT);
        int pageNumber = in.has("pageNumber") ? in.get("pageNumber").getAsInt() : 1;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : articles()) {
            String text = (a.get("ques").getAsString() + " " + a.get("ans").getAsString()).toLowerCase(Locale.ROOT);
            if (search.isEmpty() || text.contains(search)) found.add(a);
        }
        JsonArray rows = new JsonArray();
        for (int i = (pageNumber - 1) * PAGE_SIZE; i >= 0 && i < Math.min(found.size(), pageNumber * PAGE_SIZE); i++) rows.add(found.get(i));
        JsonObject result = new JsonObject();
        result.addProperty("totalPage", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        result.add("fAQArticleDetailResponseTO", rows);
        return Json.reply("", Json.array(result));
    }

    /** The user's own query with this id, or null. */
    private Ticket own(String userId, String ticketId) {
        Ticket t = tickets().get(ticketId);
        return t != null && t.userId.equals(userId) ? t : null;
    }

    private JsonObject message(Ticket t, String subject, String body) {
        JsonObject m = new JsonObject();
        m.addProperty("articalId", String.valueOf(t.transactions.size() + 1));
        PeopleRoutes.Employee sender = PeopleRoutes.person(server, t.userId);
        // the user's own address, which the app compares with the signed-in profile's
        m.addProperty("from", "<" + (sender == null ? t.userId : sender.email()) + ">");
        m.addProperty("subject", subject);
        m.addProperty("body", body);
        m.addProperty("date", now());
        t.transactions.add(m);
        return m;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }

    private static HrStubServer.Reply error(String code, String message) {
        return HrStubServer.Reply.json(Json.envelope(code, message));
    }
}
