package app.ui.article

/** Extra keys of the article pages. */
object AppConsts {
    /** The article (an InsightItem) that an intent carries. */
    const val EXTRA_ARTICLE = "extra_article"
}
