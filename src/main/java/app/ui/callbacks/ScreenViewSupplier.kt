/*
 * Resolves deferred lookups like ActivityViewSupplier, with a different table of cases. Calling
 * invoke casts target to the type its caseId expects. It then returns a view found by id, an
 * intent extra, a stored preference or a provider lookup, or, for one case, runs side effects and
 * returns Unit. Cases 0 through 26 are matched and all other codes go to the last branch. The
 * supplier holds only its two constructor fields, so each call repeats its lookup against the
 * current state of target.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelEditGoalNewActvitiy
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeNewActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyWeightSettingActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanMonthListActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestEatActivity
import priritix.zero.fastingtracker.weightloss.page.medal.MedalDetailListActivity
import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExploreAdvancedPlanHolder
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFastingActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideGoalActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIFExplainActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuidePlanSuggestActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideTargetWeightActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakDetailsActivity
import priritix.zero.fastingtracker.weightloss.views.YGuideBottomButtonNew
import priritix.zero.fastingtracker.weightloss.views.YGuideTopView
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownNewView
import priritix.zero.fastingtracker.weightloss.views.medal.MedalMarkTipsTextView
import app.ui.listeners.DetailFragment
import app.ui2.DateHelpers
import app.ui2.PreferenceStore2
import firebase.installations.DeviceTypeDetector
import events.DateSelectEvent as DateChangedEvent
import guide.YGuideStartFastingHelper
import app.model.ExploreType as FastingStartFromType
import priritix.zero.fastingtracker.weightloss.data.enumerate.HungerFromType
import app.repository.AppPreferences2
import app.repository.ChallengeManager
import app.repository.UserProfileStore
import challenge.ui.ChallengeCalendarView

/**
 * Lazily supplies a view or value of [target]; [caseId] selects which one.
 */
class ScreenViewSupplier(@JvmField val target: Any, @JvmField val caseId: Int) : () -> Any? {
    /**
     * A target of the wrong type throws ClassCastException at the cast.
     */
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                return (target as DailyWeightSettingActivity).findViewById<TextView>(R.id.txt_privacy_accept)
            }
            1 -> {
                // Nullable cast: an absent cached view gives null, while a view of another class
                // throws.
                return (target as DetailFragment).findCachedViewById(R.id.btn_quick_start_title) as TextView?
            }
            2 -> {
                // The helper receives two string arguments, the activity's intent and the message
                // text naming the expected type; its result is cast non-null to
                // FastingStartFromType, the aliased ExploreType, so a null result throws here.
                return DeviceTypeDetector.getSerializableExtraOrThrow("E2E5dChuK1MYYRR0A3IubTl5HWU=", "hBYwsjKB", (target as FastingPlanMonthListActivity).getIntent(), "null cannot be cast to non-null type priritix.zero.fastingtracker.weightloss.data.enumerate.FastingStartFromType") as FastingStartFromType
            }
            3 -> {
                // Nullable cast to FastingCountdownNewView; a view of another class under this id
                // throws.
                return (target as ProcessingFragment6).findCachedViewById(R.id.fcv_view_extended) as FastingCountdownNewView?
            }
            4 -> {
                return (target as ProcessingFragment7).findCachedViewById(R.id.txt_ation_desc) as TextView?
            }
            5 -> {
                // Matches case 7 of ActivityViewSupplier up to the event, but opens no history
                // screen.
                val hungerLog = (target as NewHungerActivity).getHungerLog()
                // Only a DAILY origin posts the date change, carrying the log date as a date code
                // and false.
                if ((target as NewHungerActivity).fromType.value == HungerFromType.DAILY) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(DateChangedEvent(DateHelpers.DateHelper.toDateCode(hungerLog.date), false))
                }
                (target as NewHungerActivity).updateSelectedTime((target as NewHungerActivity).getHungerLog().date)
                // The selected time was just set to the log's own date, where the other supplier's
                // case 7 uses -1L; Unit is returned for this side-effect case.
                return Unit
            }
            6 -> {
                // Returned as a plain View; case 10 reads the same id from another activity as
                // YGuideBottomButtonNew.
                return (target as HungerTestEatActivity).findViewById<View>(R.id.buttonContainer)
            }
            7 -> {
                return (target as MedalDetailListActivity).findViewById<MedalMarkTipsTextView>(R.id.tv_tips_mark)
            }
            8 -> {
                return (target as WeekEditDetailsActivity).findViewById<TextView>(R.id.save_btn)
            }
            9 -> {
                // Searched in the holder's item view and typed as AppCompatTextView.
                return (target as ExploreAdvancedPlanHolder).itemView.findViewById<AppCompatTextView>(R.id.tv_recommend)
            }
            10 -> {
                return (target as YGuideFastingActivity).findViewById<YGuideBottomButtonNew>(R.id.buttonContainer)
            }
            11 -> {
                return (target as YGuideGoalActivity).findViewById<ConstraintLayout>(R.id.rootContainer)
            }
            12 -> {
                return (target as YGuideIFExplainActivity).findViewById<ImageView>(R.id.iv_guide)
            }
            13 -> {
                return (target as YGuidePlanSuggestActivity).findViewById<YGuideTopView>(R.id.guideTopView)
            }
            14 -> {
                // Found in the helper's rootView, beside the btn_start that ActivityViewSupplier
                // case 18 reads.
                return (target as YGuideStartFastingHelper).rootView.findViewById<View>(R.id.btn_start_fast)
            }
            15 -> {
                // The activity itself is the key passed to the store provider's get.
                return UserProfileStore.storeProvider.get((target as YGuideTargetWeightActivity))
            }
            16 -> {
                return (target as StreakDetailsActivity).findViewById<TextView>(R.id.tv_max_details)
            }
            17 -> {
                // Long preference read through AppPreferences2's context; 0 when unset.
                return PreferenceStore2.Companion.getInstance((target as AppPreferences2).appContext).getLong("pl_gflst", 0L)
            }
            18 -> {
                // Int preference read through UserProfileStore's context; 30 when unset.
                return PreferenceStore2.Companion.getInstance((target as UserProfileStore).appContext).getInt("ps_uslp", 30)
            }
            19 -> {
                return (target as FastingTimeDialog).findViewById<TextView>(R.id.txt_desc)
            }
            20 -> {
                // A null entry extra becomes an empty string, so this case never returns null.
                var stringExtra = (target as PremiumYActivity).getIntent().getStringExtra(PremiumYActivity.EXTRA_ENTRY)
                if (stringExtra == null) {
                    stringExtra = ""
                }
                return stringExtra
            }
            21 -> {
                return (target as GalneVelEditGoalNewActvitiy).findViewById<View>(R.id.v_click)
            }
            22 -> {
                return (target as BarcodeFoodDetailsActivity).findViewById<View>(R.id.menu_website)
            }
            23 -> {
                // The same null-to-empty rule applies to the meal extra.
                var stringExtra2 = (target as CaloriesEditIngredientActivity).getIntent().getStringExtra(CaloriesEditIngredientActivity.EXTRA_MEAL)
                if (stringExtra2 == null) {
                    stringExtra2 = ""
                }
                return stringExtra2
            }
            24 -> {
                // Typed as Space, so the result is a layout spacer rather than a widget.
                return (target as CameraScanFoodActivity3).findViewById<Space>(R.id.vSpaceCenter)
            }
            25 -> {
                // Looked up on the calendar view's activity, not on the view itself.
                return (target as ChallengeCalendarView).activity.findViewById<TextView>(R.id.btn_start_text)
            }
            26 -> {
                // The activity is the key for ChallengeManager.holder.get.
                return ChallengeManager.holder.get((target as ChallengeNewActivity))
            }
            else -> {
                // Every caseId not matched above, including negatives, lands here.
                return (target as ChallengeStartActivity).findViewById<NestedScrollView>(R.id.scrollView)
            }
        }
    }
}
