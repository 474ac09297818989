/*
 * Shows a nutrition analysis list with three row types, chosen by each item's carbs value. A carbs
 * of 0 is a header, 1 is a feed-detail row with a prompt and calorie icon, and any other value is
 * a plain nutrition row. For feed-detail rows, calories picks the tint and icon and servingCount
 * decides whether the prompt shows. Their divider hides before a header, and taps reach bs, if
 * set, with the position and the item.
 */
package app.galnevel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.model.ThemeType
import adapter.AnalysisItem as FoodLogEntry
import app.ui2.hide
import app.ui2.setClickHandler
import app.ui2.show
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelNutritionalAnalysisActivity
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView

class NutritionAnalysisAdapter(private val isLightTheme: ThemeType) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is public and mutable; nothing in this class notifies the adapter when it changes,
     * so a caller that edits it must do so.
     */
    val list = ArrayList<FoodLogEntry>()

    var bs: GalneVelNutritionalAnalysisActivity.NutritionItemListener? = null

    class HeaderHolder(itemView: View) :
        RecyclerView.ViewHolder(
            itemView
        ) {
        val titleText: TextView = itemView.findViewById(R.id.titleText)
    }

    class NutritionItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(R.id.titleText)
        val subtitleText: TextView = itemView.findViewById(R.id.subtitleText)
        val iconView: ImageView = itemView.findViewById(R.id.icon)
        val dividerView: View = itemView.findViewById(R.id.v_divider)
    }

    class NutritionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(R.id.titleText)
        val iconView: ImageView = itemView.findViewById(R.id.icon)
        val kcalIcon: AppCompatImageView = itemView.findViewById(R.id.iv_kcal_extra_eat)
        val background: ShapeTextView = itemView.findViewById(R.id.tv_background)
        val topView: View = itemView.findViewById(R.id.v_top)
        val valueText: TextView = itemView.findViewById(R.id.subtitleText)
        val lineView: View = itemView.findViewById(R.id.v_divider)
        val infoText: TextView = itemView.findViewById(R.id.tv_prompt)
    }

    override fun getItemCount(): Int = list.size



    /**
     * carbs doubles as the view type, so onCreateViewHolder maps 0 and 1 to their own holders and
     * every other value to NutritionItemHolder.
     */
    override fun getItemViewType(position: Int): Int = list[position].carbs

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = list[position]
        // The holder's class picks the branch; each holder was created from the carbs value of the
        // item at this position.
        when (holder) {
            is HeaderHolder -> {
                holder.titleText.text = data.name
            }

            is NutritionHolder -> {
                val context = holder.itemView.context
                // Handlers capture this bind's position, and rows of the other two types get no
                // click handler.
                setClickHandler(holder.background) {
                    bs?.onItemClick(position, data)
                }
                setClickHandler(holder.topView) {
                    bs?.onItemClick(position, data)
                }

                holder.titleText.text = data.name
                // protein holds an image resource id; 0 leaves the previous image on a recycled
                // holder.
                data.protein.takeIf { it != 0 }?.let { holder.iconView.setImageResource(it) }
                holder.valueText.text = data.code
                holder.infoText.text = data.source
                // An empty code hides the calorie icon, but calories values -1, 0 and 1 set the
                // icon's visibility again below.
                if (data.code.isEmpty()) {
                    hide(holder.kcalIcon)
                } else {
                    show(holder.kcalIcon)
                }
                if (isLightTheme == ThemeType.LIGHT) {
                    holder.background.alpha = 0.05F
                } else {
                    holder.background.alpha = 0.1F
                }
                // Values -1 and 1 differ only in the calorie drawable and the tint, and 0 hides
                // the prompt, its background and the icon. Other values change nothing, so the
                // recycled holder keeps its previous look.
                when (data.calories) {
                    -1 -> {
                        show(holder.kcalIcon)
                        updateNutritionVisibility(data.servingCount, holder)
                        holder.kcalIcon.setImageResource(R.drawable.bg_icon_calories_less)
                        holder.background.setSolidColor(context.getColor(R.color.color_ff99a4))
                        holder.infoText.setTextColor(context.getColor(R.color.color_ff99a4))
                    }
                    0 ->  {
                        show(holder.kcalIcon)
                        hide(holder.background)
                        hide(holder.infoText)
                        hide(holder.kcalIcon)
                        holder.background.setSolidColor(context.getColor(R.color.color_009b92))
                        holder.infoText.setTextColor(context.getColor(R.color.color_009b92))
                    }
                    1 -> {
                       show(holder.kcalIcon)
                       updateNutritionVisibility(data.servingCount, holder)
                       holder.kcalIcon.setImageResource(R.drawable.bg_icon_calories_more)
                       holder.background.setSolidColor(context.getColor(R.color.color_ffb685))
                       holder.infoText.setTextColor(context.getColor(R.color.color_ffb685))
                    }
                }

                // no divider when the next row is a header
                val d = position + 1
                // With carbs values [1, 1, 0, 1], position 1 hides its divider because position 2
                // is a header. Position 3 is last, so d equals list.size and the divider stays
                // visible.
                if (list.size > d && list[d].carbs == 0) {

                    hide(holder.lineView)
                } else {

                    show(holder.lineView)
                }

            }

            is NutritionItemHolder -> {
                holder.titleText.text = data.name
                holder.subtitleText.text = data.code
                data.protein.takeIf { it != 0 }?.let { holder.iconView.setImageResource(it) }
                // Only the final row of the whole list hides this divider; feed-detail rows keep
                // theirs at the end.
                if (list.size - 1 == position) {
                    hide(holder.dividerView)
                } else {
                    show(holder.dividerView)
                }
            }
        }
    }

    /**
     * A viewType of 0 gets the header layout, 1 gets the feed detail layout, and every other value
     * gets the nutrition layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> HeaderHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_item_nutrition_header, parent, false))
            1 -> NutritionHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_item_feed_detail, parent, false))
            else -> NutritionItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_item_nutrition, parent, false))
        }
    }




    companion object {
        /**
         * State 0 shows the prompt and its background, and any other value hides both.
         */
        fun updateNutritionVisibility(state: Int, currentHolder: NutritionHolder) {
            if (state == 0) {
                show(currentHolder.background)
                show(currentHolder.infoText)
            } else {
                hide(currentHolder.background)
                hide(currentHolder.infoText)
            }
        }
    }
}
