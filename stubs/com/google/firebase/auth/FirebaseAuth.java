// Stand-in for Firebase Authentication's FirebaseAuth (not served by any registry): only the members
// the app calls. No sign-in service is reachable, so no user is ever signed in.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null when none is. */
    public FirebaseUser getCurrentUser() {
        return null;
    }
}
