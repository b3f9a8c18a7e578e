package com.misarel.collabtic.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Predicate;

/** Stand-in for the app's REST server's state: tables of rows, seeded from seed.json (what only the real server's admins create). */
final class Db {
    /** One record; values are String, Integer, Row, List or Set. */
    static final class Row extends LinkedHashMap<String, Object> {
        String s(String k) { Object v = get(k); return v == null ? "" : String.valueOf(v); }

        int i(String k) { return Req.toInt(s(k), 0); }

        Row set(Object... kv) { for (int i = 0; i + 1 < kv.length; i += 2) put((String) kv[i], kv[i + 1]); return this; }

        @SuppressWarnings("unchecked")
        Set<String> ids(String k) { return (Set<String>) computeIfAbsent(k, x -> new LinkedHashSet<String>()); }

        @SuppressWarnings("unchecked")
        List<Object> list(String k) {
            Object v = get(k);
            if (!(v instanceof List)) { v = new ArrayList<>(); put(k, v); }
            return (List<Object>) v;
        }

        @SuppressWarnings("unchecked")
        List<Row> rows(String k) { return (List<Row>) (List<?>) list(k); }

        Row row(String k) { Object v = get(k); return v instanceof Row r ? r : new Row(); }

        List<String> strs(String k) { List<String> o = new ArrayList<>(); for (Object x : list(k)) o.add(String.valueOf(x)); return o; }
    }

    final StubServer srv;
    final Map<String, List<Row>> tables = new LinkedHashMap<>();
    final Row seed;
    private int next = 5000;

    Db(StubServer srv) {
        this.srv = srv;
        try (var in = Db.class.getResourceAsStream("/seed.json")) {
            seed = (Row) conv(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        } catch (Exception e) { throw new IllegalStateException("seed.json", e); }
        for (Map.Entry<String, Object> e : seed.entrySet())
            if (e.getValue() instanceof List<?> l && (l.isEmpty() || l.get(0) instanceof Row)) t(e.getKey()).addAll(seed.rows(e.getKey()));
    }

    private Object conv(JsonElement e) {
        if (e.isJsonObject()) {
            Row r = new Row();
            for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) r.put(en.getKey(), conv(en.getValue()));
            return r;
        }
        if (e.isJsonArray()) { List<Object> l = new ArrayList<>(); for (JsonElement x : (JsonArray) e) l.add(conv(x)); return l; }
        if (e.isJsonNull()) return null;
        JsonPrimitive p = (JsonPrimitive) e;
        if (p.isNumber()) { double d = p.getAsDouble(); return d == Math.rint(d) ? (Object) (int) d : d; }
        if (p.isBoolean()) return p.getAsBoolean();
        String s = p.getAsString();
        return s.startsWith("img:") ? srv.img(s.substring(4)) : s;
    }

    List<Row> t(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    String id() { return String.valueOf(++next); }

    Row add(String table, Object... kv) {
        Row r = new Row().set("id", id(), "createdOn", now(), "createdAt", System.currentTimeMillis());
        r.set(kv);
        t(table).add(r);
        return r;
    }

    Row find(String table, String id) { return first(table, r -> r.s("id").equals(id)); }

    Row first(String table, Predicate<Row> p) {
        for (Row r : t(table)) if (p.test(r)) return r;
        return null;
    }

    List<Row> all(String table, Predicate<Row> p) {
        List<Row> out = new ArrayList<>();
        for (Row r : t(table)) if (p.test(r)) out.add(r);
        return out;
    }

    Row need(String table, String id, String what) {
        Row r = id == null || id.isEmpty() ? null : find(table, id);
        if (r == null) throw new StubServer.Fail(what + " not found");
        return r;
    }

    /** The calling user; an unknown or missing user id gets the app's error answer. */
    Row user(Req r) {
        String id = r.uid();
        if (id.isEmpty()) throw new StubServer.Fail("userId is required");
        Row u = find("users", id);
        if (u == null) throw new StubServer.Fail("Invalid user");
        return u;
    }

    Row userOrNull(String id) { return id == null ? null : find("users", id); }

    Row domain(String id) {
        Row d = find("domains", id);
        return d != null ? d : t("domains").get(0);
    }

    String name(Row u) { return u == null ? "" : (u.s("firstName") + " " + u.s("lastName")).trim(); }

    String avatar(Row u) { return u == null ? srv.img("user") : u.s("profileImage").isEmpty() ? srv.img("user" + u.s("id")) : u.s("profileImage"); }

    static String now() { return fmt("yyyy-MM-dd HH:mm:ss", new Date()); }

    static String fmt(String pattern, Date d) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    /** Display form of a stored "yyyy-MM-dd HH:mm:ss" time. */
    static String nice(String t) { return nice(t, "MMM dd, yyyy h:mm a"); }

    /** A stored "yyyy-MM-dd HH:mm:ss" time in the given pattern (UTC). */
    static String nice(String t, String pattern) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return fmt(pattern, f.parse(t));
        } catch (Exception e) { return t; }
    }

    /** Page of a list by offset/limit. */
    static <T> List<T> page(List<T> l, int offset, int limit) {
        if (offset >= l.size()) return new ArrayList<>();
        return new ArrayList<>(l.subList(offset, Math.min(l.size(), offset + Math.max(limit, 1))));
    }

    static boolean has(String hay, String needle) {
        return needle == null || needle.isEmpty() || hay.toLowerCase(Locale.ROOT).contains(needle.toLowerCase(Locale.ROOT));
    }

    /** Adds a notification for user `to` about an action by `from`. */
    void notify(String to, Row from, String type, String title, Row thread, Object... kv) {
        if (to == null || to.isEmpty() || from != null && to.equals(from.s("id"))) return;
        add("notifications", "to", to, "from", from == null ? "" : from.s("id"), "type", type, "title", title,
                "threadId", thread == null ? "" : thread.s("id"), "read", 0, "seen", 0).set(kv);
    }
}
