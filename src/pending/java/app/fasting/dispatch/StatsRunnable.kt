/*
 * Runs one of two deferred jobs chosen by kind, casting its three untyped arguments per case: kind
 * 0 scrolls the plan list so a given view sits below the status bar and an optional top offset,
 * and any other kind requests each stat entry's URL and reports failures. A wrong combination of
 * arguments throws ClassCastException when run.
 */
package app.fasting.dispatch

import android.content.Context
import android.view.View
import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import kotlin.jvm.internal.Ref
import stats.HttpRequester
import stats.StatEntry
import stats.StatErrorReporter
import stats.StatUrlUtils
import app.ui2.StatusBarUtils

class StatsRunnable(
    private val target: Any,
    private val secondArg: Any,
    private val thirdArg: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as FastingPlanListActivity
                val ref = secondArg as Ref.ObjectRef<*>
                val bRef = thirdArg as Ref.BooleanRef
                val statusBarHeight = StatusBarUtils.getStatusBarHeight(activity)
                // When the flag is set, the scroll also leaves room for the dp_282 dimension;
                // otherwise only the status bar height is subtracted.
                val topEdge = if (bRef.element)
                    activity.resources.getDimension(R.dimen.dp_282)
                else
                    0f
                // For example a view at y 1500, a 700 px top edge and a 60 px status bar give a
                // scroll position of 740.
                val targetScrollY = ((ref.element as View).y - topEdge - statusBarHeight).toInt()
                val scroller = activity.findViewById<NestedScrollView>(R.id.explore_scroller)
                scroller.scrollTo(0, targetScrollY)
            }

            else -> {
                // Request each stat URL and report invalid URLs or failed responses
                val entries = target as ArrayList<*>
                val requester = HttpRequester()
                for (entry in entries) {
                    val keyword = entry as StatEntry
                    StatUrlUtils.prepare(keyword)
                    // Each entry is prepared before getValidUrl resolves its URL, with the entry's
                    // needDecode flag passed along.
                    val resolvedUrl = StatUrlUtils.getValidUrl(keyword.statUrl, keyword.needDecode)
                    val type = keyword.statType
                    val reporter = secondArg as StatErrorReporter
                    val original = keyword.statUrl
                    if (resolvedUrl == null) {
                        reporter.report(
                            0, 9000,
                            "getValidUrl is null for statType=$type, needDecode=${keyword.needDecode}, statUrl=$original"
                        )
                        // An unresolved URL is reported and skipped, and the loop moves on to the
                        // next entry.
                        continue
                    }
                    val response = requester.request((thirdArg as Context).applicationContext, resolvedUrl, null, null)
                    // Any code other than 200, including other 2xx codes, is reported as a
                    // failure; the loop still continues with the next entry.
                    if (response.responseCode != 200) {
                        reporter.report(
                            0, 9000,
                            "responseCode=${response.responseCode}, statType=$type, needDecode=${keyword.needDecode}, statUrl=$original"
                        )
                    }
                }
            }
        }
    }
}
