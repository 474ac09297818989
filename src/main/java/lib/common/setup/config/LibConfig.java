package lib.common.setup.config;

import android.app.Activity;

/** The FAQ library's settings, which the host app fills in: the handler that sends feedback. */
public final class LibConfig {
    public static LibConfig instance;

    public FeedbackHandler feedbackHandler;

    public static void ensureInstance() {
        if (instance == null) {
            instance = new LibConfig();
        }
    }

    /** Sends the user's feedback from the FAQ page. */
    public interface FeedbackHandler {
        void sendFeedback(Activity activity);
    }
}
