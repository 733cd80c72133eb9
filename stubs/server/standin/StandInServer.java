// Part of the server stand-in for the app's backend: a small working replacement that serves the
// REST paths and socket.io namespaces the app calls, on loopback only, with in-memory state.
package standin;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * REST on the JDK's HttpServer (base {@link #baseUrl()}, paths /api/mobile/v1/...), socket.io
 * namespaces /eventSpace ("event") and /scoreSpace ("score") on {@link #socketUrl()}.
 * Bodies are {"success":true,"data":...}; errors are {"success":false,"error":[{code,message}]},
 * HTTP 200 for refused requests and HTTP 401 for a missing or expired access token.
 */
public final class StandInServer {
    static final String API = "/api/mobile/v1";
    static final Gson GSON = new Gson();

    private final Accounts accounts = new Accounts();
    private final Sportsbook sportsbook = new Sportsbook();
    private final Content content = new Content();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final SocketIOServer io;
    private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in-ticker");
        t.setDaemon(true);
        return t;
    });
    boolean verbose;

    private StandInServer(int port) throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        Configuration conf = new Configuration();
        conf.setHostname("127.0.0.1");
        try (ServerSocket probe = new ServerSocket(0, 1, loopback)) {
            conf.setPort(probe.getLocalPort());
        }
        io = new SocketIOServer(conf);
        io.addNamespace("/eventSpace");
        io.addNamespace("/scoreSpace");
        sportsbook.onChange = msg -> io.getNamespace("/eventSpace").getBroadcastOperations().sendEvent("event", msg);
        routes();
    }

    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            s.http.start();
            s.io.start();
            // The live match clock moves on; each tick sends its minute on the score namespace.
            s.ticker.scheduleAtFixedRate(() -> s.sportsbook.clock().forEach(msg ->
                    s.io.getNamespace("/scoreSpace").getBroadcastOperations().sendEvent("score", msg)),
                    10, 10, TimeUnit.SECONDS);
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public int socketPort() { return io.getConfiguration().getPort(); }

    /** socket.io base; namespaces are socketUrl() + "eventSpace" and + "scoreSpace". */
    public String socketUrl() { return "http://127.0.0.1:" + socketPort() + "/"; }

    public Accounts accounts() { return accounts; }

    public Sportsbook sportsbook() { return sportsbook; }

    public void stop() {
        ticker.shutdownNow();
        http.stop(0);
        pool.shutdownNow();
        io.stop();
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.verbose = true;
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.baseUrl());
        System.out.println("socket.io: " + s.socketUrl() + " (eventSpace, scoreSpace)");
        Thread.currentThread().join();
    }

    private void routes() {
        api("GET", "/config/ANDROID", r -> Content.config());
        api("GET", "/common-config/list", r -> Content.commonConfig());
        api("GET", "/velderio/config", r -> sportsbook.config(baseUrl()));
        api("GET", "/velderio/events/info", r -> sportsbook.counts());
        api("GET", "/velderio/events/{sport}/{phase}/{version}", r ->
                sportsbook.eventList(r.path(1), r.intPath(2), Long.parseLong(r.path(3))));
        api("GET", "/velderio/events", r -> sportsbook.events(r.need(r.query("ids"), "ids")));
        route("GET", "/api/mobile/v2/velderio/popular-event", r -> sportsbook.popularEvent());
        api("GET", "/banner/list", r -> content.banners(r.need(r.query("type"), "type"), baseUrl()));
        api("GET", "/public-pop-up-combined", r -> content.popups(r.query("channelList"), false));
        api("GET", "/pop-up-combined", r -> { r.user(); return content.popups(r.query("channelList"), true); });
        api("GET", "/public-announcement/{id}", r -> content.popup(r.path(1), false, baseUrl()));
        api("GET", "/pop-up/{id}", r -> { r.user(); return content.popup(r.path(1), true, baseUrl()); });
        api("POST", "/register", r -> {
            accounts.register(r.body(), r.need(r.body("mobileNumber"), "mobileNumber"), r.need(r.body("password"), "password"));
            return message("Qeydiyyat tamamlandı.");
        });
        api("POST", "/auth/login", r -> accounts.login(r.need(r.body("username"), "username"), r.need(r.body("password"), "password")));
        api("POST", "/auth/refresh", r -> accounts.refresh(r.need(r.body("refreshToken"), "refreshToken"), r.body("username")));
        api("GET", "/user/info", r -> r.user().info());
        api("GET", "/user/preferences", r -> r.user().preferences);
        api("GET", "/user/balance", r -> r.user().balance());
        api("GET", "/notification/preferences", r -> r.user().notifications);
        api("POST", "/notification/register", r -> {
            accounts.registerDevice(r.need(r.body("token"), "token"), r.userOrNull());
            return message("OK");
        });
        route("GET", "/img/{name}", r -> Content.placeholderPng(r.path(1)));
    }

    // ---- routing and JSON helpers ----

    interface Handler { Object handle(Req r) throws Exception; }

    private record Route(String method, Pattern pattern, Handler handler) { }

    private void api(String method, String path, Handler h) { route(method, API + path, h); }

    private void route(String method, String path, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), h));
    }

    /** A refused request: status 200 with success false, or 401 when the session is missing. */
    static final class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        Fail(String code, String message) { this(200, code, message); }
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> message(String text) { return obj("message", text); }

    private void dispatch(HttpExchange ex) throws IOException {
        int status = 200;
        Object reply;
        String path = ex.getRequestURI().getPath();
        try {
            reply = null;
            Route hit = null;
            Matcher m = null;
            for (Route rt : routes) {
                m = rt.pattern.matcher(path);
                if (rt.method.equals(ex.getRequestMethod()) && m.matches()) { hit = rt; break; }
            }
            if (hit == null) throw new Fail(404, "404", "Tapılmadı.");
            reply = hit.handler.handle(new Req(ex, m));
            if (!(reply instanceof byte[])) reply = obj("success", true, "data", reply);
        } catch (Fail f) {
            status = f.status;
            reply = obj("success", false, "message", f.getMessage(),
                    "error", List.of(obj("code", f.code, "message", f.getMessage())));
        } catch (Exception e) {
            status = 500;
            reply = obj("success", false, "error", List.of(obj("code", "500", "message", String.valueOf(e))));
        }
        byte[] out = reply instanceof byte[] b ? b : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (var os = ex.getResponseBody()) { os.write(out); }
        if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
    }

    /** One request: path groups, query, JSON body and the session it carries. */
    final class Req {
        private final HttpExchange ex;
        private final Matcher m;
        private final Map<String, String> query = new HashMap<>();
        private final JsonObject body;

        Req(HttpExchange ex, Matcher m) throws IOException {
            this.ex = ex;
            this.m = m;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonElement e;
            try {
                e = text.isEmpty() ? null : JsonParser.parseString(text);
            } catch (RuntimeException bad) {
                throw new Fail("request.invalid", "Məlumat natamamdır.");
            }
            body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        String path(int group) { return URLDecoder.decode(m.group(group), StandardCharsets.UTF_8); }

        int intPath(int group) { return Integer.parseInt(m.group(group)); }

        String query(String name) { return query.get(name); }

        JsonObject body() { return body; }

        String body(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        String need(String value, String name) {
            if (value == null || value.isBlank()) throw new Fail("request.invalid", "Məlumat natamamdır: " + name);
            return value;
        }

        Accounts.Account userOrNull() { return accounts.byAccessToken(ex.getRequestHeaders().getFirst("Authorization")); }

        Accounts.Account user() {
            Accounts.Account a = userOrNull();
            if (a == null) throw new Fail(401, "#user-service-10002", "Sessiyanın vaxtı bitib.");
            return a;
        }
    }
}
