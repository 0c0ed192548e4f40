package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashSet;
import java.util.Set;

/**
 * Stub server (stubs/): the player area. Watch positions, kept per user in memory under the
 * user's state "movie_positions" (movie alpha id -> seconds) and "media_positions" (media id ->
 * seconds); 404 for a movie or media that data/movies.json or data/series.json lacks. Read back
 * for a movie, for the episodes of a season (by episode id, in the release group of the media
 * asked for) and as a series' last watched media.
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
