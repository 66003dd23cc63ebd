/* Stand-in (stubs/) for Firebase core (com.google.firebase): only the members this app calls. */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    /** Both the ad engine's Application and AppConfig call this; the second call returns the first app. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        // This never returns null, unlike Firebase when no options are configured.
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }
}
