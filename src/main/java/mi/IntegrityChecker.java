package mi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import kotlin.random.Random;

/**
 * The app's integrity check: the signing certificate of the installed package, compared by the
 * pages that open the guide's later steps. A failed check stops the app.
 */
public final class IntegrityChecker {
    public static final Random RANDOM = Random.Default;
    /** The same random source under the name the fasting pages use. */
    public static final Random random = RANDOM;

    private IntegrityChecker() {
    }

    /** The package's signing certificate as a hex string ("" when it can't be read). */
    public static String getSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            Signature signature = info.signatures[0];
            return signature.toCharsString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** As {@link #onTampered()}. */
    public static void fail() {
        onTampered();
    }

    /** The check failed: the app does not go on. */
    public static void onTampered() {
        throw new SecurityException("app integrity check failed");
    }
}
