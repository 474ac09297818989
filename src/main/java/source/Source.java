package source;

import app.analytics.ColorPalette;

/** Which page opened an article (the reader styles and counts it by this). */
public enum Source {
    LIKES(ColorPalette.DEFAULT),
    INSIGHT_LIST(ColorPalette.DEFAULT);

    public final ColorPalette palette;

    Source(ColorPalette palette) {
        this.palette = palette;
    }
}
