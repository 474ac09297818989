package widget;

// Colours of a RecordFastingBgView bar: its background in each theme, the progress and the finished part.
public enum RecordFastingStyle {
    DEFAULT(0xFFEEF1F6, 0xFF2C2F3A, 0xFF28D9A1, 0xFFFF8A65);

    public final int bgLight;
    public final int bgDark;
    public final int progressColor;
    public final int finishColor;

    RecordFastingStyle(int bgLight, int bgDark, int progressColor, int finishColor) {
        this.bgLight = bgLight;
        this.bgDark = bgDark;
        this.progressColor = progressColor;
        this.finishColor = finishColor;
    }
}
