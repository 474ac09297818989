/*
 * Every entry point funnels into build, which appends the pieces in order, so concat, join and
 * build give the same result.
 */
package strutil;

/** Hidden-string joiner: returns its pieces joined, unchanged (it decodes nothing). */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String... pieces) {
        return build(pieces);
    }

    public static String join(String... pieces) {
        return build(pieces);
    }

    /**
     * No pieces gives an empty string, and a null piece is appended as the text "null".
     */
    public static String build(String... pieces) {
        StringBuilder builder = new StringBuilder();
        for (String piece : pieces) {
            builder.append(piece);
        }
        return builder.toString();
    }
}
