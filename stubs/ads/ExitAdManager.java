package ads;

/** Stand-in for the app's ad layer over the ads SDK, which no registry serves: it loads nothing and shows nothing. The native ad of the exit dialog: never loaded, so {@code adView} and {@code nativeAd} stay null. */
public final class ExitAdManager extends BaseAdManager {
    public Object adView;
    public Object nativeAd;
}
