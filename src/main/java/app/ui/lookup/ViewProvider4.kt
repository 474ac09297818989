/*
 * Supplies one value per integer mode from a bound target. Most modes look up a view by id in an
 * activity, fragment, dialog or holder; others read intent extras or stored preferences, build a
 * configured Paint, or only trigger tips. The target is typed Any and cast to the class the mode
 * expects, so a wrong pairing throws ClassCastException. Nothing is cached: every invoke repeats
 * the lookup or read, so callers see current state. Results are untyped, and each caller must cast
 * them to what its mode yields.
 */
package app.ui.lookup

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PrefsStore
import app.analytics.ReminderTimestampStore
import intents.IntentExtras
import intents.IntentExtras as IntentFactory
import app.premium.ui.FoodAiAnimHelper
import app.repository.AppPreferences2
import app.repository.AppPrefs
import app.repository.ChallengeManager
import guide.StartFastingGuideHelper
import app.ui.listeners.PlanTabsFragment
import app.ui.paint.PaintFactory
import app.ui2.PreferenceStore2
import app.util.NumberParser
import app.util.StringUtils
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.dialog.FastingStartDialog
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelAdjustGoalActvitiy
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeActivity
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeTestActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment5
import priritix.zero.fastingtracker.weightloss.page.hunger.HungerAllHistoryActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestResultActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnDetailActivity
import priritix.zero.fastingtracker.weightloss.page.plan.LoadPlanActivity
import priritix.zero.fastingtracker.weightloss.page.plan.WhyChooseWeeklyPlanActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.PlanPairHolder
import priritix.zero.fastingtracker.weightloss.page.start.YGuideChallengesActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodAiHealthConcernsActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHappingActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideLoseWeightTrackActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStartBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideYoYoChartActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakGetActivity
import priritix.zero.fastingtracker.weightloss.views.PaintHostView
import priritix.zero.fastingtracker.weightloss.views.SemicircularProgressView
import com.airbnb.lottie.LottieAnimationView
import org.json.JSONArray

/**
 * Modes 0 to 28 have their own branch; any other value reaches the GalneVelDetailsActivity group
 * lookup.
 */
class ViewProvider4(
    val target: Any,
    val mode: Int
) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val activity = target as CloudRecipeActivity
                // Literal resource ids are resolved against the activity's current view hierarchy.
                // findViewById yields null when no such view is attached, so these lookup branches
                // can return null.
                activity.findViewById<TextView>(2131233588)
            }
            1 -> {
                val activity = target as CloudRecipeTestActivity
                activity.findViewById<LinearLayout>(2131232605)
            }
            2 -> {
                val activity = target as JalriBexDetailsActivity
                activity.findViewById<View>(2131232015)
            }
            3 -> {
                val activity = target as JalriBexSearchActivity
                activity.findViewById<View>(2131231382)
            }
            4 -> {
                val fragment = target as PlanTabsFragment
                // The cast requires that the fragment's lookup finds a RecyclerView under this id;
                // a null or other result throws instead of being returned.
                val found = fragment.findViewById(R.id.rv_plan_calender)
                found as RecyclerView
            }
            5 -> {
                val helper = target as ProcessingFragment
                // Each of the three child fragments is optional. Only those present get their tip
                // shown, in the order one, seven, nine, and the branch returns Unit rather than a
                // view.
                val fragmentOne = helper.fragmentOne
                if (fragmentOne != null) {
                    fragmentOne.showOverFastingHint()
                }
                val fragmentSeven = helper.fragmentSeven
                if (fragmentSeven != null) {
                    fragmentSeven.showBottomLabelTip()
                }
                val fragmentNine = helper.fragmentNine
                if (fragmentNine != null) {
                    fragmentNine.showStatusTip()
                }
                kotlin.Unit
            }
            6 -> {
                val fragment = target as ProcessingFragment5
                val found = fragment.findViewById(R.id.rv_add_food)
                found as RecyclerView
            }
            7 -> {
                val activity = target as HungerAllHistoryActivity
                activity.findViewById<ImageView>(2131232988)
            }
            8 -> {
                val activity = target as HungerTestResultActivity
                activity.findViewById<View>(2131234291)
            }
            9 -> {
                val activity = target as LearnDetailActivity
                activity.findViewById<ImageView>(2131232524)
            }
            10 -> {
                val activity = target as LoadPlanActivity
                val intent = activity.getIntent()
                // When the intent lacks the extra, the supplied default gives false; the next
                // branch reads its extra the same way.
                IntentFactory.getBooleanExtra("", "", intent, false)
            }
            11 -> {
                val activity = target as WhyChooseWeeklyPlanActivity
                val intent = activity.getIntent()
                IntentFactory.getBooleanExtra("", "", intent, false)
            }
            12 -> {
                val holder = target as PlanPairHolder
                val rootView = holder.rootView
                // The search runs under the holder's own root view, not under an activity.
                rootView.findViewById<AppCompatImageView>(R.id.iv_plan_tab_refresh)
            }
            13 -> {
                val activity = target as YGuideChallengesActivity
                val intent = activity.getIntent()
                // Reads the screen's own EXTRA_KEY flag, which is false when the launching intent
                // did not set it.
                intent.getBooleanExtra(YGuideChallengesActivity.EXTRA_KEY, false)
            }
            14 -> {
                val activity = target as YGuideFoodAiHealthConcernsActivity
                val intent = activity.getIntent()
                // Defaults to 1 when the intent carries no such extra.
                IntentExtras.getIntExtra("", "", intent, 1)
            }
            15 -> {
                val activity = target as YGuideHappingActivity
                activity.findViewById<View>(2131231305)
            }
            16 -> {
                val activity = target as YGuideIapActivity
                activity.findViewById<TextView>(2131231137)
            }
            17 -> {
                val activity = target as YGuideLoseWeightTrackActivity
                val intent = activity.getIntent()
                intent.getBooleanExtra(YGuideLoseWeightTrackActivity.EXTRA_KEY, false)
            }
            18 -> {
                val activity = target as YGuideStartBodyDataActivity
                activity.findViewById<TextView>(2131235080)
            }
            19 -> {
                val helper = target as StartFastingGuideHelper
                val rootView = helper.rootView
                rootView.findViewById<LottieAnimationView>(R.id.lottiePlan)
            }
            20 -> {
                val activity = target as YGuideYoYoChartActivity
                activity.findViewById<TextView>(2131234366)
            }
            21 -> {
                val activity = target as StreakGetActivity
                activity.findViewById<AppCompatTextView>(2131231323)
            }
            22 -> {
                val hostView = target as PaintHostView
                // A new Paint is built on every call. It uses stroke style, a width from a
                // dimension resource (getDimension returns pixels for the current display) and the
                // host view's colour as read at call time.
                val paint = PaintFactory.create(true)
                val style = Paint.Style.STROKE
                paint.setStyle(style)
                val resources = hostView.getResources()
                val d = R.dimen.flush_paint_width
                val dimension = resources.getDimension(d)
                paint.strokeWidth = dimension
                val color = hostView.color
                paint.color = color
                paint
            }
            23 -> {
                // Rebuilds a map from keys to timestamps out of one stored string: the string is
                // split into entries, and each entry is split again into a key and a number.
                val store = target as ReminderTimestampStore
                try {
                    val f = PrefsStore.factory
                    val context = store.appContext
                    val prefsStore = f.getInstance(context)
                    val key = ReminderTimestampStore.KEY
                    val string = prefsStore.prefs.getString(key, "")
                    // A null stored value is treated like an absent one; blank text skips parsing
                    // and yields an empty map.
                    val str = if (string == null) "" else string
                    val hashMap = HashMap<String, Long>()
                    val isNotBlank = !StringUtils.isBlank(str)
                    if (isNotBlank) {
                        val elements = arrayOf(Strings.decode("", ""))
                        val split = StringUtils.split(str, elements)
                        val iterator = split.iterator()
                        while (true) {
                            val hasNext = iterator.hasNext()
                            if (!hasNext) {
                                break
                            }
                            val next = iterator.next()
                            val separators = arrayOf(Strings.decode("", ""))
                            val splitItemList = StringUtils.split(next, separators)
                            val itemsList = splitItemList.size
                            // Only entries that split into exactly two parts are kept; an entry
                            // with three parts or with only a key is dropped.
                            if (itemsList == 2) {
                                val longNull = NumberParser.toLongOrNull(splitItemList[1])
                                val itemStatus: Long? = longNull
                                // Unparseable numbers are skipped without failing the whole read;
                                // for example, parts ["a","12"] give a→12, while ["b","x"] are
                                // ignored.
                                if (itemStatus != null) {
                                    val key2 = splitItemList[0]
                                    // A repeated key keeps its last value, since put overwrites.
                                    hashMap.put(key2, itemStatus)
                                }
                            }
                        }
                    }
                    hashMap
                } catch (e: Exception) {
                    e.printStackTrace()
                    HashMap<String, Long>()
                }
            }
            24 -> {
                val manager = target as ChallengeManager
                // Stored text that is missing or is not a valid JSON array falls back to an empty
                // array, which yields an empty list.
                val array = try {
                    val f = AppPrefs.companion
                    val context = manager.appContext
                    val appPrefs = f.getInstance(context)
                    val string = appPrefs.getString("challenge_insight_read_over", "")
                    JSONArray(string)
                } catch (e: Exception) {
                    JSONArray()
                }
                // Copies the array into a list of Ints; for example, stored "[4,9]" gives [4, 9].
                // getInt runs outside the try, so an element that cannot be read as an int throws
                // from this branch.
                val list = ArrayList<Int>()
                var i = 0
                val length = array.length()
                while (true) {
                    val inRange = i < length
                    if (!inRange) {
                        break
                    }
                    val index = i
                    i = i + 1
                    val value = array.getInt(index)
                    list.add(value)
                }
                list
            }
            25 -> {
                val prefs = target as AppPreferences2
                val instance = PreferenceStore2.factory
                val context = prefs.appContext
                val preferenceStore = instance.getInstance(context)
                // Returns false when the key was never written.
                preferenceStore.getBoolean("pb_bosdas", false)
            }
            26 -> {
                val dialog = target as FastingStartDialog
                // The dialog lookup searches the dialog's own window content, not the activity
                // behind it.
                dialog.findViewById<TextView>(2131234116)
            }
            27 -> {
                val helper = target as FoodAiAnimHelper
                val root = helper.root
                // Like the holder branch, this searches under the helper's root view, and the
                // result is typed as the custom progress view.
                root.findViewById<SemicircularProgressView>(R.id.circularView)
            }
            28 -> {
                val activity = target as GalneVelAdjustGoalActvitiy
                activity.findViewById<View>(2131234771)
            }
            else -> {
                val activity = target as GalneVelDetailsActivity
                activity.findViewById<Group>(2131231718)
            }
        }
    }
}
