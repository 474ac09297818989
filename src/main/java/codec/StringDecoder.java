package codec;

/**
 * Hidden-string call of the first commit: it returns its pieces joined, unchanged
 * (it decodes nothing).
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String data, String key) {
        return data + key;
    }
}
