package app.ui.article

import android.content.Context
import app.repository.InsightManager
import model.ContentItem

/** Picks the article a page features. */
object ArticleHelper {
    /** The first article of [articles] the user has not read yet, else the first one (null for none). */
    @JvmStatic
    fun findArticle(context: Context, articles: List<ContentItem>): ContentItem? {
        val read = InsightManager.getInstance().loadState(context).readList
        return articles.firstOrNull { it.id !in read } ?: articles.firstOrNull()
    }
}
