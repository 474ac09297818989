/*
 * One object that serves four callback interfaces, and each callback casts target to a different
 * type, so an instance only works for the callback that matches its target. Scrolling shows or
 * hides a weekly plan screen's header parts. A medal update opens a medal detail sheet and routes
 * later countdown updates to that sheet. A boolean callback turns debug ad handling on or off. A
 * picker value change steps a number entry by one.
 */
package app.fasting.handlers

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import app.ads2.AdManager
import app.dialog.DialogHost
import app.dialog.NumberEntryState
import app.listeners.FastingPageFragment
import app.listeners.MedalUpdateAdapter
import app.repository.EventAnalytics
import app.repository.MedalManager
import app.ui.callbacks.ScreenViewLookup
import priritix.zero.fastingtracker.weightloss.dialog.DebugFlags
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownView
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView

class ViewEventListener(
    val target: Any
) : NestedScrollView.d_2, FastingCountdownView.OnUpdateMedalListener, NumberPickerView.PickerValueListener, yc.c_2.a_2 {
    override fun f(view: NestedScrollView, scrollY: Int) {
        val activity = target as MonthPlanDetailWeeklyActivity
        // Any scroll below the top shows the title, divider and shadow. At the top the divider
        // becomes INVISIBLE so it keeps its space, while the title and shadow become GONE.
        if (scrollY > 0) {
            val title = activity.titleView
            title.setVisibility(View.VISIBLE)
            val divider = activity.dividerView
            divider.setVisibility(View.VISIBLE)
            val shadow = activity.topShadowView
            shadow.setVisibility(View.VISIBLE)
        } else {
            val title = activity.titleView
            title.setVisibility(View.GONE)
            val divider = activity.dividerView
            divider.setVisibility(View.INVISIBLE)
            val shadow = activity.topShadowView
            shadow.setVisibility(View.GONE)
        }
    }

    override fun onUpdateMedal(item: MedalManager.CountdownItem) {
        val fragment = target as FastingPageFragment
        val activity = fragment.activity
        if (activity != null) {
            EventAnalytics.EventLogger.trackMedalEvent(activity, b3.b_2.b("", ""))
        }
        val completed = item.completed
        // A completed item is shown as 100 percent with status 0. Otherwise its own percent is
        // used with status 2, so an item at 40 percent shows 40 with status 2.
        val percent = if (completed) 100 else item.percent
        val status = if (completed) 0 else 2
        val plan = item.plan
        val medalDetailVo = DialogHost.MedalDetailVo(
            plan,
            percent,
            status,
            item
        )
        val dialog = DialogHost()
        val arguments = Bundle()
        arguments.putSerializable(b3.b_2.b("", ""), medalDetailVo)
        dialog.arguments = arguments
        fragment.sheet = dialog
        // The countdown's medal listener is replaced by an adapter bound to this dialog, so later
        // updates go to the open sheet instead of opening another one.
        fragment.countdownView.setOnUpdateMedalListener(MedalUpdateAdapter(dialog))
        dialog.listener = ScreenViewLookup(fragment, 7)
        dialog.show(fragment.childFragmentManager)
    }

    override fun d(enabled: Boolean) {
        val flags = target as DebugFlags
        flags.enabled = enabled
        val activity = flags.activity
        // Enabling attaches a full-screen ad callback tied to these flags. Disabling resets the ad
        // manager and sets the option back to 0.
        if (enabled) {
            AdManager.getInstance(activity).impl.setCallback(DebugFlags.FullScreenAdListener(flags))
        } else {
            AdManager.getInstance(activity).reset(activity)
            flags.setOption(0)
        }
    }

    /**
     * The picker's new value is ignored. Each change adds exactly 1 to the stored value, and
     * nothing changes while the state is not editable or is locked.
     */
    override fun onValueChange(picker: NumberPickerView?, value: Int) {
        val state = target as NumberEntryState
        if (!state.editable || state.locked) {
            return
        } else {
            state.value = state.value + 1L
            state.update(false)
        }
    }
}
