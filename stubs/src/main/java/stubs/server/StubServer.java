package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Security;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stub server (stubs/): the replacement for the app's API server, which can't be had. Answers the
 * calls the app makes over HTTPS on localhost (self-signed certificate made at build time) from the
 * data files in resources/data/, keeping every change in memory. Each area registers its routes in
 * its own *Handlers class, listed in the constructor.
 *
 * Run: java -cp <stubs jar + gson> stubs.server.StubServer [port] (default 8443).
 */
public final class StubServer {

    public final StubData data = new StubData();
    public final Routes routes = new Routes();

    private HttpsServer server;
    private ExecutorService executor;

    public StubServer() {
        SystemHandlers.register(routes, data);
        PlayerHandlers.register(routes, data);
        MediaHandlers.register(routes, data);
        DownloadsHandlers.register(routes, data);
        CatalogueHandlers.register(routes, data);
        AccountHandlers.register(routes, data);
        AuthHandlers.register(routes, data);
    }

    /** Starts on [port] of the loopback address (0: a free port) and returns the port. */
    public synchronized int start(int port) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = StubServer.class.getResourceAsStream("/stubs-keystore.p12")) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        // Robolectric puts Conscrypt first among the security providers, and the JDK's own TLS then
        // fails to start (its EC curve table asks Conscrypt for curves it lacks): use Conscrypt there.
        SSLContext tls = Security.getProvider("Conscrypt") != null
                ? SSLContext.getInstance("TLS", "Conscrypt") : SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Response response;
        try {
            Routes.Match match = routes.find(method, path);
            if (match == null) throw new HttpError(404, "no route " + method + " " + path);
            JsonObject user = data.userByToken(exchange.getRequestHeaders().getFirst("Authorization"));
            if (user == null && !match.route().open()) throw new HttpError(401, "unauthorized");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            response = match.route().handler().handle(new Request(method, path, match.params(),
                    query(exchange.getRequestURI().getRawQuery()), exchange.getRequestHeaders(), body, user));
        } catch (HttpError e) {
            response = error(e.status, e.getMessage());
        } catch (Exception e) {
            response = error(500, String.valueOf(e));
        }
        System.out.println("[stubs] " + method + " /" + path + " -> " + response.status);
        byte[] bytes = response.raw != null ? response.raw : Response.GSON.toJson(response.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", response.raw != null ? response.type : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(response.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Response error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return new Response(status, body);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static final char[] PASSWORD = "changeit".toCharArray();

    public static void main(String[] args) throws Exception {
        int port = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        System.out.println("[stubs] listening on https://localhost:" + port);
    }
}
