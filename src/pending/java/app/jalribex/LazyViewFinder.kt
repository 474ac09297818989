/*
 * Turns one stored object and an integer selector into a deferred value producer: each call to
 * invoke casts the source to the type that the selector expects and does one lookup or action on
 * it. Most branches look up a view by id, and a few read an intent extra, a stored preference, a
 * bundle entry or a logger value, or build an adapter. Nothing is cached here, so every call
 * repeats the work.
 */
package app.jalribex

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.viewpager.widget.ViewPager
import app.analytics.GuideEvents
import app.model.CloudItemModel
import app.ui2.PreferenceStore2
import app.util.Strings
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnImageHost
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightLikesActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExplorePlanActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.PlanListAdapter
import priritix.zero.fastingtracker.weightloss.page.recipe.RecipeActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideGenderBActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHeightActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideNoOnePerfectActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStreakGoalConfirmedActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakDetailsActivity
import priritix.zero.fastingtracker.weightloss.views.RecordFastingBgView
import priritix.zero.fastingtracker.weightloss.views.YGuideBottomButtonNew

/** Lazy provider for views, an intent extra, a preference flag and other values, selected by [kind]. */
class LazyViewFinder(
    private val source: Any,
    private val kind: Int,
) : Function0<Any?> {
    /**
     * The source must match the type that each branch casts to, or the unchecked cast throws
     * ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (source as JalriBexDetailsActivity).findViewById<View>(R.id.llBottom)
        1 -> (source as app.jalribex.ItemLayout.ItemViewHolder).itemView.findViewById<View>(R.id.ll_food)
        // The hard cast to TextView throws if the lookup returns null, and the same holds for
        // kinds 3 and 5.
        2 -> (source as ProcessingFragment6).findCachedViewById(2131234362) as TextView
        3 -> (source as ProcessingFragment7).findCachedViewById(R.id.txt_tracking_title) as TextView
        4 -> (source as NewHungerActivity).findViewById<ImageView>(R.id.img_expression)
        5 -> (source as LearnImageHost).findCachedViewById(R.id.ai_loading_content) as TextView
        6 -> (source as LearnInsightLikesActivity).findViewById<ImageView>(R.id.icon_back)
        7 -> (source as ExplorePlanActivity).run {
            // Each call builds a new adapter from the first element of the plansLazy value, with a
            // click listener bound to this activity.
            PlanListAdapter(plansLazy.value.first, ExplorePlanActivity.PlanClickListener(this))
        }
        8 -> (source as RecipeActivity.RecipeHolder).itemView.findViewById<LinearLayout>(R.id.ll_root)
        9 -> (source as guide.FastingStatusHolder).containerView.findViewById<TextView>(R.id.txt_cai_na)
        // If the intent has no such extra, this yields false.
        10 -> (source as YGuideGenderBActivity).intent.getBooleanExtra(YGuideGenderBActivity.EXTRA_KEY, false)
        11 -> (source as YGuideHeightActivity).findViewById<TextView>(R.id.txt_title)
        12 -> (source as YGuideIapActivity).findViewById<Group>(R.id.group_discount)
        13 -> (source as YGuideNoOnePerfectActivity).findViewById<YGuideBottomButtonNew>(R.id.btn_next)
        14 -> (source as guide.YGuideStartFastingHelper).rootView.findViewById<ImageView>(R.id.img_guide_step)
        // The value comes from the shared logger, with the activity passed as its argument.
        15 -> GuideEvents.logger.getScreenCode(source as YGuideStreakGoalConfirmedActivity)
        16 -> (source as StreakDetailsActivity).findViewById<ImageView>(R.id.img_bg)
        17 -> RecordFastingBgView.buildBackground(source as RecordFastingBgView)
        // If the flag has never been stored, this yields true.
        18 -> PreferenceStore2.Companion.getInstance((source as app.repository.UserProfileStore).appContext)
            .getBoolean("ps_food_notification_state", true)
        19 -> (source as app.dialog.GalneVelDialog).findViewById<AppCompatTextView>(R.id.txt_bad_food)
        // The safe cast yields null when the bundle is null, when the key is absent, or when the
        // stored value is not a CloudItemModel.
        20 -> (source as app.dialog.MedalDialogFragment).bundle?.getSerializable(Strings.decode("", ""))
            as? CloudItemModel
        21 -> (source as PremiumYActivity).findViewById<ViewPager>(R.id.view_pager)
        // This branch runs for its side effects, which turn off the activity's item animation flag
        // and clear the RecyclerView animator, so the value returned is whatever the last call
        // returns.
        22 -> (source as GalneVelDetailsActivity).run {
            itemAnimationEnabled = false
            getRecyclerView().setItemAnimator(null)
        }
        else -> (source as BarcodeFoodDetailsActivity).findViewById<View>(2131231975)
    }
}
