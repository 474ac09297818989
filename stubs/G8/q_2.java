package G8;

/**
 * Stand-in for a Firebase string helper (obfuscated name; Firebase is not served by any registry): a message made of
 * a text and what a builder holds after it.
 */
public final class q_2 {
    private q_2() {
    }

    public static String f(String text, StringBuilder rest) {
        return text + rest;
    }
}
