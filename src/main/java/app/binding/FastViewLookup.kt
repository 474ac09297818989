/*
 * Returns one item from root when invoked, chosen by kind: a TextView for 0, a DimenUtils
 * dimension truncated to Int for 1, a ConstraintLayout for 2, and a plain View for any other kind.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import utils.DimenUtils

class FastViewLookup(@JvmField val root: View, @JvmField val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> root.findViewById<TextView>(2131234319)
        1 -> DimenUtils.getDimen(root, 2131100176).toInt()
        2 -> root.findViewById<ConstraintLayout>(2131232655)
        else -> root.findViewById<View>(2131230975) as View
    }
}
