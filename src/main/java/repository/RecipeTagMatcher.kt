package repository

import app.model.Template

/** True when one of a recipe's tags has the code [code]. */
class RecipeTagMatcher : (Array<Template.Tag>, Int) -> Boolean {
    override fun invoke(tags: Array<Template.Tag>, code: Int): Boolean = tags.any { it.code == code.toString() }
}
