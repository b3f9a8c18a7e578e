// Stands in for Firebase Realtime Database's DatabaseReference: a path in the in-process tree that can be written and removed.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path, null, null, -1);
    }

    public DatabaseReference child(String pathString) {
        List<String> keys = new ArrayList<>(path);
        keys.addAll(split(pathString));
        return new DatabaseReference(db, keys);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Task<Void> setValue(Object value) {
        // The value is written at once and a finished task is returned; Firebase's task completes
        // only once the server commits.
        db.write(path, Values.plain(value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        db.write(path, null);
        return Tasks.forResult(null);
    }
}
