/*
 * Dispatches deferred screen actions by the kind code, casting the target to the type each kind
 * expects. Kind 0 decides whether the daily list's body-data cards may play their reveal. For each
 * visible body-data holder, it then hides the loading view, shows the result, sizes the bubble and
 * starts its scale animation together with the lottie views, clearing the manual-goal-open flag on
 * both early returns and after each card. Kinds 1 to 4 forward a single call to a holder, a pager,
 * a list row or m6_2. Any other kind submits an ExecuteOnceTask callback to its executor at most
 * once per listener.
 */
package app.ui.callbacks

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AnalyticsLogger
import app.binding.BodyDataAnimationCallback
import app.binding.BodyDataViewHolder
import app.binding.ViewUpdateRunnable
import priritix.zero.fastingtracker.weightloss.page.mine.MineViewHolder
import app.repository.AppConstants
import app.repository.StreakRepository
import app.repository.UserProfileStore
import app.dispatch.ExecutorTask
import app.text.StringDecoder
import app.time.CalendarUtils
import app.ui2.TextSizer
import app.version.ExecuteOnceTask
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment
import com.inmobi.media.m6_2
import java.util.Calendar

/**
 * Runs one of several screen actions on [target], chosen by [kind].
 */
class ScreenActionRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> run {
        val dailyFragment = this.target as DailyFragment
                val activity = dailyFragment.l()
                // Only a MainActivity host gets the scroll and streak checks; a null or different
                // host goes straight to the card loop.
                if (activity != null && activity is MainActivity) {
                    val fragmentScrollView = activity.fragmentScrollView()
                    // When the page is scrolled the reveal is dropped and the manual-goal-open
                    // flag is cleared.
                    if (fragmentScrollView.isScrolled()) {
                        UserProfileStore.instance(dailyFragment.recyclerView.context)
                                .setManualGoalOpen(false)
                        return
                    }
                    val streakSnapshot = StreakRepository.getStreakSnapshot(activity)
                    val currentTimeMillis = System.currentTimeMillis()
                    var isDifferentDay = true
                    // The calendar check runs only when the snapshot start is within 10 seconds of
                    // now, either way; otherwise isDifferentDay stays true. Fields 6, 2 and 1 are
                    // Calendar.DAY_OF_YEAR, MONTH and YEAR, so the result is false only when both
                    // calendars fall on the same date.
                    if (Math.abs(System.currentTimeMillis() - streakSnapshot.startMillis) <= 10000L) {
                        val startMillis = streakSnapshot.startMillis
                        val systemCalendar = Calendar.getInstance()
                        val time2mCalendar = CalendarUtils.toCalendar(systemCalendar, startMillis, currentTimeMillis)
                        isDifferentDay = !(systemCalendar.get(6) == time2mCalendar.get(6)
                                && systemCalendar.get(2) == time2mCalendar.get(2)
                                && systemCalendar.get(1) == time2mCalendar.get(1))
                    }
                    // Returns early only if the intro is not shown, the reminder is off and the
                    // dates match; if any one of these does not hold, the cards go on to animate.
                    if (!StreakRepository.isIntroShown(activity) && !StreakRepository.isReminderEnabled(activity) && !isDifferentDay) {
                        UserProfileStore.instance(dailyFragment.recyclerView.context)
                                .setManualGoalOpen(false)
                        return
                    }
                }
                // Items are walked by index so that the index passed to recyclerView.I matches the
                // adapter item being checked.
                dailyFragment.listAdapter.items.forEachIndexed { index, item ->
                    // Item type 13 is the body data card
                    if (item.toInt() != 13) {
                        return@forEachIndexed
                    }
                    val view = dailyFragment.recyclerView.I(index)
                    // A row whose holder is not a BodyDataViewHolder is skipped.
                    if (view !is BodyDataViewHolder) {
                        return@forEachIndexed
                    }
                    val bodyDataViewHolder = view
                    // If reading groupHasData throws, or the group is not visible, the card is
                    // skipped without animating.
                    try {
                        val group = bodyDataViewHolder.groupHasData.value
                        if (group.visibility != View.VISIBLE) {
                            return@forEachIndexed
                        }
                    } catch (e: Exception) {
                        return@forEachIndexed
                    }
                    // lastTime is stamped with the current time for every card that passes the
                    // checks, before any view changes.
                    BodyDataViewHolder.lastTime = System.currentTimeMillis()
                    val context = bodyDataViewHolder.itemView.context
                    // The analytics event is logged only when the AppSettings check passes for
                    // this context.
                    if (AppConstants.AppSettings.isEnabled(context)) {
                        val category = if (AppConstants.AppSettings.isEnabled(context)) {
                            StringDecoder.decode("", "")
                        } else {
                            StringDecoder.decode("", "")
                        }
                        AnalyticsLogger.getInstance(context)
                        AnalyticsLogger.logEventWithFirebase(context, category, StringDecoder.decode("", ""), true)
                    }
                    // Errors while hiding the loading view are printed and ignored so the reveal
                    // still continues.
                    try {
                        bodyDataViewHolder.loadingView().visibility = View.GONE
                        bodyDataViewHolder.loadingView().a()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    bodyDataViewHolder.contentLayout.value.visibility = View.VISIBLE
                    val resultLayout = bodyDataViewHolder.resultLayout
                    resultLayout.value.visibility = View.VISIBLE
                    resultLayout.value.alpha = 1.0f
                    val ratioView = bodyDataViewHolder.ratioView.value
                    val bubbleLayout = bodyDataViewHolder.bubbleLayout
                    if (ratioView != null) {
                        // Example: a 440x200 ratio view gives 2.2, which picks 0.738, while
                        // 400x200 gives 2.0, which picks 0.878. A height of 0 yields infinity,
                        // which picks 0.738, or NaN for a zero width, which picks 0.878. The value
                        // is written to R only when the bubble's params are ConstraintLayout
                        // params.
                        val ratio = if ((ratioView.width.toFloat() / ratioView.height).toDouble() >= 2.2) 0.738f else 0.878f
                        val ratioLp = bubbleLayout.value.layoutParams as? ConstraintLayout.LayoutParams
                        if (ratioLp != null) {
                            ratioLp.R = ratio
                            bubbleLayout.value.setLayoutParams(ratioLp)
                        }
                    }
                    val titleView = bodyDataViewHolder.titleView
                    // Type 0 is applied at once; the posted ViewActionRunnable kind 1 then sets
                    // the title's sizes from dimension resources when it runs.
                    TextSizer.applyAutoSizeType(titleView.value, 0)
                    titleView.value.post(ViewActionRunnable(bodyDataViewHolder, 1))
                    val bubble = bubbleLayout.value
                    bubble.visibility = View.VISIBLE
                    // The bubble starts at scale 0 with its pivot at the bottom centre, so it
                    // grows upward from its base.
                    bubble.scaleX = 0.0f
                    bubble.scaleY = 0.0f
                    bubble.pivotX = bubble.width / 2.0f
                    bubble.pivotY = bubble.height.toFloat()
                    bodyDataViewHolder.lottieView.value.g()
                    val v = bodyDataViewHolder.resultLottieView.value
                    v.h()
                    v.g()
                    v.c(BodyDataAnimationCallback(bodyDataViewHolder))
                    val r = bubbleLayout.value
                    // Scales to 1.1 over 390 ms, and ViewUpdateRunnable kind 0 on the bubble runs
                    // as the end action.
                    r.animate().scaleX(1.1f).scaleY(1.1f).setDuration(390L)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .withEndAction(ViewUpdateRunnable(r, 0)).start()
                    // The flag is cleared after each animated card, so with several matching items
                    // it is set to false several times.
                    UserProfileStore.instance(dailyFragment.recyclerView.context)
                            .setManualGoalOpen(false)
                }
            }
            1 -> (this.target as BodyDataViewHolder).refresh()
            2 -> run {
        val this_ = this.target as FastingPlanListActivity
                // The pager jumps to the page that pageIndexFor returns for 3.
                this_.skipDinnerVP.currentItem = this_.pageIndexFor(3, this_.skipDinnerVP)
            }
            3 -> run {
        val this_ = this.target as MineFragment
                if (this_.x()) {
                    // The row at positionOf(1) is activated only if its holder is a
                    // MineViewHolder.
                    val listIndex = this_.positionOf(1)
                    val holder = this_.recyclerView.I(listIndex)
                    if (holder is MineViewHolder) {
                        holder.setActive(true)
                    }
                }
            }
            4 -> run {
        val this_ = this.target as m6_2
                m6_2.b(this_)
            }
            else -> {
                val listener = this.target as ExecuteOnceTask.Callback.Listener
                // getAndSet(true) returns the previous value, so only the first run on a listener
                // submits ExecutorTask kind 6; later runs see true and do nothing.
                if (!listener.started.getAndSet(true)) {
                    listener.callback.task.executor.execute(ExecutorTask(listener, 6))
                }
            }
        }
    }
}
