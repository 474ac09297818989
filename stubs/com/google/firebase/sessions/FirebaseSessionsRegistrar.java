package com.google.firebase.sessions;

import A8.B_2;

/**
 * Stand-in for Firebase Sessions' component registrar (Firebase is not served by any registry):
 * the one static factory call the app makes. No Firebase runs in this build, so it makes nothing.
 */
public final class FirebaseSessionsRegistrar {
    public static Object a(B_2 container) {
        return null;
    }
}
