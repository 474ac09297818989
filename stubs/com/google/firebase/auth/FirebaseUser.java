// Stand-in for Firebase Authentication's FirebaseUser (not served by any registry): only the members
// the app calls.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract com.google.android.gms.tasks.Task<Void> delete();

    public abstract String getEmail();

    public abstract String getUid();

    public abstract FirebaseUserMetadata getMetadata();

    /** Asks for the user's id token, refreshed first when [forceRefresh]. */
    public abstract com.google.android.gms.tasks.Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
