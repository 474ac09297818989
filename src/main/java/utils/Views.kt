package utils

import android.view.View
import app.ui2.hide
import app.ui2.makeInvisible
import app.ui2.setClickHandler
import app.ui2.show

/** The view helpers of app.ui2 as plain calls. */
object Views {
    @JvmStatic
    fun show(view: View) = view.show()

    /** Takes the view out of the layout (GONE). */
    @JvmStatic
    fun gone(view: View) = view.hide()

    /** Hides the view but keeps its space (INVISIBLE). */
    @JvmStatic
    fun hide(view: View) = view.makeInvisible()

    @JvmStatic
    fun setClick(view: View, action: (View) -> Any?) = view.setClickHandler(action)
}
