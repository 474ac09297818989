package app.page

import android.app.Activity
import app.model.InsightItem

/** Hooks the article reader calls while it shows an article's pages. */
abstract class PageHook {
    /** Lets the app replace placeholders in page [position] of [item] before it is shown. */
    open fun applyTextReplacement(activity: Activity?, item: InsightItem?, position: Int) {}
}
