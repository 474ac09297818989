/*
 * Holds the views of every row layout of the explore page's plan list, so one holder class serves
 * all row kinds. Each view is looked up by id only on its first read and then kept, so a row
 * should read only views its own layout contains. Some fields are plain lazy properties; others
 * expose the Lazy object itself, which callers unwrap with value.
 */
package app.fasting.plans

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.PlanDaySelectTextView

/** Holder of every row kind of [PlanAdapter]; each view is looked up when a row of its kind first uses it. */
class PlanViewHolder(view: View, challengeAdapter: RecyclerView.Adapter<*>) : RecyclerView.ViewHolder(view) {
    /**
     * Delegated with by lazy, so reading the property runs the lookup. The Lazy-typed fields below
     * instead hand out the Lazy itself, so callers can check isInitialized before touching the
     * view.
     */
    val titleView: TextView by lazy { view.findViewById(R.id.tv_title) }
    val subtitleView: TextView by lazy { view.findViewById(R.id.tv_subtitle) }
    val parentCard: CardView by lazy { view.findViewById(R.id.parent_card) }
    val iconView: ImageView by lazy { view.findViewById(R.id.iv_icon) }
    val bitmapView: ImageView by lazy { view.findViewById(R.id.iv_bitmap) }
    val backgroundIcon: ImageView by lazy { view.findViewById(R.id.iv_level_bg) }
    val levelIcon1: Lazy<ImageView> = lazy { view.findViewById(R.id.iv_level_1) }
    val levelIcon2: Lazy<ImageView> = lazy { view.findViewById(R.id.iv_level_2) }
    val levelIcon3: Lazy<ImageView> = lazy { view.findViewById(R.id.iv_level_3) }
    val levelLabel: Lazy<TextView> = lazy { view.findViewById(R.id.tv_level) }
    val ringView: Lazy<ImageView> = lazy { view.findViewById(R.id.iv_ring) }
    val ringOuterView: Lazy<ImageView> = lazy { view.findViewById(R.id.iv_ring_outer) }
    val lockIcon: Lazy<ImageView> = lazy { view.findViewById(R.id.iv_lock) }
    val lockBadge: Lazy<View> = lazy { view.findViewById(R.id.lock_badge) }
    val lockOverlay: Lazy<View> = lazy { view.findViewById(R.id.lock_overlay) }
    /**
     * Seven cells in id order from tv_day_1 to tv_day_7, so index 0 is tv_day_1. The list is built
     * once per holder on first read.
     */
    val dayViews: Lazy<List<PlanDaySelectTextView>> = lazy {
        listOf(
            R.id.tv_day_1, R.id.tv_day_2, R.id.tv_day_3, R.id.tv_day_4,
            R.id.tv_day_5, R.id.tv_day_6, R.id.tv_day_7
        ).map { view.findViewById<PlanDaySelectTextView>(it) }
    }
    val beginnerCardView: View by lazy { view.findViewById(R.id.card_beginner) }
    val intermediateCardView: View by lazy { view.findViewById(R.id.card_intermediate) }
    val autophagyCardView: View by lazy { view.findViewById(R.id.card_autophagy) }
    val recipeCardView: View by lazy { view.findViewById(R.id.card_recipe) }
    val beginnerArrow: Lazy<View> = lazy { view.findViewById(R.id.iv_beginner_arrow) }
    val intermediateArrow: Lazy<View> = lazy { view.findViewById(R.id.iv_intermediate_arrow) }
    val autophagyArrow: Lazy<View> = lazy { view.findViewById(R.id.iv_autophagy_arrow) }
    val recipeArrow: Lazy<View> = lazy { view.findViewById(R.id.iv_recipe_arrow) }
    val arrowView: Lazy<View> = lazy { view.findViewById(R.id.iv_arrow) }
    val ivExplanationClickView: View by lazy { view.findViewById(R.id.iv_explanation) }
    val myPlanClickView: View by lazy { view.findViewById(R.id.my_plan_click) }
    val myPlanCard: Lazy<View> = lazy { view.findViewById(R.id.my_plan_card) }
    val challengeViewMoreTv: View by lazy { view.findViewById(R.id.tv_challenge_more) }
    /**
     * The first read also gives the recycler a horizontal layout manager and the challenge adapter
     * passed to the constructor, so this setup happens once per holder. Until then the adapter is
     * held only by this lambda.
     */
    val challengeRecycler: Lazy<RecyclerView> = lazy {
        view.findViewById<RecyclerView>(R.id.challenge_recycler).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = challengeAdapter
        }
    }
}
