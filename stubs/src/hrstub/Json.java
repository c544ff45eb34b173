package hrstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The JSON shapes the app's parsers read, shared by the parts' routes. */
public final class Json {
    public static final Gson GSON = new Gson();

    private Json() {
    }

    /** The common envelope: messageCode {code, message} plus the part's fields. */
    public static JsonObject ok(String message) {
        return envelope("EC200", message);
    }

    public static JsonObject envelope(String code, String message) {
        JsonObject messageCode = new JsonObject();
        messageCode.addProperty("code", code);
        messageCode.addProperty("message", message);
        JsonObject reply = new JsonObject();
        reply.add("messageCode", messageCode);
        return reply;
    }

    /** The common envelope with its responseData, as the reply to a request. */
    public static HrStubServer.Reply reply(String message, JsonArray responseData) {
        JsonObject reply = ok(message);
        reply.add("responseData", responseData);
        return HrStubServer.Reply.json(reply);
    }

    /** A field of a request or stored object as text; "" when the object, the field or its value is missing. */
    public static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static JsonArray array(JsonObject... items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) array.add(item);
        return array;
    }
}
