package text;

/** Starts a builder with a text. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
