package com.misarel.collabtic.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the app's REST server: one request to it, with query, form, multipart text parts and JSON body fields merged into one map; files apart. */
final class Req {
    record Upload(String field, String name, String type, byte[] data) {}

    final String path;
    final Map<String, String> p = new LinkedHashMap<>();
    final List<Upload> files = new ArrayList<>();

    Req(HttpExchange ex) throws IOException {
        path = ex.getRequestURI().getPath();
        form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        else if (ct.contains("json")) json(new String(body, StandardCharsets.UTF_8));
        else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8));
    }

    private void form(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = dec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : dec(kv.substring(i + 1));
            p.putIfAbsent(k, v);
        }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private void json(String s) {
        try {
            JsonElement e = JsonParser.parseString(s);
            if (e.isJsonObject())
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
                    p.putIfAbsent(en.getKey(), en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : en.getValue().toString());
        } catch (RuntimeException ignored) { }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int hEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (hEnd < 0 || hEnd > next) break;
            String headers = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
            int dEnd = next - 2 >= hEnd + 4 ? next - 2 : next;
            byte[] data = java.util.Arrays.copyOfRange(body, hEnd + 4, dEnd);
            String name = attr(headers, "name"), file = attr(headers, "filename");
            String type = headers.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
            if (file != null) files.add(new Upload(name, file.isEmpty() ? "file" : file, type.equals(headers) ? "" : type.trim(), data));
            else if (name != null) p.putIfAbsent(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attr(String headers, String a) {
        var m = java.util.regex.Pattern.compile("(?i)[; ]" + a + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] h, byte[] n, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= h.length - n.length; i++) {
            for (int j = 0; j < n.length; j++) if (h[i + j] != n[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** First non-empty value among the keys ("" if none). */
    String s(String... keys) {
        for (String k : keys) {
            String v = p.get(k);
            if (v != null && !v.isEmpty() && !v.equals("null")) return v;
        }
        return "";
    }

    String need(String... keys) {
        String v = s(keys);
        if (v.isEmpty()) throw new StubServer.Fail(keys[0] + " is required");
        return v;
    }

    int i(String... keys) { return toInt(s(keys), 0); }

    int i(int def, String... keys) { return toInt(s(keys), def); }

    static int toInt(String v, int def) {
        try { return v.isEmpty() ? def : (int) Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return def; }
    }

    String uid() { return s("userId", "user_id", "userid", "Userid", "userID"); }

    String did() { return s("domainId", "domain_id", "domainid", "subdomainId"); }

    String tid() { return s("threadId", "thread_id", "dataId", "resource_id", "resourceId"); }

    String pid() { return s("postId", "post_id"); }

    int offset() { return Math.max(0, i("offset")); }

    int limit() { int l = i("limit"); return l <= 0 ? 20 : l; }

    /** A JSON array given as a parameter (Retrofit writes JSONArray.toString()); empty when absent or not an array. */
    JsonArray arr(String... keys) {
        try {
            JsonElement e = JsonParser.parseString(s(keys));
            if (e.isJsonArray()) return e.getAsJsonArray();
        } catch (RuntimeException ignored) { }
        return new JsonArray();
    }

    /** Plain strings out of a JSON array parameter or a comma list. */
    List<String> list(String... keys) {
        List<String> out = new ArrayList<>();
        String raw = s(keys);
        JsonArray a = arr(keys);
        if (a.size() > 0) {
            for (JsonElement e : a)
                if (e.isJsonPrimitive()) out.add(e.getAsString());
                else if (e.isJsonObject()) for (String k : new String[]{"id", "userId", "workstreamId", "value"})
                    if (e.getAsJsonObject().has(k)) { out.add(e.getAsJsonObject().get(k).getAsString()); break; }
        } else if (!raw.isEmpty() && !raw.startsWith("[")) {
            for (String x : raw.split(",")) if (!x.isBlank()) out.add(x.trim());
        }
        return out;
    }

    Upload file() { return files.isEmpty() ? null : files.get(0); }
}
