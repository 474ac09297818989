package callbacks;

/** Stand-in for the ad mediation library (interstitial ads), which no registry serves: it loads nothing. */
public final class ResultSource {
    private ResultSource() {
    }

    /** Told whether an ad was shown. */
    public interface Listener {
        void onResult(boolean success);
    }
}
