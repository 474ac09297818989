package security.guard;

import android.app.Activity;

import app.security.SignatureVerifier;

/** Reads the app's signing signature once, when the first screen opens, for the later checks. */
public final class AppGuard {
    private static String signature;

    private AppGuard() {
    }

    public static void init(Activity activity) {
        if (signature == null) {
            signature = SignatureVerifier.getAppSignature(activity);
        }
    }
}
