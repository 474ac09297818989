package shared.insight.core.util;

import android.graphics.Typeface;

import app.util2.FontManager;

/** The insight pages' fonts: titles and body text, as {@link FontManager} gives them. */
public final class TypefaceManager {
    private static final TypefaceManager INSTANCE = new TypefaceManager();

    public static TypefaceManager getInstance() {
        return INSTANCE;
    }

    public Typeface getTitleTypeface() {
        return FontManager.getInstance().getTitleTypeface();
    }

    public Typeface getTextTypeface() {
        return FontManager.getInstance().getTextTypeface();
    }
}
