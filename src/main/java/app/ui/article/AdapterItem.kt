package app.ui.article

import android.content.Context
import app.model.InsightItem
import data.LearnRepository

/** The learn articles as the reader takes them. */
object AdapterItem {
    /** The learn article with [articleId] as a reader's article (its cover page: picture and title), or null. */
    @JvmStatic
    fun EditorData(context: Context, articleId: Int): InsightItem? {
        var article: InsightItem? = null
        LearnRepository.Companion.getInstance().load(context) { data ->
            data.insights.firstOrNull { it.id == articleId }?.let {
                article = InsightItem(
                    id = it.id,
                    coverPage = InsightItem.Page(id = it.id, image = it.imageUrl, title = InsightItem.TextRun(it.title))
                )
            }
        }
        return article
    }
}
