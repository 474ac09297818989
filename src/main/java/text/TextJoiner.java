package text;

public final class TextJoiner {
    private TextJoiner() {
    }

    // Appends the value, then the separator (hidden string in two pieces, joined)
    public static void appendWithSeparator(StringBuilder builder, String value, String first, String second) {
        builder.append(value);
        builder.append(first + second);
    }
}
