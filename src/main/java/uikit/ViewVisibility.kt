package uikit

import android.view.View

/** Shows and hides views. */
object ViewVisibility {
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Hides the view and frees its space. */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Hides the view but keeps its space. */
    @JvmStatic
    fun conceal(view: View) {
        view.visibility = View.INVISIBLE
    }
}
