package Z;

/**
 * Hidden-string call of the first commit under its scrambled name: it returns its pieces joined,
 * unchanged (it decodes nothing).
 */
public final class a_2 {
    private a_2() {
    }

    public static String a(String first, String second) {
        return first + second;
    }
}
