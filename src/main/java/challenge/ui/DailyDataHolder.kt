package challenge.ui

import android.content.Context
import android.view.View

/** A day's data card (gap of the first commit, written from its callers `app/galnevel/ScreenInfoSupplier` and `LazyResultLayoutFinder`): the view that shows it. */
class DailyDataHolder(val view: View) {
    fun contentView(): View = view

    val context: Context
        get() = view.context
}
