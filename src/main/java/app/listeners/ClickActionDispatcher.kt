/*
 * Each instance acts as a one-argument function whose behaviour is fixed at construction by
 * actionType, with target cast to the type that branch expects. Cases 0 through 6 cast the
 * argument to View and return Unit after navigating, logging, dismissing or showing a toast. The
 * default case instead takes a DiffCallbackHolder.ChangeInfo and returns a Boolean. A target or
 * argument of the wrong type fails with ClassCastException at the cast, so actionType and target
 * must be paired when the dispatcher is built.
 */
package app.listeners

import android.view.View
import android.widget.Toast
import app.galnevel.DiffCallbackHolder
import app.analytics.AnalyticsLogger2
import app.analytics.CoreEventAnalyticsHelper
import app.analytics.GuideEvents
import app.dialog.BottomSheetActivity
import app.dialog.DateTimePickerDialog
import app.premium.ui.CloudRecipeTab as PremiumSource
import app.premium.ui.IapStateObserver
import app.repository.FastingManager
import codec.StringDecoder
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelEditGoalNewActvitiy
import priritix.zero.fastingtracker.weightloss.page.start.YGuideGoalActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.GuideQuickPlanProcessingFragment
import guide.YGuideStartFastingHelper
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.iap.PremiumYFoodAiActivity

/**
 * Callbacks invoked when clicking/interacting with views, picked by [actionType].
 *
 * Variants:
 * - 0: GuideQuickPlanProcessingFragment - start time picker
 * - 1: IapStateObserver - open page
 * - 2: YGuideStartFastingHelper - start fasting tap
 * - 3: DebugLanguageActivity - toast
 * - 4: BottomSheetActivity - dismiss
 * - 5: GalneVelDetailsActivity - open premium
 * - 6: GalneVelEditGoalNewActvitiy - open YGuideGoalActivity
 * - other: DiffCallbackHolder - check whether the change involves a holder
 */
class ClickActionDispatcher(
    val target: Any,
    val actionType: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when(actionType) {
        0 -> {
            // GuideQuickPlanProcessingFragment start time clicked
            val view = p1 as View
            // The picker opens only while the fragment is added and still has an activity;
            // otherwise the tap does nothing.
            val frag = target as GuideQuickPlanProcessingFragment
            if (frag.isAdded) {
                val activity = frag.activity
                if (activity != null) {
                    // The picker is seeded with the plan's current start timestamp, and the same
                    // value goes to StartTimePickedListener along with the activity and fragment.
                    val startTime = FastingManager.getInstance(activity).plan.planStartTimestamp
                    val dialog = DateTimePickerDialog.Factory.create(activity, startTime, StartTimePickedListener(startTime, activity, frag))
                    // The dismiss listener is attached before show().
                    dialog.setOnDismissListener(PickerDismissListener())
                    dialog.show()
                }
            }
            Unit
        }
        1 -> {
            // IapStateObserver open page on tap
            val view = p1 as View
            (target as IapStateObserver).getHostActivity()?.let { activity ->
                PremiumYActivity.start(activity, PremiumSource.DEFAULT, "")
            }
            Unit
        }
        2 -> {
            // start fasting tapped
            val view = p1 as View
            val helper = target as YGuideStartFastingHelper
            // The step-specific event is logged only for steps 1 to 4 with a non-negative
            // sessionId. Its name is the step number, then the decoded string, then the session
            // id: step 3 with session 7 gives "3", the decoded text, then "7".
            if (helper.currentStep in 1..4 && helper.sessionId >= 0) {
                AnalyticsLogger2.logGuideEvent(helper.activity, "${helper.currentStep}${StringDecoder.decode("", "")}${helper.sessionId}")
            }
            // The generic event, the start-fasting event and the move to step 5 run on every tap,
            // whether or not the step check above passed.
            AnalyticsLogger2.logGuideEvent(helper.activity, StringDecoder.decode("", ""))
            GuideEvents.logStartFasting(helper.activity)
            helper.changeStep(5)
            Unit
        }
        3 -> {
            // DebugLanguageActivity
            val view = p1 as View
            Toast.makeText(target as DebugLanguageActivity, 2131823385, Toast.LENGTH_LONG).show()
            Unit
        }
        4 -> {
            // BottomSheetActivity dismiss
            val view = p1 as View
            (target as BottomSheetActivity).dismiss()
            Unit
        }
        5 -> {
            // GalneVelDetailsActivity open premium
            val view = p1 as View
            val activity = target as GalneVelDetailsActivity
            // The goal-edit click is logged before the premium food page opens with the
            // AI_FOOD_GOAL source.
            CoreEventAnalyticsHelper.getInstance(activity).logGoalEditClick()
            PremiumYFoodAiActivity.start(activity, PremiumSource.AI_FOOD_GOAL)
            Unit
        }
        6 -> {
            // GalneVelEditGoalNewActvitiy open YGuideGoalActivity
            val view = p1 as View
            YGuideGoalActivity.start(4, target as GalneVelEditGoalNewActvitiy, true)
            Unit
        }
        else -> {
            // DiffCallbackHolder checking whether the change belongs to the holder
            val changeInfo = p1 as DiffCallbackHolder.ChangeInfo
            // This uses identity (===), not equals, so it returns true only when target is the
            // very same object as the old or the new holder.
            changeInfo.oldHolder === target || changeInfo.newHolder === target
        }
    }
}
