package stubs.server;

import com.google.gson.JsonObject;

/** Stub server (stubs/): the system area, the host probe the app's server selection sends. */
final class SystemHandlers {

    static void register(Routes routes, StubData data) {
        routes.open("GET", "v2/system/probe", request -> Response.ok(new JsonObject()));
    }
}
