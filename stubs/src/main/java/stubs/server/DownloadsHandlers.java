package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Locale;

/**
 * Stub server (stubs/): the downloads area. For a season of data/series.json, the qualities its
 * HLS media offer and the release groups its episodes carry (v1/seasons/dl_list), and, for one
 * quality and release group, each episode's media with its size and signed HLS URL
 * (v1/seasons/download; see [MediaHandlers]).
 */
final class DownloadsHandlers {

    /** The video variants of the HLS media, highest first: height, width, bytes per episode. */
    static final int[][] VARIANTS = {{360, 640, 48_000}, {180, 320, 28_000}};

    static void register(Routes routes, StubData data) {
        routes.add("GET", "v1/seasons/dl_list", request -> {
            CatalogueHandlers.Season season = CatalogueHandlers.season(data, request.intParam("season_id"));
            JsonArray qualities = new JsonArray();
            for (int[] variant : VARIANTS) qualities.add(variant[0] + "p");
            JsonArray groups = new JsonArray();
            JsonArray names = new JsonArray();
            for (JsonObject episode : season.episodes()) {
                for (JsonElement rg : episode.getAsJsonArray("rgs")) {
                    if (names.contains(rg.getAsJsonObject().get("rg"))) continue;
                    names.add(rg.getAsJsonObject().get("rg"));
                    JsonObject group = new JsonObject();
                    group.add("name", rg.getAsJsonObject().get("rg"));
                    group.add("runame", rg.getAsJsonObject().get("runame"));
                    group.add("ad", rg.getAsJsonObject().get("ad"));
                    groups.add(group);
                }
            }
            JsonObject out = new JsonObject();
            out.add("ql", qualities);
            out.add("rg", groups);
            return Response.ok(out);
        });
        routes.add("GET", "v1/seasons/download", request -> {
            CatalogueHandlers.Season season = CatalogueHandlers.season(data, request.intParam("season_id"));
            String ql = request.param("ql").trim().toLowerCase(Locale.ROOT);
            int[] variant = null;
            for (int[] v : VARIANTS) if ((v[0] + "p").equals(ql)) variant = v;
            if (variant == null) throw new HttpError(400, "no quality " + ql);
            String rg = request.param("rg");
            JsonArray abr = new JsonArray();
            for (JsonObject episode : season.episodes()) {
                for (JsonElement group : episode.getAsJsonArray("rgs")) {
                    if (!group.getAsJsonObject().get("rg").getAsString().equals(rg)) continue;
                    int mediaId = group.getAsJsonObject().get("id").getAsInt();
                    JsonObject meta = new JsonObject();
                    meta.addProperty("resolution", variant[0] + "p");
                    meta.addProperty("size", variant[2]);
                    meta.addProperty("h", variant[0]);
                    meta.addProperty("w", variant[1]);
                    JsonObject hls = new JsonObject();
                    hls.addProperty("type", "hls");
                    hls.addProperty("url", MediaHandlers.url(CatalogueHandlers.base(request), "media-" + mediaId));
                    JsonArray variants = new JsonArray();
                    variants.add(hls);
                    JsonObject item = new JsonObject();
                    item.addProperty("title", episode.get("index").getAsString() + ". " + episode.get("name").getAsString() + " [" + variant[0] + "p]");
                    item.addProperty("media_id", mediaId);
                    item.add("meta", meta);
                    item.add("variants", variants);
                    abr.add(item);
                }
            }
            JsonObject out = new JsonObject();
            out.add("abr", abr);
            return Response.ok(out);
        });
    }
}
