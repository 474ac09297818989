package ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/** Stand-in for the app's ad layer over the ads SDK, which no registry serves: it loads nothing and shows nothing. A banner ad: never loads, so the listener is never called. */
public class BaseBannerAd {
    public Listener listener;

    public void load(Activity activity) {
    }

    public void show(Activity activity, LinearLayout container) {
    }

    public void destroy(Activity activity) {
    }

    public interface Listener {
        void onAdLoaded(View view);
    }
}
