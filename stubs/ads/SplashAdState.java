package ads;

/** Stand-in for the app's ad layer over the ads SDK, which no registry serves: it loads nothing and shows nothing. State of the splash ad: never showing. */
public final class SplashAdState {
    public static final Companion Companion = new Companion();
    /** Page tag of the splash screen. */
    public static final String splashTag = "splash";

    public boolean isShowing;
    public String currentPage = "";

    public static final class Companion {
        private final SplashAdState instance = new SplashAdState();

        private Companion() {
        }

        public SplashAdState getInstance() {
            return instance;
        }
    }
}
