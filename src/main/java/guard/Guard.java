package guard;

import android.content.Context;

import app.security.SignatureVerifier;

/** The check run when a learn page is set up: the app's signature must be the app's own, else the process halts. */
public final class Guard {
    private Guard() {
    }

    public static void check(Context context) {
        SignatureVerifier.verifyAppSignature(context);
    }
}
