package app.ui.article

import android.view.View

/** A card that shows a template of an article; a tap on its button shows the template's label. */
open class ArticleHolder(private val view: View) {
    fun getView(): View = view
}
