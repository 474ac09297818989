package ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/** The banner ad of a page. This build has no ads SDK, so there is no banner to load: the banner's place stays hidden. */
public final class BannerAdLoader {
    private LinearLayout container;

    public void loadBanner(Activity activity, LinearLayout container) {
        this.container = container;
        container.setVisibility(View.GONE);
    }

    /** The page closes (or ads were removed): the banner's place is emptied. */
    public void destroy(Activity activity) {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }
}
