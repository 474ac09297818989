/*
 * Dispatches clicks for several screens and views, casting target to the type that goes with kind;
 * a mismatch throws ClassCastException. Most branches only navigate or close a screen. Others set
 * static pending values on VelmeVioFragment and then post a QuickPlanEvent, jump a weight picker
 * to today, clear a barcode field, or step a debug-only tip counter on the water tips view.
 */
package app.fasting.handlers

import android.content.Intent
import android.view.View
import app.dialog.WeightEntryFragment
import app.events.QuickPlanEvent
import app.listeners.FastingListAdapter
import app.model.DiaryEntry
import app.ui2.DateHelpers
import app.ui2.LayoutSettings
import app.ui2.hide
import priritix.zero.fastingtracker.weightloss.page.galnevel.EnterBarcodeActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.page.crash.CrashCatchActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.FastsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CustomDetailActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingCardFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideMealCountActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.FastingFlagCache
import priritix.zero.fastingtracker.weightloss.views.tips.WaterTipsNewView

// kind selects which of the click actions below this instance performs
class ViewClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as CustomDetailActivity).finish()
            }
            1 -> {
                FastingStatusActivity.start(14, (target as FastingListAdapter).activity)
            }
            2 -> {
                val fragment = target as ProcessingCardFragment
                val activity = fragment.activity
                // activity is null once the fragment is detached, and then the click is ignored.
                activity?.let {
                    FastsActivity.start(it)
                }
            }
            3 -> {
                val entry = target as DiaryEntry
                // The date code, timestamp and EDIT mode are stored in static fields before the
                // event is posted, so whatever handles QuickPlanEvent can read them as the entry
                // to edit.
                VelmeVioFragment.pendingDateCode = DateHelpers.toDateCode(entry.startTime)
                VelmeVioFragment.pendingTimestamp = entry.timestamp
                VelmeVioFragment.pendingMode = LayoutSettings.DisplayMode.EDIT
                org.greenrobot.eventbus.EventBus.getDefault().post(QuickPlanEvent(b3.b_2.b("", "")))
            }
            4 -> {
                (target as YGuideMealCountActivity).onConfirm(false)
            }
            5 -> {
                val activity = target as DebugLanguageActivity
                activity.startActivity(Intent(activity, CrashCatchActivity::class.java))
            }
            6 -> {
                val fragment = target as WeightEntryFragment
                // Selecting and scrolling happen only when the selection is not already on today's
                // position.
                if (fragment.adapter.selectedIndex != fragment.adapter.todayIndex) {
                    fragment.adapter.selectPosition(fragment.adapter.todayIndex)
                    fragment.scrollToCurrent()
                }
            }
            7 -> {
                val activity = target as EnterBarcodeActivity
                activity.barcodeInput().setText("")
                // After the text is cleared the delete icon is hidden, since there is nothing left
                // to delete.
                hide(activity.iv_delete)
            }
            else -> {
                val tipsView = target as WaterTipsNewView
                val settings = FastingFlagCache.getInstance(tipsView.hostContext)
                // Outside debug mode taps on the tips view do nothing.
                if (!settings.debugEnabled) return
                tipsView.tapCount++
                if (tipsView.tapCount > 11) {
                    tipsView.tapCount = 1
                }
                tipsView.updateTip()
            }
        }
    }
}
