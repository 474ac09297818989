package strings;

/** Hidden-string joiner (as app.text.Strings): returns its pieces joined, unchanged; it decodes nothing. */
public final class Strings {
    private Strings() {
    }

    public static String decode(String first, String second) {
        return first + second;
    }

    public static String get(String first, String second) {
        return first + second;
    }

    public static String resolve(String first, String second) {
        return first + second;
    }
}
