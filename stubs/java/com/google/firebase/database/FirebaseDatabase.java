/* Stand-in (stubs/) for Firebase Realtime Database: only the members this app calls. */
package com.google.firebase.database;

import java.util.concurrent.ConcurrentHashMap;

/** Keeps the values written to it in memory, by path. */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private final ConcurrentHashMap<String, Object> store = new ConcurrentHashMap<>();

    public static FirebaseDatabase getInstance() {
        // This works without a FirebaseApp; Firebase throws when none is initialized.
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(store, path);
    }
}
