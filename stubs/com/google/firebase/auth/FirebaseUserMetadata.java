// Stand-in for Firebase Authentication's FirebaseUserMetadata (not served by any registry): only the
// members the app calls.
package com.google.firebase.auth;

public interface FirebaseUserMetadata {
    long getCreationTimestamp();

    long getLastSignInTimestamp();
}
