/*
 * Defines six fixed palettes, each made of three float triples named low, mid and high. Every
 * palette starts from the constructor's defaults, and the static block then overrides some
 * entries. The arrays are public and shared, so writing into a constant's array changes it for
 * every reader of that constant.
 */
package app.color;

public final class ColorPalette {
    /**
     * DEFAULT is created at its declaration, before the static block runs; INSIGHT_TEST is the
     * same object, so the block's edits to DEFAULT show through it too.
     */
    public static final ColorPalette DEFAULT = new ColorPalette();
    public static final ColorPalette SECONDARY;
    public static final ColorPalette TERTIARY;
    public static final ColorPalette WARM;
    public static final ColorPalette COOL;
    public static final ColorPalette MUTED;
    /** The insight test page's cards: the default palette. */
    public static final ColorPalette INSIGHT_TEST = DEFAULT;

    public final float[] lowValues = new float[3];
    public final float[] midValues = new float[3];
    public final float[] highValues = new float[3];

    static {
        // Only the first two slots change: DEFAULT ends with mid 0.55, 0.74, 1.0 and low 0.35,
        // 1.0, 1.0.
        ColorPalette.DEFAULT.midValues[0] = 0.55f;
        ColorPalette.DEFAULT.midValues[1] = 0.74f;
        ColorPalette.DEFAULT.lowValues[0] = 0.35f;
        ColorPalette.DEFAULT.lowValues[1] = 1.0f;

        // SECONDARY replaces all three mid values but keeps the same low triple as DEFAULT.
        SECONDARY = new ColorPalette();
        ColorPalette.SECONDARY.midValues[0] = 0.3f;
        ColorPalette.SECONDARY.midValues[1] = 0.5f;
        ColorPalette.SECONDARY.midValues[2] = 0.7f;
        ColorPalette.SECONDARY.lowValues[0] = 0.35f;
        ColorPalette.SECONDARY.lowValues[1] = 1.0f;

        // Slot 0 keeps its default 0.0, so TERTIARY's mid is 0.0, 0.26, 0.45.
        TERTIARY = new ColorPalette();
        ColorPalette.TERTIARY.midValues[1] = 0.26f;
        ColorPalette.TERTIARY.midValues[2] = 0.45f;
        ColorPalette.TERTIARY.lowValues[0] = 0.35f;
        ColorPalette.TERTIARY.lowValues[1] = 1.0f;

        // WARM, COOL and MUTED reuse the mid values of DEFAULT, SECONDARY and TERTIARY but have
        // low 0.0, 0.3, 0.4 instead of 0.35, 1.0, 1.0.
        WARM = new ColorPalette();
        ColorPalette.WARM.midValues[0] = 0.55f;
        ColorPalette.WARM.midValues[1] = 0.74f;
        ColorPalette.WARM.lowValues[1] = 0.3f;
        ColorPalette.WARM.lowValues[2] = 0.4f;

        COOL = new ColorPalette();
        ColorPalette.COOL.midValues[0] = 0.3f;
        ColorPalette.COOL.midValues[1] = 0.5f;
        ColorPalette.COOL.midValues[2] = 0.7f;
        ColorPalette.COOL.lowValues[1] = 0.3f;
        ColorPalette.COOL.lowValues[2] = 0.4f;

        MUTED = new ColorPalette();
        ColorPalette.MUTED.midValues[1] = 0.26f;
        ColorPalette.MUTED.midValues[2] = 0.45f;
        ColorPalette.MUTED.lowValues[1] = 0.3f;
        ColorPalette.MUTED.lowValues[2] = 0.4f;
    }

    public ColorPalette() {
        super();
        this.lowValues[0] = 0.0f;
        this.lowValues[1] = 0.5f;
        this.lowValues[2] = 1.0f;

        this.midValues[0] = 0.0f;
        this.midValues[1] = 0.5f;
        this.midValues[2] = 1.0f;

        // high is never overridden, so every palette holds 0.24, 0.52, 0.24 in its own array.
        this.highValues[0] = 0.24f;
        this.highValues[1] = 0.52f;
        this.highValues[2] = 0.24f;
    }
}
