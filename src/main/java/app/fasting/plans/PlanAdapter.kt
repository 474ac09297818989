/*
 * Turns a flat list of PlanItem rows into the cards of a scrolling plan list. Each row's ItemType
 * ordinal serves as its view type, and onCreateViewHolder and onBindViewHolder both switch on it
 * to pick a layout and then fill that layout's views. The companion helpers do the shared work for
 * the plan rows: they draw the level icons, set the title margin, and show or hide the lock
 * overlay. Click handlers get this adapter and, where relevant, the row's plan.
 * onViewAttachedToWindow sends explore analytics only after the attached flag is set. One
 * ChallengeData, created lazily, is handed to every view holder.
 */
package app.fasting.plans

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ExploreEvents
import app.challenge.FastingPlanHelper
import app.challenge.PlanResources
import app.click.handlers.CallbackDispatcher
import app.fasting.dispatch.FastingPlanHolder
import app.fasting.dispatch.PlanDaySelector
import app.enums.FastingTimeSlot
import app.fasting.widget.WidgetActionFunction
import app.listeners.ClickHandler
import app.listeners.ClickHandler3
import app.repository.UserProfileStore
import app.text.Strings
import app.ui.callbacks.NavigationAction
import app.ui.lookup.ActionHandler
import app.ui.lookup.ActionHandler2
import app.ui.lookup.LazyLayoutLookup
import app.ui.lookup.ListenerAction
import app.ui2.DrawableUtils
import app.ui2.isRtl
import app.ui2.isTablet
import app.ui2.setClickHandler
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import challenge.ui.ChallengeData
import kotlinx.coroutines.launch
import app.fasting.plans.FastingHomeFragment.PlanNavigator

/**
 * showLabels is used only to pick the icon for medal rows. listener is the navigator that the
 * click handlers created below can reach through this adapter.
 */
class PlanAdapter(
    val showLabels: Boolean,
    val listener: PlanNavigator
) : RecyclerView.Adapter<PlanViewHolder>() {

    companion object {

        /**
         * Tints the background icon and the three level icons with the same drawable and colour,
         * then dims the level icons to 0.2 alpha so that only the slot's level stays bright.
         * BEGINNER lights none of the three, INTERMEDIATE lights the first, AUTOPHAGY the first
         * two, and ADVANCED all three. The background icon is always set to full alpha. Any other
         * slot leaves the alphas as they were.
         */
        @JvmStatic
        fun bindLevelIcons(
            slot: FastingTimeSlot,
            holder: PlanViewHolder,
            color: Int
        ) {
            holder.backgroundIcon.setImageDrawable(
                DrawableUtils.getTintedDrawable(
                    holder.backgroundIcon.context,
                    R.drawable.plan_level_1,
                    color
                )
            )
            holder.levelIcon1.value.setImageDrawable(
                DrawableUtils.getTintedDrawable(
                    holder.backgroundIcon.context,
                    R.drawable.plan_level_1,
                    color
                )
            )
            holder.levelIcon2.value.setImageDrawable(
                DrawableUtils.getTintedDrawable(
                    holder.backgroundIcon.context,
                    R.drawable.plan_level_1,
                    color
                )
            )
            holder.levelIcon3.value.setImageDrawable(
                DrawableUtils.getTintedDrawable(
                    holder.backgroundIcon.context,
                    R.drawable.plan_level_1,
                    color
                )
            )

            // Every listed branch sets all four alphas, so a recycled holder picks up the new
            // level in full and keeps nothing from the row it showed before.
            when (slot) {
                FastingTimeSlot.BEGINNER -> {
                    holder.backgroundIcon.alpha = 1f
                    holder.levelIcon1.value.alpha = 0.2f
                    holder.levelIcon2.value.alpha = 0.2f
                    holder.levelIcon3.value.alpha = 0.2f
                }

                FastingTimeSlot.INTERMEDIATE -> {
                    holder.backgroundIcon.alpha = 1f
                    holder.levelIcon1.value.alpha = 1f
                    holder.levelIcon2.value.alpha = 0.2f
                    holder.levelIcon3.value.alpha = 0.2f
                }

                FastingTimeSlot.AUTOPHAGY -> {
                    holder.backgroundIcon.alpha = 1f
                    holder.levelIcon1.value.alpha = 1f
                    holder.levelIcon2.value.alpha = 1f
                    holder.levelIcon3.value.alpha = 0.2f
                }

                FastingTimeSlot.ADVANCED -> {
                    holder.backgroundIcon.alpha = 1f
                    holder.levelIcon1.value.alpha = 1f
                    holder.levelIcon2.value.alpha = 1f
                    holder.levelIcon3.value.alpha = 1f
                }

                else -> {}
            }
        }

        /**
         * Used by both TITLE and TITLE_WITH_MORE rows. The top margin depends on whether the row
         * is first in the list, and it comes from one of two dimension resources.
         */
        @JvmStatic
        fun bindTitle(
            holder: PlanViewHolder,
            position: Int,
            item: PlanItem
        ) {
            // The margin is changed only when the title sits in a ConstraintLayout. The params are
            // then assigned back so the view lays itself out again with the new margin.
            val lp = holder.titleView.layoutParams
            if (lp != null) {
                if (lp is ConstraintLayout.LayoutParams) {
                    lp.topMargin = holder.titleView.context.resources.getDimension(
                        if (position == 0) 2131100152 else 2131100280
                    ).toInt()
                }
                holder.titleView.layoutParams = lp
            }
            holder.titleView.text = item.title
        }

        /**
         * Decides, from the plan type, whether the card shows a lock. The result is true only for
         * a lockable type on a device where UserProfileStore reports support. Every other type,
         * including unlocked ones, returns false, and the DURATION_PLAN branch passes that value
         * on to its explanation click handler.
         */
        @JvmStatic
        fun bindLockOverlay(
            context: Context,
            type: FastingPlanType,
            holder: PlanViewHolder
        ): Boolean {
            var itemClickable = false
            // The bitmap view is first made clickable and enabled, with an empty listener. This
            // undoes any disabled state left behind when a recycled holder last showed a blocked
            // plan.
            holder.bitmapView?.apply {
                isClickable = true
                isEnabled = true
                setOnClickListener {}
            }
            // When-mapping indices of the plan types that can show the lock overlay
            val lock = when (FastingPlanHelper.FastingPlanTypeMapping.switchMap[type.ordinal]) {
                // The lockable set is defined by these mapping indices, not by the enum ordinals
                // themselves, so adding or reordering plan types means checking this list again.
                15, 16, 17, 18, 20, 21, 22, 23, 25, 26, 27, 28, 31, 32, 33, 34,
                36, 37, 38, 40, 41, 42, 44, 45, 46, 47 -> true
                else -> false
            }
            if (lock) {
                holder.lockIcon.value.visibility = View.VISIBLE
                // The profile store is loaded before the support check because isSupportedOnDevice
                // reads from it.
                UserProfileStore.storeProvider.ensureLoaded(context)
                itemClickable = UserProfileStore.isSupportedOnDevice(context)
                // On a supported device only the lock icon stays visible, and the badge and
                // overlay are hidden.
                if (itemClickable) {
                    holder.lockBadge.value.visibility = View.GONE
                    holder.lockOverlay.value.visibility = View.GONE
                } else {
                    // On an unsupported device the bitmap view loses its listener and stops taking
                    // touches. The plan-coloured overlay at 0.8 alpha then covers the card, and a
                    // badge filled with the text colour and stroked in white sits on top.
                    holder.bitmapView?.apply {
                        setOnClickListener(null)
                        isClickable = false
                        isEnabled = false
                    }
                    holder.lockOverlay.value.setBackgroundColor(
                        PlanResources.getPlanColor(type)
                    )
                    holder.lockOverlay.value.alpha = 0.8f
                    holder.lockBadge.value.background = DrawableUtils.createSolidDrawable(
                        color = PlanResources.getPlanTextColor(type),
                        strokeColor = Color.WHITE,
                        size = -1
                    )
                    holder.lockBadge.value.visibility = View.VISIBLE
                    holder.lockOverlay.value.visibility = View.VISIBLE
                }
            } else {
                // Unlocked types hide all three lock views so that a recycled holder never shows a
                // leftover lock.
                holder.lockIcon.value.visibility = View.GONE
                holder.lockBadge.value.visibility = View.GONE
                holder.lockOverlay.value.visibility = View.GONE
            }
            return itemClickable
        }
    }

    /**
     * Backing list for every position. getItemCount, getItemViewType and the bind and attach calls
     * all index into it, so it must be changed together with the matching notify calls.
     */
    val items = ArrayList<PlanItem>()

    /**
     * Gates analytics: onViewAttachedToWindow logs nothing while this is false.
     */
    var attached = false
    var isInvalidate = false
    var selectedItemId = -1L
    /**
     * Created the first time a view holder is made, and then the same instance is passed to every
     * holder.
     */
    val pool: Lazy<ChallengeData> = lazy(LazyLayoutLookup(this, 11))

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The ItemType ordinal is the view type. onCreateViewHolder and onBindViewHolder rely on the
     * two agreeing, so reordering ItemType changes no behaviour as long as both switches stay
     * keyed by ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }

    override fun onBindViewHolder(
        holder: PlanViewHolder,
        position: Int
    ) {
        val item = items[position]
        // Lazy, so only the plan branches read item.plan. Title, level-card, weekly, my-plan and
        // challenge rows never touch it.
        val plan by lazy { item.plan }
        when (getItemViewType(position)) {
            ItemType.TITLE.ordinal -> {
                bindTitle(holder, position, item)
            }

            ItemType.LEVEL_CARDS.ordinal -> {

                // The four level cards each get their own handler object, built from this adapter
                // and an integer argument.
                holder.beginnerCardView.apply {
                    setClickHandler(CallbackDispatcher(this@PlanAdapter, 1))
                }

                holder.intermediateCardView.apply {
                    setClickHandler(WidgetActionFunction(this@PlanAdapter, 1))
                }

                holder.autophagyCardView.apply {
                    setClickHandler(ClickHandler3(this@PlanAdapter, 2))
                }

                holder.recipeCardView.apply {
                    setClickHandler(ListenerAction(this@PlanAdapter, 2))
                }

                // The arrows are mirrored for right-to-left layouts. Both branches set scaleX so
                // that a recycled holder is always reset.
                if (holder.itemView.context.isRtl()) {
                    holder.beginnerArrow.value.scaleX = -1f
                    holder.intermediateArrow.value.scaleX = -1f
                    holder.autophagyArrow.value.scaleX = -1f
                    holder.recipeArrow.value.scaleX = -1f
                } else {
                    holder.beginnerArrow.value.scaleX = 1f
                    holder.intermediateArrow.value.scaleX = 1f
                    holder.autophagyArrow.value.scaleX = 1f
                    holder.recipeArrow.value.scaleX = 1f
                }
            }

            ItemType.CUSTOM_WEEKLY.ordinal -> {
                holder.titleView.text = item.title

                if (holder.itemView.context.isRtl()) {
                    holder.arrowView.value.scaleX = -1f
                } else {
                    holder.arrowView.value.scaleX = 1f
                }

                // The whole card of the weekly row is one click target.
                holder.parentCard.setClickHandler(ClickHandler(this, 1))
            }

            ItemType.PLAN.ordinal -> {
                holder.titleView.text = plan.fastPlanName
                holder.subtitleView.text = plan.fastPlanFastingHint
                holder.levelLabel.value.text = plan.fastPlanFeedingHint
                holder.parentCard.setCardBackgroundColor(PlanResources.getPlanColor(plan.fastingPlanType))

                // The icon's end margin is 32dp on tablets and 16dp otherwise, applied only when
                // the icon sits in a ConstraintLayout.
                val ep = holder.iconView.layoutParams
                if (ep != null) {
                    if (ep is ConstraintLayout.LayoutParams) {
                        ep.setMarginEnd(
                            (
                                if (holder.iconView.context.isTablet) {
                                    holder.iconView.context.resources.getDimension(
                                        R.dimen.fixed_dp_32
                                    )
                                } else {
                                    holder.iconView.context.resources.getDimension(R.dimen.fixed_dp_16)
                                }
                                ).toInt()
                        )
                    }
                    holder.iconView?.layoutParams = ep
                }

                // The third argument is false here, whereas medal rows pass showLabels.
                holder.iconView.setImageResource(
                    PlanResources.getPlanIconRes(
                        holder.titleView.context,
                        plan.fastingPlanType,
                        false
                    )
                )
                // The bitmap is replaced only when one is returned. If it is null, the view keeps
                // whatever image it already held.
                PlanResources.getPlanBitmapSized(
                    holder.bitmapView.context,
                    plan.fastingPlanType,
                    4
                )?.let { bm ->
                    holder.bitmapView.setImageBitmap(bm)
                }
                val color = PlanResources.getPlanTextColor(plan.fastingPlanType)
                // Level icons share the plan's text colour. The same colour is then used at
                // reduced opacity for the selection rings.
                bindLevelIcons(plan.fastingPlanLevel, holder, color)

                // Plan color at 40% opacity
                val ringColor = ((0.4f * 255).toInt().coerceIn(0, 255) shl 24) + (color and 0xffffff)
                // The alpha byte is 0.4 × 255 = 102 (0x66), shifted into the top eight bits, and
                // the plan colour's RGB fills the rest. For example, 0xFF3366CC becomes
                // 0x663366CC. The inner and outer rings get the same tint.
                holder.ringView.value.setImageDrawable(
                    DrawableUtils.getTintedDrawable(
                        holder.ringView.value.context,
                        R.drawable.horizontal_plan_select_circle,
                        ringColor
                    )
                )
                holder.ringOuterView.value.setImageDrawable(
                    DrawableUtils.getTintedDrawable(
                        holder.ringView.value.context,
                        R.drawable.horizontal_plan_select_circle,
                        ringColor
                    )
                )

                // The lock result is not used here. The call still shows or hides the lock views
                // and may disable the bitmap view.
                bindLockOverlay(holder.parentCard.context, plan.fastingPlanType, holder)

                // Plain PLAN rows set a standard click listener on the card. The other plan rows
                // use setClickHandler.
                holder.parentCard.setOnClickListener(
                    ChartCallback(0, this, plan)
                )
            }

            ItemType.MEDAL_PLAN.ordinal -> {
                holder.titleView.text = plan.fastPlanName
                // The subtitle is parsed as HTML, so markup in the max_skip_hint string is
                // rendered rather than shown as text.
                holder.subtitleView.text = Html.fromHtml(
                    holder.subtitleView.context.getString(R.string.max_skip_hint, Strings.decode("", ""))
                )

                // The label text comes from the skip type mapped from this plan type, and it is
                // then coloured with the plan's text colour.
                holder.levelLabel.value.text =
                    FastingPlanHelper.getSkipTypeLabel(
                        holder.levelLabel.value.context,
                        FastingPlanHelper.getSkipTypeForPlan(plan.fastingPlanType)
                    )

                holder.parentCard.setCardBackgroundColor(PlanResources.getPlanColor(plan.fastingPlanType))

                holder.iconView.setImageResource(
                    PlanResources.getPlanIconRes(
                        holder.titleView.context,
                        plan.fastingPlanType,
                        showLabels
                    )
                )
                PlanResources.getPlanBitmapSized(
                    holder.bitmapView.context,
                    plan.fastingPlanType,
                    4
                )?.let {
                    holder.bitmapView.setImageBitmap(it)
                }
                val color = PlanResources.getPlanTextColor(plan.fastingPlanType)
                bindLevelIcons(plan.fastingPlanLevel, holder, color)

                holder.levelLabel.value.setTextColor(color)
                // Same 40%-alpha tint as in PLAN rows, but only the inner ring is set for medal
                // cards.
                holder.ringView.value.setImageDrawable(
                    DrawableUtils.getTintedDrawable(
                        holder.ringView.value.context,
                        R.drawable.horizontal_plan_select_circle,
                        ((0.4f * 255).toInt().coerceIn(0, 255) shl 24) + (color and 0xffffff)
                    )
                )

                bindLockOverlay(holder.parentCard.context, plan.fastingPlanType, holder)
                holder.parentCard.setClickHandler(CloudChallengeDownloadHelper(this, plan))
            }

            ItemType.WEEKDAY_PLAN.ordinal -> {
                holder.titleView.text = plan.fastPlanName
                // The subtitle is formatted from the plan type rather than taken from the plan's
                // hint fields.
                holder.subtitleView.text = FastingPlanHolder.PlanDescriptionFormatter.format(
                    holder.subtitleView.context,
                    plan.fastingPlanType
                )
                holder.parentCard.setCardBackgroundColor(PlanResources.getPlanColor(plan.fastingPlanType))

                holder.iconView.setImageResource(
                    PlanResources.getPlanIconRes(
                        holder.titleView.context,
                        plan.fastingPlanType,
                        false
                    )
                )
                PlanResources.getPlanBitmapSized(
                    holder.bitmapView.context,
                    plan.fastingPlanType,
                    4
                )?.let {
                    holder.bitmapView.setImageBitmap(it)
                }

                val color = PlanResources.getPlanTextColor(plan.fastingPlanType)
                bindLevelIcons(plan.fastingPlanLevel, holder, color)

                // Every day view is first reset to the type's text colour with no selection, so
                // that days selected for a previously bound plan are cleared before the new ones
                // are marked.
                holder.dayViews.value.forEach {
                    // Two specific types get their own fixed text colours, and every other type
                    // shares a third.
                    val textColor = when (plan.fastingPlanType) {
                        FastingPlanType.ADVANCED_ONE_DAY_6_1 -> -13278170
                        FastingPlanType.ADVANCED_ONE_DAY_10IN2 -> -9094612
                        else -> -9627389
                    }
                    it.setTextColor(textColor)
                    it.setSelect(null)
                }

                // Day numbers are 1-based
                plan.fastingDayList.forEach {
                    val index = (it as Number).toInt()
                    holder.dayViews.value[index - 1].setSelect(
                        DrawableUtils.createSelectBackground(
                            color,
                            holder.backgroundIcon.context
                        )
                    )
                }

                bindLockOverlay(holder.parentCard.context, plan.fastingPlanType, holder)
                holder.parentCard.setClickHandler(
                    PlanDaySelector(this, plan, 1)
                )
            }

            // The title is the max_fast string, a space, and the plan's duration in hours. An
            // end-side drawable tinted with the plan text colour is attached to it.
            ItemType.DURATION_PLAN.ordinal -> {
                val textColor = PlanResources.getPlanTextColor(plan.fastingPlanType)
                val title = holder.titleView.context.getString(R.string.max_fast) + " " +
                    FastingPlanHelper.getPlanDurationHours(plan.fastingPlanType)
                holder.titleView.text = title
                holder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    DrawableUtils.getTintedDrawable(
                        holder.titleView.context,
                        R.drawable.vector_duplicate,
                        textColor
                    ),
                    null
                )
                holder.subtitleView.text = plan.fastPlanFastingHint
                holder.parentCard.setCardBackgroundColor(PlanResources.getPlanColor(plan.fastingPlanType))

                holder.iconView.setImageResource(
                    PlanResources.getPlanIconRes(
                        holder.titleView.context,
                        plan.fastingPlanType,
                        false
                    )
                )
                PlanResources.getPlanBitmapSized(
                    holder.bitmapView.context,
                    plan.fastingPlanType,
                    4
                )?.let {
                    holder.bitmapView.setImageBitmap(it)
                }

                // The text colour is reused for the level icons, so the title drawable and the
                // levels match.
                val color = textColor
                bindLevelIcons(plan.fastingPlanLevel, holder, color)

                // The explanation view's handler gets the lock result, which is true only for a
                // lockable type on a supported device. The card itself gets a separate handler.
                val itemClickable = bindLockOverlay(holder.parentCard.context, plan.fastingPlanType, holder)
                holder.ivExplanationClickView.setClickHandler(
                    PreferenceStore(itemClickable, this, plan)
                )
                holder.parentCard.setClickHandler(
                    TabType(this, plan)
                )
            }

            ItemType.MY_PLAN.ordinal -> {
                // The my-plan row has two separate click targets, each with its own handler type.
                holder.myPlanClickView.apply {
                    setClickHandler(
                        ActionHandler(this@PlanAdapter, 1)
                    )
                }
                holder.myPlanCard.value.apply {
                    setClickHandler(
                        NavigationAction(this@PlanAdapter, 1)
                    )
                }
            }

            ItemType.TITLE_WITH_MORE.ordinal -> {
                bindTitle(holder, position, item)
                holder.challengeViewMoreTv.apply {
                    setClickHandler(
                        ActionHandler2(this@PlanAdapter, 2)
                    )
                }
            }

            ItemType.CHALLENGE.ordinal -> {
                // Challenge rows bind only when the nested recycler already has a ChallengeData
                // adapter. The loader then runs as a coroutine on the main dispatcher and receives
                // the holder, this adapter and that nested adapter.
                val adapter = holder.challengeRecycler.value.adapter
                if (adapter != null && adapter is ChallengeData) {
                    kotlinx.coroutines.CoroutineScope(
                        kotlinx.coroutines.Dispatchers.Main
                    ).launch(
                        block = ChallengeLoader(holder, this@PlanAdapter, adapter, null)
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlanViewHolder {
        // Maps each view type to its layout. It must cover the same ItemType values that
        // onBindViewHolder handles. Unknown types fall back to the title layout.
        val id = when (viewType) {
            ItemType.TITLE.ordinal -> {
                R.layout.item_explore_title
            }

            ItemType.TITLE_WITH_MORE.ordinal -> {
                R.layout.item_explore_challenge_title
            }

            ItemType.LEVEL_CARDS.ordinal -> {
                R.layout.item_explore_level_select
            }

            ItemType.CUSTOM_WEEKLY.ordinal -> {
                R.layout.item_explore_weekly
            }

            ItemType.PLAN.ordinal -> {
                R.layout.item_explore_plan
            }

            ItemType.MEDAL_PLAN.ordinal -> {
                R.layout.item_explore_plan_badge
            }

            ItemType.WEEKDAY_PLAN.ordinal -> {
                R.layout.item_explore_plan_select
            }

            ItemType.DURATION_PLAN.ordinal -> {
                R.layout.item_explore_card
            }

            ItemType.MY_PLAN.ordinal -> {
                R.layout.item_explore_my_plan
            }

            ItemType.CHALLENGE.ordinal -> {
                R.layout.item_explore_challenge_list
            }

            else -> {
                R.layout.item_explore_title
            }
        }
        // The layout is inflated without attaching it to the parent, because RecyclerView attaches
        // item views itself. Reading pool.value here creates the shared ChallengeData on first
        // use.
        return PlanViewHolder(
            LayoutInflater.from(parent.context).inflate(id, parent, false),
            pool.value
        )
    }

    override fun onViewAttachedToWindow(holder: PlanViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (attached) {
            // Attachment can come before a position is known, so NO_POSITION is skipped. Otherwise
            // the row is looked up in items exactly as in bind.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.also { position ->
                val item = items[position]
                val plan by lazy { item.plan }
                when (getItemViewType(position)) {
                    ItemType.MY_PLAN.ordinal -> {
                        ExploreEvents.Reporter.logExplore(
                            holder.itemView.context,
                            Strings.decode("", "")
                        )
                    }

                    // All four plan row types log through one path. The event name gets the plan's
                    // id appended, and nothing is sent when the reporter returns an empty id for
                    // the type.
                    ItemType.PLAN.ordinal, ItemType.DURATION_PLAN.ordinal, ItemType.MEDAL_PLAN.ordinal, ItemType.WEEKDAY_PLAN.ordinal -> {
                        val id = ExploreEvents.Reporter.planId(plan.fastingPlanType)
                        if (id.isNotEmpty()) {
                            ExploreEvents.Reporter.logExplore(
                                holder.itemView.context,
                                Strings.decode("", "") + id
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
