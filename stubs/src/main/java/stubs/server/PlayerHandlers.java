package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashSet;
import java.util.Set;

/**
 * Stub server (stubs/): the player area. Watch positions, kept per user in memory under the
 * user's state "movie_positions" (movie alpha id -> seconds) and "media_positions" (media id ->
 * seconds); 404 for a movie or media that data/movies.json or data/series.json lacks. Read back
 * for a movie, for the episodes of a season (by episode id, in the release group of the media
 * asked for) and as a series' last watched media. A season's playlist in one release group (each
 * episode's signed HLS master), and the bug reports sent about a movie or an episode.
 */
final class PlayerHandlers {

    static void register(Routes routes, StubData data) {
        Set<String> movies = new HashSet<>();
        for (JsonElement movie : data.file("movies").getAsJsonArray()) {
            movies.add(movie.getAsJsonObject().get("id_alpha").getAsString());
        }
        Set<Integer> media = new HashSet<>();
        for (JsonElement series : data.file("series").getAsJsonArray()) {
            for (JsonElement season : series.getAsJsonObject().getAsJsonArray("seasons")) {
                for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    for (JsonElement rg : episode.getAsJsonObject().getAsJsonArray("rgs")) {
                        media.add(rg.getAsJsonObject().get("id").getAsInt());
                    }
                }
            }
        }
        routes.add("POST", "v2/movie/{movie}/pos/{position}", request -> {
            String movie = request.param("movie");
            if (!movies.contains(movie)) throw new HttpError(404, "no movie " + movie);
            return savePosition(data, request, "movie_positions", movie);
        });
        routes.add("POST", "v2/serials/media/{media_id}/pos/{position}", request -> {
            int mediaId = request.intParam("media_id");
            if (!media.contains(mediaId)) throw new HttpError(404, "no media " + mediaId);
            return savePosition(data, request, "media_positions", String.valueOf(mediaId));
        });
        routes.add("GET", "v2/movie/{movie}/pos", request -> {
            String movie = request.param("movie");
            if (!movies.contains(movie)) throw new HttpError(404, "no movie " + movie);
            JsonElement position = data.state(request.userId(), "movie_positions").get(movie);
            return Response.ok(position == null ? 0 : position.getAsInt());
        });
        routes.add("GET", "v1/serial/watch/get_pos", request -> {
            int mediaId = request.intParam("media_id");
            JsonObject positions = data.state(request.userId(), "media_positions");
            JsonObject out = new JsonObject();
            for (JsonElement series : data.file("series").getAsJsonArray()) {
                for (JsonElement season : series.getAsJsonObject().getAsJsonArray("seasons")) {
                    String rg = null;
                    for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                        for (JsonElement group : episode.getAsJsonObject().getAsJsonArray("rgs")) {
                            if (group.getAsJsonObject().get("id").getAsInt() == mediaId) rg = group.getAsJsonObject().get("rg").getAsString();
                        }
                    }
                    if (rg == null) continue;
                    for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                        for (JsonElement group : episode.getAsJsonObject().getAsJsonArray("rgs")) {
                            JsonElement position = positions.get(group.getAsJsonObject().get("id").getAsString());
                            if (group.getAsJsonObject().get("rg").getAsString().equals(rg) && position != null) {
                                out.add(episode.getAsJsonObject().get("id").getAsString(), position);
                            }
                        }
                    }
                    return Response.ok(out);
                }
            }
            throw new HttpError(404, "no media " + mediaId);
        });
        routes.add("GET", "v1/serial/watch/get_playlist", request -> {
            int seasonId = request.intParam("season_id");
            String rg = request.param("rg");
            for (JsonElement series : data.file("series").getAsJsonArray()) {
                for (JsonElement season : series.getAsJsonObject().getAsJsonArray("seasons")) {
                    if (season.getAsJsonObject().get("id").getAsInt() != seasonId) continue;
                    JsonArray out = new JsonArray();
                    for (JsonElement e : season.getAsJsonObject().getAsJsonArray("episodes")) {
                        JsonObject episode = e.getAsJsonObject();
                        for (JsonElement group : episode.getAsJsonArray("rgs")) {
                            if (!group.getAsJsonObject().get("rg").getAsString().equals(rg)) continue;
                            int mediaId = group.getAsJsonObject().get("id").getAsInt();
                            JsonObject item = new JsonObject();
                            item.addProperty("episode_id", episode.get("id").getAsInt());
                            item.addProperty("episode_index", episode.get("index").getAsString());
                            item.addProperty("episode_name", episode.get("name").getAsString());
                            item.addProperty("episode_playlist", MediaHandlers.url(CatalogueHandlers.base(request), "media-" + mediaId));
                            item.add("episode_playlist_variants", new JsonArray());
                            item.addProperty("media_id", mediaId);
                            item.addProperty("rg", rg);
                            out.add(item);
                        }
                    }
                    return Response.ok(out);
                }
            }
            throw new HttpError(404, "no season " + seasonId);
        });
        // A bug report about a movie (movie_id, its numeric id) or an episode (media_id), kept in
        // the user's state "tickets" in the order sent.
        routes.add("POST", "v1/tickets/add/{app_id}", request -> {
            JsonObject ticket = request.json();
            if (!ticket.has("ticket") || !ticket.has("log")) throw new HttpError(400, "no ticket or log");
            if (ticket.has("media_id") ? !media.contains(ticket.get("media_id").getAsInt())
                    : !ticket.has("movie_id") || CatalogueHandlers.byId(data.file("movies"), ticket.get("movie_id").getAsInt()) == null) {
                throw new HttpError(404, "no such title");
            }
            ticket.addProperty("app_id", request.intParam("app_id"));
            JsonObject tickets = data.state(request.userId(), "tickets");
            synchronized (tickets) {
                tickets.add(String.valueOf(tickets.size() + 1), ticket);
            }
            return Response.ok("ticket " + tickets.size() + " added");
        });
        routes.add("GET", "v1/serials/get", request -> {
            JsonObject out = new JsonObject();
            AccountHandlers.lastWatched(data, request, CatalogueHandlers.series(data, request.param("tvshow")), out);
            return Response.ok(out);
        });
    }

    private static Response savePosition(StubData data, Request request, String key, String id) {
        int position = request.intParam("position");
        if (position < 0) throw new HttpError(400, "negative position");
        JsonObject positions = data.state(request.userId(), key);
        synchronized (positions) {
            positions.addProperty(id, position);
        }
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.add("client_fingerprint", request.user.get("client_fingerprint"));
        return Response.ok(body);
    }
}
