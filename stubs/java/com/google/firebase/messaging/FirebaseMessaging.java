/* Stand-in (stubs/) for Firebase Cloud Messaging: only the members this app calls. */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

/** Hands out a registration token made on the device, the same one for the life of the process. */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    /**
     * This token changes with each process, while Firebase keeps its token across restarts.
     */
    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return new Task<>(token, null);
    }
}
