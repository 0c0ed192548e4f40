package stubs.server;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stub server (stubs/): HLS media. Every title (a movie "movie-<alpha id>", an episode's media
 * "media-<media id>") is served at hls/{title}/master.m3u8 under a signed URL, ?e=<expiry, epoch
 * seconds>&st=<signature>: a master playlist with two video variants (640x360, 320x180), two audio
 * renditions (ru, en) and one subtitle rendition (ru), and its media playlists and short segments
 * by relative URIs (resources/hls/, made once with ffmpeg: 2 s of test picture and tone, played
 * over and over for 30 s). A master
 * without a valid signature gets 403, one past its expiry 410; v2/playlist/refresh signs a URL
 * again. Media and images are fetched without the Authorization header, so these routes are open.
 */
public final class MediaHandlers {

    /** How long a signed master URL lives (seconds); tests may shorten it. */
    public static volatile long ttlSeconds = 6 * 3600;

    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();

    static void register(Routes routes, StubData data) {
        routes.open("GET", "hls/{title}/{file}", request -> {
            String file = request.param("file");
            if (file.equals("master.m3u8")) {
                long expiry;
                try {
                    expiry = Long.parseLong(request.query.getOrDefault("e", ""));
                } catch (NumberFormatException e) {
                    throw new HttpError(403, "unsigned");
                }
                if (!sign(request.param("title"), expiry).equals(request.query.get("st"))) throw new HttpError(403, "bad signature");
                if (expiry < now()) throw new HttpError(410, "expired");
            }
            byte[] body = file.equals("master.m3u8") || !file.endsWith(".m3u8") ? file(file) : repeated(file(file));
            return new Response(200, null, body, file.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                    : file.endsWith(".vtt") ? "text/vtt" : "video/mp2t");
        });
        routes.add("POST", "v2/playlist/refresh", request -> {
            String url = request.json().get("url").getAsString();
            String path = URI.create(url).getPath();
            String[] segments = path.replaceAll("^/+", "").split("/");
            if (segments.length != 3 || !segments[0].equals("hls")) throw new HttpError(404, "not a playlist " + path);
            String fresh = url(CatalogueHandlers.base(request), segments[1]);
            JsonObject out = new JsonObject();
            out.addProperty("url", fresh);
            out.addProperty("expire", expiryOf(fresh));
            out.addProperty("hls_type", "master");
            out.addProperty("changed", !fresh.equals(url));
            return Response.ok(out);
        });
    }

    /** The signed master URL of [title] at [base] ("https://host:port/"), valid for [ttlSeconds]. */
    static String url(String base, String title) {
        long expiry = now() + ttlSeconds;
        return base + "hls/" + title + "/master.m3u8?e=" + expiry + "&st=" + sign(title, expiry);
    }

    private static long expiryOf(String url) {
        return Long.parseLong(url.replaceAll(".*[?&]e=(\\d+).*", "$1"));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String sign(String title, long expiry) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec("stub-media-key".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return HexFormat.of().formatHex(mac.doFinal((title + ":" + expiry).getBytes(StandardCharsets.UTF_8)), 0, 12);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A media playlist whose segments play [REPEATS] times over, each pass after a discontinuity
     * (its timestamps start again), so a title lasts long enough to resume in and to save a
     * position from.
     */
    private static byte[] repeated(byte[] playlist) {
        String text = new String(playlist, StandardCharsets.UTF_8);
        int first = text.indexOf("#EXTINF");
        int end = text.indexOf("#EXT-X-ENDLIST");
        String segments = text.substring(first, end);
        StringBuilder out = new StringBuilder(text.substring(0, first)).append(segments);
        for (int i = 1; i < REPEATS; i++) out.append("#EXT-X-DISCONTINUITY\n").append(segments);
        return out.append(text.substring(end)).toString().getBytes(StandardCharsets.UTF_8);
    }

    /** How many times each media playlist plays its 2 s of segments. */
    static final int REPEATS = 15;

    private static byte[] file(String name) {
        return FILES.computeIfAbsent(name, n -> {
            try (InputStream in = MediaHandlers.class.getResourceAsStream("/hls/" + n)) {
                if (in == null) throw new HttpError(404, "no file " + n);
                return in.readAllBytes();
            } catch (IOException e) {
                throw new HttpError(500, String.valueOf(e));
            }
        });
    }
}
