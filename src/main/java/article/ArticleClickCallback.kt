package article

import model.ContentItem
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightListActivity
import priritix.zero.fastingtracker.weightloss.page.learn.XExploreInsightActivity

/** A tap on an article card of the explore page: opens the article. */
class ArticleClickCallback(private val activity: XExploreInsightActivity) : (ContentItem) -> Unit {
    override fun invoke(item: ContentItem) {
        LearnInsightListActivity.Companion.start(activity, item.title, arrayListOf(item), true)
    }
}
