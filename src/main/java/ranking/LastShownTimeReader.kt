package ranking

import app.model.Template

/** When a recipe was last shown (0: never), from the saved times by recipe id. */
class LastShownTimeReader(private val shownTimes: Map<String, Long>, private val kind: Int) : (Template) -> Long {
    override fun invoke(recipe: Template): Long = shownTimes[recipe.name] ?: 0L
}
