package source;

import app.analytics.ColorPalette;

/** Which page opened an article (the reader styles and counts it by this). */
public enum Source {
    LIKES(ColorPalette.DEFAULT),
    /** An article opened from the main page (a learn notification's article). */
    MAIN_PAGE(ColorPalette.HOME);

    public final ColorPalette palette;

    Source(ColorPalette palette) {
        this.palette = palette;
    }
}
