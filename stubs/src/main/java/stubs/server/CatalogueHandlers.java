/*
 * Each route registered here is a lambda that fetches the JSON data through data.file, picks or
 * filters records with byId and filter, and turns them into answers with the card builders
 * (movieCard, seriesCard, collection, person). Those builders also ask AccountHandlers and
 * data.state for the caller's favourites, likes, positions and progress. Lists are cut by pageOf,
 * which clamps both ends of the slice to the list size, so a page past the end gives an empty
 * list, while first and the recommendations route cut to a limit instead. Unknown movies, series,
 * seasons, persons, collections and files end in an HttpError with 404, and an unknown series tab
 * ends in one with 400. The only route that changes data, PUT v2/collection/{id}, appends to the
 * matched collection's items array while holding a lock on that collection object, and answers 409
 * for a type and id pair already present. Every URL in an answer starts from base, which takes the
 * host from the request's Host header.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stub server (stubs/): the catalogue. Movies, series with seasons, episodes and release groups
 * (data/movies.json, data/series.json), genres, countries, companies, networks, persons and
 * collections (data/catalogue.json); lists with paging (page from 0, page_size), genres by id or
 * name, search over titles and person names, person pages, recommendations, collections (the
 * public ones, a user's own with "self", one's items by page, a title added to one's own), the
 * release groups' names (v2/serials/voices), placeholder images it draws itself (img/{name},
 * one solid colour per name; cover sizes are prefixes the app ends with "avif" or "webp"), and the
 * files that data/catalogue.json names (files/{name}). The user's own marks come from
 * [AccountHandlers].
 */
final class CatalogueHandlers {

    static final String[] ROLES = {"actor", "director", "producer", "writer", "composer", "operator", "designer", "editor", "voice_actor"};

    static void register(Routes routes, StubData data) {
        routes.open("GET", "img/{name}", request -> image(request.param("name")));
        routes.open("GET", "files/{name}", request -> file(data, request.param("name")));
        routes.add("GET", "v2/movie/{movie}", request -> Response.ok(movieFull(data, request, movie(data, request.param("movie")))));
        routes.add("GET", "v2/movies", request -> Response.ok(items(page(request, movies(data, request)), m -> movieCard(data, request, m))));
        routes.add("GET", "v2/movies/{ref_id}", request -> {
            if (!request.param("ref_id").equals("recommendations")) throw new HttpError(404, "no list " + request.param("ref_id"));
            JsonObject source = byId(data.file("movies"), request.intParam("p"));
            if (source == null) throw new HttpError(404, "no movie " + request.param("p"));
            List<JsonObject> similar = filter(data.file("movies"), m -> m != source && shares(m, source, "genres"));
            return Response.ok(items(similar.subList(0, Math.min(similar.size(), request.intParam("limit"))), m -> movieCard(data, request, m)));
        });
        routes.add("GET", "v2/serials/{tvshow}", request -> Response.ok(seriesFull(data, request, series(data, request.param("tvshow")))));
        routes.add("GET", "v2/serials", request -> Response.ok(items(page(request, series(data, request)), s -> seriesCard(data, request, s))));
        routes.add("GET", "v2/serials/voices", request -> {
            JsonArray voices = new JsonArray();
            for (JsonElement s : data.file("series").getAsJsonArray()) {
                for (JsonObject episode : episodes(s.getAsJsonObject())) {
                    episode.getAsJsonArray("rgs").forEach(rg -> {
                        if (!voices.contains(rg.getAsJsonObject().get("rg"))) voices.add(rg.getAsJsonObject().get("rg"));
                    });
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("items", voices);
            return Response.ok(answer);
        });
        routes.add("GET", "v2/serials/season/{season_id}/episodes", request -> {
            int seasonId = request.intParam("season_id");
            JsonObject account = AccountHandlers.account(data, request);
            JsonArray episodes = new JsonArray();
            for (JsonObject episode : season(data, seasonId).episodes) {
                JsonObject out = new JsonObject();
                for (String key : new String[]{"id", "index", "name", "date", "duration"}) out.add(key, episode.get(key));
                out.addProperty("preview_alt", base(request) + "img/episode-" + episode.get("id").getAsInt() + ".");
                out.addProperty("is_viewed", AccountHandlers.viewed(account, episode.get("id").getAsInt()) ? 1 : 0);
                JsonArray rgs = new JsonArray();
                boolean last = false;
                for (JsonElement rg : episode.getAsJsonArray("rgs")) {
                    JsonObject group = rg.getAsJsonObject().deepCopy();
                    group.addProperty("img", base(request) + "img/rg-" + group.get("rg").getAsString() + ".png");
                    group.addProperty("img_full", base(request) + "img/rg-" + group.get("rg").getAsString() + "-full.png");
                    rgs.add(group);
                    last |= group.get("id").getAsInt() == AccountHandlers.lastMedia(data, request);
                }
                out.add("rgs", rgs);
                out.addProperty("isLastWatched", last);
                episodes.add(out);
            }
            return Response.ok(episodes);
        });
        routes.add("GET", "v2/person/{id}", request -> {
            int id = request.intParam("id");
            JsonObject person = byId(data.file("catalogue").getAsJsonObject().get("persons"), id);
            if (person == null) throw new HttpError(404, "no person " + id);
            JsonObject out = person(request, person);
            JsonObject participation = new JsonObject();
            for (String role : ROLES) {
                participation.add(role, items(filter(data.file("movies"), m -> inRole(m, role, id)), m -> movieCard(data, request, m)).get("items"));
            }
            out.add("participation", participation);
            return Response.ok(out);
        });
        routes.add("GET", "v2/search", request -> {
            String q = request.param("q").toLowerCase(Locale.ROOT);
            int limit = request.intParam("limit");
            JsonObject catalogue = data.file("catalogue").getAsJsonObject();
            JsonObject out = new JsonObject();
            if (flag(request, "serials")) out.add("serials", items(first(limit, filter(data.file("series"),
                    s -> matches(q, s, "name", "ename"))), s -> seriesCard(data, request, s)).get("items"));
            if (flag(request, "movies")) out.add("movies", items(first(limit, filter(data.file("movies"),
                    m -> matches(q, m, "ru_title", "origin_title"))), m -> movieCard(data, request, m)).get("items"));
            if (flag(request, "persons")) out.add("persons", items(first(limit, filter(catalogue.get("persons"),
                    p -> matches(q, p, "ru_name", "en_name"))), p -> person(request, p)).get("items"));
            if (flag(request, "collections")) out.add("collections", items(first(limit, filter(catalogue.get("collections"),
                    c -> c.get("is_public").getAsBoolean() && matches(q, c, "title"))), c -> collection(data, request, c)).get("items"));
            return Response.ok(out);
        });
        routes.add("GET", "v2/collections", request -> {
            String owner = request.query.get("user_id");
            List<JsonObject> list = filter(data.file("catalogue").getAsJsonObject().get("collections"), c -> owner == null
                    ? c.get("is_public").getAsBoolean()
                    : owner.equals("self") ? ownedBy(c, request.userId()) : ownedBy(c, Integer.parseInt(owner)) && c.get("is_public").getAsBoolean());
            int size = request.intParam("collections_amount");
            JsonObject out = new JsonObject();
            out.addProperty("page", request.intParam("page"));
            out.addProperty("pages_total", Math.max(1, (list.size() + size - 1) / size));
            out.add("collections", items(pageOf(list, request.intParam("page"), size),
                    c -> fullCollection(data, request, c, 0, request.intParam("items_amount"))).get("items"));
            return Response.ok(out);
        });
        routes.add("GET", "v2/collection/{id}", request -> Response.ok(fullCollection(data, request,
                visibleCollection(data, request), request.intParam("page"), request.intParam("items_amount"))));
        routes.add("PUT", "v2/collection/{id}", request -> {
            JsonObject c = visibleCollection(data, request);
            if (!ownedBy(c, request.userId())) throw new HttpError(403, "Это чужая подборка");
            JsonObject body = request.json();
            String type = body.get("content_type").getAsString();
            int id = body.get("content_id").getAsInt();
            if (byId(data.file(type.equals("Movie") ? "movies" : "series"), id) == null) throw new HttpError(404, "no " + type + " " + id);
            JsonObject item = new JsonObject();
            item.addProperty("type", type);
            item.addProperty("id", id);
            synchronized (c) {
                if (c.getAsJsonArray("items").contains(item)) throw new HttpError(409, "Уже в этой подборке");
                c.getAsJsonArray("items").add(item);
            }
            JsonObject out = new JsonObject();
            out.addProperty("result", true);
            return Response.ok(out);
        });
    }

    // Collections: catalogue.json's, each with its owner (user_id) and is_public

    private static boolean ownedBy(JsonObject c, int userId) {
        return c.get("user_id").getAsInt() == userId;
    }

    /** The collection {id}, 404 when there is none or it is another user's private one. */
    private static JsonObject visibleCollection(StubData data, Request request) {
        JsonObject c = byId(data.file("catalogue").getAsJsonObject().get("collections"), request.intParam("id"));
        if (c == null || !c.get("is_public").getAsBoolean() && !ownedBy(c, request.userId())) {
            throw new HttpError(404, "no collection " + request.param("id"));
        }
        return c;
    }

    /** The collection with its author and the page [page] of [size] items. */
    private static JsonObject fullCollection(StubData data, Request request, JsonObject c, int page, int size) {
        JsonObject out = collection(data, request, c);
        JsonObject user = data.user(c.get("user_id").getAsInt());
        JsonObject author = new JsonObject();
        for (String key : new String[]{"id", "login", "avatar"}) author.add(key, user.get(key));
        out.add("user", author);
        for (String key : new String[]{"is_public", "sort", "create_datetime", "update_datetime"}) out.add(key, c.get(key));
        List<JsonObject> items = new ArrayList<>();
        out.getAsJsonArray("items").forEach(e -> items.add(e.getAsJsonObject()));
        out.add("items", items(pageOf(items, page, size), e -> e).get("items"));
        out.addProperty("page", page);
        out.addProperty("pages_total", size == 0 ? 1 : Math.max(1, (items.size() + size - 1) / size));
        return out;
    }

    // Movies

    static JsonObject movie(StubData data, String alpha) {
        for (JsonElement m : data.file("movies").getAsJsonArray()) {
            if (m.getAsJsonObject().get("id_alpha").getAsString().equals(alpha)) return m.getAsJsonObject();
        }
        throw new HttpError(404, "no movie " + alpha);
    }

    static JsonObject movieCard(StubData data, Request request, JsonObject m) {
        JsonObject card = new JsonObject();
        for (String key : new String[]{"id", "id_alpha", "ru_title", "origin_title", "imdb_rating", "kp_rating", "release_date", "runtime", "agelimits"}) {
            card.add(key, m.has(key) ? m.get(key) : JsonNull.INSTANCE);
        }
        card.addProperty("imdb", m.has("imdb_rating"));
        card.addProperty("kp", m.has("kp_rating"));
        String alpha = m.get("id_alpha").getAsString();
        card.add("covers", cover(request, "movie-" + alpha));
        card.add("backdrops", cover(request, "backdrop-" + alpha));
        String kind = AccountHandlers.movieFavorite(data, request, alpha);
        JsonObject user = new JsonObject();
        user.addProperty("fav_kind", kind);
        user.addProperty("is_fav", kind != null);
        user.add("position", data.state(request.userId(), "movie_positions").get(alpha));
        card.add("user", user);
        return card;
    }

    static JsonObject movieFull(StubData data, Request request, JsonObject m) {
        JsonObject out = m.deepCopy();
        JsonObject catalogue = data.file("catalogue").getAsJsonObject();
        out.add("genres", refs(catalogue.get("genres"), m.getAsJsonArray("genres")));
        out.add("production_companies", refs(catalogue.get("companies"), m.getAsJsonArray("companies")));
        out.add("production_countries", refs(catalogue.get("countries"), m.getAsJsonArray("countries")));
        out.remove("companies");
        out.remove("countries");
        out.add("cast", cast(data, request, m));
        for (var e : movieCard(data, request, m).entrySet()) out.add(e.getKey(), e.getValue());
        String alpha = m.get("id_alpha").getAsString();
        int vote = AccountHandlers.like(data, request, "movie_likes", alpha);
        out.add("likes", likes(m, vote));
        out.addProperty("like", vote);
        out.add("logos", cover(request, "logo-" + alpha));
        JsonObject sources = new JsonObject();
        sources.addProperty("default", MediaHandlers.url(base(request), "movie-" + alpha));
        out.add("sources", sources);
        out.addProperty("sprites_secondary", base(request) + "img/sprites-" + alpha + ".png");
        if (out.has("downloads")) {
            for (JsonElement d : out.getAsJsonArray("downloads")) {
                d.getAsJsonObject().addProperty("src", base(request) + d.getAsJsonObject().get("src").getAsString());
            }
        }
        return out;
    }

    private static List<JsonObject> movies(StubData data, Request request) {
        String tab = request.query.getOrDefault("tab", "");
        String kind = request.query.get("kind");
        String company = request.query.get("company");
        String genre = request.query.get("genre");
        List<JsonObject> list = filter(data.file("movies"), m ->
                (!tab.equals("favorites") || kindMatches(kind, AccountHandlers.movieFavorite(data, request, m.get("id_alpha").getAsString())))
                        && (company == null || contains(m.getAsJsonArray("companies"), company))
                        && (genre == null || hasGenre(data, m, genre)));
        String sort = request.query.getOrDefault("sort", "");
        String field = switch (sort) {
            case "Movie.release_date" -> "release_date";
            case "Movie.popularity" -> "views";
            case "Movie.kp_rating" -> "kp_rating";
            case "Movie.imdb_rating" -> "imdb_rating";
            default -> "id";
        };
        list.sort(Comparator.comparing((JsonObject m) -> m.get(field).getAsString(),
                field.equals("release_date") ? Comparator.naturalOrder() : Comparator.comparingDouble(Double::parseDouble)).reversed());
        return list;
    }

    // Series

    static JsonObject series(StubData data, String tvshow) {
        for (JsonElement s : data.file("series").getAsJsonArray()) {
            if (s.getAsJsonObject().get("tvshow").getAsString().equals(tvshow)) return s.getAsJsonObject();
        }
        throw new HttpError(404, "no series " + tvshow);
    }

    record Season(JsonObject series, JsonObject season, List<JsonObject> episodes) {}

    static Season season(StubData data, int seasonId) {
        for (JsonElement s : data.file("series").getAsJsonArray()) {
            for (JsonElement season : s.getAsJsonObject().getAsJsonArray("seasons")) {
                if (season.getAsJsonObject().get("id").getAsInt() == seasonId) {
                    List<JsonObject> episodes = new ArrayList<>();
                    season.getAsJsonObject().getAsJsonArray("episodes").forEach(e -> episodes.add(e.getAsJsonObject()));
                    return new Season(s.getAsJsonObject(), season.getAsJsonObject(), episodes);
                }
            }
        }
        throw new HttpError(404, "no season " + seasonId);
    }

    static List<JsonObject> episodes(JsonObject series) {
        List<JsonObject> episodes = new ArrayList<>();
        series.getAsJsonArray("seasons").forEach(season ->
                season.getAsJsonObject().getAsJsonArray("episodes").forEach(e -> episodes.add(e.getAsJsonObject())));
        return episodes;
    }

    static JsonObject seriesCard(StubData data, Request request, JsonObject s) {
        JsonObject card = new JsonObject();
        for (String key : new String[]{"id", "name", "tvshow", "year", "imdb_rating", "kp_rating"}) card.add(key, s.get(key));
        card.addProperty("seasons", String.valueOf(s.getAsJsonArray("seasons").size()));
        card.addProperty("imdb", s.has("imdb_rating"));
        card.addProperty("kp", s.has("kp_rating"));
        card.add("covers", cover(request, "series-" + s.get("tvshow").getAsString()));
        card.add("progress", AccountHandlers.progress(data, request, s));
        card.add("new_episodes", JsonNull.INSTANCE);
        return card;
    }

    static JsonObject seriesFull(StubData data, Request request, JsonObject s) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "tvshow", "name", "ename", "about", "country", "fav_amount", "imdb_rating", "imdb_url",
                "kp_rating", "kp_id", "status", "views", "year", "year_end", "agelimits", "runtime", "website", "trailers"}) {
            out.add(key, s.has(key) ? s.get(key) : JsonNull.INSTANCE);
        }
        String tvshow = s.get("tvshow").getAsString();
        out.add("covers", cover(request, "series-" + tvshow));
        out.add("backdrops", cover(request, "backdrop-" + tvshow));
        out.add("logos", cover(request, "logo-" + tvshow));
        JsonObject catalogue = data.file("catalogue").getAsJsonObject();
        out.add("genres", refs(catalogue.get("genres"), s.getAsJsonArray("genres")));
        out.add("networks", refs(catalogue.get("networks"), s.getAsJsonArray("networks")));
        JsonArray seasons = new JsonArray();
        for (JsonElement season : s.getAsJsonArray("seasons")) {
            JsonObject ref = new JsonObject();
            ref.add("id", season.getAsJsonObject().get("id"));
            ref.add("index", season.getAsJsonObject().get("index"));
            seasons.add(ref);
        }
        out.add("seasons", seasons);
        out.add("cast", cast(data, request, s));
        out.add("user_favorite", AccountHandlers.seriesFavorite(data, request, s.get("id").getAsInt()));
        AccountHandlers.lastWatched(data, request, s, out);
        int vote = AccountHandlers.like(data, request, "series_likes", tvshow);
        out.add("likes", likes(s, vote));
        out.addProperty("like", vote);
        return out;
    }

    private static List<JsonObject> series(StubData data, Request request) {
        String tab = request.param("tab");
        List<JsonObject> list = filter(data.file("series"), s -> switch (tab) {
            case "favorites" -> {
                JsonElement favorite = AccountHandlers.seriesFavorite(data, request, s.get("id").getAsInt());
                yield favorite.isJsonObject() && kindMatches(request.query.get("kind"), favorite.getAsJsonObject().get("kind").getAsString());
            }
            case "network" -> contains(s.getAsJsonArray("networks"), request.param("network"));
            case "genre" -> hasGenre(data, s, request.param("genre"));
            case "all", "new", "top_kp", "top_imdb", "popular", "abc" -> true;
            default -> throw new HttpError(400, "no tab " + tab);
        });
        Comparator<JsonObject> order = switch (tab.equals("genre") && "watching".equals(request.query.get("sort")) ? "popular" : tab) {
            case "new" -> Comparator.comparingInt((JsonObject s) -> s.get("year").getAsInt()).reversed();
            case "top_kp" -> Comparator.comparingDouble((JsonObject s) -> s.get("kp_rating").getAsDouble()).reversed();
            case "top_imdb" -> Comparator.comparingDouble((JsonObject s) -> s.get("imdb_rating").getAsDouble()).reversed();
            case "popular" -> Comparator.comparingInt((JsonObject s) -> s.get("views").getAsInt()).reversed();
            case "abc" -> Comparator.comparing((JsonObject s) -> s.get("name").getAsString());
            default -> Comparator.comparingInt((JsonObject s) -> s.get("id").getAsInt());
        };
        list.sort(order);
        return list;
    }

    // Shared pieces

    static JsonObject collection(StubData data, Request request, JsonObject c) {
        JsonObject out = new JsonObject();
        out.add("id", c.get("id"));
        out.add("title", c.get("title"));
        JsonArray items = new JsonArray();
        int movies = 0;
        for (JsonElement item : c.getAsJsonArray("items")) {
            String type = item.getAsJsonObject().get("type").getAsString();
            int id = item.getAsJsonObject().get("id").getAsInt();
            JsonObject card = new JsonObject();
            card.addProperty("type", type);
            if (type.equals("Movie")) {
                movies++;
                card.add("data", movieCard(data, request, byId(data.file("movies"), id)));
            } else {
                card.add("data", seriesCard(data, request, byId(data.file("series"), id)));
            }
            items.add(card);
        }
        out.addProperty("movies", movies);
        out.addProperty("serials", items.size() - movies);
        out.addProperty("items_total", items.size());
        out.add("items", items);
        return out;
    }

    private static JsonObject person(Request request, JsonObject p) {
        JsonObject out = p.deepCopy();
        out.addProperty("photo", base(request) + "img/person-" + p.get("id").getAsInt() + ".png");
        out.addProperty("photo_alt", base(request) + "img/person-" + p.get("id").getAsInt() + ".");
        return out;
    }

    private static JsonObject cast(StubData data, Request request, JsonObject content) {
        JsonObject cast = new JsonObject();
        JsonObject roles = content.getAsJsonObject("cast");
        if (roles == null) return cast;
        for (var role : roles.entrySet()) {
            JsonArray people = new JsonArray();
            for (JsonElement id : role.getValue().getAsJsonArray()) {
                people.add(person(request, byId(data.file("catalogue").getAsJsonObject().get("persons"), id.getAsInt())));
            }
            cast.add(role.getKey(), people);
        }
        return cast;
    }

    private static JsonObject likes(JsonObject content, int vote) {
        JsonObject likes = content.getAsJsonObject("likes").deepCopy();
        if (vote != 0) {
            String key = vote > 0 ? "likes" : "dislikes";
            likes.addProperty(key, likes.get(key).getAsInt() + 1);
        }
        return likes;
    }

    static JsonObject cover(Request request, String name) {
        JsonObject cover = new JsonObject();
        for (String size : new String[]{"0.1x", "1x", "1.5x", "2x", "3x"}) cover.addProperty(size, base(request) + "img/" + name + "-" + size + ".");
        cover.addProperty("orig", base(request) + "img/" + name + ".png");
        return cover;
    }

    /** "https://host:port/" as the client addressed this server. */
    static String base(Request request) {
        return "https://" + request.headers.getFirst("Host") + "/";
    }

    static JsonObject byId(JsonElement array, int id) {
        for (JsonElement e : array.getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static List<JsonObject> filter(JsonElement array, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) if (keep.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        return list;
    }

    static JsonObject items(List<JsonObject> list, java.util.function.Function<JsonObject, JsonElement> map) {
        JsonArray items = new JsonArray();
        list.forEach(e -> items.add(map.apply(e)));
        JsonObject out = new JsonObject();
        out.add("items", items);
        return out;
    }

    /** The page [page] (from 0) of [page_size] elements. */
    static List<JsonObject> page(Request request, List<JsonObject> list) {
        return pageOf(list, request.intParam("page"), request.intParam("page_size"));
    }

    static List<JsonObject> pageOf(List<JsonObject> list, int page, int size) {
        int from = Math.min(list.size(), page * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private static List<JsonObject> first(int limit, List<JsonObject> list) {
        return list.subList(0, Math.min(limit, list.size()));
    }

    private static JsonArray refs(JsonElement table, JsonArray ids) {
        JsonArray out = new JsonArray();
        if (ids != null) ids.forEach(id -> out.add(byId(table, id.getAsInt())));
        return out;
    }

    private static boolean contains(JsonArray ids, String id) {
        return ids != null && ids.contains(new JsonPrimitive(Integer.parseInt(id)));
    }

    /**
     * A file that data/catalogue.json names: the speed test's and each app version's, of its "size"
     * in bytes, made from a generator seeded by its name (the same bytes each time; an APK is a
     * placeholder of its size, not an installable build). Other names are 404.
     */
    private static Response file(StubData data, String name) {
        JsonObject catalogue = data.file("catalogue").getAsJsonObject();
        List<JsonObject> named = new ArrayList<>(List.of(catalogue.getAsJsonObject("speedtest")));
        catalogue.getAsJsonObject("app_versions").entrySet().forEach(type ->
                type.getValue().getAsJsonArray().forEach(v -> named.add(v.getAsJsonObject())));
        for (JsonObject entry : named) {
            String file = entry.has("file") ? entry.get("file").getAsString() : "files/" + entry.get("filename").getAsString();
            if (!file.equals("files/" + name)) continue;
            byte[] bytes = new byte[entry.get("size").getAsInt()];
            new Random(name.hashCode()).nextBytes(bytes);
            return new Response(200, null, bytes, name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream");
        }
        throw new HttpError(404, "no file " + name);
    }

    /** Whether [content] is of the genre given by id ("2") or by name in any case ("драма"). */
    private static boolean hasGenre(StubData data, JsonObject content, String genre) {
        for (JsonElement id : content.getAsJsonArray("genres")) {
            JsonObject g = byId(data.file("catalogue").getAsJsonObject().get("genres"), id.getAsInt());
            if (id.getAsString().equals(genre) || g != null && g.get("name").getAsString().equalsIgnoreCase(genre)) return true;
        }
        return false;
    }

    private static boolean shares(JsonObject a, JsonObject b, String key) {
        for (JsonElement e : a.getAsJsonArray(key)) if (b.getAsJsonArray(key).contains(e)) return true;
        return false;
    }

    private static boolean inRole(JsonObject content, String role, int person) {
        JsonObject cast = content.getAsJsonObject("cast");
        return cast != null && cast.has(role) && cast.getAsJsonArray(role).contains(new JsonPrimitive(person));
    }

    private static boolean kindMatches(String wanted, String kind) {
        return kind != null && (wanted == null || wanted.isEmpty() || wanted.equals("all") || wanted.equals(kind));
    }

    private static boolean matches(String q, JsonObject o, String... keys) {
        for (String key : keys) {
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().toLowerCase(Locale.ROOT).contains(q)) return true;
        }
        return false;
    }

    private static boolean flag(Request request, String name) {
        return Boolean.parseBoolean(request.query.getOrDefault(name, "false"));
    }

    /** A 16x16 PNG of one colour taken from [name], whatever its extension asks for. */
    static Response image(String name) {
        int rgb = name.replaceAll("\\.[a-z]*$", "").hashCode() & 0x7f7f7f;
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            rows.write(0);
            for (int x = 0; x < 16; x++) rows.writeBytes(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[4096];
        byte[] idat = java.util.Arrays.copyOf(buffer, deflater.deflate(buffer));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).array());
        chunk(png, "IDAT", idat);
        chunk(png, "IEND", new byte[0]);
        return new Response(200, null, png.toByteArray(), "image/png");
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes());
        crc.update(body);
        out.writeBytes(ByteBuffer.allocate(4).putInt(body.length).array());
        out.writeBytes(type.getBytes());
        out.writeBytes(body);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
