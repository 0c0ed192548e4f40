package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import java.util.Map;

/** Stub server (stubs/): one request as a route handler sees it. */
public final class Request {
    public final String method;
    /** Path without the leading slash, e.g. "v2/movie/abc/pos/10". */
    public final String path;
    /** Captures of the route's {name} segments. */
    public final Map<String, String> params;
    public final Map<String, String> query;
    public final Headers headers;
    public final String body;
    /** The user of the Authorization token, or null (only on open routes). */
    public final JsonObject user;

    Request(String method, String path, Map<String, String> params, Map<String, String> query,
            Headers headers, String body, JsonObject user) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.query = query;
        this.headers = headers;
        this.body = body;
        this.user = user;
    }

    public int userId() {
        return user.get("id").getAsInt();
    }

    /** A path capture, else a query parameter; 400 when neither is there. */
    public String param(String name) {
        String value = params.containsKey(name) ? params.get(name) : query.get(name);
        if (value == null) throw new HttpError(400, "missing " + name);
        return value;
    }

    /** [param] as an int; 400 when it is not one. */
    public int intParam(String name) {
        try {
            return Integer.parseInt(param(name));
        } catch (NumberFormatException e) {
            throw new HttpError(400, name + " is not a number");
        }
    }

    /** The body as a JSON object; 400 when it is not one. */
    public JsonObject json() {
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new HttpError(400, "body is not a JSON object");
        }
    }
}
