package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

/** Stub server (stubs/): a handler's answer, an HTTP status and a JSON body. */
public final class Response {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final int status;
    public final JsonElement body;
    /** A body sent as is (an image, a file) instead of [body], with its content type. */
    public final byte[] raw;
    public final String type;

    public Response(int status, JsonElement body) {
        this(status, body, null, null);
    }

    public Response(int status, JsonElement body, byte[] raw, String type) {
        this.status = status;
        this.body = body;
        this.raw = raw;
        this.type = type;
    }

    /** 200 with [value] as JSON (a JsonElement, a Map, a List, a String, a number...). */
    public static Response ok(Object value) {
        return new Response(200, value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
    }
}
