package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashSet;
import java.util.Set;

/**
 * Stub server (stubs/): the player area. Watch positions, kept per user in memory under the
 * user's state "movie_positions" (movie alpha id -> seconds) and "media_positions" (media id ->
 * seconds); 404 for a movie or media that data/movies.json or data/series.json lacks.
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
