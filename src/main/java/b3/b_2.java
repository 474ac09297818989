package b3;

/** Hidden-string helper: the callers pass a string in two pieces; it returns them joined, unchanged. */
public final class b_2 {
    private b_2() {
    }

    public static String b(String first, String second) {
        return first + second;
    }
}
