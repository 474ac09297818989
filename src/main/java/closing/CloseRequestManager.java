package closing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/** A request, kept across restarts, that the fasts page close: made when a plan was started from a page it opened. */
public final class CloseRequestManager {
    public static final Companion Companion = new Companion();
    private static final String KEY = "fasts_close_request";
    private static CloseRequestManager instance;

    private final SharedPreferences prefs;

    private CloseRequestManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("fasts_page", Context.MODE_PRIVATE);
    }

    public void request() {
        prefs.edit().putBoolean(KEY, true).apply();
    }

    public boolean hasRequest() {
        return prefs.getBoolean(KEY, false);
    }

    /** The page takes the request: it is cleared. */
    public void handle(Activity activity) {
        prefs.edit().putBoolean(KEY, false).apply();
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized CloseRequestManager getInstance(Context context) {
            if (instance == null) {
                instance = new CloseRequestManager(context);
            }
            return instance;
        }
    }
}
