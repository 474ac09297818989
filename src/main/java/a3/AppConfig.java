package a3;

/** How this build is published: the store channel it was built for (empty: the default store). */
public final class AppConfig {
    public static final Companion Companion = new Companion();
    public static String channel = "";

    public static final class Companion {
        private Companion() {
        }
    }
}
