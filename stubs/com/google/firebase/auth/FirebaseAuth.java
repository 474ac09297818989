// Stand-in for Firebase Authentication's FirebaseAuth (not served by any registry): only the members
// the app calls. No sign-in service is reachable: the device's own local account is the signed-in
// user (see LocalUser).
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final FirebaseUser localUser = new LocalUser();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user: the local account. */
    public FirebaseUser getCurrentUser() {
        return localUser;
    }
}
