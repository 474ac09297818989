/*
 * Resolves one view or value from a host object, chosen by an integer kind, each time it is
 * called, so callers can hold a deferred lookup as a plain () -> Any? function. The constructor
 * fixes both the target and the kind. invoke casts the target to the type that kind expects and
 * then does one of these: finds a view by id, reads an intent extra or a stored preference, or
 * picks a theme color. Nothing is cached, so every call repeats the lookup against the target's
 * current state. Kind 19 differs from the rest: it runs an input dialog's confirm step and returns
 * Unit.
 */
package app.ui.lookup

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeImageActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanMonthListActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment3
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnImageHost
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightLikesActivity
import priritix.zero.fastingtracker.weightloss.page.medal.MedalRecordShareActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExploreAutophagyPlanHolder
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHungryTimeActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideNoOnePerfectActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideSupportYouActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakDetailsActivity
import priritix.zero.fastingtracker.weightloss.views.ShareCardView
import priritix.zero.fastingtracker.weightloss.views.YGuideTopView
import challenge.ui.ChallengeCalendarView
import com.airbnb.lottie.LottieAnimationView
import app.dialog.InputDialog
import intents.IntentExtras as IntentFactory
import app.repository.AppPreferences2
import app.repository.UserProfileStore
import app.ui2.ActivityUtils2
import app.ui2.PreferenceStore
import app.ui2.PreferenceStore2

/** Lazily resolves a view or value from [target]; [kind] selects which one. */
class DeferredValueProvider(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {
    /**
     * Each kind expects one target type, and a target of another class makes the cast throw
     * ClassCastException. Kinds 0 to 23 have their own branches. Any other value, negatives
     * included, falls through to the ChallengeCalendarView branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Reads a boolean extra from the activity's current intent through the IntentExtras
            // helper, with false passed as the default.
            IntentFactory.getBooleanExtra("HHMfcmk=", "ocfUenfd", (target as CloudRecipeImageActivity).intent, false)
        }
        1 -> {
            (target as MonthPlanDetailWeeklyActivity).findViewById<LinearLayout>(R.id.ll_bg_edit_timetable)
        }
        2 -> {
            (target as FastingPlanMonthListActivity).findViewById<TextView>(R.id.tv_title)
        }
        // The nullable cast lets a missing view come back as null, while a view of another class
        // throws.
        3 -> {
            (target as ProcessingFragment3).findViewById(R.id.tv_hint) as TextView?
        }
        4 -> {
            (target as ProcessingScreenFragment).findViewById(R.id.tv_more_do) as TextView?
        }
        5 -> {
            (target as ProcessingFragment6).findViewById(R.id.gp_activer) as Group?
        }
        6 -> {
            (target as ProcessingFragment7).findViewById(R.id.lottie_animation_view) as LottieAnimationView?
        }
        7 -> {
            (target as FastingStatusActivity).findViewById<RecyclerView>(R.id.rv_content)
        }
        8 -> {
            (target as LearnImageHost).findViewById(R.id.iv_bg) as ImageView?
        }
        9 -> {
            (target as LearnInsightLikesActivity).findViewById<RecyclerView>(R.id.rv_likes)
        }
        10 -> {
            (target as MedalRecordShareActivity).findViewById<AppCompatImageView>(R.id.iv_cover)
        }
        // A view holder has no findViewById of its own, so the search runs inside its itemView.
        11 -> {
            (target as ExploreAutophagyPlanHolder).itemView.findViewById<View>(R.id.vBg)
        }
        12 -> {
            (target as YGuideHungryTimeActivity).findViewById<YGuideTopView>(R.id.guide_top)
        }
        // The lookup uses a literal integer id rather than an R constant, as kinds 21, 22 and 23
        // also do.
        13 -> {
            (target as YGuideNoOnePerfectActivity).findViewById<View>(2131232458)
        }
        14 -> {
            // This branch returns whatever ActivityUtils2 builds for the activity, not a view.
            ActivityUtils2.forActivity(target as YGuideSupportYouActivity)
        }
        15 -> {
            (target as StreakDetailsActivity).findViewById<TextView>(R.id.tv_discription)
        }
        16 -> {
            (target as ShareCardView).findViewById<View>(R.id.img)
        }
        17 -> {
            // Reads an int preference from the store built on the target's appContext, with 1 as
            // the default.
            PreferenceStore2.getInstance((target as AppPreferences2).appContext).getInt("pi_rust", 1)
        }
        18 -> {
            // Reads a boolean preference from a separate PreferenceStore, with false as the
            // default.
            PreferenceStore.getInstance((target as UserProfileStore).appContext).getBoolean("barCodeMainRedIsShown", false)
        }
        19 -> {
            (target as InputDialog).run {
                val iv = inputEditText
                // A missing input view yields "null", as String.valueOf does
                val str = iv?.text.toString()
                // isBlank treats empty and whitespace-only text alike, so "   " shows the
                // empty-input tip. The "null" text from a missing view is not blank, so it goes on
                // to onConfirm.
                if (str.isBlank()) {
                    setTips(hostContext.resources.getString(R.string.toast_empty_not_allowed))
                } else if (onConfirm?.invoke(str, this, valid) == true) {
                    // Clears any earlier empty-input tip before the dialog is dismissed.
                    setTips("")
                    dismiss()
                } else {
                    // On rejection the text stays in place and is fully selected, so typing
                    // replaces it at once.
                    inputEditText?.selectAll()
                }
                // The block yields Unit, so callers using this kind get no view back.
                Unit
            }
        }
        20 -> {
            (target as PremiumYActivity).findViewById<ImageView>(R.id.iv_close)
        }
        21 -> {
            (target as BarcodeFoodDetailsActivity).findViewById<ImageView>(2131232160)
        }
        22 -> {
            (target as CaloriesEditIngredientActivity).findViewById<View>(2131232499)
        }
        23 -> {
            (target as CameraScanFoodActivity3).findViewById<ImageView>(2131232096)
        }
        else -> {
            val view = target as ChallengeCalendarView
            // The color follows the app's dark theme and is read from the activity's
            // resources, not the view's own context.
            if (UserProfileStore.getInstance(view.activity).isDarkTheme()) view.activity.resources.getColor(R.color.color_F2F9FF) else view.activity.resources.getColor(R.color.color_777E8C)
        }
    }
}
