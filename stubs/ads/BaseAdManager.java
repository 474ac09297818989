package ads;

import android.app.Activity;

/** Stand-in for the app's ad layer over the ads SDK, which no registry serves: it loads nothing and shows nothing. Base of the screen ad managers. */
public class BaseAdManager {
    /** Time of the last successful load (0: none). */
    public long loadTime;

    public void load(Activity activity) {
    }

    public void destroy(Activity activity) {
        loadTime = 0L;
    }
}
