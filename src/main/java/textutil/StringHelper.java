package textutil;

/** Text building of the offer pages. */
public final class StringHelper {
    private StringHelper() {
    }

    /** A builder that starts with {@code text}. */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
