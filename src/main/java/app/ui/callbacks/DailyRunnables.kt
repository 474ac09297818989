package app.ui.callbacks

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import managers.EntryStateCenter
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.daily.DailyWeightSettingActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity

/** Reports the daily cards now on screen to the list's adapter (each is logged once). */
class ExposureCheckRunnable(private val fragment: DailyFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        val list = fragment.getRecyclerView()
        val manager = list.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        if (first < 0 || last < first) return
        for (position in first..last) {
            val holder = list.findViewHolderForAdapterPosition(position) ?: continue
            fragment.getDailyAdapter().onItemVisible(holder, position)
        }
    }
}

/** Opens the setup page that was asked for before the daily page came to the front. */
class PendingOpenRunnable(private val fragment: DailyFragment, private val context: Context) : Runnable {
    override fun run() {
        if (fragment.isAdded) {
            context.startActivity(Intent(context, DailyWeightSettingActivity::class.java))
        }
    }
}

/** The daily page's setup entry: opens the weight setting page. */
class SetupClickListener(private val fragment: DailyFragment, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = fragment.activity ?: return
        context.startActivity(Intent(context, DailyWeightSettingActivity::class.java))
    }
}

/** A touch on the dimmed area closes the daily page's menu. */
class ExpandMaskTouchListener(private val fragment: DailyFragment) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            fragment.setExpanded(false)
        }
        return true
    }
}

/** The title's arrow opens the daily page's menu, or closes it when open. */
class ExpandClickListener(private val fragment: DailyFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val panel = fragment.view?.findViewById<View>(R.id.cl_expand_panel) ?: return
        fragment.setExpanded(panel.visibility != View.VISIBLE)
    }
}

/** The debug button (debug builds only) opens the debug page. */
class DebugClickListener(private val fragment: DailyFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = fragment.activity ?: return
        context.startActivity(Intent(context, DebugLanguageActivity::class.java))
    }
}

/** The menu's title row closes the menu. */
class MenuTitleClickListener(private val fragment: DailyFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.setExpanded(false)
    }
}

/** The menu's last row closes the menu. */
class MenuLastClickListener(private val fragment: DailyFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.setExpanded(false)
    }
}

/** "Back to today": selects today again and pages the week strip to it. */
class BackTodayClickListener(private val fragment: DailyFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.backToToday(false)
        fragment.updateBackTodayVisibility()
    }
}

/** Shows the streak entry's state: its animation runs while the entry is shown. */
class EntryStateListener(private val fragment: DailyFragment) : EntryStateCenter.Listener {
    override fun onEntryStateChanged(context: Context) {
        if (!fragment.isAdded) return
        val lottie = fragment.getLottieView()
        if (fragment.clEntry.value.visibility == View.VISIBLE) {
            lottie.playAnimation()
        } else {
            lottie.cancelAnimation()
        }
    }
}

/** Checks whether the plan card has been seen (for its exposure report). */
class PlanCardRunnable(private val fragment: DailyFragment, private val kind: Int) : Runnable {
    override fun run() {
        DailyFragment.checkPlanCardExposure(fragment)
    }
}

/** Brings the plan card into view once the list shows it. */
class PlanGuideRunnable(private val fragment: DailyFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        val index = fragment.indexOfItem(13)
        if (index >= 0) {
            fragment.getRecyclerView().smoothScrollToPosition(index)
        }
    }
}

/** After a list rebuild that others asked for: shows the "back to today" state and the plan card again. */
class PostUpdateRunnable(private val fragment: DailyFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        fragment.updateBackTodayVisibility()
        fragment.checkPlanCard()
    }
}

/** The daily list's first layout is done: the cards now on screen are reported, as [ExposureCheckRunnable] does. */
typealias LayoutReadyRunnable = ExposureCheckRunnable

/** Runs 400 ms after the daily list's layout: opens the setup page asked for before, as [PendingOpenRunnable] does. */
class DelayedOpenRunnable(
    private val kind: Int,
    private val activity: androidx.fragment.app.FragmentActivity,
    private val fragment: DailyFragment,
) : Runnable {
    override fun run() {
        PendingOpenRunnable(fragment, activity).run()
    }
}
