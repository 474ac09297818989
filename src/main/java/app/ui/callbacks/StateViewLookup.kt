/*
 * Returns one value chosen by a fixed kind code. Each branch casts target to one screen, fragment,
 * holder or store type and returns one of these: a view found by resource id, an intent extra, a
 * preference-derived value, or Unit after a side effect. The caller must pair each target with the
 * kind that matches its type, or the cast throws ClassCastException. Kind 4 posts a plan-changed
 * event and closes the weekly plan screen. The fallback branch reads or writes the stored
 * challenge origin. Results come back as Any?, so callers must cast them back to the type they
 * expect.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.text.Strings
import intents.IntentExtras as IntExtras
import intents.IntentExtras as SerializableExtras
import events.PlanChangedEvent
import app.repository.AppPrefs
import app.repository.ChallengeManager
import s2.NotificationSettings
import app.repository.UserProfileStore
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeShareActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanMonthFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnImageHost
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightLikesActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationsActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExplorePlanActivity
import priritix.zero.fastingtracker.weightloss.page.recipe.RecipeActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideDataAnalyzeActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideGenderBActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHeightActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideNoOnePerfectActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStreakGoalConfirmedActivity
import priritix.zero.fastingtracker.weightloss.views.RecordFastingBgView
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import com.nex3z.flowlayout.FlowLayout
import app.fasting.plans.FastingHomeFragment
import app.ui.listeners.DetailFragment
import app.water.listeners.WaterItemAdapter
import app.widgets.GuidePanel
import guide.YGuideStartFastingHelper
import app.ui2.PreferenceStore2

/**
 * Holds the object to inspect and the branch selector; any kind outside 0 to 26, negatives
 * included, falls through to the challenge share branch.
 */
class StateViewLookup(
    val target: Any,
    val kind: Int,
) : () -> Any? {

    /**
     * Nothing is cached, so each call repeats the lookup against the current view tree, intent or
     * preferences.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Reads from the intent the DailyBodyDataActivity holds at call time, so a replaced
            // intent changes the result.
            0 -> IntExtras.read("BWEtZRV5PGU=", "", (target as DailyBodyDataActivity).intent, 1)
            1 -> (target as JalriBexDetailsActivity).findViewById<View>(2131232408)
            2 -> (target as WaterItemAdapter.ViewHolderHost).root.findViewById<ImageView>(2131232956)
            3 -> (target as DetailFragment).findView(2131234043) as ImageView?
            4 -> {
                // The event is posted first, so subscribers hear of the change before this
                // activity sets its result and finishes.
                org.greenrobot.eventbus.EventBus.getDefault().post(PlanChangedEvent())
                (target as MonthPlanDetailWeeklyActivity).apply {
                    // Result code 200 goes to whichever caller started this activity for a result.
                    setResult(200)
                    // The shared flag on MainActivity is set before finish(), so it is already
                    // true once this screen is gone.
                    MainActivity.planChanged = true
                    finish()
                }
                // This branch yields Unit so that the when expression still has a value.
                Unit
            }
            5 -> (target as FastingPlanMonthFragment).findView(2131232150)
            6 -> (target as ProcessingScreenFragment).findView(2131234211) as TextView?
            7 -> (target as ProcessingFragment6).findView(2131235169)
            8 -> (target as ProcessingFragment7).findView(2131231832)
            9 -> (target as NewHungerActivity).findViewById<TextView>(2131231427)
            10 -> (target as LearnImageHost).findView(2131231125) as ShapeTextView?
            11 -> (target as LearnInsightLikesActivity).findViewById<TextView>(2131234091)
            12 -> {
                // NotificationSettings is obtained with the activity passed in as its argument,
                // and the branch returns the enabled flag.
                val settings = NotificationSettings.getInstance(target as NotificationsActivity)
                settings.notificationEnabled
            }
            // A null arguments bundle gives false through the elvis, and a missing key gives false
            // through the default.
            13 -> (target as FastingHomeFragment).arguments?.getBoolean(Strings.decode("", ""), false) ?: false
            14 -> (target as ExplorePlanActivity).findViewById<RecyclerView>(2131233367)
            15 -> (target as RecipeActivity.PageHolder).rootView.findViewById<TextView>(2131234091)
            16 -> (target as YGuideDataAnalyzeActivity).getContentLayout().findViewById<FlowLayout>(2131231640)
            17 -> (target as YGuideGenderBActivity).findViewById<View>(2131235192)
            18 -> (target as YGuideHeightActivity).findViewById<TextView>(2131234190)
            19 -> (target as YGuideIapActivity).findViewById<TextView>(2131234781)
            20 -> {
                val store = UserProfileStore.getInstance(target as YGuideNoOnePerfectActivity)
                // Ordinals pair up, so 0 and 4 give the first text and 5 gives the second; an
                // ordinal above 7 throws NoWhenBranchMatchedException.
                when (store.triedBefore.ordinal) {
                    0, 4 -> YGuideNoOnePerfectActivity.FIRST_TEXT
                    1, 5 -> YGuideNoOnePerfectActivity.SECOND_TEXT
                    2, 6 -> YGuideNoOnePerfectActivity.THIRD_TEXT
                    3, 7 -> YGuideNoOnePerfectActivity.FOURTH_TEXT
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // This returns the Group found in the helper's root view, not a single child view.
            21 -> (target as YGuideStartFastingHelper).rootView.findViewById<Group>(2131231783)
            22 -> (target as YGuideStreakGoalConfirmedActivity)
                .getIntent()
                .getBooleanExtra(YGuideStreakGoalConfirmedActivity.EXTRA_FLAG_KEY, false)
            // getDimension returns the resource size in pixels as a Float, already scaled for the
            // device density.
            23 -> (target as RecordFastingBgView).getResources().getDimension(2131101633)
            24 -> {
                // Here target is the profile store itself, and its appContext is used to open the
                // preference store.
                val store = target as UserProfileStore
                // Stored as one string joined by "&"
                try {
                    // Splitting and collecting drops duplicates and order, so a stored "a&b&a"
                    // becomes the set {a, b}.
                    PreferenceStore2.getInstance(store.appContext).getString("y_guide_map", "").split("&").toHashSet()
                } catch (e: Exception) {
                    // Any exception while reading or splitting is printed and turned into an empty
                    // set, so this branch never returns null.
                    e.printStackTrace()
                    HashSet<String>()
                }
            }
            25 -> (target as BarcodeFoodDetailsActivity).findViewById<TextView>(2131234246)
            26 -> (target as GuidePanel).guideView.findViewById<TextView>(2131234849)
            else -> {
                // Handles kind 27 and every other unlisted value.
                val activity = target as ChallengeShareActivity
                // The origin enum is read from the share activity's intent; if the reader returns
                // null or another type, the cast throws.
                val challengeOrigin = SerializableExtras.read(
                    "", "", activity.getIntent(),
                    "null cannot be cast to non-null type priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity.ChallengeStartFrom"
                ) as ChallengeStartActivity.ChallengeStartFrom
                // When an origin came in, its value is saved under challenge_from_type so that a
                // later launch without one can restore it.
                if (challengeOrigin != ChallengeStartActivity.ChallengeStartFrom.NONE) {
                    val manager = ChallengeManager.getInstance(activity)
                    val fromType = challengeOrigin.value
                    AppPrefs.getInstance(manager.appContext)
                        .putString("challenge_from_type", fromType)
                } else {
                    // No origin passed in: fall back to the last stored one
                    val manager = ChallengeManager.getInstance(activity)
                    // Reads the origin saved by an earlier launch.
                    val value = AppPrefs.getInstance(manager.appContext)
                        .getString("challenge_from_type", "")
                    // An empty saved value skips the search, and the branch returns the NONE
                    // origin that was read.
                    if (value.length > 0) {
                        // This is a linear scan by value, and the first entry whose value matches
                        // wins.
                        val entries = ChallengeStartActivity.ChallengeStartFrom.values()
                        var found: ChallengeStartActivity.ChallengeStartFrom? = null
                        for (i in entries.indices) {
                            val element = entries[i]
                            if (element.value == value) {
                                found = element
                                break
                            }
                        }
                        // This is an early return from invoke; for example, a saved value that
                        // matches an entry returns that entry, and no match returns NONE.
                        return found ?: challengeOrigin
                    }
                }
                // Reached when the intent carried a real origin or nothing was saved.
                challengeOrigin
            }
        }
    }
}
