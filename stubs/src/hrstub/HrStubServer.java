/*
 * A small working replacement of the app's HR server, which can't be had here. It answers, on
 * 127.0.0.1, each request the app's jobs send, from in-memory data and with the logic the app
 * expects (written from the app's own requests and response parsers). Each part of the app keeps
 * its requests in its own Routes class, registered in PARTS below. Tests start it on a free port;
 * `main` starts it for the README's start command.
 */
package hrstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class HrStubServer {

    /** One class a part: it registers that part's requests. */
    public interface Routes {
        void register(HrStubServer server);
    }

    /** Answers one request; null leaves it to the next route whose path matches. */
    public interface Handler {
        Reply handle(Request request);
    }

    /** The parts whose requests the server answers: each part adds its line here. */
    private static List<Routes> parts() {
        List<Routes> parts = new ArrayList<>();
        parts.add(new HomeRoutes());
        parts.add(new MultilingualRoutes());
        parts.add(new LeaveRoutes());
        parts.add(new SignInRoutes());
        parts.add(new AttendanceRoutes());
        parts.add(new HelpdeskRoutes());
        parts.add(new PeopleRoutes());
        parts.add(new PerformanceRoutes());
        parts.add(new InterviewRoutes());
        parts.add(new PayrollRoutes());
        parts.add(new TimesheetRoutes());
        parts.add(new RequisitionRoutes());
        parts.add(new ExitRoutes());
        parts.add(new ReferralRoutes());
        parts.add(new ClaimsRoutes());
        parts.add(new FeedbackRoutes());
        return parts;
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, String> headers;
        public final String body;

        Request(String method, String path, String query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** The body as JSON; an empty object when it is empty or no JSON object. */
        public JsonObject json() {
            try {
                JsonElement element = JsonParser.parseString(body);
                return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        /** The JSON body's "input" object, where the app puts its request fields. */
        public JsonObject input() {
            JsonObject json = json();
            return json.has("input") && json.get("input").isJsonObject() ? json.getAsJsonObject("input") : json;
        }

        /** The path segments after the one named, e.g. the organisation id and app version. */
        public List<String> segmentsAfter(String name) {
            List<String> segments = new ArrayList<>();
            String[] all = path.split("/");
            for (int i = 0; i < all.length; i++) {
                if (all[i].equals(name)) {
                    for (int j = i + 1; j < all.length; j++) segments.add(all[j]);
                    break;
                }
            }
            return segments;
        }

        public String header(String name) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            }
            return null;
        }
    }

    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;
        /** Extra response headers, e.g. Set-Cookie. */
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(Object body) {
            String text = body instanceof String ? (String) body : Json.GSON.toJson(body);
            return new Reply(200, "application/json", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply status(int status, String message) {
            return new Reply(status, "text/plain", message.getBytes(StandardCharsets.UTF_8));
        }
    }

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final List<Request> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Object> data = Collections.synchronizedMap(new LinkedHashMap<>());
    private HttpServer http;

    public HrStubServer() {
        for (Routes part : parts()) part.register(this);
    }

    /** Answers every request whose path holds this segment (or run of segments), e.g. "checkCompanyUrl". */
    public void route(String pathPart, Handler handler) {
        routes.put(pathPart, handler);
    }

    /** The in-memory data, kept by the parts under keys of their own. */
    @SuppressWarnings("unchecked")
    public <T> T data(String key, java.util.function.Supplier<T> initial) {
        synchronized (data) {
            return (T) data.computeIfAbsent(key, k -> initial.get());
        }
    }

    /** Every request received, oldest first. */
    public List<Request> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The last request whose path holds pathPart, or null. */
    public Request last(String pathPart) {
        List<Request> all = received();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (matches(all.get(i).path, pathPart)) return all.get(i);
        }
        return null;
    }

    public HrStubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** The base URL the app's one setting (system property hr.server) takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private static boolean matches(String path, String pathPart) {
        return ("/" + path + "/").contains("/" + pathPart + "/");
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k, String.join(",", v)));
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                exchange.getRequestURI().getRawQuery(), headers, body);
        received.add(request);
        Reply reply = Reply.status(404, "no route for " + request.path);
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            if (matches(request.path, route.getKey())) {
                Reply answer;
                try {
                    answer = route.getValue().handle(request);
                } catch (RuntimeException e) {
                    answer = Reply.status(500, String.valueOf(e));
                }
                if (answer == null) continue; // not this part's caller: the next route that matches answers
                reply = answer;
                break;
            }
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        HrStubServer server = new HrStubServer().start(port);
        System.out.println("HR stub server on " + server.url());
    }
}
