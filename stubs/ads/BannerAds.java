package ads;

/** Stand-in for the app's ad layer over the ads SDK, which no registry serves: it loads nothing and shows nothing. The bottom banner of the main screen. */
public final class BannerAds {
    public static final Companion Companion = new Companion();

    private BannerAds() {
    }

    public static final class Companion {
        private final BaseBannerAd banner = new BaseBannerAd();

        private Companion() {
        }

        public BaseBannerAd getInstance() {
            return banner;
        }
    }
}
