package navigation;

import android.app.Activity;

import java.util.ArrayList;

import app.model.InsightItem;
import app.ui2.InsightFeedbackTracker;
import source.Source;

/** Opens articles in the reader. */
public final class Navigator {
    public static final Companion Companion = new Companion();

    private Navigator() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Opens the article at {@code position} of {@code list} (InsightItems), the others a swipe away. */
        public void open(Activity activity, ArrayList list, int position, Source source) {
            ArrayList<InsightItem> articles = (ArrayList<InsightItem>) list;
            InsightFeedbackTracker.ArticleLauncher.open(activity, articles, position, source.palette, false);
        }
    }
}
