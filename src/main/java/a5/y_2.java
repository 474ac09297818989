package a5;

/**
 * The hidden-string function of the main page's load callback (the app's own; its build put it in this package).
 * It decodes nothing: it hands back its pieces joined, unchanged.
 */
public final class y_2 {
    private y_2() {
    }

    public static String p(String first, String second) {
        return first + second;
    }
}
