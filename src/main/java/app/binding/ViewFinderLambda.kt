/*
 * Acts as a zero-argument function whose result depends on kind. Kinds 0 to 4 look up a view by
 * resource id under view, kind 5 returns whether the view's context is right-to-left, and any
 * other kind looks up a fallback view.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.ActivityUtils2
import kotlin.jvm.functions.Function0

class ViewFinderLambda(val view: View, val kind: Int) : Function0<Any> {
    /**
     * The return type is Any, so callers must cast the result to the type for their kind.
     */
    override operator fun invoke(): Any {
        when (kind) {
            0 -> return view.findViewById<TextView>(2131231403)
            1 -> return view.findViewById<ConstraintLayout>(2131231159)
            2 -> return view.findViewById<TextView>(2131234091)
            3 -> return view.findViewById<TextView>(2131233963)
            4 -> return view.findViewById<View>(2131231807)
            5 -> return ActivityUtils2.isRtl(view.context)
        }
        return view.findViewById<View>(2131233054)
    }
}
