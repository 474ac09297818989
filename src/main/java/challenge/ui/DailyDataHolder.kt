package challenge.ui

import android.content.Context
import android.view.View

/** A day's data card (gap of the first commit, written from its caller `app/galnevel/ScreenInfoSupplier`): the view that shows it. */
class DailyDataHolder(private val view: View) {
    fun contentView(): View = view

    val context: Context
        get() = view.context
}
