/*
 * Holds one shared InsightData, whose two lists are rebuilt from the learn repository's insights
 * each time loadInsights runs. In the load callback, each article becomes an item with a cover
 * page that carries the article's id, image and title as a text run. Every item goes into
 * regularItems, and then onLoaded is called. The lists are refilled in place, so callers should
 * read them after onLoaded.
 */
package a3;

import android.content.Context;

import java.util.ArrayList;

import app.model.InsightItem;
import data.LearnRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import model.ContentItem;

/** The insight articles the status page offers: featured ones first, then the rest. */
public final class InsightRepository {
    public static final Companion Companion = new Companion();
    private static final InsightRepository instance = new InsightRepository();

    public final InsightData data = new InsightData();

    public static final class InsightData {
        public final ArrayList<InsightItem> featuredItems = new ArrayList<>();
        public final ArrayList<InsightItem> regularItems = new ArrayList<>();
    }

    /** Loads the learn articles as insights, then calls onLoaded; none is featured. */
    public void loadInsights(Context context, Function0<Unit> onLoaded) {
        LearnRepository.Companion.getInstance().load(context, learn -> {
            // Clearing first keeps a second load from adding every article twice.
            data.featuredItems.clear();
            data.regularItems.clear();
            for (ContentItem article : learn.insights) {
                InsightItem.Page cover = new InsightItem.Page();
                cover.id = article.id;
                cover.image = article.imageUrl;
                InsightItem.TextRun title = new InsightItem.TextRun();
                title.text = article.title;
                cover.title = title;
                InsightItem item = new InsightItem();
                item.id = article.id;
                item.coverPage = cover;
                data.regularItems.add(item);
            }
            // Runs only after both lists are complete, so the listener sees the full set.
            onLoaded.invoke();
            return Unit.INSTANCE;
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public InsightRepository getInstance() {
            return instance;
        }
    }
}
