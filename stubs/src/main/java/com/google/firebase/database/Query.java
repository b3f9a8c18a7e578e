// Stands in for Firebase Realtime Database's Query: a location with orderByChild / equalTo / limitToLast, read from the in-process tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    private final String orderBy;
    private final Object equal;
    private final int last;

    Query(FirebaseDatabase db, List<String> path, String orderBy, Object equal, int last) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
        this.equal = equal;
        this.last = last;
    }

    static List<String> split(String path) {
        List<String> keys = new ArrayList<>();
        if (path != null) for (String key : path.split("/")) if (!key.isEmpty()) keys.add(key);
        return keys;
    }

    public Query orderByChild(String key) {
        return new Query(db, path, key, equal, last);
    }

    public Query equalTo(String value) {
        return new Query(db, path, orderBy, value, last);
    }

    /**
     * Any limit is accepted here, and 0 gives an empty result; Firebase rejects a limit below 1.
     */
    public Query limitToLast(int limit) {
        return new Query(db, path, orderBy, equal, limit);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(db, path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.listen(this, listener, true);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.listen(this, listener, false);
    }

    public void removeEventListener(ValueEventListener listener) {
        db.unlisten(listener);
    }

    DataSnapshot snapshot() {
        Object value = db.read(path);
        if ((orderBy != null || last >= 0) && value != null) {
            List<Map.Entry<String, Object>> entries = new ArrayList<>(Values.asMap(value).entrySet());
            if (orderBy != null) {
                // Children with equal values keep their stored order here; Firebase breaks such
                // ties by key.
                entries.sort((a, b) -> Values.compare(child(a.getValue()), child(b.getValue())));
                if (equal != null) entries.removeIf(e -> !Objects.equals(child(e.getValue()), equal));
            }
            // Without orderByChild, the last entries are taken in insertion order; Firebase takes
            // the last ones in key order.
            if (last >= 0 && entries.size() > last) entries = entries.subList(entries.size() - last, entries.size());
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : entries) result.put(e.getKey(), e.getValue());
            value = result.isEmpty() ? null : result;
        }
        return new DataSnapshot(getRef(), value);
    }

    private Object child(Object node) {
        Object value = node;
        for (String key : split(orderBy)) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value;
    }

    @Override
    public String toString() {
        return db.getUrl() + "/" + String.join("/", path);
    }
}
