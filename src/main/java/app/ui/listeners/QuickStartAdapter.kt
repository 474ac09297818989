/*
 * Feeds a RecyclerView with a quick-start list. A water card always sits at position 0, followed
 * by one card per draft plan: the custom quick-fast type gets a plain custom card and every other
 * plan gets a fully styled plan card. The constructor builds the ItemEntry list once, and
 * onCreateViewHolder and onBindViewHolder then pick layout and binding by each entry's view type.
 * Clicks are passed to the owning PlanTabsFragment as plan selections. Once attached, a scroll
 * listener calls reportVisibleItems, which sends at most one card-show event per plan code for
 * fully visible cards, remembered in shownCardIds for the adapter's lifetime.
 */
package app.ui.listeners

import app.binding.ActionClickListener2
import app.model.FastingPlanDraft
import app.challenge.PlanResources
import app.ads2.AdManager
import app.analytics.NotificationHelpers
import app.ui2.ActivityUtils2
import app.ui2.DrawableUtils
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.views.tips.WaterProgressView
import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * displayMode is compared with DISPLAY_MODE_BADGE and DISPLAY_MODE_NORMAL. Any value other than
 * badge shows the water progress, and any value other than normal suppresses card-show events.
 */
class QuickStartAdapter(
    val context: FragmentActivity,
    private val isNightMode: Boolean,
    quickStartPlanList: ArrayList<FastingPlanDraft>,
    val listener: PlanTabsFragment,
    val displayMode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set on attach and cleared on detach. reportVisibleItems returns at once while it is null.
     */
    var recyclerView: RecyclerView? = null
    private val inflater = LayoutInflater.from(context)
    /**
     * Indexed by adapter position. Nothing here changes it after init, so getItemCount stays
     * fixed.
     */
    private val items = ArrayList<ItemEntry>()
    /**
     * Holds the plan codes, as strings, that were already reported. It only grows, so each code is
     * sent at most once per adapter instance.
     */
    private val shownCardIds = LinkedHashSet<String>()
    /**
     * Lazy, so the resource is read only when a marker is first bound. getDimension returns pixels
     * and toInt truncates the fraction.
     */
    private val marginEndLtr by lazy {
        context.resources.getDimension(R.dimen._16dp).toInt()
    }
    private val marginEndRtl by lazy {
        context.resources.getDimension(R.dimen._60dp).toInt()
    }

    /**
     * Entries keep the input order after the leading water card. Example: a list of [a 16_8 plan,
     * the custom quick fast] gives [water, plan, custom fast] at positions 0, 1 and 2.
     */
    init {
        items.clear()
        shownCardIds.clear()
        items.add(ItemEntry(viewType = TYPE_WATER))
        quickStartPlanList.forEach { plan ->
            if (plan.fastingPlanType == FastingPlanType.QUICK_FAST_CUSTOM) {
                items.add(ItemEntry(viewType = TYPE_CUSTOM_FAST))
            } else {
                items.add(ItemEntry(viewType = TYPE_PLAN, plan = plan))
            }
        }
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // A new scroll listener is added on every attach. Calls with dx and dy both 0 are skipped,
        // so a layout pass by itself reports nothing; scrolling or coming to rest does.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dx != 0 || dy != 0) reportVisibleItems()
            }
        })
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    /**
     * Any view type not matched here, TYPE_PLAN among them, falls through to the default plan
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_WATER -> WaterViewHolder(
                inflater.inflate(R.layout.item_quick_start_water, parent, false)
            )
            TYPE_CUSTOM_FAST -> CustomFastViewHolder(
                inflater.inflate(R.layout.item_result_custom, parent, false)
            )
            TYPE_CUSTOM_PLAN -> CustomPlanViewHolder(
                inflater.inflate(R.layout.item_new_quick_start_custom, parent, false)
            )
            else -> PlanViewHolder(
                inflater.inflate(R.layout.item_new_quick_start, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_WATER -> {
                if (holder is WaterViewHolder) {
                    // Badge mode uses INVISIBLE, so the progress view keeps its space but is not
                    // drawn and gets no click listener here.
                    if (displayMode == DISPLAY_MODE_BADGE) {
                        holder.waterView.visibility = View.INVISIBLE
                        holder.titleView.text = context.getString(R.string.reminder_title)
                    } else {
                        holder.titleView.text = context.getString(R.string.reminder_value)
                        holder.waterView.refreshProgress()
                        // Setting a listener on each bind replaces the one from the holder's
                        // previous binding.
                        holder.waterView.setOnClickListener {
                            WaterProgressClickListener(listener, 0).onClick(it)
                        }
                    }
                }
            }
            TYPE_CUSTOM_FAST -> {
                if (holder is CustomFastViewHolder) {
                    holder.itemView.setOnClickListener {
                        listener.onPlanSelected(FastingPlanType.QUICK_FAST_CUSTOM)
                    }
                }
            }
            TYPE_CUSTOM_PLAN -> {
                holder.itemView.setOnClickListener {
                    listener.onPlanSelected(FastingPlanType.WEEKLY_PLAN_USER_CUSTOM)
                }
            }
            TYPE_PLAN -> {
                // Safe to force only because init always gives TYPE_PLAN entries a non-null plan.
                val plan = items[position].plan!!
                if (holder is PlanViewHolder) {
                    holder.title.text = plan.fastPlanName
                    val fastHint = plan.fastPlanFastingHint
                    holder.text1.text = fastHint
                    val feedHint = plan.fastPlanFeedingHint
                    holder.text2.text = feedHint

                    val nightMode = isNightMode

                    val card = holder.card
                    if (card != null) {
                        // In night mode every plan gets the same fixed color. Otherwise the color
                        // is picked by plan-type group, and types not listed fall to the else
                        // color.
                        val backgroundColor = if (nightMode) {
                            0xFF23384F.toInt()
                        } else when (plan.fastingPlanType) {
                            FastingPlanType.QUICK_FAST_14_10,
                            FastingPlanType.BEGINNER_SKIP_BREAKFAST_14_10,
                            FastingPlanType.BEGINNER_SKIP_DINNER_14_10,
                            FastingPlanType.MEDIUM_ONLY_DINNER_23_1,
                            FastingPlanType.MEDIUM_ONLY_BREAKFAST_23_1,
                            FastingPlanType.MEDIUM_ONLY_LUNCH_23_1,
                            FastingPlanType.ADVANCED_ONE_DAY_10IN2 -> 0xFFF9F0EA.toInt()

                            FastingPlanType.QUICK_FAST_16_8,
                            FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8,
                            FastingPlanType.BEGINNER_SKIP_DINNER_16_8,
                            FastingPlanType.MEDIUM_ONLY_DINNER_22_2,
                            FastingPlanType.MEDIUM_ONLY_BREAKFAST_22_2,
                            FastingPlanType.MEDIUM_ONLY_LUNCH_22_2 -> 0xFFECF1FB.toInt()

                            FastingPlanType.QUICK_FAST_18_6,
                            FastingPlanType.MEDIUM_ONLY_DINNER_18_6,
                            FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6,
                            FastingPlanType.MEDIUM_ONLY_LUNCH_18_6,
                            FastingPlanType.MEDIUM_ONLY_DINNER_19_5,
                            FastingPlanType.MEDIUM_ONLY_BREAKFAST_19_5,
                            FastingPlanType.MEDIUM_ONLY_LUNCH_19_5,
                            FastingPlanType.AUTOPHAGY_36 -> 0xFFFAF6F0.toInt()

                            FastingPlanType.QUICK_FAST_20_4,
                            FastingPlanType.MEDIUM_ONLY_DINNER_20_4,
                            FastingPlanType.MEDIUM_ONLY_BREAKFAST_20_4,
                            FastingPlanType.MEDIUM_ONLY_LUNCH_20_4,
                            FastingPlanType.BEGINNER_SKIP_BREAKFAST_12_12,
                            FastingPlanType.BEGINNER_SKIP_DINNER_12_12,
                            FastingPlanType.ADVANCED_ONE_DAY_6_1 -> 0xFFEFF0E9.toInt()

                            FastingPlanType.BEGINNER_SKIP_BREAKFAST_15_9,
                            FastingPlanType.BEGINNER_SKIP_DINNER_15_9,
                            FastingPlanType.ADVANCED_ONE_DAY_5_2 -> 0xFFF9EFEA.toInt()

                            FastingPlanType.AUTOPHAGY_48 -> 0xFFF4F0FA.toInt()
                            else -> 0xFFF8ECE5.toInt()
                        }
                        // If any link in the card's context chain is null, the radius falls back
                        // to 0.
                        val radius = holder.card?.context?.resources?.getDimension(R.dimen.corner_12dp)?.toInt() ?: 0
                        card.background = DrawableUtils.createRoundBackground(backgroundColor, radius, 0x26000000)
                    }

                    val marker = holder.marker
                    if (marker != null) {
                        val params =
                            marker.layoutParams
                        // The margin end is changed only when the params are ConstraintLayout
                        // params. Assigning the params back is what makes the view apply the new
                        // margin.
                        if (params != null) {
                            if (params is ConstraintLayout.LayoutParams) {
                                params.setMarginEnd(
                                    if (ActivityUtils2.isRtl(context)) {
                                        marginEndRtl
                                    } else marginEndLtr
                                )
                            }
                            holder.marker?.layoutParams = params
                        }
                    }
                    // The icon resource depends on both the plan type and nightMode.
                    holder.marker?.setImageResource(
                        PlanResources.getPlanIconRes(
                            holder.marker.context,
                            plan.fastingPlanType,
                            nightMode
                        )
                    )
                    val bitmap = PlanResources.getPlanBitmapSized(
                        holder.image.context,
                        plan.fastingPlanType,
                        12
                    )
                    // When no bitmap is returned, the image view keeps whatever it showed before.
                    if (bitmap != null) holder.image?.setImageBitmap(bitmap)

                    // A tap on the image selects the plan directly, while a tap elsewhere on the
                    // card goes through ActionClickListener2.
                    holder.image?.setOnClickListener {
                        listener.onPlanSelected(plan.fastingPlanType)
                    }

                    val planColor = PlanResources.getPlanTextColor(plan.fastingPlanType)
                    // (255 * 0.4).toInt() gives 102, so both coerce calls leave it unchanged. The
                    // tint keeps the plan's RGB and puts 102 in the alpha byte; for example, a
                    // plan color of 0xFF3366CC becomes 0x663366CC.
                    val lowAlpha = (0xFF * 0.4f).toInt().coerceAtLeast(0)
                    holder.bg.setImageDrawable(
                        DrawableUtils.getTintedDrawable(holder.bg.context, R.drawable.ic_white_circle, (planColor and 0x00FFFFFF) or (lowAlpha.coerceAtMost(0xFF) shl 24))
                    )
                    holder.dot.setImageDrawable(
                        DrawableUtils.getTintedDrawable(holder.dot.context, R.drawable.ic_white_circle, (planColor and 0x00FFFFFF) or (lowAlpha.coerceAtMost(0xFF) shl 24))
                    )
                    // All four level icons get the full, opaque plan color. Their alpha is set
                    // separately below.
                    holder.iconOne.setImageDrawable(
                        DrawableUtils.getTintedDrawable(holder.iconOne.context, R.drawable.ic_item_panel_cricle, planColor)
                    )
                    holder.iconTwo.setImageDrawable(
                        DrawableUtils.getTintedDrawable(holder.iconOne.context, R.drawable.ic_item_panel_cricle, planColor)
                    )
                    holder.iconThree.setImageDrawable(
                        DrawableUtils.getTintedDrawable(holder.iconOne.context, R.drawable.ic_item_panel_cricle, planColor)
                    )
                    holder.iconFour.setImageDrawable(
                        DrawableUtils.getTintedDrawable(holder.iconOne.context, R.drawable.ic_item_panel_cricle, planColor)
                    )
                    // One highlighted icon per level step
                    when (plan.fastingPlanLevel.ordinal) {
                        // Ordinal 0 lights only iconOne, and each higher ordinal lights one more
                        // icon. So ordinal 2 leaves only iconFour at 0.2, and any ordinal above 3
                        // throws.
                        0 -> {
                            holder.iconOne.alpha = 1f
                            holder.iconTwo.alpha = 0.2f
                            holder.iconThree.alpha = 0.2f
                            holder.iconFour.alpha = 0.2f
                        }

                        1 -> {
                            holder.iconOne.alpha = 1f
                            holder.iconTwo.alpha = 1f
                            holder.iconThree.alpha = 0.2f
                            holder.iconFour.alpha = 0.2f
                        }

                        2 -> {
                            holder.iconOne.alpha = 1f
                            holder.iconTwo.alpha = 1f
                            holder.iconThree.alpha = 1f
                            holder.iconFour.alpha = 0.2f
                        }

                        3 -> {
                            holder.iconOne.alpha = 1f
                            holder.iconTwo.alpha = 1f
                            holder.iconThree.alpha = 1f
                            holder.iconFour.alpha = 1f
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }

                    // The whole card uses ActionClickListener2 with the plan and this adapter.
                    holder.itemView.setOnClickListener(
                        ActionClickListener2(
                            1,
                            plan,
                            this
                        )
                    )
                }
            }
        }
    }

    // Reports a card-show event for every item that is fully visible in the list
    fun reportVisibleItems() {
        // There is nothing to measure while the adapter is detached or the list has no layout
        // manager.
        val rv = recyclerView ?: return
        val lm = rv.layoutManager ?: return
        val count = lm.childCount
        // Only children currently laid out by the layout manager are checked.
        for (i in 0 until count) {
            val child = lm.getChildAt(i) ?: continue
            val adapterPosition = if (recyclerView !== null) rv.getChildAdapterPosition(child) else -1
            // -1 is the position RecyclerView gives a child that has no adapter position. Such
            // children are skipped, as are positions beyond items.
            if (adapterPosition == -1 || adapterPosition >= items.size) continue
            if (recyclerView == null) continue
            if (child.visibility != View.VISIBLE) continue
            if (child.height == 0 || child.width == 0) continue

            // The child's on-screen rectangle must lie entirely inside the list's own visible
            // rectangle.
            val rvRect = Rect()
            recyclerView?.getGlobalVisibleRect(rvRect)
            val childRect = Rect()
            child.getGlobalVisibleRect(childRect)
            if (!rvRect.contains(childRect)) continue

            val visibleRect = Rect()
            // The local visible rect must start at 0,0 and match the child's full size, so a card
            // clipped on any side is skipped. Example: a 300px card with its top 40px scrolled off
            // has a local top of 40 and is not reported.
            if (!child.getLocalVisibleRect(visibleRect)) continue
            if (visibleRect.top != 0 || visibleRect.left != 0 ||
                visibleRect.height() != child.height || visibleRect.width() != child.width) continue

            // Water entries have no branch here and never send an event.
            when (items[adapterPosition].viewType) {
                TYPE_PLAN -> {
                    val plan = items[adapterPosition].plan
                    if (plan != null) showCardHint(plan.fastingPlanType)
                }
                TYPE_CUSTOM_FAST -> showCardHint(FastingPlanType.QUICK_FAST_CUSTOM)
                TYPE_CUSTOM_PLAN -> showCardHint(FastingPlanType.WEEKLY_PLAN_USER_CUSTOM)
            }
        }
    }

    /**
     * Guards run in this order: ad ready, non-positive plan code, display mode, already shown. The
     * id is recorded only after every guard passes, so a card skipped because an ad was ready can
     * still be reported on a later scroll.
     */
    fun showCardHint(type: FastingPlanType) {
        if (context.let { AdManager.factory.getInstance(it).isReady() }) return
        val planCode = NotificationHelpers.NotificationBuilders.getPlanCode(type)
        if (planCode <= 0) return
        if (displayMode != DISPLAY_MODE_NORMAL) return
        // The code becomes both the dedupe key and the event suffix; for example, code 7 sends
        // "card_show_7".
        val id = planCode.toString()
        if (id in shownCardIds) return
        shownCardIds.add(id)
        NotificationHelpers.NotificationBuilders.sendDedupedUnchecked(
            context, "card_show_$id", false
        )
    }

    /**
     * These constants are what getItemViewType returns. Night mode, badge mode and every bind
     * branch switch on them.
     */
    private companion object {
        const val TYPE_WATER = 1
        const val TYPE_PLAN = 3
        const val TYPE_CUSTOM_FAST = 4
        const val TYPE_CUSTOM_PLAN = 6
        const val DISPLAY_MODE_NORMAL = 0
        const val DISPLAY_MODE_BADGE = 1
    }

    /**
     * plan is set only for TYPE_PLAN entries and stays null for every other type.
     */
    class ItemEntry(
        val viewType: Int,
        val plan: FastingPlanDraft? = null
    )

    class WaterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val waterView: WaterProgressView = itemView.findViewById(R.id.waterProgressView)
        val titleView: TextView = itemView.findViewById(R.id.title_text)
    }

    class PlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: AppCompatTextView = itemView.findViewById(R.id.plan_title_view)
        val text1: AppCompatTextView = itemView.findViewById(R.id.plan_text1_view)
        val text2: AppCompatTextView = itemView.findViewById(R.id.plan_text2_view)
        val iconOne: AppCompatImageView = itemView.findViewById(R.id.iconOne)
        val iconTwo: AppCompatImageView = itemView.findViewById(R.id.iconTwo)
        val iconThree: AppCompatImageView = itemView.findViewById(R.id.iconThree)
        val iconFour: AppCompatImageView = itemView.findViewById(R.id.iconFour)
        /**
         * These views are looked up on first access and then cached per holder, unlike the fields
         * above, which are looked up when the holder is created.
         */
        val bg: ImageView by lazy { itemView.findViewById(R.id.plan_bg_view) }
        val dot: ImageView by lazy { itemView.findViewById(R.id.plan_dot_view) }
        val image by lazy { itemView.findViewById<ImageView>(R.id.plan_image_view) }
        val marker by lazy { itemView.findViewById<ImageView>(R.id.plan_marker_view) }
        val card by lazy { itemView.findViewById<ConstraintLayout>(R.id.plan_card) }
    }

    /**
     * Neither holder keeps extra views, because their binding only sets a click listener on
     * itemView.
     */
    class CustomFastViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class CustomPlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
