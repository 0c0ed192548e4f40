package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/** Stub server (stubs/): a handler's answer, an HTTP status and a JSON body. */
public final class Response {
    static final Gson GSON = new Gson();

    public final int status;
    public final JsonElement body;

    public Response(int status, JsonElement body) {
        this.status = status;
        this.body = body;
    }

    /** 200 with [value] as JSON (a JsonElement, a Map, a List, a String, a number...). */
    public static Response ok(Object value) {
        return new Response(200, value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
    }
}
