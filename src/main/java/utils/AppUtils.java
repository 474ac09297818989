package utils;

// Helpers the screens share.
public final class AppUtils {
    private AppUtils() {
    }

    // Hidden string: the callers pass it in two pieces; it returns them joined, unchanged.
    public static String decodeString(String first, String second) {
        return first + second;
    }
}
