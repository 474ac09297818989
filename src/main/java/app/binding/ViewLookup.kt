/*
 * Resolves one item from root per kind when invoked: views for 0, 2 and 3, a DimenUtils dimension
 * truncated to Int for 1, and a plain View for any other kind.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import utils.DimenUtils

class ViewLookup(@JvmField val root: View, @JvmField val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> root.findViewById<View>(2131232830)
        1 -> DimenUtils.getDimen(root, 2131100244).toInt()
        2 -> root.findViewById<ConstraintLayout>(2131232782)
        3 -> root.findViewById<TextView>(2131233270)
        else -> root.findViewById<View>(2131234106) as View
    }
}
