package d4;

import app.analytics.ColorPalette;

/** Where an insight list stands; the article reader is told where it was opened from. */
public enum InsightScene {
    STATUS_PAGE(ColorPalette.PROCESSING);

    public final ColorPalette from;

    InsightScene(ColorPalette from) {
        this.from = from;
    }
}
