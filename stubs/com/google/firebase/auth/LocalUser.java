// Part of the stand-in for Firebase Authentication (not served by any registry): the local account
// that the stand-in signs in, with no service behind it. Its id names the account's backup.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

final class LocalUser extends FirebaseUser implements FirebaseUserMetadata {
    private final long signInTime = System.currentTimeMillis();

    @Override
    public Task<Void> delete() {
        return Tasks.forResult(null);
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getUid() {
        return "local";
    }

    /** The local account has no sign-in service behind it: the answer comes at once, with no token. */
    @Override
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(null));
    }

    @Override
    public FirebaseUserMetadata getMetadata() {
        return this;
    }

    @Override
    public long getCreationTimestamp() {
        return signInTime;
    }

    @Override
    public long getLastSignInTimestamp() {
        return signInTime;
    }
}
