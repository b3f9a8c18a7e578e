package com.misarel.collabtic.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the app's REST server (network/IAPIServiceInterface): a router over in-memory state (Db). */
public final class StubServer {
    public interface Handler { Object handle(Req r) throws Exception; }

    /** Thrown by handlers: answered as the app's error JSON (status "Failure"). */
    static final class Fail extends RuntimeException { Fail(String m) { super(m); } }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Handler> routes = new HashMap<>();
    final Path uploads;
    final Db db;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        uploads = Files.createTempDirectory("stub-uploads");
        db = new Db(this);
        Accounts.register(this);
        Threads.register(this);
        Chats.register(this);
        Content.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start(int port) {
        try { return new StubServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    /** Registers a handler for space-separated paths; a path may carry a "GET:"/"POST:" prefix. */
    void on(String paths, Handler h) {
        for (String p : paths.trim().split("\\s+")) routes.put(key(p), h);
    }

    private static String key(String p) {
        String m = "";
        int c = p.indexOf(':');
        if (c > 0 && c < 5) { m = p.substring(0, c + 1).toUpperCase(Locale.ROOT); p = p.substring(c + 1); }
        return m + p.replaceAll("^/+|/+$", "").toLowerCase(Locale.ROOT);
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            if (path.startsWith("uploads/") || path.startsWith("img/")) { file(ex, path); return; }
            String k = key(path);
            Handler h = routes.getOrDefault(ex.getRequestMethod().toUpperCase(Locale.ROOT) + ":" + k, routes.get(k));
            Object out;
            int code = 200;
            if (h == null) {
                System.err.println("stub-server: no route " + ex.getRequestMethod() + " " + ex.getRequestURI());
                code = 404;
                out = fail("Unknown endpoint " + path);
            } else {
                Req r = new Req(ex);
                try {
                    synchronized (db) { out = h.handle(r); }
                } catch (Fail f) {
                    out = fail(f.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    code = 500;
                    out = fail(String.valueOf(e));
                }
            }
            boolean text = out instanceof String;
            byte[] b = (text ? (String) out : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
            send(ex, code, text ? "text/html; charset=utf-8" : "application/json; charset=utf-8", b);
        }
    }

    private void file(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        Path f = uploads.resolve(name).normalize();
        if (path.startsWith("uploads/") && f.startsWith(uploads) && Files.isRegularFile(f)) {
            send(ex, 200, guessType(name), Files.readAllBytes(f));
            return;
        }
        send(ex, 200, "image/png", png(name.hashCode()));
    }

    /** A 96x96 single-colour PNG (colour from the seed), written without AWT. */
    static byte[] png(int seed) throws IOException {
        int w = 96;
        byte[] raw = new byte[w * (w * 3 + 1)];
        byte r = (byte) (90 + (seed & 0x7f)), g = (byte) (90 + (seed >> 8 & 0x7f)), b = (byte) (90 + (seed >> 16 & 0x7f));
        for (int y = 0; y < w; y++)
            for (int x = 0; x < w; x++) { int o = y * (w * 3 + 1) + 1 + x * 3; raw[o] = r; raw[o + 1] = g; raw[o + 2] = b; }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (var d = new java.util.zip.DeflaterOutputStream(z)) { d.write(raw); }
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    static String guessType(String name) {
        String t = java.net.URLConnection.guessContentTypeFromName(name);
        return t != null ? t : "application/octet-stream";
    }

    /** Stores an upload and answers its public URL. */
    String store(Req.Upload u) {
        try {
            String n = db.id() + "_" + u.name().replaceAll("[^A-Za-z0-9._-]", "_");
            Files.write(uploads.resolve(n), u.data());
            return baseUrl() + "uploads/" + n;
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    String img(String name) { return baseUrl() + "img/" + name + ".png"; }

    /** The size in bytes of what an address under /img/ serves (see file()); "0" for any other address. */
    static String size(String url) {
        int i = url.indexOf("/img/");
        try { return i < 0 ? "0" : String.valueOf(png(url.substring(i + 5).hashCode()).length); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    // ---- JSON building helpers used by the handler groups ----
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = m("status", "Success", "result", "Success", "message", "Success");
        m.putAll(m(kv));
        return m;
    }

    static Map<String, Object> fail(String msg) { return m("status", "Failure", "result", msg, "message", msg, "result2", msg); }
}
