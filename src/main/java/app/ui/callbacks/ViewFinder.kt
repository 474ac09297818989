/*
 * A no-argument callback that, when invoked, looks up one child of the held view, chosen by the
 * type code.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView

import priritix.zero.fastingtracker.weightloss.R

import kotlin.jvm.functions.Function0

class ViewFinder(
    val view: View,
    val type: Int
) : Function0<Any?> {
    /**
     * Type 0 finds the day text view, 1 finds a text view by a raw numeric id, and any other value
     * finds the free-trial layout.
     */
    override fun invoke(): Any? =
        when (type) {
            0 -> view.findViewById<TextView>(R.id.tv_day)
            1 -> view.findViewById<TextView>(2131234312)
            else -> view.findViewById<View>(R.id.layoutFreeTrial) as View
        }
}
