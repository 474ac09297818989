package t7;

import android.graphics.Typeface;

/** The typefaces of the guide's answer texts: regular, and bold for the picked answer. */
public final class FontProvider {
    private static final FontProvider INSTANCE = new FontProvider();

    private FontProvider() {
    }

    public static FontProvider get() {
        return INSTANCE;
    }

    /** Between regular and bold: the medium weight of the family. */
    public Typeface getMedium() {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    public static FontProvider getInstance() {
        return INSTANCE;
    }

    public Typeface getNormalTypeface() {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }

    public Typeface getRegular() {
        return getNormalTypeface();
    }

    public Typeface getBold() {
        return getBoldTypeface();
    }

    public Typeface getBoldTypeface() {
        return Typeface.create("sans-serif", Typeface.BOLD);
    }
}
