/*
 * Supplies one value per call, picked by the kind code given at construction. Most kinds return a
 * view looked up on the target activity, fragment or holder. Others return intent extras, a
 * resource dimension, a preference flag, a configured Paint, or a weight-tracking enum read from
 * stored preferences. invoke recomputes its value on each call and keeps nothing, so any caching
 * is up to whoever holds the function. Kinds 0 to 21 are listed, every other value falls to the
 * ChallengeShareActivity branch, and a target that does not match its kind's cast throws on
 * invocation.
 */
package app.ui.callbacks

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import intents.IntentExtras
import app.fasting.plans.FastingHomeFragment
import app.prefs.PrefDelegates
import app.repository.AppPreferences2
import app.repository.UserProfileStore
import app.text.Strings
import app.ui.listeners.DetailFragment
import app.ui2.PreferenceStore
import app.views.GuideViewHolder
import priritix.zero.fastingtracker.weightloss.data.enumerate.YLoseWeightTrackingType as LoseWeightTrack
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeShareActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanMonthFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.Fasting24OutStatusActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightLikesActivity
import priritix.zero.fastingtracker.weightloss.page.mine.PrivacyActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationsActivity
import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideDataAnalyzeActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHeightActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideMotivateActivity
import priritix.zero.fastingtracker.weightloss.views.RecordFastingBgView
import priritix.zero.fastingtracker.weightloss.views.YGuideBottomButtonNew
import guide.YGuideStartFastingHelper

// Produces, on first use, the value selected by kind for the given target.
class LazyFieldLoader(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        val owner = target
        when (kind) {
            0 -> {
                // findViewById returns null when no view with that id is in the current layout, so
                // this result can be null.
                return (owner as DailyBodyDataActivity).findViewById<TextView>(2131234258)
            }
            1 -> {
                // A missing extra yields 0L, whereas kind 7 uses -1L as its missing value.
                return (owner as JalriBexDetailsActivity).getIntent().getLongExtra(JalriBexDetailsActivity.EXTRA_ID, 0L)
            }
            2 -> {
                // The cast to ImageView? lets a null lookup through but throws if the cached view
                // has another type. Kinds 3, 4, 5 and 11 follow the same pattern with their own
                // view types.
                return (owner as DetailFragment).findCachedViewById(2131233013) as ImageView?
            }
            3 -> {
                return (owner as FastingPlanMonthFragment).findCachedViewById(2131234105) as ImageView?
            }
            4 -> return (owner as ProcessingScreenFragment).findCachedViewById(2131234435) as TextView?
            5 -> return (owner as ProcessingFragment6).findCachedViewById(2131234289) as AppCompatTextView?
            6 -> {
                return (owner as Fasting24OutStatusActivity).findViewById<TextView>(2131234613)
            }
            7 -> {
                // Returns -1L when the extra is absent from the launching intent.
                return (owner as NewHungerActivity).getIntent().getLongExtra(Strings.decode("", ""), -1L)
            }
            8 -> {
                return (owner as LearnInsightLikesActivity).findViewById<TextView>(2131231448)
            }
            9 -> {
                return (owner as PrivacyActivity).findViewById<TextView>(2131230843)
            }
            10 -> {
                // The preference holder is fetched on each call using the NotificationsActivity as
                // its context.
                val preferences = AppPreferences2.instanceProvider.getInstance(owner as NotificationsActivity)
                // propertyRefs[2] is the third delegated property, isStartFastingNotificationOpen
                val enabled = preferences.isStartFastingNotificationOpen
                // The Boolean is returned boxed as Any?, so the caller has to cast it back.
                return enabled
            }
            11 -> return (owner as FastingHomeFragment).findCachedViewById(2131233259) as RecyclerView?
            12 -> {
                return (owner as XGuideStartFastingActivity).findViewById<ConstraintLayout>(2131234129)
            }
            13 -> {
                // getDimension gives a float in pixels for the current display, and toInt
                // truncates it toward zero, so 24.7 becomes 24.
                return (owner as YGuideDataAnalyzeActivity).getResources().getDimension(2131100176).toInt()
            }
            14 -> {
                return (owner as YGuideHeightActivity).findViewById<ConstraintLayout>(2131232392)
            }
            15 -> {
                return (owner as YGuideIapActivity).findViewById<TextView>(2131232702)
            }
            16 -> {
                return (owner as YGuideMotivateActivity).findViewById<YGuideBottomButtonNew>(2131234291)
            }
            // The search covers only viewFastingTimeBubble, not the whole screen, so the TextView
            // must be a descendant of that bubble.
            17 -> return (owner as YGuideStartFastingHelper).viewFastingTimeBubble.findViewById<TextView>(2131234311)
            18 -> {
                // A new Paint is built on every invoke. Its color is read from the view's
                // styleType at the moment of the call.
                val paint = Paint()
                paint.setColor((owner as RecordFastingBgView).styleType.bgLight)
                // FILL_AND_STROKE paints both the interior and the outline of shapes drawn with
                // this Paint, and anti-aliasing smooths their edges.
                paint.setStyle(Paint.Style.FILL_AND_STROKE)
                paint.setAntiAlias(true)
                return paint
            }
            19 -> {
                val profileStore = owner as UserProfileStore
                // track stays null until a stored value matches. null is therefore the result both
                // when nothing matches and when any exception is thrown.
                var track: LoseWeightTrack? = null
                try {
                    val provider = PreferenceStore.instanceProvider
                    val context = profileStore.appContext
                    val preferences = provider.getInstance(context)
                    // The stored int defaults to -1 when the key is absent. That yields null
                    // unless one of the four entries has the value -1.
                    val savedValue = preferences.getInt("ps_lose_weight_track", -1)
                    // The entries are tried in order from FIRST to FOURTH, and the first whose
                    // value equals the stored int wins. For example, a stored value equal to
                    // THIRD.value fails two checks and settles on THIRD.
                    var candidate = LoseWeightTrack.FIRST
                    if (savedValue != candidate.value) {
                        candidate = LoseWeightTrack.SECOND
                        if (savedValue != candidate.value) {
                            candidate = LoseWeightTrack.THIRD
                            if (savedValue != candidate.value) {
                                candidate = LoseWeightTrack.FOURTH
                                if (savedValue != candidate.value) {
                                    // No entry matched, so this early return hands back track,
                                    // which is still null at this point.
                                    return track
                                }
                            }
                        }
                    }
                    track = candidate
                } catch (e: Exception) {
                    // Any exception from the preference lookup is printed, and the method returns
                    // null instead of propagating it.
                    e.printStackTrace()
                }
                return track
            }
            20 -> {
                return (owner as MainActivity).findViewById<View>(2131233952)
            }
            // The search covers only the holder's guideView.
            21 -> return (owner as GuideViewHolder).guideView.findViewById<View>(2131233424)
            else -> {
                // This is the branch for every kind outside 0 to 21. It reads an int extra from
                // the ChallengeShareActivity intent and falls back to 0.
                return IntentExtras.getInt("", "", (owner as ChallengeShareActivity).getIntent(), 0)
            }
        }
    }
}
