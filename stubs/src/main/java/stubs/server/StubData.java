package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stub server (stubs/): the data files under resources/data/ (read once, then kept and changed in
 * memory only), the users with their tokens, and each user's state.
 * data/users.json: {"users": [{"id", "login", "client_fingerprint", ...}], "tokens": {"token": userId}}.
 */
public final class StubData {

    private final Map<String, JsonElement> files = new ConcurrentHashMap<>();
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private final Map<Integer, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<Integer, JsonObject> states = new ConcurrentHashMap<>();

    public StubData() {
        JsonObject data = file("users").getAsJsonObject();
        for (JsonElement user : data.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("id").getAsInt(), user.getAsJsonObject());
        }
        data.getAsJsonObject("tokens").entrySet().forEach(e -> tokens.put(e.getKey(), e.getValue().getAsInt()));
    }

    /** data/[name].json, parsed on first use and kept (and changed) in memory. */
    public JsonElement file(String name) {
        return files.computeIfAbsent(name, n -> {
            try (InputStream in = StubData.class.getResourceAsStream("/data/" + n + ".json")) {
                if (in == null) throw new IllegalArgumentException("no data/" + n + ".json");
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** The user a raw Authorization token belongs to, or null. */
    public JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public JsonObject user(int id) {
        return users.get(id);
    }

    /** Gives [token] to user [userId] (sign-in). */
    public void addToken(String token, int userId) {
        tokens.put(token, userId);
    }

    public void removeToken(String token) {
        tokens.remove(token);
    }

    /** The in-memory state of user [userId] (positions, favourites...), one object per area key. */
    public JsonObject state(int userId) {
        return states.computeIfAbsent(userId, id -> new JsonObject());
    }

    /** The object under [key] in the state of user [userId], made on first use. */
    public JsonObject state(int userId, String key) {
        JsonObject state = state(userId);
        synchronized (state) {
            if (!state.has(key)) state.add(key, new JsonObject());
            return state.getAsJsonObject(key);
        }
    }
}
