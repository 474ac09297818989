package app.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates list rows with the context of a view. */
object ViewInflater {
    /** Inflates [layoutId] with [contextView]'s context into [root]; [what] names the call for the null check. */
    @JvmStatic
    fun inflate(contextView: View, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean, what: String): View {
        val view: View? = LayoutInflater.from(contextView.context).inflate(layoutId, root, attachToRoot)
        return checkNotNull(view) { what }
    }
}
