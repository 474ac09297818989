/*
 * Looks up one view under root per kind when invoked. Kinds 0 to 4 are plain lookups, and every
 * other kind returns a TextView whose text sizing changes only when AppConstants.useCompactTitle
 * is true for root's context.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.repository.AppConstants
import androidx.core.widget.TextViewCompat
import priritix.zero.fastingtracker.weightloss.views.medal.MedalIconView

class MedalViewLookup(@JvmField val root: View, @JvmField val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> root.findViewById<ImageView>(2131233619)
        1 -> root.findViewById<View>(2131231802)
        2 -> root.findViewById<MedalIconView>(2131231867)
        3 -> root.findViewById<ImageView>(2131233619)
        4 -> root.findViewById<View>(2131233283)
        else -> root.findViewById<TextView>(2131235010).also { view ->
            val context = root.getContext()
            if (AppConstants.useCompactTitle(context)) {
                view.setTextSize(0, view.getContext().getResources().getDimension(2131101633))
                // The text size is first set in pixels (unit 0) to the larger dimension, then
                // uniform auto-sizing lets it shrink in 2-pixel steps down to the smaller one.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, view.getContext().getResources().getDimension(2131101674).toInt(), view.getContext().getResources().getDimension(2131101633).toInt(), 2, 0)
            }
        }
    }
}
