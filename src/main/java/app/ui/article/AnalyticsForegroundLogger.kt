package app.ui.article

import android.app.Activity
import android.content.Intent
import android.util.Log
import app.analytics.ColorPalette
import app.model.InsightItem
import app.ui2.InsightFeedbackTracker

/** Opens the article that a tapped explore banner carries in the reader, with the banner's name logged as its source. */
object AnalyticsForegroundLogger {
    @JvmStatic
    fun log(activity: Activity, source: String, intent: Intent) {
        val article = intent.getSerializableExtra(AppConsts.EXTRA_ARTICLE) as? InsightItem ?: return
        Log.i("Explore", "open article ${article.getID()} from $source")
        InsightFeedbackTracker.ArticleLauncher.open(activity, arrayListOf(article), 0, ColorPalette.EXPLORE, false)
    }
}
