package stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stub server (stubs/): the route table, keyed by HTTP method and path pattern
 * ("v2/movie/{movie}/pos/{position}"; {name} captures one segment). Routes need a valid
 * Authorization token unless added with [open]. A route added later wins over an earlier one
 * that matches the same request.
 */
public final class Routes {

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    record Route(String method, String[] segments, boolean open, Handler handler) {}

    record Match(Route route, Map<String, String> params) {}

    private final List<Route> routes = new ArrayList<>();

    /** A route that needs a valid token (401 without one). */
    public synchronized void add(String method, String pattern, Handler handler) {
        routes.add(new Route(method, split(pattern), false, handler));
    }

    /** A route that answers without a token. */
    public synchronized void open(String method, String pattern, Handler handler) {
        routes.add(new Route(method, split(pattern), true, handler));
    }

    synchronized Match find(String method, String path) {
        String[] segments = split(path);
        for (int i = routes.size() - 1; i >= 0; i--) {
            Route route = routes.get(i);
            if (!route.method.equals(method) || route.segments.length != segments.length) continue;
            Map<String, String> params = new HashMap<>();
            boolean matches = true;
            for (int s = 0; s < segments.length && matches; s++) {
                String want = route.segments[s];
                if (want.startsWith("{") && want.endsWith("}")) {
                    params.put(want.substring(1, want.length() - 1), segments[s]);
                } else {
                    matches = want.equals(segments[s]);
                }
            }
            if (matches) return new Match(route, params);
        }
        return null;
    }

    private static String[] split(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/");
    }
}
