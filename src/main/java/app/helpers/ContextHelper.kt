package app.helpers

import android.content.Context
import android.view.View

/** The context of a card's view, as the daily cards' click listeners read it ([expression] and [name] name the read). */
object ContextHelper {
    @JvmStatic
    fun contextOf(view: View, expression: String, name: String): Context = view.context
}
