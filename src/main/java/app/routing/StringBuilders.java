package app.routing;

public final class StringBuilders {
    /** A builder holding {@code value} and then {@code suffix}. */
    public static StringBuilder of(int value, char suffix) {
        return new StringBuilder().append(value).append(suffix);
    }

    /** A builder holding {@code text}. */
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }

    public static String appendAndGet(StringBuilder builder, String text, char suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }
}
