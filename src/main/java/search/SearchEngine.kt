package search

import android.content.Context
import androidx.sqlite.db.SimpleSQLiteQuery
import app.model.Item
import app.repository.FoodRepository

/**
 * Looks foods up by name in the preset food database. Gap of the first commit, written from its
 * callers (JalriBexSearchActivity.initData calls [init]; search.FoodSearchHelper searches).
 */
object SearchEngine {
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /** Up to [limit] preset foods whose name holds [query], from [offset] on. */
    fun search(query: String, offset: Int, limit: Int): List<Item> {
        val context = appContext ?: return emptyList()
        val dao = FoodRepository.getPresetFoodDao(context) ?: return emptyList()
        val sql = SimpleSQLiteQuery(
            "SELECT * FROM preset_food WHERE title LIKE ? LIMIT ? OFFSET ?",
            arrayOf<Any>("%" + query.trim() + "%", limit, offset)
        )
        return dao.rawQuery(sql) ?: emptyList()
    }
}
