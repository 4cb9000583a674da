// Backend replacement for the WeldaTra API server (not available): a small HTTP server on localhost (JDK httpserver + Gson).
package com.weldatra.advodroid.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves every endpoint the app calls under {@code server_prefix} ({@code v1/}, {@code v2/}, {@code v3/} and {@code api/}),
 * from the in-memory {@link Store} loaded from {@code seed.json}. Paths are matched with or without a leading {@code api/}.
 */
public class BackendServer {

    public static final int PORT = 8089;
    public static final String BASE_URL = "http://localhost:" + PORT + "/";
    static final String SEED_PATH = "stubs/com/weldatra/advodroid/backend/seed.json";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR4nGN4hwMwDC0JAL7TsoHSSKrgAAAAAElFTkSuQmCC");

    private static BackendServer sInstance;

    private static final String GLOBAL_KEY = "com.weldatra.advodroid.backend.running";

    /** System property: requests whose path (without api/) matches this regex fail with a server error. */
    public static final String FAIL_PROPERTY = "weldatra.fail";

    private final HttpServer mServer;
    private final Runnable mReset;
    private final List<Route> mRoutes = new ArrayList<>();
    final Store mStore;

    interface Handler {
        Object handle(Req req);
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, String regex, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** An error answered with the body that ApiErrorResponse parses: {"errors":[{"title","code","detail":[…]}]}. */
    static class ApiError extends RuntimeException {
        final int status;
        final String code;
        final JsonArray detail;

        ApiError(int status, String title, String code) {
            this(status, title, code, null);
        }

        ApiError(int status, String title, String code, JsonArray detail) {
            super(title);
            this.status = status;
            this.code = code;
            this.detail = detail;
        }

        JsonObject body() {
            JsonObject error = new JsonObject();
            error.addProperty("title", getMessage());
            error.addProperty("code", code);
            error.add("detail", detail != null ? detail : new JsonArray());
            JsonArray errors = new JsonArray();
            errors.add(error);
            JsonObject body = new JsonObject();
            body.add("errors", errors);
            return body;
        }
    }

    /** A non-JSON answer (images, uploads, HTML pages, redirects). */
    static class Raw {
        final int status;
        final String contentType;
        final byte[] bytes;
        final String location;

        Raw(int status, String contentType, byte[] bytes, String location) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
            this.location = location;
        }

        static Raw html(String title, String body) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1>" + body + "</body></html>";
            return new Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8), null);
        }
    }

    /** A JSON answer with a status other than 200. */
    static class Json {
        final int status;
        final JsonElement body;

        Json(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    static class Req {
        String method;
        String path;
        Matcher match;
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> form = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        Map<String, String> fileNames = new LinkedHashMap<>();
        byte[] body = new byte[0];
        String contentType = "";
        String sessionHeader;
        String uniqueId;
        String locale;
        Store.Session session;
        private JsonObject mJson;

        String seg(int group) {
            return match.group(group);
        }

        /** A parameter from the query string or the multipart form. */
        String param(String name) {
            String value = query.get(name);
            return value != null ? value : form.get(name);
        }

        JsonObject json() {
            if (mJson == null) {
                mJson = new JsonObject();
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    try {
                        mJson = new JsonParser().parse(text).getAsJsonObject();
                    } catch (RuntimeException e) {
                        throw new ApiError(400, "The request body is not valid JSON", "400");
                    }
                }
            }
            return mJson;
        }

        /** A value from the JSON body, then from the parameters. */
        String value(String name) {
            JsonElement e = json().get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return param(name);
        }
    }

    private BackendServer(HttpServer server, Runnable reset) {
        mServer = server;
        mReset = reset;
        mStore = null;
    }

    private BackendServer(Store store) throws IOException {
        mStore = store;
        mReset = () -> mStore.load(loadSeed());
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        mServer.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "weldatra-backend");
            t.setDaemon(true);
            return t;
        }));
        mServer.createContext("/", this::serve);
        registerStatic();
        new AccountApi(mStore).register(this);
        new ContentApi(mStore).register(this);
        new AssistantApi(mStore).register(this);
    }

    /**
     * Starts the server once per JVM and returns it. Tests run in class loaders of their own (Robolectric sandboxes),
     * so the running server and its reset are kept in the system properties, which every loader shares.
     */
    public static BackendServer start() {
        synchronized (System.getProperties()) {
            if (sInstance == null) {
                Object[] running = (Object[]) System.getProperties().get(GLOBAL_KEY);
                if (running != null) {
                    sInstance = new BackendServer((HttpServer) running[0], (Runnable) running[1]);
                } else {
                    try {
                        sInstance = new BackendServer(new Store(loadSeed()));
                    } catch (IOException e) {
                        throw new IllegalStateException("Backend replacement could not listen on port " + PORT, e);
                    }
                    sInstance.mServer.start();
                    System.getProperties().put(GLOBAL_KEY, new Object[]{sInstance.mServer, sInstance.mReset});
                    System.out.println("WeldaTra backend replacement listening on " + BASE_URL);
                }
            }
            return sInstance;
        }
    }

    public static void stop() {
        synchronized (System.getProperties()) {
            Object[] running = (Object[]) System.getProperties().remove(GLOBAL_KEY);
            if (running != null) {
                ((HttpServer) running[0]).stop(0);
            }
            sInstance = null;
        }
    }

    /** Puts the state back to the seed (for tests that need a fresh backend). */
    public void reset() {
        mReset.run();
    }

    public static void main(String[] args) {
        start();
        System.out.println("Seeded sign-in: ada@weldatra.example / Weld1ng! (program \"crew\"). Ctrl+C stops.");
    }

    /** The seed: -Dweldatra.seed=FILE, else stubs/… under the project dir, else the classpath. */
    static JsonObject loadSeed() {
        try {
            String override = System.getProperty("weldatra.seed");
            File file = override != null ? new File(override) : new File(System.getProperty("user.dir"), SEED_PATH);
            String text;
            if (file.isFile()) {
                text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } else {
                InputStream in = BackendServer.class.getResourceAsStream("seed.json");
                if (in == null) {
                    throw new IllegalStateException("seed.json not found at " + file.getAbsolutePath() + " nor on the classpath");
                }
                text = new String(readAll(in), StandardCharsets.UTF_8);
            }
            return new JsonParser().parse(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void route(String method, String regex, boolean auth, Handler handler) {
        mRoutes.add(new Route(method, regex, auth, handler));
    }

    private void registerStatic() {
        route("GET", "images/.+", false, r -> new Raw(200, "image/png", PLACEHOLDER_PNG, null));
        route("GET", "(uploads/.+)", false, r -> {
            Store.Upload upload = mStore.upload(r.seg(1));
            if (upload == null) {
                throw new ApiError(404, "No such file", "404");
            }
            return new Raw(200, upload.contentType, upload.bytes, null);
        });
        route("PUT", "(uploads/videos/.+)", false, r -> {
            if (!mStore.storeVideo(r.seg(1), r.body, r.contentType)) {
                throw new ApiError(403, "This upload URL is not valid", "403");
            }
            return new JsonObject();
        });
        route("GET", "media/.+", false, r -> new Raw(200, "video/mp4", new byte[0], null));
        route("GET", "t/(\\w+)", false, r -> new Raw(302, "text/plain", new byte[0], mStore.followTrackableLink(r.seg(1))));
        route("GET", "invite/(\\w+)", false, r -> {
            JsonObject program = mStore.acceptInvite(r.seg(1));
            return Raw.html("Join " + program.get("name").getAsString(),
                    "<p>You were invited to join this program. Open the WeldaTra app and choose <b>"
                            + program.get("name").getAsString() + "</b>.</p>");
        });
        route("GET", "sso/(\\w+)", false, r -> Raw.html("Single sign-on",
                "<p>Company sign-in is not available on this test server. Use email and password instead.</p>"));
        route("GET", "(pages|comments)/(.*)", false, r -> Raw.html(r.seg(2), "<p>" + r.seg(2) + "</p>"));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object result;
        Req req = new Req();
        try {
            req.method = exchange.getRequestMethod().toUpperCase();
            String path = exchange.getRequestURI().getRawPath();
            path = decode(path).replaceAll("^/+", "").replaceAll("/+$", "");
            if (path.startsWith("api/")) {
                path = path.substring(4);
            }
            req.path = path;
            parseQuery(exchange.getRequestURI().getRawQuery(), req.query);
            req.body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            req.contentType = contentType != null ? contentType : "";
            req.sessionHeader = sessionIdFrom(exchange.getRequestHeaders().getFirst("Authorization"));
            req.uniqueId = exchange.getRequestHeaders().getFirst("X-SC-Unique-ID");
            req.locale = exchange.getRequestHeaders().getFirst("X-SC-Locale");
            if (req.contentType.startsWith("multipart/form-data")) {
                parseMultipart(req);
            } else if (req.contentType.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(req.body, StandardCharsets.UTF_8), req.form);
            }
            String failing = System.getProperty(FAIL_PROPERTY);
            if (failing != null && path.matches(failing)) {
                throw new ApiError(500, "Internal error", "500");
            }
            synchronized (mStore) {
                result = dispatch(req);
            }
        } catch (ApiError e) {
            result = new Json(e.status, e.body());
        } catch (RuntimeException e) {
            e.printStackTrace();
            result = new Json(500, new ApiError(500, "Internal error: " + e, "500").body());
        }
        respond(exchange, result);
    }

    private Object dispatch(Req req) {
        boolean pathKnown = false;
        for (Route route : mRoutes) {
            Matcher m = route.pattern.matcher(req.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(req.method)) {
                continue;
            }
            req.match = m;
            if (route.auth) {
                req.session = mStore.session(req.sessionHeader);
                if (req.session == null) {
                    throw new ApiError(401, "Your session has expired. Please sign in again.", "401");
                }
                mStore.touch(req.session, req.uniqueId, req.locale);
            } else if (req.sessionHeader != null) {
                req.session = mStore.session(req.sessionHeader);
            }
            return route.handler.handle(req);
        }
        if (pathKnown) {
            throw new ApiError(405, "Method " + req.method + " is not allowed on /" + req.path, "405");
        }
        throw new ApiError(404, "No endpoint /" + req.path, "404");
    }

    private static void respond(HttpExchange exchange, Object result) throws IOException {
        int status = 200;
        byte[] bytes;
        String contentType = "application/json; charset=utf-8";
        if (result instanceof Raw) {
            Raw raw = (Raw) result;
            status = raw.status;
            bytes = raw.bytes;
            contentType = raw.contentType;
            if (raw.location != null) {
                exchange.getResponseHeaders().set("Location", raw.location);
            }
        } else if (result instanceof Json) {
            status = ((Json) result).status;
            bytes = GSON.toJson(((Json) result).body).getBytes(StandardCharsets.UTF_8);
        } else {
            bytes = GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        if (status == 401) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "WeldaTraAuth");
        }
        boolean noBody = "HEAD".equals(exchange.getRequestMethod()) || status == 204 || status == 304;
        exchange.sendResponseHeaders(status, noBody ? -1 : bytes.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private static String sessionIdFrom(String authorization) {
        if (authorization == null) {
            return null;
        }
        Matcher m = Pattern.compile("WeldaTraAuth\\s+sessionId=\"([^\"]*)\"").matcher(authorization);
        return m.find() && !m.group(1).isEmpty() && !"null".equals(m.group(1)) ? m.group(1) : null;
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(key, value);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** Splits a multipart/form-data body (VolleyMultipartRequest) into text fields and file parts. */
    private static void parseMultipart(Req req) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(req.contentType);
        if (!bm.find()) {
            throw new ApiError(400, "Missing multipart boundary", "400");
        }
        byte[] delimiter = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = req.body;
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2;
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    req.files.put(name.group(1), data);
                    req.fileNames.put(name.group(1), file.group(1));
                } else {
                    req.form.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] haystack, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
