package ads;

import android.app.Activity;

import app.model.InsightItem;

/**
 * The ad side of the article reader (ArticleDetailActivity): whether an article is unlocked for a
 * source, the ad requested while reading and the ad shown when the reader quits. The app registers
 * one through {@link AdManagerProvider}; none is registered while no ad SDK is in the build.
 */
public interface AdManager {

    /** Answer to {@link #showQuitAd}: whether the ad showed. */
    interface Callback {
        void onResult(boolean shown);
    }

    boolean isUnlocked(Activity activity, InsightItem article, String pageFrom);

    void onActivityResult();

    void onArticleShown(Activity activity, InsightItem article, String pageFrom);

    /** The reader's state for the ads: 0 resumed after an ad, 1 destroyed. */
    void updateAdState(Activity activity, int state);

    void onArticleQuit(Activity activity, InsightItem article, int pageIndex, String pageFrom);

    void showQuitAd(Activity activity, InsightItem article, String pageFrom, Callback callback);

    void requestAd(Activity activity, InsightItem article, String pageFrom);
}
