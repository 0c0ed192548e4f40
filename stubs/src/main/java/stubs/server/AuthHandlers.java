package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stub server (stubs/): the sign-in area. Users sign in with the login and password of
 * data/users.json and get a fresh token; five wrong passwords for a login within a minute lock it
 * (429) for the rest of that minute; a request that already carries a valid token gets 409. A
 * device code is a six-digit code with a token that stays unusable until a signed-in user links
 * the code (v1/users/link_token, in AccountHandlers), which gives the token to that user.
 */
final class AuthHandlers {

    private static final int MAX_FAILED_LOGINS = 5;
    private static final long LOCKOUT_WINDOW_MS = 60_000L;

    static void register(Routes routes, StubData data) {
        Map<String, Deque<Long>> failedLogins = new HashMap<>();
        SecureRandom random = new SecureRandom();

        routes.open("POST", "v2/users/login", request -> {
            if (request.user != null) throw new HttpError(409, "already signed in");
            JsonObject body = request.json();
            String login = body.has("login") ? body.get("login").getAsString() : "";
            String password = body.has("password") ? body.get("password").getAsString() : "";
            JsonObject user = null;
            synchronized (failedLogins) {
                Deque<Long> failures = failedLogins.computeIfAbsent(login, l -> new ArrayDeque<>());
                long now = System.currentTimeMillis();
                while (!failures.isEmpty() && now - failures.peekFirst() >= LOCKOUT_WINDOW_MS) failures.removeFirst();
                if (failures.size() >= MAX_FAILED_LOGINS) throw new HttpError(429, "too many attempts");
                for (JsonElement candidate : data.file("users").getAsJsonObject().getAsJsonArray("users")) {
                    JsonObject u = candidate.getAsJsonObject();
                    if (u.get("login").getAsString().equals(login) && u.get("password").getAsString().equals(password)) user = u;
                }
                if (user == null) {
                    failures.addLast(now);
                    throw new HttpError(401, "wrong login or password");
                }
            }
            String token = UUID.randomUUID().toString();
            data.addToken(token, user.get("id").getAsInt());
            AccountHandlers.addSession(data, user.get("id").getAsInt(), "s-" + token.substring(0, 8), token);
            JsonObject answer = new JsonObject();
            answer.addProperty("auth", true);
            answer.addProperty("token", token);
            answer.add("user", current(user));
            return Response.ok(answer);
        });
        routes.open("GET", "v2/users/code", request -> {
            JsonObject codes = data.state(0, "device_codes");
            String code;
            JsonObject pending = new JsonObject();
            pending.addProperty("token", UUID.randomUUID().toString());
            synchronized (codes) {
                do {
                    code = String.format("%06d", random.nextInt(1_000_000));
                } while (codes.has(code));
                codes.add(code, pending);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("code", code);
            answer.add("token", pending.get("token"));
            return Response.ok(answer);
        });
        routes.add("GET", "v2/users/current", request -> Response.ok(current(request.user)));
        routes.add("POST", "v1/users/logout", request -> {
            data.removeToken(request.headers.getFirst("Authorization"));
            return result();
        });
    }

    /** The user as v2/users/current shows it: the data file's record without the password. */
    private static JsonObject current(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static Response result() {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", true);
        return Response.ok(answer);
    }
}
