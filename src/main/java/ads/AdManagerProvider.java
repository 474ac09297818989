package ads;

/** Holds the article reader's {@link AdManager}; {@code manager} stays null while none is registered. */
public final class AdManagerProvider {
    private static final AdManagerProvider INSTANCE = new AdManagerProvider();

    /** The registered ad manager (an {@link AdManager}), or null. */
    public Object manager;

    private AdManagerProvider() {
    }

    public static AdManagerProvider getInstance() {
        return INSTANCE;
    }
}
