package O3

import android.content.Intent
import model.ContentItem
import priritix.zero.fastingtracker.weightloss.page.learn.InsightTestActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnDetailActivity
import util.ActivityHelper

/** A tap on an article card of the insight test page: opens the article. */
class ArticleClickListener(private val activity: InsightTestActivity) : (ContentItem) -> Unit {
    override fun invoke(item: ContentItem) {
        val intent = Intent(activity, LearnDetailActivity::class.java)
        intent.putExtra(ActivityHelper.decode("", ""), item)
        activity.startActivity(intent)
    }
}
