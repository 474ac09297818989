package app.ui.callbacks

import android.view.View
import androidx.lifecycle.E_2
import androidx.lifecycle.i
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
                DailyBodyDataActivity.loadBodyData(activity, activity.getSelectedDate(), 3)
            }
            1 -> {
                val fragment = target as ProcessingFragment6
                if (fragment.x()) fragment.finishFasting(1)
            }
            2 -> {
                val holder = target as FastingStatusHolder
                val action = FastingViewSupplier(holder, 8)
                (holder.startView.value as View).setOnClickListener(MultiActionClickListener(action, 2))
                holder.getActionView().setOnClickListener(ForwardingClickListener(action, 2))
            }
            3 -> {
                val owner = target as E_2
                val value = owner.b
                val registry = owner.f
                if (value == 0) {
                    owner.c = true
                    registry.f(i.a_2.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.f(i.a_2.ON_STOP)
                    owner.d = true
                }
            }
            else -> {
                val fragment = target as VelmeVioFragment
                if (fragment.x()) fragment.showResult(fragment.result, true)
            }
        }
    }
}
