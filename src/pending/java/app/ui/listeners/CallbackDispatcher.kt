package app.ui.listeners

import androidx.fragment.app.FragmentActivity
import app.ads2.AdManager
import app.dialog.TimePickerDialog
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.FastsActivity
import priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView
import priritix.zero.fastingtracker.weightloss.views.tips.WaterTipsNewView
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import l1.y_2
import n8.h_2
import v8.b_2
import v8.d_2
import yc.c_2

class CallbackDispatcher(val target: Any, val kind: Int) :
    c_2.a_2, WaterTipsNewView.TipsViewListener, y_2.f_2<l1.p_2>, NumberPickerView.OnScrollListener, Continuation<Any?, Task<b_2>> {

    // 1 when the codec's MIME type matches the format (or its alternative) and the codec supports the format, else 0
    override fun a(p: l1.p_2): Int {
        return if (((target as Y0.p_2).l == p.b || y_2.b(target) == p.b) &&
            p.c(target, false)
        ) 1 else 0
    }

    override fun onScrollStateChange(numberPickerView: NumberPickerView?, scrollState: Int) {
        when (scrollState) {
            0 -> { (target as TimePickerDialog).confirmIfValid(); target.initialized = false }
            1 -> (target as TimePickerDialog).initialized = true
            2 -> (target as TimePickerDialog).initialized = true
        }
    }

    override fun d(ready: Boolean) {
        when (kind) {
            0 -> if (!ready) (target as FastsActivity).finish()
            else -> AdManager.factory.getInstance(target as GuideIntroActivity).let { adManager ->
                if (ready) adManager.impl.showFullScreen(GuideIntroActivity.FullScreenAdCallback(target)) else {
                    adManager.reset(target)
                    target.goToNextPage(target.viewPager)
                }
            }
        }
    }

    override fun onTipsClick() {
        (target as FragmentActivity).let { if (it !is MainActivity) WaterActivity.start(it, 6) else it.showWaterPage(6) }
    }

    // Without an installed provider, answer with the placeholder error token.
    override fun then(task: Task<Any?>): Task<b_2> {
        return (target as d_2).let { if (it.c()) Tasks.forResult(b_2.c(it.k)) else Tasks.forResult(b_2("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==", h_2("No AppCheckProvider installed."))) }
    }
}
