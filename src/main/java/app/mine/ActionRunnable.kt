/*
 * Packs one of three UI tasks into a single Runnable. The constructor that ran fixes kind, and
 * run() casts the untyped target, arg and label back to the types that constructor took. Kind 0
 * ends the holder's loading state, logs a backup failure and shows a no-network toast. Kind 1
 * passes two strings to v6_2.f. Kind 2 shows or hides a fade view and resizes a list, depending on
 * whether a scroll view's content overflows.
 */
package app.mine

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsLogger2
import priritix.zero.fastingtracker.weightloss.R
import app.dialog.OnboardingSheetDialog
import app.text.Strings
import app.ui2.hide
import app.ui2.show
import com.inmobi.media.v6_2

internal class ActionRunnable : Runnable {

    constructor(target: MineMedalAndLoginViewHolder, arg: FragmentActivity, label: String) {
        this.kind = 0
        this.target = target
        this.arg = arg
        this.label = label
    }

    constructor(target: v6_2, label: String, arg: String) {
        this.kind = 1
        this.target = target
        this.label = label
        this.arg = arg
    }

    /**
     * The adapter is not stored. In this form label holds a Context rather than a String, so run()
     * must cast it to Context.
     */
    constructor(adapter: OnboardingSheetDialog.OnboardingAdapter, target: NestedScrollView, arg: View, label: Context) {
        this.kind = 2
        this.target = target
        this.arg = arg
        this.label = label
    }

    // selects which of the three tasks run() performs
    private val kind: Int
    private val target: Any
    private val arg: Any
    private val label: Any

    override fun run() {
        val labelValue = label as Any
        val argValue = arg as Any
        val targetValue = target as Any
        when (kind) {
            0 -> {
                val holder = targetValue as MineMedalAndLoginViewHolder
                MineMedalAndLoginViewHolder.hideLoading(holder)
                val lastPageType = AnalyticsLogger2.lastPageType
                // The tracked text is a decoded prefix followed by the failure label.
                val s = Strings.decode("", "") + (labelValue as String)
                val activity = argValue as FragmentActivity
                AnalyticsLogger2.EventLogger.trackBackupFailed(activity, s)
                // A duration of 1 equals Toast.LENGTH_LONG.
                val toast = Toast.makeText(activity, holder.itemView.context.getString(R.string.base_error_no_network), 1)
                toast.show()
            }

            1 -> {
                val s = labelValue as String
                val s1 = argValue as String
                v6_2.f(targetValue as v6_2, s, s1)
            }

            2 -> {
                val view = targetValue as NestedScrollView
                val childAt = view.getChildAt(0)
                val view1 = argValue as View
                // Content overflows when the first child is taller than the scroll view. For
                // example, a 1200px child in an 800px view shows the fade and gives the list the
                // fab_margin height. An empty scroll view takes the hide branch.
                if (childAt != null && childAt.measuredHeight > view.height) {
                    val view2 = view1.findViewById<View>(R.id.fadeView)
                    view2.show()
                    val i = (labelValue as Context).resources.getDimension(R.dimen.fab_margin).toInt()
                    val view3 = view1.findViewById<View>(R.id.recyclerView)
                    if (view3 != null) {
                        // Throws if the list has no layout params yet, which is the case before it
                        // is attached to a parent.
                        val layoutParams = view3.layoutParams
                            ?: throw NullPointerException(Strings.decode("", ""))
                        layoutParams.height = i
                        view3.layoutParams = layoutParams
                    }
                } else {
                    val view2 = view1.findViewById<View>(R.id.fadeView)
                    view2.hide()
                    val view3 = view1.findViewById<View>(R.id.recyclerView)
                    if (view3 != null) {
                        val layoutParams = view3.layoutParams
                            ?: throw NullPointerException(Strings.decode("", ""))
                        // A zero height collapses the list when the content already fits.
                        layoutParams.height = 0x0
                        view3.layoutParams = layoutParams
                    }
                }
            }
        }
    }
}
