/*
 * Resolves one value from a stored object, chosen by an integer selector: a view lookup, a
 * dimension, a preference read or a one-off action. Each instance fixes its target and selector at
 * construction, and every call to invoke runs the chosen branch again. View lookups therefore
 * reflect the current hierarchy, and side effects repeat on each call. The selector dictates the
 * runtime type target must have, so a mismatched pair fails with ClassCastException on the cast.
 * Any selector outside 0 to 28 falls through to the branch that expects a
 * ChallengeProcessActivity.
 */
package app.ui.lookup

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.repository.AppPreferences2
import app.repository.FastingState
import app.repository.UserProfileStore
import app.ui2.PreferenceStore
import app.analytics.AnalyticsEvent
import app.analytics.CoreEventAnalyticsHelper
import app.analytics.EventTracker
import app.analytics.ShownTipsStore
import app.ads2.AdGate
import app.jalribex.FoodSearchAdapter
import app.guide.GuidePage
import intents.IntentExtras
import app.text.Strings
import challenge.ui.ChallengeViewFactory
import challenge.ui.DayStripSection
import org.json.JSONObject
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.dialog.NewYearDiscountDialogActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelScanAnimActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeProcessActivity
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.daily.dailycalendar.DailyFastingCalendarView
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CreateFastRecordlActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestResultActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnHost
import priritix.zero.fastingtracker.weightloss.page.mine.TimeLineActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.StreakNotificationsActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.PlanSummaryHolder
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodAiAvoidAllergyActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHappingActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIFExplainActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStartBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideTriedBeforeActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakDetailsActivity
import priritix.zero.fastingtracker.weightloss.iap.IapCardPresenter
import priritix.zero.fastingtracker.weightloss.views.YGuideFastMaskView as XGuideFastMaskView
import priritix.zero.fastingtracker.weightloss.views.YGuideBottomButtonNew
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView

/**
 * Being a Function0, an instance can be passed wherever a no-argument function returning Any? is
 * expected; the selector is never validated up front, only at invoke time.
 */
class ViewOrValueSupplier(
    val target: Any,
    val selector: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Shared alias for the preference store companion, used only by the branches for selectors
        // 21 and 22.
        val p = PreferenceStore.Companion
        return when (selector) {
    0 -> (target as CloudRecipeActivity).findViewById<RecyclerView>(R.id.rvRecipes)
    1 -> {
        val activity = target as DailyBodyDataActivity
        // Logging happens only when the screen was opened from a notification; clearing and the ad
        // load below run in every case.
        if (activity.fromNotification.value) {
            val key = EventTracker.lastValue
            // The tracked value is reset to -1 before the comparison, so a second invoke cannot
            // log the same event again even if the first call did not match the daily key.
            EventTracker.lastValue = -1
            if (key == AnalyticsEvent.dailyKey.id) {
                EventTracker.logDaily(key, activity, false)
            }
        }
        activity.clearPending(null)
        // Runs after clearPending, so pending state is cleared before the ad request starts; the
        // branch yields Unit rather than a value.
        AdGate.launcher.loadAndShow(
            activity,
            Strings.decode("", ""),
            null
        )
        Unit
    }
    // getDimension returns the size already converted to pixels as a Float, not rounded.
    2 -> (target as DailyFastingCalendarView).resources.getDimension(2131100302)
    3 -> (target as FoodSearchAdapter.ViewHolder).itemView.findViewById<TextView>(2131233048)
    4 -> (target as CreateFastRecordlActivity).findViewById<View>(2131235337)
    5 -> (target as FastingNewFeedBackActivity).findViewById<TextView>(2131231024)
    6 -> (target as ProcessingFragment7).findView(2131235218)
    7 -> (target as HungerTestResultActivity).findViewById<ImageView>(R.id.cl_start_result)
    // The explicit cast throws if findView returns null or a view of another type.
    8 -> (target as LearnHost).findView(R.id.recycler_view) as RecyclerView
    9 -> (target as TimeLineActivity).findViewById<ProgressBar>(R.id.loadingPb)
    10 -> (target as StreakNotificationsActivity).findViewById<View>(R.id.close)
    11 -> (target as PlanSummaryHolder).rootView.findViewById<AppCompatImageView>(R.id.icon)
    12 -> (target as YGuideFoodAiAvoidAllergyActivity).findViewById<View>(R.id.btn_close)
    13 -> (target as YGuideHappingActivity).findViewById<Space>(R.id.space_result)
    14 -> (target as YGuideIFExplainActivity).findViewById<View>(R.id.guideView)
    15 -> (target as YGuideStartBodyDataActivity).findViewById<TextView>(R.id.tv_result_female)
    16 -> (target as GuidePage).getContentView().findViewById<ShapeTextView>(2131230931)
    17 -> (target as YGuideTriedBeforeActivity).findViewById<YGuideBottomButtonNew>(R.id.btn_next)
    18 -> (target as StreakDetailsActivity).findViewById<TextView>(R.id.tv_streaks_title)
    // Yields a Boolean read through the view's context rather than a view.
    19 -> (target as XGuideFastMaskView).context.let {
        UserProfileStore.storeProvider.getInstance(it).isDarkTheme()
    }
    20 -> (target as CoreEventAnalyticsHelper).let { helper ->
        try {
            val eventPrefs = CoreEventAnalyticsHelper.AnalyticsStore.getInstance(helper.applicationContext)
            // A missing key yields the empty default, and JSONObject("") throws JSONException, so
            // both that case and malformed JSON end in the empty object below.
            JSONObject(eventPrefs.prefs.getString("save_analytics", "") ?: "")
        } catch (e: Exception) {
            JSONObject()
        }
    }
    21 -> (target as FastingState).let {
        try {
            // Splitting and collecting into a HashSet drops duplicate tags; any failure is logged
            // and yields an empty set.
            p.getInstance(it.appContext).getString(FastingState.KEY_SAVED_TAGS)
                .split(Strings.decode("", ""))
                .toHashSet()
        } catch (e: Exception) {
            e.printStackTrace()
            HashSet<String>()
        }
    }
    // Boolean preference that defaults to false when never stored.
    22 -> p.getInstance((target as AppPreferences2).appContext).getBoolean(
            "",
            false
        )
    // Acts as a show-once check: when enabled and the flag is unset, it writes true and returns
    // true, so later calls return false; when disabled it returns false and leaves the flag
    // untouched.
    23 -> ShownTipsStore.provider.getInstance(target as NewYearDiscountDialogActivity).let { shownTipsStore ->
        if (shownTipsStore.isEnabled()) {
            val prefsWriter = ShownTipsStore.PrefsWriter.getInstance(shownTipsStore.appContext)
            val key = Strings.decode("", "")
            val shown = prefsWriter.prefs.getBoolean(key, false)
            if (!shown) {
                // apply() writes asynchronously, but the in-memory SharedPreferences value updates
                // at once, so an immediate second invoke already reads true.
                ShownTipsStore.PrefsWriter.getInstance(shownTipsStore.appContext).prefs.edit().putBoolean(Strings.decode("", ""), true).apply()
            }
            shown.not()
        } else false
    }
    24 -> (target as IapCardPresenter).cardView.findViewById<TextView>(R.id.name)
    25 -> (target as GalneVelScanAnimActivity).findViewById<YGuideBottomButtonNew>(R.id.btn_next)
    // The intent supplies the extra, with -1 returned when it is absent.
    26 -> IntentExtras.getExtra(
            "", "",
            (target as BarcodeFoodDetailsActivity).intent, -1
        )
    // rootLayout holds its view in value, which must be a ViewGroup for findViewById to be
    // reachable here.
    27 -> ((target as VelmeVioFragment).rootLayout.value as ViewGroup).findViewById<TextView>(R.id.tv_day1)
    28 -> (target as DayStripSection).let {
        val activity = it.activity
        // Each invoke builds a new, unattached ConstraintLayout; width -1 is MATCH_PARENT, and the
        // dp_57 height and dp_62 top margin are truncated from Float pixels to Int.
        ConstraintLayout(activity).apply {
            layoutParams = LinearLayout.LayoutParams(
                -1,
                it.activity.resources.getDimension(R.dimen.dp_57).toInt()
            ).apply {
                topMargin = it.activity.resources.getDimension(R.dimen.dp_62).toInt()
            }
        }
    }
    else -> {
        // Builds the challenge view from the activity's current config, so a config change shows
        // up on the next invoke.
        val activity = target as ChallengeProcessActivity
        ChallengeViewFactory.create(activity, activity.getChallengeConfig(), false)
    }
}
    }
}
