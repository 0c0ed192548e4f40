/*
 * Registers HTTP routes that read and change a per-user account held as a JsonObject, which
 * account() fills while it is still empty from that user's entry in the "accounts" file (or
 * nothing), adding an empty object or array for each missing key and a max_sessions of 5, all
 * under a lock on the account. Each handler reaches this account through object() or array() and
 * edits it in place, so changes last only in memory, and errors go out as HttpError: 404 for an
 * unknown id, 400 for bad input, 409 for a favourite that already exists. Continue watching,
 * progress and the user_last_* keys read the positions that other code saves under the
 * "movie_positions" and "media_positions" state, and they match a media id to an episode through
 * its "rgs" entries. Linking a device claims a pending code in user 0's "device_codes" under a
 * lock, then registers that code's token (or a new random one) for the caller and opens a session
 * for it.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stub server (stubs/): what each user keeps: movie and series favourites with their kinds,
 * likes, viewed episodes, history (with removal), continue watching (from the positions the
 * player saves), notifications (read one / all), devices (list, rename, log out, link a device by
 * its code), settings, the speed test and the app versions. A user's account starts as a copy of
 * data/accounts.json (or empty) and changes in memory.
 */
final class AccountHandlers {

    static void register(Routes routes, StubData data) {
        routes.add("POST", "v2/movie/{movie}/favorite/{kind}", request -> setMovieFavorite(data, request, false));
        routes.add("PUT", "v2/movie/{movie}/favorite/{kind}", request -> setMovieFavorite(data, request, true));
        routes.add("DELETE", "v2/movie/{movie}/favorite", request -> {
            JsonObject favorites = object(data, request, "movie_favorites");
            if (favorites.remove(CatalogueHandlers.movie(data, request.param("movie")).get("id_alpha").getAsString()) == null) {
                throw new HttpError(404, "not a favourite");
            }
            return result(true);
        });
        routes.add("POST", "v2/movie/{movie}/like", request -> setLike(data, request, "movie_likes", "movie"));
        routes.add("DELETE", "v2/movie/{movie}/like", request -> setLike(data, request, "movie_likes", "movie"));
        routes.add("POST", "v2/serials/{tvshow}/like", request -> setLike(data, request, "series_likes", "tvshow"));
        routes.add("DELETE", "v2/serials/{tvshow}/like", request -> setLike(data, request, "series_likes", "tvshow"));

        routes.add("GET", "v2/serials/{id}/favorite", request -> {
            JsonElement favorite = seriesFavorite(data, request, seriesId(data, request));
            JsonObject out = new JsonObject();
            out.add("kind", favorite.isJsonObject() ? favorite.getAsJsonObject().get("kind") : JsonNull.INSTANCE);
            return Response.ok(out);
        });
        routes.add("POST", "v2/serials/{id}/favorite", request -> {
            int id = seriesId(data, request);
            JsonObject body = request.json();
            if (!body.has("kind") || body.get("kind").getAsString().isEmpty()) throw new HttpError(400, "no kind");
            // Voices the request does not carry (the app leaves out an empty list) stay as stored;
            // notify left out is its default, 1.
            JsonElement stored = object(data, request, "series_favorites").get(String.valueOf(id));
            JsonObject favorite = new JsonObject();
            favorite.add("kind", body.get("kind"));
            favorite.addProperty("notify", body.has("notify") ? body.get("notify").getAsInt() : 1);
            favorite.add("voices", body.has("voices") ? body.get("voices")
                    : stored != null ? stored.getAsJsonObject().get("voices") : new JsonArray());
            object(data, request, "series_favorites").add(String.valueOf(id), favorite);
            JsonObject out = favorite.deepCopy();
            out.addProperty("id", id);
            return Response.ok(out);
        });
        routes.add("DELETE", "v2/serials/{id}/favorite", request -> {
            if (object(data, request, "series_favorites").remove(String.valueOf(seriesId(data, request))) == null) {
                throw new HttpError(404, "not a favourite");
            }
            return Response.ok(true);
        });
        routes.add("GET", "v2/serials/favorites/progress", request -> {
            JsonObject out = new JsonObject();
            for (String id : object(data, request, "series_favorites").keySet()) {
                out.add(id, progress(data, request, CatalogueHandlers.byId(data.file("series"), Integer.parseInt(id))));
            }
            return Response.ok(out);
        });

        routes.add("POST", "v2/serials/season/{season_id}/viewed/{viewed}", request ->
                setViewed(data, request, CatalogueHandlers.season(data, request.intParam("season_id")).episodes()));
        routes.add("POST", "v2/serials/{tvshow}/viewed/{viewed}", request ->
                setViewed(data, request, CatalogueHandlers.episodes(CatalogueHandlers.series(data, request.param("tvshow")))));
        routes.add("POST", "v2/serials/media/{media_id}/viewed/{viewed}", request -> {
            int id = request.intParam("media_id");
            for (JsonElement s : data.file("series").getAsJsonArray()) {
                for (JsonObject episode : CatalogueHandlers.episodes(s.getAsJsonObject())) {
                    if (episode.get("id").getAsInt() == id || mediaOf(episode, id)) return setViewed(data, request, List.of(episode));
                }
            }
            throw new HttpError(404, "no episode " + id);
        });

        routes.add("GET", "v2/history", request -> {
            List<JsonObject> history = new ArrayList<>();
            array(data, request, "history").forEach(e -> history.add(e.getAsJsonObject()));
            history.sort(Comparator.comparing((JsonObject h) -> h.get("datetime_iso8601").getAsString()).reversed());
            JsonObject out = CatalogueHandlers.items(CatalogueHandlers.page(request, history), h -> historyItem(data, request, h));
            out.addProperty("amount", history.size());
            out.addProperty("page", request.intParam("page"));
            return Response.ok(out);
        });
        routes.add("DELETE", "v2/history/{id}", request -> {
            long id = Long.parseLong(request.param("id"));
            JsonArray history = array(data, request, "history");
            for (int i = 0; i < history.size(); i++) {
                if (history.get(i).getAsJsonObject().get("id").getAsLong() == id) {
                    history.remove(i);
                    JsonObject out = new JsonObject();
                    out.addProperty("result", "ok");
                    return Response.ok(out);
                }
            }
            throw new HttpError(404, "no history item " + id);
        });
        routes.add("GET", "v2/users/continue", request -> Response.ok(continueWatching(data, request)));

        routes.add("GET", "v2/notifications", request -> {
            List<JsonObject> list = new ArrayList<>();
            array(data, request, "notifications").forEach(e -> list.add(e.getAsJsonObject()));
            list.sort(Comparator.comparing((JsonObject n) -> n.get("date_iso8601").getAsString()).reversed());
            return Response.ok(CatalogueHandlers.items(list.subList(0, Math.min(list.size(), request.intParam("limit"))), n -> n));
        });
        routes.add("POST", "v2/notifications/{id}/read", request -> {
            int id = request.intParam("id");
            for (JsonElement n : array(data, request, "notifications")) {
                if (n.getAsJsonObject().get("id").getAsInt() == id) {
                    n.getAsJsonObject().addProperty("ack", true);
                    return Response.ok(n);
                }
            }
            throw new HttpError(404, "no notification " + id);
        });
        routes.add("POST", "v2/notifications/read", request -> {
            array(data, request, "notifications").forEach(n -> n.getAsJsonObject().addProperty("ack", true));
            return result(true);
        });

        routes.add("GET", "v2/users/sessions", request -> {
            JsonObject account = account(data, request);
            JsonArray sessions = new JsonArray();
            for (JsonElement e : array(data, request, "sessions")) {
                JsonObject session = e.getAsJsonObject().deepCopy();
                session.addProperty("current", session.remove("token").getAsString().equals(request.headers.getFirst("Authorization")));
                session.addProperty("has_title", !session.get("title").isJsonNull());
                sessions.add(session);
            }
            JsonObject out = new JsonObject();
            out.add("max_sessions", account.get("max_sessions"));
            out.add("sessions", sessions);
            return Response.ok(out);
        });
        routes.add("PUT", "v2/users/sessions/{id}", request -> {
            session(data, request, request.param("id")).add("title", request.json().get("title"));
            return result(true);
        });
        routes.add("POST", "v2/users/sessions/logout", request -> {
            JsonObject session = session(data, request, request.json().get("id").getAsString());
            array(data, request, "sessions").remove(session);
            data.removeToken(session.get("token").getAsString());
            return result(true);
        });
        routes.add("POST", "v1/users/link_token", request -> {
            JsonObject codes = data.state(0, "device_codes");
            JsonObject body = request.json();
            String code = body.has("code") ? body.get("code").getAsString() : "";
            JsonObject pending;
            synchronized (codes) {
                if (!codes.has(code) || codes.getAsJsonObject(code).has("user_id")) throw new HttpError(404, "no code " + code);
                pending = codes.getAsJsonObject(code);
                pending.addProperty("user_id", request.userId());
            }
            String token = pending.has("token") ? pending.get("token").getAsString() : UUID.randomUUID().toString();
            data.addToken(token, request.userId());
            addSession(data, request.userId(), "s-" + code, token);
            return result(true);
        });

        routes.add("GET", "v2/users/settings", request -> Response.ok(account(data, request).get("settings")));
        routes.add("POST", "v2/users/settings", request -> {
            JsonObject body = request.json();
            JsonObject notifications = new JsonObject();
            for (String channel : new String[]{"email", "push", "telegram"}) {
                notifications.add(channel, body.get(channel + "_notifications"));
            }
            account(data, request).getAsJsonObject("settings").add("notifications", notifications);
            JsonObject item = new JsonObject();
            item.addProperty("msg", "saved");
            item.addProperty("result", "ok");
            JsonArray out = new JsonArray();
            out.add(item);
            return Response.ok(out);
        });
        routes.add("GET", "v2/system/speedtest", request -> {
            JsonObject test = data.file("catalogue").getAsJsonObject().getAsJsonObject("speedtest");
            JsonObject out = new JsonObject();
            out.add("info", test.get("info"));
            out.addProperty("ip", request.headers.containsKey("X-Forwarded-For") ? request.headers.getFirst("X-Forwarded-For") : "127.0.0.1");
            out.add("location", test.get("location"));
            out.addProperty("url", CatalogueHandlers.base(request) + test.get("file").getAsString());
            return Response.ok(out);
        });
        routes.add("GET", "v2/system/versions", request -> {
            JsonElement versions = data.file("catalogue").getAsJsonObject().getAsJsonObject("app_versions").get(request.param("type"));
            if (versions == null) throw new HttpError(400, "no app type " + request.param("type"));
            JsonArray out = versions.deepCopy().getAsJsonArray();
            out.forEach(v -> v.getAsJsonObject().addProperty("url",
                    CatalogueHandlers.base(request) + "files/" + v.getAsJsonObject().get("filename").getAsString()));
            return Response.ok(out);
        });
    }

    /** The account of the request's user, copied from data/accounts.json on first use. */
    static JsonObject account(StubData data, Request request) {
        return account(data, request.userId());
    }

    static JsonObject account(StubData data, int userId) {
        JsonObject account = data.state(userId, "account");
        synchronized (account) {
            if (account.size() == 0) {
                JsonElement initial = data.file("accounts").getAsJsonObject().get(String.valueOf(userId));
                JsonObject copy = initial == null ? new JsonObject() : initial.getAsJsonObject().deepCopy();
                for (String key : new String[]{"settings", "movie_favorites", "series_favorites", "viewed_episodes", "movie_likes", "series_likes"}) {
                    if (!copy.has(key)) copy.add(key, new JsonObject());
                }
                for (String key : new String[]{"sessions", "history", "notifications"}) if (!copy.has(key)) copy.add(key, new JsonArray());
                if (!copy.has("max_sessions")) copy.addProperty("max_sessions", 5);
                copy.entrySet().forEach(e -> account.add(e.getKey(), e.getValue()));
            }
            return account;
        }
    }

    private static JsonObject object(StubData data, Request request, String key) {
        return account(data, request).getAsJsonObject(key);
    }

    /** Opens a session of [userId]'s account for [token], as signing in or linking a device does. */
    static void addSession(StubData data, int userId, String id, String token) {
        JsonObject session = new JsonObject();
        session.addProperty("id", id);
        session.addProperty("token", token);
        session.add("title", JsonNull.INSTANCE);
        session.add("city", JsonNull.INSTANCE);
        session.addProperty("country", "Россия");
        session.addProperty("datetime_iso8601", java.time.OffsetDateTime.now().withNano(0).toString());
        session.add("browser", JsonNull.INSTANCE);
        account(data, userId).getAsJsonArray("sessions").add(session);
    }

    private static JsonArray array(StubData data, Request request, String key) {
        return account(data, request).getAsJsonArray(key);
    }

    static String movieFavorite(StubData data, Request request, String alpha) {
        JsonElement kind = object(data, request, "movie_favorites").get(alpha);
        return kind == null ? null : kind.getAsString();
    }

    /** The user's favourite entry {kind, notify, voices} with the series id, or JSON null. */
    static JsonElement seriesFavorite(StubData data, Request request, int seriesId) {
        JsonElement favorite = object(data, request, "series_favorites").get(String.valueOf(seriesId));
        if (favorite == null) return JsonNull.INSTANCE;
        JsonObject out = favorite.getAsJsonObject().deepCopy();
        out.addProperty("id", seriesId);
        return out;
    }

    static int like(StubData data, Request request, String key, String id) {
        JsonElement score = object(data, request, key).get(id);
        return score == null ? 0 : score.getAsInt();
    }

    static boolean viewed(JsonObject account, int episodeId) {
        return account.getAsJsonObject("viewed_episodes").has(String.valueOf(episodeId));
    }

    /** {viewed, amount, perc} over the series' episodes, or JSON null when none is viewed. */
    static JsonElement progress(StubData data, Request request, JsonObject series) {
        List<JsonObject> episodes = CatalogueHandlers.episodes(series);
        long viewed = episodes.stream().filter(e -> viewed(account(data, request), e.get("id").getAsInt())).count();
        if (viewed == 0) return JsonNull.INSTANCE;
        JsonObject progress = new JsonObject();
        progress.addProperty("viewed", viewed);
        progress.addProperty("amount", episodes.size());
        progress.addProperty("perc", viewed * 100 / episodes.size());
        return progress;
    }

    /** The media id of the last episode position the player saved, or 0. */
    static int lastMedia(StubData data, Request request) {
        String last = null;
        for (String key : data.state(request.userId(), "media_positions").keySet()) last = key;
        return last == null ? 0 : Integer.parseInt(last);
    }

    /** Sets the user_last_* keys of a series from the last position saved for one of its media. */
    static void lastWatched(StubData data, Request request, JsonObject series, JsonObject out) {
        JsonObject positions = data.state(request.userId(), "media_positions");
        String[] keys = {"user_last_media_id", "user_last_media_time", "user_last_season", "user_last_season_id"};
        for (String key : keys) out.add(key, JsonNull.INSTANCE);
        for (JsonElement season : series.getAsJsonArray("seasons")) {
            for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                for (Map.Entry<String, JsonElement> position : positions.entrySet()) {
                    if (mediaOf(episode.getAsJsonObject(), Integer.parseInt(position.getKey()))) {
                        out.addProperty(keys[0], Integer.parseInt(position.getKey()));
                        out.add(keys[1], position.getValue());
                        out.add(keys[2], season.getAsJsonObject().get("index"));
                        out.add(keys[3], season.getAsJsonObject().get("id"));
                    }
                }
            }
        }
    }

    private static boolean mediaOf(JsonObject episode, int mediaId) {
        for (JsonElement rg : episode.getAsJsonArray("rgs")) if (rg.getAsJsonObject().get("id").getAsInt() == mediaId) return true;
        return false;
    }

    private static Response setMovieFavorite(StubData data, Request request, boolean change) {
        String alpha = CatalogueHandlers.movie(data, request.param("movie")).get("id_alpha").getAsString();
        String kind = request.param("kind");
        if (!kind.equals("will") && !kind.equals("watched")) throw new HttpError(400, "no kind " + kind);
        JsonObject favorites = object(data, request, "movie_favorites");
        if (change != favorites.has(alpha)) throw new HttpError(change ? 404 : 409, change ? "not a favourite" : "already a favourite");
        favorites.addProperty(alpha, kind);
        return result(true);
    }

    private static Response setLike(StubData data, Request request, String key, String param) {
        String id = param.equals("movie")
                ? CatalogueHandlers.movie(data, request.param("movie")).get("id_alpha").getAsString()
                : CatalogueHandlers.series(data, request.param("tvshow")).get("tvshow").getAsString();
        JsonObject likes = object(data, request, key);
        int score = request.method.equals("DELETE") ? 0 : request.json().get("score").getAsInt();
        if (score == 0) likes.remove(id);
        else likes.addProperty(id, Integer.signum(score));
        return result(true);
    }

    private static int seriesId(StubData data, Request request) {
        int id = request.intParam("id");
        if (CatalogueHandlers.byId(data.file("series"), id) == null) throw new HttpError(404, "no series " + id);
        return id;
    }

    private static Response setViewed(StubData data, Request request, List<JsonObject> episodes) {
        JsonObject viewed = object(data, request, "viewed_episodes");
        boolean on = request.intParam("viewed") == 1;
        for (JsonObject episode : episodes) {
            if (on) viewed.addProperty(episode.get("id").getAsString(), 1);
            else viewed.remove(episode.get("id").getAsString());
        }
        return Response.ok(true);
    }

    private static JsonObject historyItem(StubData data, Request request, JsonObject h) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "type", "datetime_iso8601"}) item.add(key, h.get(key));
        if (h.has("movie")) {
            JsonObject movie = CatalogueHandlers.movie(data, h.get("movie").getAsString());
            item.addProperty("logo_alt", CatalogueHandlers.base(request) + "img/logo-" + movie.get("id_alpha").getAsString() + ".");
            item.add("movie_ru_title", movie.get("ru_title"));
            item.add("movie_id_alpha", movie.get("id_alpha"));
            return item;
        }
        int media = h.get("media").getAsInt();
        for (JsonElement s : data.file("series").getAsJsonArray()) {
            for (JsonElement season : s.getAsJsonObject().getAsJsonArray("seasons")) {
                for (JsonElement e : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    for (JsonElement rg : e.getAsJsonObject().getAsJsonArray("rgs")) {
                        if (rg.getAsJsonObject().get("id").getAsInt() != media) continue;
                        item.addProperty("logo_alt", CatalogueHandlers.base(request) + "img/logo-" + s.getAsJsonObject().get("tvshow").getAsString() + ".");
                        item.add("serial_name", s.getAsJsonObject().get("name"));
                        item.add("serial_tvshow", s.getAsJsonObject().get("tvshow"));
                        item.add("season_index", season.getAsJsonObject().get("index"));
                        item.add("season_id", season.getAsJsonObject().get("id"));
                        item.add("episode_index", e.getAsJsonObject().get("index"));
                        item.add("media_rg", rg.getAsJsonObject().get("rg"));
                        return item;
                    }
                }
            }
        }
        throw new HttpError(500, "history item " + h.get("id") + " names no media");
    }

    private static JsonObject continueWatching(StubData data, Request request) {
        JsonObject out = new JsonObject();
        out.addProperty("key", 0);
        JsonObject movie = new JsonObject();
        movie.add("data", JsonNull.INSTANCE);
        movie.addProperty("time", 0);
        for (Map.Entry<String, JsonElement> position : data.state(request.userId(), "movie_positions").entrySet()) {
            JsonObject card = CatalogueHandlers.movieCard(data, request, CatalogueHandlers.movie(data, position.getKey()));
            movie.add("data", card);
            movie.add("time", position.getValue());
        }
        out.add("movie", movie);
        JsonObject serial = new JsonObject();
        serial.add("data", JsonNull.INSTANCE);
        serial.addProperty("time", 0);
        int media = lastMedia(data, request);
        for (JsonElement s : data.file("series").getAsJsonArray()) {
            JsonObject last = new JsonObject();
            lastWatched(data, request, s.getAsJsonObject(), last);
            if (last.get("user_last_media_id").isJsonNull() || last.get("user_last_media_id").getAsInt() != media) continue;
            JsonObject card = CatalogueHandlers.seriesCard(data, request, s.getAsJsonObject());
            card.add("backdrops", CatalogueHandlers.cover(request, "backdrop-" + s.getAsJsonObject().get("tvshow").getAsString()));
            for (JsonObject episode : CatalogueHandlers.episodes(s.getAsJsonObject())) {
                if (mediaOf(episode, media)) card.add("user_last_ep", episode.get("index"));
            }
            card.add("user_last_season", last.get("user_last_season"));
            serial.add("data", card);
            serial.add("time", last.get("user_last_media_time"));
        }
        out.add("serial", serial);
        return out;
    }

    private static JsonObject session(StubData data, Request request, String id) {
        for (JsonElement e : array(data, request, "sessions")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new HttpError(404, "no session " + id);
    }

    private static Response result(boolean value) {
        JsonObject out = new JsonObject();
        out.addProperty("result", value);
        return Response.ok(out);
    }
}
