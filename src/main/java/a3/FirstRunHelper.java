package a3;

/** Makes the first-run job start once per process. */
public final class FirstRunHelper {
    public static final Companion Companion = new Companion();
    public static boolean started;

    private FirstRunHelper() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
