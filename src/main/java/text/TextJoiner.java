package text;

public final class TextJoiner {
    private TextJoiner() {
    }

    // Appends the value, then the separator (hidden string in two pieces, joined)
    public static void appendWithSeparator(StringBuilder builder, String value, String first, String second) {
        builder.append(value);
        builder.append(first + second);
    }

    /** Appends the hidden string (two pieces, joined) and then the value; returns the builder's text. */
    public static String join(String first, String second, String value, StringBuilder builder) {
        builder.append(first + second);
        builder.append(value);
        return builder.toString();
    }
}
