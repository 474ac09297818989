/*
 * Resolves one deferred lookup or action on an arbitrary host object, chosen by an integer case
 * code fixed at construction. Calling invoke casts target to the type its case expects. It then
 * either returns a view found by id, returns an intent extra or preference value, or runs a short
 * sequence of side effects and returns Unit. Cases 0 through 28 are matched explicitly, and every
 * other code, negatives included, falls to the last branch. No state is kept beyond the two
 * constructor fields, so one instance can be invoked repeatedly and each call redoes its lookup.
 */
package app.ui.callbacks

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.SetAllergensActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyWeightSettingActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanMonthListActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment3
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.page.hunger.HungerHistoryActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestEatActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnImageHost
import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExploreAdvancedPlanHolder
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFastingActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideGoalActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIFExplainActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuidePlanSuggestActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideTargetWeightActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakDetailsActivity
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import priritix.zero.fastingtracker.weightloss.views.ShareCardView
import priritix.zero.fastingtracker.weightloss.views.YGuideFastMaskView as XGuideFastMaskView
import com.nex3z.flowlayout.FlowLayout
import app.analytics.GuideTracker
import app.galnevel.FoodRecentAdapter
import app.mine.MineMedalAndLoginViewHolder
import app.ui.listeners.DetailFragment
import challenge.ui.ChallengeCalendarView
import app.ui2.DateHelpers
import app.ui2.PreferenceStore2
import events.DateSelectEvent as DateChangedEvent
import events.PlanChangedEvent
import guide.FastingStatusHolder
import guide.YGuideStartFastingHelper
import priritix.zero.fastingtracker.weightloss.data.enumerate.HungerFromType
import app.repository.AppPreferences2
import app.repository.UserProfileStore

/**
 * Lazily supplies a view or value of [target]; [caseId] selects which one.
 */
class ActivityViewSupplier(@JvmField val target: Any, @JvmField val caseId: Int) : () -> Any? {
    /**
     * A target that is not the type its case casts to throws ClassCastException at that case's
     * first cast.
     */
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                // Returns the view directly; findViewById yields null when the id is absent from
                // the current layout.
                return (target as DailyWeightSettingActivity).findViewById<TextView>(R.id.txt_privacy_decline)
            }
            1 -> {
                // The nullable cast lets a missing cached view come back as null, but a view of
                // another class still throws.
                return (target as DetailFragment).findCachedViewById(R.id.btn_quick_start) as TextView?
            }
            2 -> {
                // The plan-change event is posted first, then result code 200 and the
                // MainActivity.goTodayFast flag are set, with finish as the last step.
                org.greenrobot.eventbus.EventBus.getDefault().post(PlanChangedEvent())
                (target as PlanDetailQuickStartActivity).setResult(200)
                // Written on the MainActivity class rather than on this activity, so the value
                // outlives the finish below.
                MainActivity.goTodayFast = true
                (target as PlanDetailQuickStartActivity).finish()
                // Side-effect case; Unit is returned because invoke must yield a value.
                return Unit
            }
            3 -> {
                // The cast serves only as a type check: a wrong target throws, otherwise the case
                // returns the constant false.
                target as FastingPlanMonthListActivity
                return false
            }
            4 -> {
                // Returned without a cast to a widget class, unlike the neighbouring fragment
                // cases.
                return (target as ProcessingFragment3).findCachedViewById(R.id.categorySection)
            }
            5 -> {
                return (target as ProcessingFragment6).findCachedViewById(R.id.txt_ation) as TextView?
            }
            6 -> {
                return (target as ProcessingFragment7).findCachedViewById(R.id.layout_cancel) as LinearLayout?
            }
            7 -> {
                // The log is fetched once here for the event date; the history call below fetches
                // it again from the activity.
                val hungerLog = (target as NewHungerActivity).getHungerLog()
                // Only a DAILY origin announces the date change; other origins go straight to the
                // history screen.
                if ((target as NewHungerActivity).fromType.value == HungerFromType.DAILY) {
                    // The event carries the log date converted to a date code, with false as its
                    // second argument.
                    org.greenrobot.eventbus.EventBus.getDefault().post(DateChangedEvent(DateHelpers.DateHelper.toDateCode(hungerLog.date), false))
                }
                // Passes both the date code and the raw date of the same log, plus the origin
                // type; afterwards the selected time is set to -1L, where ScreenViewSupplier case
                // 5 sets it to the log date instead.
                HungerHistoryActivity.Companion.open((target as NewHungerActivity), true, DateHelpers.DateHelper.toDateCode((target as NewHungerActivity).getHungerLog().date), (target as NewHungerActivity).getHungerLog().date, (target as NewHungerActivity).fromType.value)
                (target as NewHungerActivity).updateSelectedTime(-1L)
                return Unit
            }
            8 -> {
                // FlowLayout here is the com.nex3z library class, not a framework widget.
                return (target as HungerTestEatActivity).findViewById<FlowLayout>(R.id.fd)
            }
            9 -> {
                // Nullable cast as in case 1, expecting a ShapeTextView under v_btn2.
                return (target as LearnImageHost).findCachedViewById(R.id.v_btn2) as ShapeTextView?
            }
            10 -> {
                (target as MineMedalAndLoginViewHolder).listener = null
                // Detaches the holder's listener by setting it to null; nothing is returned but
                // Unit.
                return Unit
            }
            11 -> {
                return (target as WeekEditDetailsActivity).findViewById<RecyclerView>(R.id.rv_plan)
            }
            12 -> {
                // Looked up inside the holder's item view rather than an activity, so it reads
                // whichever item view this holder owns.
                return (target as ExploreAdvancedPlanHolder).itemView.findViewById<ImageView>(R.id.iv_corner)
            }
            13 -> {
                // Logs the show with the holder's animated flag, then reveals the back and bubble
                // views with the bubble still transparent, and shows firstView while hiding
                // secondView.
                GuideTracker.Companion.getInstance((target as FastingStatusHolder).activity).logShowAnim(Strings.join("", ""), (target as FastingStatusHolder).animated)
                (target as FastingStatusHolder).getBackView().setVisibility(View.VISIBLE)
                (target as FastingStatusHolder).getBubbleView().setVisibility(View.VISIBLE)
                (target as FastingStatusHolder).getBubbleView().setAlpha(0.0f)
                ((target as FastingStatusHolder).firstView.value as View).setVisibility(View.VISIBLE)
                ((target as FastingStatusHolder).secondView.value as View).setVisibility(View.GONE)
                val context = (target as FastingStatusHolder).activity
                // The guide margin in pixels, truncated to Int; it pads the countdown frame on
                // both axes and shifts its top by half.
                val dpToPx = context.getResources().getDimension(R.dimen.y_guide_margin).toInt()
                val fragment = (target as FastingStatusHolder).fragment
                // Countdown Y plus content height minus half the margin. With Y 100, content
                // height 600 and margin 32 this gives 100 + 600 - 16 = 684; the half uses integer
                // division and the float sum is truncated.
                val y = (fragment.getCountdownView().getY() + context.getContentView().getHeight() - dpToPx / 2).toInt()
                // Width and height each grow by one full margin: a 300 x 200 countdown with margin
                // 32 gives 332 x 232.
                val height = fragment.getCountdownView().getHeight() + dpToPx
                val width = fragment.getCountdownView().getWidth() + dpToPx
                // The card view's constraint params take the computed size and top margin, so the
                // card frames the countdown.
                val layoutParams = (((target as FastingStatusHolder).cardView.value as View).getLayoutParams() as ConstraintLayout.LayoutParams)
                layoutParams.width = width
                layoutParams.height = height
                layoutParams.topMargin = y
                val layoutParams2 = ((target as FastingStatusHolder).getBubbleView().getLayoutParams() as ConstraintLayout.LayoutParams)
                // -1 is ConstraintLayout's UNSET, dropping the bottom-to-top anchor so it cannot
                // pull against the new anchor below countdown_view_container.
                layoutParams2.bottomToTop = -1
                layoutParams2.topToBottom = R.id.countdown_view_container
                // Bottom margin is zeroed because the bubble now hangs from its top; the top
                // margin takes the center bubble dimension, and the bubble then fades from alpha 0
                // to 1 over 200 ms.
                layoutParams2.bottomMargin = 0
                layoutParams2.topMargin = context.getResources().getDimension(R.dimen.y_guide_center_bubble_margin).toInt()
                (target as FastingStatusHolder).getBubbleView().animate().alpha(1.0f).setDuration(200L).start()
                (target as FastingStatusHolder).getTitleView().setText(context.getString(R.string.started))
                (target as FastingStatusHolder).getTitleView().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.btn_selector_x_guide, 0, 0, 0)
                (target as FastingStatusHolder).getProgressView().setVisibility(View.VISIBLE)
                (target as FastingStatusHolder).getProgressView().playAnimation()
                (target as FastingStatusHolder).getProgressView().setProgress(0.23f)
                (target as FastingStatusHolder).getProgressView().addAnimatorListener(FastingStatusHolder.FastingStatusListener(target))
                // Restart the mask animation centered on the countdown card
                val maskView = (target as FastingStatusHolder).getMaskView()
                // Vertical center of the framed area: with height 232 and y 684, 232 / 2 + 684 =
                // 800.
                val centerY = height / 2.0f + y
                // Listeners are removed and the old animator cancelled before it is replaced, so a
                // previous run cannot keep calling updateMask with older geometry.
                maskView.animator?.removeAllUpdateListeners()
                maskView.animator?.cancel()
                // A fresh 0.2 to 1.0 animator over 400 ms; each frame passes the center, the card
                // size and the animator to updateMask.
                maskView.animator = ValueAnimator.ofFloat(0.2f, 1.0f)
                maskView.animator?.setDuration(400L)
                maskView.animator?.addUpdateListener { XGuideFastMaskView.updateMask(maskView, centerY, width, height, it) }
                // Started only after its listener is attached; the DispatchRunnable case 2 posted
                // next on the card view runs 500 ms later, past the end of this 400 ms run.
                maskView.animator?.start()
                ((target as FastingStatusHolder).cardView.value as View).postDelayed(DispatchRunnable(target, 2), 500L)
                return Unit
            }
            14 -> {
                return (target as YGuideFastingActivity).findViewById<Group>(R.id.cubes)
            }
            15 -> {
                return (target as YGuideGoalActivity).findViewById<NestedScrollView>(R.id.view_source)
            }
            16 -> {
                return (target as YGuideIFExplainActivity).findViewById<TextView>(R.id.tv_why_if)
            }
            17 -> {
                // A missing EXTRA_SHOW_BACK reads as false.
                return (target as YGuidePlanSuggestActivity).getIntent().getBooleanExtra(YGuidePlanSuggestActivity.EXTRA_SHOW_BACK, false)
            }
            18 -> {
                // Found in the helper's own rootView, not in an activity.
                return (target as YGuideStartFastingHelper).rootView.findViewById<View>(R.id.btn_start)
            }
            19 -> {
                // A missing EXTRA_MODE defaults to 1.
                return (target as YGuideTargetWeightActivity).getIntent().getIntExtra(YGuideTargetWeightActivity.EXTRA_MODE, 1)
            }
            20 -> {
                return (target as StreakDetailsActivity).findViewById<TextView>(R.id.btn_streak)
            }
            21 -> {
                // Pixel size of the same guide margin that case 13 uses, truncated to Int.
                return (target as ShareCardView).getResources().getDimension(R.dimen.y_guide_margin).toInt()
            }
            22 -> {
                // Boolean preference read through the app context held by AppPreferences2; false
                // when the key is unset.
                return PreferenceStore2.Companion.getInstance((target as AppPreferences2).appContext).getBoolean("pb_iuegf", false)
            }
            23 -> {
                // String preference read through the UserProfileStore context; an empty string
                // when unset.
                return PreferenceStore2.Companion.getInstance((target as UserProfileStore).appContext).getString("ps_ual", "")
            }
            24 -> {
                return (target as FastingTimeDialog).findViewById<TextView>(R.id.txt_desc_over_time)
            }
            25 -> {
                // A null source extra becomes an empty string, so this case never returns null.
                var stringExtra = (target as PremiumYActivity).getIntent().getStringExtra(PremiumYActivity.EXTRA_SOURCE)
                if (stringExtra == null) {
                    stringExtra = ""
                }
                return stringExtra
            }
            26 -> {
                return (target as FoodRecentAdapter.FoodViewHolder).itemView.findViewById<TextView>(R.id.tv_food_name)
            }
            27 -> {
                // The same null-to-empty rule applies to the ingredient extra.
                var stringExtra2 = (target as CaloriesEditIngredientActivity).getIntent().getStringExtra(CaloriesEditIngredientActivity.EXTRA_INGREDIENT)
                if (stringExtra2 == null) {
                    stringExtra2 = ""
                }
                return stringExtra2
            }
            28 -> {
                return (target as SetAllergensActivity).findViewById<RecyclerView>(R.id.rv_allergens)
            }
            else -> {
                // Every caseId not matched above, negatives included, lands here; the lookup goes
                // through the calendar view's activity.
                return (target as ChallengeCalendarView).activity.findViewById<TextView>(R.id.btn_start_push)
            }
        }
    }
}
