/*
 * Produces one value from target according to the integer fixed at construction, and implements
 * Function0 so it can serve wherever a no-argument producer is expected, such as a lazy delegate.
 * Most kinds look up a view by id in an activity, fragment, holder or helper view; others read a
 * preference, a theme flag or an intent extra, build a BottomTabManager, or hide the keyboard.
 * Nothing is cached here: each call repeats the lookup or side effect, so any caching is up to the
 * caller. The result is typed Any?, so callers must cast it to the type their kind yields.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.dialog.NumberEntryState
import app.premium.ui.AppSettings
import app.premium.ui.FoodAiAnimHelper
import app.repository.UserProfileStore
import app.ui2.PreferenceStore2
import app.ui.listeners.DetailFragment
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnFragment
import priritix.zero.fastingtracker.weightloss.page.learn.XExploreInsightActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment2
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment4
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExploreMonthlyPlanHolder
import priritix.zero.fastingtracker.weightloss.page.start.YGuideDataAnalyzeActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodCaloriesEqualActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHealthReportActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideMealLastActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStartLifestyleActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakShareActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView
import priritix.zero.fastingtracker.weightloss.views.tips.WaterTipsNewView
import com.google.android.material.card.MaterialCardView
import guide.YGuideStartFastingHelper

/**
 * Lazy lookups shared by several screens; [kind] selects the value produced from [target].
 */
class ViewLookup2(private val target: Any?, private val kind: Int) : Function0<Any?> {
    /**
     * Each branch casts target to the type it needs; pairing a kind with another object throws
     * ClassCastException.
     */
    override fun invoke(): Any? {
        when (kind) {
            // findViewById returns null when the current layout has no view with this id.
            0 -> return (target as DailyBodyDataActivity).findViewById<TextView>(R.id.tv_weight_empty)
            // The cast is to a nullable type, so a missing view yields null, while a view of
            // another class still throws.
            1 -> return (target as DailyFragment).findViewById(R.id.tv_select_name) as AppCompatTextView?
            2 -> return (target as JalriBexDetailsActivity).intent.getBooleanExtra(JalriBexDetailsActivity.EXTRA_IS_LOG, false)
            3 -> return (target as JalriBexSearchActivity).findViewById<TextView>(R.id.search_et)
            4 -> return (target as DetailFragment).findViewById(R.id.iv_exercise) as ImageView?
            5 -> return (target as ProcessingFragment2).findViewById(R.id.exTitleTv)
            6 -> return (target as FastingProcessingFragment2).findViewById(R.id.text_cur_diet_name) as TextView?
            7 -> return (target as ProcessingFragment4).findViewById(R.id.largeProgressView) as Group?
            8 -> return (target as ProcessingFragment6).findViewById(R.id.cardview) as WaterTipsNewView?
            9 -> return (target as NewHungerActivity).findViewById<Group>(2131232938)
            10 -> return (target as LearnFragment).findViewById(R.id.tv_learn_top_title) as TextView?
            11 -> return (target as XExploreInsightActivity).findViewById<View>(2131230921)
            12 -> return (target as MineFragment).findViewById(R.id.lock_area) as ConstraintLayout?
            13 -> return (target as ExploreMonthlyPlanHolder).itemView.findViewById<AppCompatTextView>(R.id.tv_des)
            14 -> {
                val g = (target as YGuideDataAnalyzeActivity).contentView
                // The chart container is searched only inside contentView, not in the whole
                // window.
                return g.findViewById<ConstraintLayout>(R.id.chart_container)
            }
            15 -> return (target as YGuideFoodCaloriesEqualActivity).findViewById<ImageView>(R.id.main_view)
            16 -> return (target as YGuideHealthReportActivity).findViewById<TextView>(R.id.tvAiResult)
            17 -> {
                val a = target as YGuideIapActivity
                return a.findViewById<TextView>(R.id.txtContinue)
            }
            18 -> return (target as YGuideMealLastActivity).findViewById<NumberPickerView>(R.id.npv_picker)
            19 -> {
                val holder = target as YGuideStartFastingHelper
                val root = holder.viewFastingTime
                // Only the subtree under viewFastingTime is searched.
                return root.findViewById<TextView>(R.id.tvNativeContent)
            }
            20 -> return (target as YGuideStartLifestyleActivity).findViewById<TextView>(2131234602)
            21 -> {
                val layoutId = (target as StreakShareActivity)
                val c = R.id.card_qrcode
                // Looks up the card by R.id.card_qrcode in the activity's layout and returns it
                // unchanged.
                val ctx = layoutId.findViewById<MaterialCardView>(c)
                return ctx
            }
            22 -> return (target as WaterActivity).findViewById<ImageView>(R.id.iv_arrow_down)
            // Reads the theme type from this store instance itself rather than from a getInstance
            // lookup.
            23 -> return (target as UserProfileStore).savedThemeType
            24 -> {
                val h = target
                // The store is obtained from the entry state's context, and the result is a
                // Boolean rather than a view.
                return UserProfileStore.getInstance((h as NumberEntryState).context).isDarkTheme()
            }
            25 -> {
                val ads = target as FoodAiAnimHelper
                val v = ads.rootView
                // Searches within the helper's rootView, so the result depends on which layout
                // that helper inflated.
                return v.findViewById<ConstraintLayout>(R.id.native_ad_layout)
            }
            26 -> {
                val context = (target as AppSettings).applicationContext
                // Yields true when the "pb_ish" key has never been stored.
                return PreferenceStore2.getInstance(context).getBoolean("pb_ish", true)
            }
            27 -> {
                val h = target as MainActivity
                // Every call builds a new BottomTabManager from the activity and its fragment
                // router, so a caller that needs a single manager must keep the first result.
                return priritix.zero.fastingtracker.weightloss.page.BottomTabManager(h, h.getFragmentRouter())
            }
            28 -> {
                val activity = target as GalneVelDetailsActivity
                // This kind runs a side effect instead of looking something up.
                activity.activityUtils.hideKeyboard(activity)
                // Unit is returned so the call still produces a value of type Any?.
                return Unit
            }
            else -> return (target as BarcodeFoodDetailsActivity).findViewById<TextView>(R.id.txt_step_des)
        }
    }
}
