package manager

import android.content.Context
import app.model.InsightItem
import app.repository.InsightFilter
import app.repository.InsightManager

/** The insight articles of the processing page (plan view). */
class InsightRepository private constructor() {
    /** The articles of the learn sections [tags] that the page [page] shows. */
    fun load(context: Context, tags: List<Int>, page: InsightFilter): ArrayList<InsightItem> =
        InsightManager.getInstance().getShowList(context, tags, page)

    companion object {
        private val instance = InsightRepository()

        fun getInstance(): InsightRepository = instance
    }
}
