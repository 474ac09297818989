package admodel;

/** Stand-in for the ad mediation library (interstitial ads), which no registry serves: it loads nothing. Why an ad failed to load. */
public final class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
