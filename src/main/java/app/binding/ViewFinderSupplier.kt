/*
 * Acts as a zero-argument supplier chosen by kind. Kind 0 finds a TextView inside a nested view,
 * kinds 1 and 2 find views directly, and kind 3 reads the stored cache_challenge_won int with a
 * default of 0. Any other kind returns a fallback view.
 */
package app.binding

import android.view.View
import android.widget.TextView
import app.ui2.PreferenceStore2
import kotlin.jvm.functions.Function0

class ViewFinderSupplier(val view: View, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            // The TextView id is resolved only inside the subtree of the view found first.
            0 -> return view.findViewById<View>(2131232409).findViewById<TextView>(2131234743)
            1 -> return view.findViewById<View>(2131231226)
            2 -> return view.findViewById<View>(2131232772)
            3 -> {
                val context = view.context
                return PreferenceStore2.getInstance(context).getInt("cache_challenge_won", 0)
            }
        }
        return view.findViewById<View>(2131235320)
    }
}
