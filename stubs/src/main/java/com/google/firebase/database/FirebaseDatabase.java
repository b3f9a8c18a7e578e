// Stands in for Firebase Realtime Database (com.google.firebase.database): one in-process tree of values per database URL; writes are stored and value listeners are told on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();
    private final String url;
    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Object[]> listeners = new ArrayList<>();

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        String key = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        FirebaseDatabase db = INSTANCES.get(key);
        if (db == null) INSTANCES.put(key, db = new FirebaseDatabase(key));
        return db;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Query.split(path));
    }

    String getUrl() {
        return url;
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (node instanceof Map) node = ((Map<?, ?>) node).get(key);
            else if (node instanceof List && key.matches("\\d+") && Integer.parseInt(key) < ((List<?>) node).size())
                node = ((List<?>) node).get(Integer.parseInt(key));
            else return null;
        }
        return Values.copy(node);
    }

    @SuppressWarnings("unchecked")
    void write(List<String> path, Object value) {
        synchronized (this) {
            if (path.isEmpty()) {
                root.clear();
                // A non-map written at the root is dropped and leaves the root empty, whereas
                // Firebase can hold a single primitive there.
                if (value instanceof Map) root.putAll((Map<String, Object>) value);
            } else {
                Map<String, Object> node = root;
                List<Map<String, Object>> parents = new ArrayList<>();
                for (String key : path.subList(0, path.size() - 1)) {
                    parents.add(node);
                    Object next = node.get(key);
                    if (!(next instanceof Map)) node.put(key, next = Values.asMap(next));
                    node = (Map<String, Object>) next;
                }
                String last = path.get(path.size() - 1);
                if (value == null) node.remove(last);
                else node.put(last, value);
                for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                    parents.get(i).remove(path.get(i));
                    node = parents.get(i);
                }
            }
        }
        for (Object[] entry : snapshotListeners()) {
            Query query = (Query) entry[0];
            // Every kept listener on the same, an ancestor or a descendant path gets a new
            // snapshot, even when the write left its data unchanged; Firebase raises value events
            // only when the watched data changes.
            if (related(query.path, path)) deliver(query, (ValueEventListener) entry[1], false);
        }
    }

    synchronized void listen(Query query, ValueEventListener listener, boolean keep) {
        if (keep) listeners.add(new Object[]{query, listener});
        deliver(query, listener, !keep);
    }

    synchronized void unlisten(ValueEventListener listener) {
        for (Iterator<Object[]> it = listeners.iterator(); it.hasNext(); )
            if (it.next()[1] == listener) it.remove();
    }

    private synchronized List<Object[]> snapshotListeners() {
        return new ArrayList<>(listeners);
    }

    private synchronized boolean registered(ValueEventListener listener) {
        for (Object[] entry : listeners) if (entry[1] == listener) return true;
        return false;
    }

    private void deliver(Query query, ValueEventListener listener, boolean once) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (once || registered(listener)) listener.onDataChange(query.snapshot());
        });
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }
}
