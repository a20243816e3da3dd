// Stand-in for the app's servers: one local HTTP server answering the app API (/api/), the CMS
// (/cms/), the sign-in service (/identity/), the bank's payment page (/pay/), the site's pages
// (/site/) and stored files.
package com.bravilio.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The running server: routes each request to a handler working on this instance's Store. */
public class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A handler gets the request and returns a JsonElement, a Raw answer, or null for 204. */
    interface Handler { Object handle(Req r); }

    record Route(String method, Pattern pattern, Handler handler) { }

    /** A ready answer with its own status and content type. */
    record Raw(int status, String type, byte[] body) {
        static Raw html(String s) { return new Raw(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }
    }

    /** An error answer: HTTP status plus JSON body. */
    static class ApiError extends RuntimeException {
        final int status; final JsonObject body;
        ApiError(int status, JsonObject body) { super(body.toString()); this.status = status; this.body = body; }
    }

    /** 4xx error in the app API's shape {"message","code"}. */
    static ApiError fail(int status, String code, String message) {
        return new ApiError(status, J.o("message", message, "code", code));
    }

    private final HttpServer server;
    final Store store;
    private final List<Route> routes = new ArrayList<>();

    private Backend(HttpServer server) throws IOException {
        this.server = server;
        this.store = new Store();
        Identity.routes(this);
        Accounts.routes(this);
        Catalog.routes(this);
        Scans.routes(this);
        Shop.routes(this);
        Games.routes(this);
    }

    /** Binds 127.0.0.1:port (0 = any free port), loads the seed and starts serving. */
    public static Backend start(int port) {
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            Backend b = new Backend(s);
            s.createContext("/", b::serve);
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("Impossible de démarrer le serveur", e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Backend b = start(port);
        System.out.println("Backend listening on http://127.0.0.1:" + b.port());
    }

    /** Registers a route; path is a regex over the full path, groups become path parameters. */
    void on(String method, String path, Handler h) {
        routes.add(new Route(method, Pattern.compile(path), h));
    }

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req(ex, this);
        r.bytes(); // read before the store is locked: a client that stops sending blocks only its own thread
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Object res = dispatch(r);
            if (res == null) { status = 204; out = new byte[0]; }
            else if (res instanceof Raw raw) { status = raw.status; type = raw.type; out = raw.body; }
            else out = json(res, r);
        } catch (ApiError e) {
            status = e.status; out = json(e.body, r);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500; out = json(J.o("message", "Erreur interne du serveur", "code", "server_error"), r);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        for (Map.Entry<String, String> h : r.outHeaders.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        ex.close();
    }

    private Object dispatch(Req r) {
        boolean pathKnown = false;
        for (Route rt : routes) {
            Matcher m = rt.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!rt.method.equals(r.method)) continue;
            r.groups = new String[m.groupCount()];
            for (int i = 0; i < m.groupCount(); i++) r.groups[i] = decode(m.group(i + 1));
            synchronized (store) { return rt.handler.handle(r); }
        }
        throw pathKnown ? fail(405, "method_not_allowed", "Méthode non prise en charge")
                : fail(404, "not_found", "Ressource introuvable");
    }

    private static byte[] json(Object o, Req r) {
        String s = o instanceof JsonElement e ? GSON.toJson(e) : GSON.toJson(o);
        return s.replace("{base}", r.base()).getBytes(StandardCharsets.UTF_8);
    }

    static String decode(String s) { return s == null ? null : URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }

    /** One request: path, query, body, multipart parts and the caller's identity. */
    static class Req {
        final HttpExchange ex; final Backend b; final String method, path;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, String> outHeaders = new LinkedHashMap<>();
        String[] groups = new String[0];
        private byte[] body;

        Req(HttpExchange ex, Backend b) {
            this.ex = ex; this.b = b;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        String g(int i) { return groups[i]; }
        int gi(int i) {
            try { return Integer.parseInt(groups[i]); } catch (NumberFormatException e) { throw fail(404, "not_found", "Identifiant inconnu"); }
        }
        String q(String k) { List<String> l = query.get(k); return l == null || l.isEmpty() ? null : l.get(0); }
        /** Query value as a number; absent, empty or "null" gives def. */
        Integer qi(String k, Integer def) {
            String v = q(k);
            try { return v == null || v.isBlank() ? def : Integer.valueOf(v.trim()); } catch (NumberFormatException e) { return def; }
        }
        Double qd(String k) {
            String v = q(k);
            try { return v == null || v.isBlank() ? null : Double.valueOf(v.trim()); } catch (NumberFormatException e) { return null; }
        }
        boolean qb(String k) { return "true".equalsIgnoreCase(q(k)); }
        String header(String k) { return ex.getRequestHeaders().getFirst(k); }

        byte[] bytes() {
            if (body == null) try { body = ex.getRequestBody().readAllBytes(); } catch (IOException e) { body = new byte[0]; }
            return body;
        }
        /** The JSON body as an object; an empty body gives an empty object. */
        JsonObject json() {
            String s = new String(bytes(), StandardCharsets.UTF_8).trim();
            if (s.isEmpty()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(s);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) { throw fail(400, "bad_request", "Corps de requête invalide"); }
        }

        /** One part of a multipart body. */
        record Part(String name, String filename, byte[] data) {
            String text() { return new String(data, StandardCharsets.UTF_8).trim(); }
        }

        List<Part> parts() {
            List<Part> out = new ArrayList<>();
            String ct = header("Content-Type");
            if (ct == null || !ct.contains("boundary=")) return out;
            String delim = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
            String data = new String(bytes(), StandardCharsets.ISO_8859_1); // one char per byte
            int pos = data.indexOf(delim);
            while (pos >= 0 && !data.startsWith("--", pos + delim.length())) {
                int start = pos + delim.length() + 2, headEnd = data.indexOf("\r\n\r\n", start), next = data.indexOf(delim, start);
                if (headEnd < 0 || next < 0) break;
                String head = new String(data.substring(start, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                byte[] content = data.substring(headEnd + 4, Math.max(headEnd + 4, next - 2)).getBytes(StandardCharsets.ISO_8859_1);
                out.add(new Part(attr(head, "name"), attr(head, "filename"), content));
                pos = next;
            }
            return out;
        }

        private static String attr(String head, String key) {
            Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        /** Absolute base URL of this server as the caller reached it (Host header). */
        String base() {
            String host = header("Host");
            return "http://" + (host == null || host.isBlank() ? "127.0.0.1:" + b.port() : host);
        }

        /** The bearer token, or null. */
        String token() {
            String a = header("Authorization");
            return a != null && a.regionMatches(true, 0, "Bearer ", 0, 7) && !a.substring(7).isBlank() ? a.substring(7).trim() : null;
        }

        /** The session cookie set by the e-mail login, or null. */
        String cookie() {
            String c = header("Cookie");
            if (c != null) for (String kv : c.split(";"))
                if (kv.trim().startsWith(Store.COOKIE + "=")) return kv.trim().substring(Store.COOKIE.length() + 1);
            return null;
        }

        /** The signed-in app user (bearer token first, then session cookie), or null. */
        Store.User userOrNull() {
            Store.User u = b.store.userForToken(token());
            return u != null ? u : b.store.userForToken(cookie());
        }

        /** The signed-in app user; 401 when the token is missing or unknown. */
        Store.User user() {
            Store.User u = userOrNull();
            if (u == null) throw fail(401, "unauthorized", "Vous devez être connecté");
            return u;
        }
    }
}
