// Stand-in for the app's content API and backend server (videos, rings, agreements, and the pages and
// media they link to). It is a small local HTTP server that serves everything from content.json, for
// local runs and tests. Relative "/media/..." and "/page/..." paths in content.json are answered as
// absolute URLs built from the request's Host header. Feedback posted to /api/feedback is kept in memory
// and printed, as a server log would.
package contentapi;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class ContentServer {
    public static final int DEFAULT_PORT = 18931;
    private static final String JSON = "application/json; charset=utf-8";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static ContentServer running;

    private final JsonObject content;
    private final HttpServer server;
    private final List<String> feedback = Collections.synchronizedList(new ArrayList<>());

    private ContentServer(int port) throws IOException {
        content = load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1:port, or returns the one already running in this JVM. */
    public static synchronized ContentServer start(int port) {
        try {
            if (running == null) running = new ContentServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return running;
    }

    public void stop() {
        synchronized (ContentServer.class) {
            server.stop(0);
            if (running == this) running = null;
        }
    }

    public int getPort() { return server.getAddress().getPort(); }

    /** The feedback texts received so far, oldest first. */
    public List<String> getFeedback() { return new ArrayList<>(feedback); }

    public static void main(String[] args) throws InterruptedException {
        ContentServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("ContentServer listening on http://127.0.0.1:" + s.getPort() + "/");
        Thread.currentThread().join();
    }

    private static JsonObject load() throws IOException {
        InputStream in = ContentServer.class.getResourceAsStream("/contentapi/content.json");
        if (in == null) in = new FileInputStream("stubs/contentapi/content.json");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(r, JsonObject.class);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) q.putAll(query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + getPort() : host);
            JsonElement data = path.startsWith("/api/") ? api(path.substring(5), q) : null;
            String page = path.matches("/page/[A-Za-z0-9_-]+\\.html") ? path.substring(6, path.length() - 5) : "";
            JsonElement title = content.getAsJsonObject("pages").get(page);
            if (data != null) {
                JsonObject body = new JsonObject();
                body.addProperty("code", 200);
                body.add("data", absolute(data, base));
                send(ex, 200, JSON, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            } else if (title != null) {
                String t = title.getAsString();
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head>"
                        + "<body><h1>" + t + "</h1><p>本页面是本地测试用的" + t + "占位内容。</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/media/[A-Za-z0-9_-]+\\.(mp4|mp3|png)")) {
                String name = path.substring(7);
                if (name.endsWith(".png")) send(ex, 200, "image/png", png(name));
                else send(ex, 200, name.endsWith(".mp4") ? "video/mp4" : "audio/mpeg", noise(name));
            } else {
                send(ex, 404, JSON, "{\"code\":404,\"data\":null}".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, JSON, "{\"code\":500,\"data\":null}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The "data" of an /api/ answer; JsonNull for "data":null, Java null for an unknown endpoint. */
    private JsonElement api(String name, Map<String, String> q) {
        String id = q.containsKey("id") ? q.get("id") : "";
        switch (name) {
            case "video/sub": return cols("videoSub", id);
            case "ring/sub": return cols("ringSub", id);
            case "video/list": return page(videos(id), q);
            case "ring/list": {
                JsonArray rings = content.getAsJsonObject("rings").getAsJsonArray(id);
                return page(rings == null ? new JsonArray() : rings, q);
            }
            case "ring/search": {
                String w = q.containsKey("w") ? q.get("w").trim().toLowerCase(Locale.ROOT) : "";
                JsonArray hits = new JsonArray();
                for (Map.Entry<String, JsonElement> col : content.getAsJsonObject("rings").entrySet()) {
                    for (JsonElement ring : col.getValue().getAsJsonArray()) {
                        String t = ring.getAsJsonObject().get("title").getAsString().toLowerCase(Locale.ROOT);
                        if (!w.isEmpty() && t.contains(w)) hits.add(ring);
                    }
                }
                return hits.size() == 0 ? JsonNull.INSTANCE : page(hits, q);
            }
            case "ring/hot": return content.get("hotWords");
            case "agreement": return content.get("agreements");
            case "feedback": {
                String text = q.containsKey("content") ? q.get("content") : "";
                feedback.add(text);
                System.out.println("ContentServer feedback: " + text);
                return JsonNull.INSTANCE;
            }
            default: return null;
        }
    }

    private JsonElement cols(String section, String id) {
        JsonArray cols = content.getAsJsonObject(section).getAsJsonArray(id);
        if (cols == null) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        o.add("cols", cols);
        return o;
    }

    private JsonArray videos(String category) {
        JsonArray list = new JsonArray();
        JsonObject spec = content.getAsJsonObject("videos").getAsJsonObject(category);
        for (int i = 1; spec != null && i <= spec.get("count").getAsInt(); i++) {
            String vid = category + String.format("%02d", i);
            JsonObject v = new JsonObject();
            v.addProperty("id", vid);
            v.addProperty("title", spec.get("title").getAsString() + i);
            v.addProperty("url", "/media/v" + vid + ".mp4");
            v.addProperty("img", "/media/v" + vid + ".png");
            list.add(v);
        }
        return list;
    }

    /** Items [px*ps, px*ps+ps) clipped; px < 0 counts as 0, ps < 1 as 20. */
    private static JsonArray page(JsonArray all, Map<String, String> q) {
        int ps = intParam(q, "ps", 20);
        if (ps < 1) ps = 20;
        long from = Math.max(intParam(q, "px", 0), 0) * (long) ps;
        JsonArray out = new JsonArray();
        for (long i = from; i < Math.min(from + ps, all.size()); i++) out.add(all.get((int) i));
        return out;
    }

    private static int intParam(Map<String, String> q, String key, int dflt) {
        try { return Integer.parseInt(q.get(key).trim()); } catch (RuntimeException e) { return dflt; }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        for (String part : raw == null ? new String[0] : raw.split("&")) {
            int i = part.indexOf('=');
            m.putIfAbsent(decode(i < 0 ? part : part.substring(0, i)), decode(i < 0 ? "" : part.substring(i + 1)));
        }
        return m;
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (IOException | IllegalArgumentException e) { return s; }
    }

    /** A copy of e with every "/media/..." and "/page/..." string made into base + path. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x, base));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), absolute(x.getValue(), base));
            return o;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/media/") || s.startsWith("/page/")) return new JsonPrimitive(base + s);
        }
        return e;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length); // also sets Content-Length
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /** A few hundred bytes, always the same for the same name. */
    private static byte[] noise(String name) {
        byte[] b = new byte[256 + (name.hashCode() & 0xff)];
        new Random(name.hashCode()).nextBytes(b);
        return b;
    }

    /** A valid 8x8 single-colour PNG whose colour comes from the name. */
    private static byte[] png(String name) throws IOException {
        int h = name.hashCode();
        byte[] raw = new byte[8 * (1 + 8 * 3)];
        for (int i = 0; i < raw.length; i++) {
            int c = i % 25; // each row: filter byte 0, then 8 RGB pixels
            raw[i] = c == 0 ? 0 : (byte) (h >> (8 * ((c - 1) % 3)));
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) { z.write(raw); }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[] {0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream o = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt(data.length);
        o.write(t);
        o.write(data);
        o.writeInt((int) crc.getValue());
        o.flush();
    }
}
