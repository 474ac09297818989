/*
 * Follows the same pattern as MedalViewLookup with other ids. Kinds 0 to 4 return views under
 * root, and any other kind returns a TextView that is resized only when
 * AppConstants.useCompactTitle holds for root's context.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.repository.AppConstants
import androidx.core.widget.TextViewCompat
import priritix.zero.fastingtracker.weightloss.views.MineMedalProgressBar

class MineMedalViewLookup(@JvmField val root: View, @JvmField val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> root.findViewById<ImageView>(2131233618)
        1 -> root.findViewById<View>(2131231837)
        2 -> root.findViewById<MineMedalProgressBar>(2131232795)
        3 -> root.findViewById<ImageView>(2131233617)
        4 -> root.findViewById<View>(2131232505)
        else -> root.findViewById<TextView>(2131234718).also { view ->
            val context = root.getContext()
            if (AppConstants.useCompactTitle(context)) {
                view.setTextSize(0, view.getContext().getResources().getDimension(2131101635))
                // Both bounds are pixel values (unit 0). The upper bound uses a different
                // dimension than MedalViewLookup, while the lower bound 2131101674 is shared, and
                // auto-sizing steps by 2 pixels.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, view.getContext().getResources().getDimension(2131101674).toInt(), view.getContext().getResources().getDimension(2131101635).toInt(), 2, 0)
            }
        }
    }
}
