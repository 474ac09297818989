package f4;

/** The app's theme settings object; the splash touches it so that it is set up early. */
public final class ThemeConfig {
    public static final ThemeConfig INSTANCE = new ThemeConfig();

    private ThemeConfig() {
    }
}
