/*
 * Inflates a fixed list of guide layouts once per process, finding them by name at run time, so
 * that their first real inflation is quicker; the inflated views are thrown away. The single
 * instance lives in a static field that is set through Companion.
 */
package analytics;

import android.content.Context;
import android.view.LayoutInflater;

/** Warms up the guide's next pages: inflates their layouts once, so that the pages open quickly. */
public final class PageLoader {
    public static final Companion Companion = new Companion();
    private static PageLoader instance;

    /** The layouts of the guide pages that follow the goal page. */
    private static final String[] LAYOUTS = {
            "activity_x_guide_fasting_familiarity", "activity_x_guide_gender", "activity_x_guide_year",
    };

    private final Context context;
    private boolean loaded;

    private PageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized PageLoader getInstance(Context context) {
            if (instance == null) {
                instance = new PageLoader(context);
            }
            return instance;
        }
    }

    public void preload() {
        if (loaded) {
            return;
        }
        // Set before the loop, so a layout that throws is not retried on a later call.
        loaded = true;
        LayoutInflater inflater = LayoutInflater.from(context);
        for (String name : LAYOUTS) {
            int layout = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            // getIdentifier returns 0 when no layout has that name, and such entries are skipped.
            if (layout == 0) {
                continue;
            }
            try {
                // A null parent inflates the layout on its own, without attaching it anywhere.
                inflater.inflate(layout, null);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
