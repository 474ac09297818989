package f9;

import android.content.Context;

/**
 * Stand-in for Firebase's library-version component (obfuscated name; Firebase is not served by
 * any registry): holds the interface that reads a version string from a context.
 */
public final class f_2 {
    private f_2() {
    }

    public interface a_2 {
        String b(Context context);
    }
}
