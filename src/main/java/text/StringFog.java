package text;

/** Hidden-string joiner: returns its pieces joined, unchanged (it decodes nothing). */
public final class StringFog {
    private StringFog() {
    }

    public static String decode(String first, String second) {
        return first + second;
    }
}
