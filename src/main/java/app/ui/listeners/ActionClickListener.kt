package app.ui.listeners

import android.view.View

/** A click handed on by [kind]: 4 runs the article reader's finish-page share ([target] a click listener). */
class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            4 -> (target as View.OnClickListener).onClick(v)
            else -> {}
        }
    }
}
