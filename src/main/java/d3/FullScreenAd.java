package d3;

/** The guide intro's full-screen ad, as the screens that show it hear about it. */
public final class FullScreenAd {
    private FullScreenAd() {
    }

    /** Told when the ad shows, is clicked and closes. */
    public interface Listener {
        void onAdShown();

        void onAdClicked();

        void onAdClosed();
    }
}
