/* Stand-in (stubs/) for Firebase Realtime Database: only the members this app calls. */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.util.Map;

/** A path in the in-memory tree kept by FirebaseDatabase. */
public class DatabaseReference {
    private final Map<String, Object> store;
    private final String path;

    DatabaseReference(Map<String, Object> store, String path) {
        this.store = store;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        // Names are not checked here; Firebase rejects '.', '#', '$', '[' and ']' in them.
        return new DatabaseReference(store, path + "/" + name);
    }

    /** Replaces the value at this path. */
    public Task<Void> setValue(Object value) {
        store.put(path, value);
        return new Task<>(null, null);
    }
}
