/*
 * Binds each GoalItem to one inflated TextView, styled from the item's selected flag and the
 * theme. The items list belongs to the caller and is changed in place on a tap. The row is redrawn
 * through notifyItemChanged, then onSelect receives the item with its new flag already set.
 */
package fasting.tracker.common.core.guide.goal

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.ThemeType
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.GoalType

/**
 * The goals of the old guide's second goal page as a list: a tap ticks or unticks a goal (several may
 * be ticked) and tells [onSelect] of the goal tapped.
 */
class NewGuideGoalSecontAdapter(
    val items: List<GoalItem>,
    private val themeType: ThemeType,
    private val onSelect: (GoalItem) -> Unit
) : RecyclerView.Adapter<NewGuideGoalSecontAdapter.Holder>() {

    /**
     * The item layout's root must be a TextView, or the cast in onCreateViewHolder fails.
     */
    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_guide_goal_secont, parent, false) as TextView)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.setText(titleOf(item.goalType))
        holder.title.isSelected = item.selected
        // Selected rows and every dark-theme row get white text; unselected light-theme rows use
        // the primary text colour.
        holder.title.setTextColor(
            if (item.selected || themeType == ThemeType.DARK) Color.WHITE
            else holder.title.resources.getColor(R.color.light_theme_textColorPrimary)
        )
        // The selected state comes before the theme, so a selected row looks the same in both
        // themes.
        holder.title.setBackgroundResource(
            when {
                item.selected -> R.drawable.shape_bg_guide_goal_circle_selected
                themeType == ThemeType.DARK -> R.drawable.shape_bg_guide_goal_circle_unselected_dark
                else -> R.drawable.shape_bg_guide_goal_circle_unselected_light
            }
        )
        // The listener is set again on each bind, so it always acts on the item now bound to this
        // row.
        holder.title.setOnClickListener {
            item.selected = !item.selected
            // The position is read at tap time, so the right row redraws even if rows moved since
            // the bind.
            notifyItemChanged(holder.bindingAdapterPosition)
            onSelect(item)
        }
    }

    /**
     * Any GoalType not named here shows the lose-weight text.
     */
    private fun titleOf(goal: GoalType): Int = when (goal) {
        GoalType.MORE_ENERGETIC -> R.string.more_energetic
        GoalType.WEIGHT_BENEFIT -> R.string.goal_weight_benefit
        GoalType.LOOK_BETTER -> R.string.look_better
        GoalType.FLOW_DOCTOR_ADVICE -> R.string.goal_flow_doctor_advice
        GoalType.IMPROVE_MENTAL_CLARITY -> R.string.improve_mental_clarity
        GoalType.HEALTH_BENEFIT -> R.string.goal_health_benefit
        GoalType.BETTER_SLEEP -> R.string.goal_better_sleep
        GoalType.REJUVENATES_THE_SKIN -> R.string.goal_rejuvenates_the_skin
        GoalType.DETOX_AND_CLEANSING -> R.string.goal_detox_and_cleansing
        else -> R.string.goal_lose_weight
    }
}
