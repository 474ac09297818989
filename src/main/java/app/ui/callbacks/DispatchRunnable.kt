/*
 * Runs one of five deferred actions on an untyped target, chosen by kind. Each branch casts target
 * to the type it needs, so a mismatched pair throws ClassCastException when run() executes, not at
 * construction. Any kind outside 0 to 3 falls to the else branch.
 */
package app.ui.callbacks

import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import app.clicks.ForwardingClickListener
import app.fasting.handlers.MultiActionClickListener
import app.ui.lookup.FastingViewSupplier
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6
import guide.FastingStatusHolder

/**
 * Runnable shared by several screens; [kind] selects which action runs on [target].
 */
class DispatchRunnable(
    val target: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as DailyBodyDataActivity
                DailyBodyDataActivity.refresh(activity, null, null, 3)
            }
            1 -> {
                val fragment = target as ProcessingFragment6
                // The isAdded check skips the call when the fragment was detached before this
                // runnable ran.
                if (fragment.isAdded) fragment.finishFasting(1)
            }
            2 -> {
                val holder = target as FastingStatusHolder
                // One FastingViewSupplier instance is shared by both listeners, so the start view
                // and the action view act on the same object.
                val action = FastingViewSupplier(holder, 8)
                (holder.startView.value as View).setOnClickListener(MultiActionClickListener(action, 2))
                holder.getActionView().setOnClickListener(ForwardingClickListener(action, 2))
            }
            3 -> {
                // ProcessLifecycleOwner's delayed pause: dispatch ON_PAUSE / ON_STOP if no activity came back
                val owner = target as ProcessLifecycleOwner
                // Each method is looked up by name at run time, and a missing one throws
                // NoSuchMethodException. Pause is dispatched before stop, which keeps the
                // lifecycle event order.
                owner.javaClass.getMethod("dispatchPauseIfNeeded\$lifecycle_process_release").invoke(owner)
                owner.javaClass.getMethod("dispatchStopIfNeeded\$lifecycle_process_release").invoke(owner)
            }
            else -> {
                val fragment = target as VelmeVioFragment
                if (fragment.isAdded) fragment.showResult(fragment.result, true)
            }
        }
    }
}
