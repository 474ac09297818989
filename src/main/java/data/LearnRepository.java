package data;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Locale;

import content.ContentLoader;
import kotlin.jvm.functions.Function1;
import model.ContentItem;
import priritix.zero.fastingtracker.weightloss.R;
import remoteconfig.RemoteConfigHelper;
import util.ActivityHelper;

/** The learn articles the learn tab and notifications show, loaded once per locale. */
public final class LearnRepository {
    public static final Companion Companion = new Companion();
    private static final LearnRepository INSTANCE = new LearnRepository();

    public final LearnData data = new LearnData();
    /** Version code last seen by the main screen (-2: not read yet, -1: none saved). */
    public long savedVersionCode = -2L;
    private Locale loadedLocale;

    /** Loads the articles for the current locale (once per locale), then calls back with them. */
    public void load(Context context, Function1<? super LearnData, ?> callback) {
        Locale locale = Build.VERSION.SDK_INT >= 24
                ? context.getResources().getConfiguration().getLocales().get(0)
                : context.getResources().getConfiguration().locale;
        if (!locale.equals(loadedLocale)) {
            ArrayList<ContentItem> items = ContentLoader.loadAll(context, locale);
            data.insights.clear();
            data.insights.addAll(items);
            loadedLocale = locale;
        }
        callback.invoke(data);
    }

    /** Whether the learn tab is called "Insight" (remote switch "1"). */
    public static boolean useInsightTitle(Context context) {
        return "1".equals(RemoteConfigHelper.getString(ActivityHelper.decode("", ""), "0"));
    }

    /** Title of a list of articles opened from a notification or section (the section's number). */
    public static String getTitle(Context context, int section) {
        return context.getString(useInsightTitle(context) ? R.string.insight : R.string.Learn);
    }

    public static final class LearnData {
        public final ArrayList<ContentItem> insights = new ArrayList<>();
    }

    public static final class Companion {
        private Companion() {
        }

        public static LearnRepository getInstance() {
            return INSTANCE;
        }
    }
}
