/*
 * Holds a single shared instance with two typeface fields, which stay null until assigned;
 * getInstance is synchronized, so concurrent first calls still create only one instance.
 */
package lib.faq.core.util;

import android.graphics.Typeface;

/** The FAQ tabs' typefaces, loaded once. */
public final class FontCache {
    private static FontCache instance;

    public Typeface boldTypeface;
    public Typeface mediumTypeface;

    public static synchronized FontCache getInstance() {
        if (instance == null) {
            instance = new FontCache();
        }
        return instance;
    }
}
