package a7;

import android.graphics.Typeface;

/** Typefaces loaded once and shared by the app's views. */
public final class TypefaceCache {
    private static TypefaceCache instance;

    /** The bold system font; callers load it on first use. */
    public Typeface boldTypeface;

    private TypefaceCache() {
    }

    public static synchronized TypefaceCache getInstance() {
        if (instance == null) {
            instance = new TypefaceCache();
        }
        return instance;
    }
}
