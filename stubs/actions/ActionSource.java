package actions;

/** Stand-in for the ad mediation library (interstitial ads), which no registry serves: it loads nothing. */
public final class ActionSource {
    private ActionSource() {
    }

    /** Told that the user accepted the ad prompt. */
    public interface Listener {
        void onAccept();
    }
}
