/*
 * Binds food detail rows into a RecyclerView from a private list of NutrientItem, using one layout
 * for every row. For each row, onBindViewHolder sets the title texts first. The item's kind then
 * picks the icon, the tint colours and whether the prompt and its background show, and for kinds
 * -1 and 1 the item's state decides that visibility. The last row swaps its divider for a "more"
 * entry unless hr is true. Taps on the background, top area and "more" views all go to bs, if set,
 * with the bound position and item.
 */
package app.galnevel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.food.coroutines.FoodCategory
import app.model.ThemeType
import app.ui2.hide
import app.ui2.setClickHandler
import app.ui2.show
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView

/**
 * isLightTheme only chooses the background alpha: 0.05 for LIGHT, 0.1 for any other value.
 */
class FoodListAdapter(val isLightTheme: ThemeType) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val list = ArrayList<NutrientItem>()
    var bs: GalneVelDetailsActivity.FoodItemListener? = null

    var hr = false

    override fun getItemCount(): Int = list.size

    inner class FoodViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val titleText: TextView = itemView.findViewById(R.id.titleText)
        val iconView: ImageView = itemView.findViewById(R.id.icon)
        val kcalIcon: AppCompatImageView = itemView.findViewById(R.id.iv_kcal_extra_eat)

        val topView: View = itemView.findViewById(R.id.v_top)
        val background: ShapeTextView = itemView.findViewById(R.id.tv_background)

        val valueText: TextView = itemView.findViewById(R.id.subtitleText)
        val lineView: View = itemView.findViewById(R.id.v_divider)
        val moreText: View = itemView.findViewById(R.id.tv_more)
        val moreIcon: View = itemView.findViewById(R.id.iv_more)
        val infoText: TextView = itemView.findViewById(R.id.tv_prompt)

        /**
         * State 0 shows the prompt text and its background, and any other value hides both; only
         * kinds -1 and 1 call this, with the item's state.
         */
        fun applyInfoState(state: Int) {
            val currentText = infoText
            val background = background
            if (state == 0) {
                show(background)
                show(currentText)
            } else {
                hide(background)
                hide(currentText)
            }
        }
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as FoodViewHolder
        val data = list[position]
        val context = holder.rootView.context
        // Custom-category rows of kind 0 show two fixed strings instead of the item's own title
        // and subtitle.
        if (data.category == FoodCategory.CUSTOM &&
            data.kind == 0){
            holder.titleText.text = holder.titleText.context.getString(R.string.inner_find_swc)
            holder.valueText.text = holder.valueText.context.getString(R.string.find_swc)

        }else{
            holder.titleText.text = data.title
            holder.valueText.text = data.subtitle
        }

        holder.infoText.text = data.value
        // A viewType of 0 leaves the icon untouched, so a recycled holder keeps the image of the
        // row it showed before.
        data.viewType.takeIf { it != 0 }?.let { holder.iconView.setImageResource(it) }
        // This reads the item's own subtitle even when fixed strings were shown; kinds -1, 0 and 1
        // set the icon's visibility again below, so this check decides only for other kinds.
        if (data.subtitle.isEmpty()) {
            hide(holder.kcalIcon)
        } else {
            show(holder.kcalIcon)
        }
        if (isLightTheme == ThemeType.LIGHT) {
            holder.background.alpha = 0.05F
        } else {
            holder.background.alpha = 0.1F
        }
        // A kind outside -1, 0 and 1 changes none of the colours or visibility, so the holder
        // keeps whatever its last bind set.
        when (data.kind) {
            -1 -> {
                show(holder.kcalIcon)
                holder.applyInfoState(data.state)
                holder.kcalIcon.setImageResource(R.drawable.bg_icon_calories_less)
                holder.background.setSolidColor(context.getColor(R.color.color_ff99a4))
                holder.infoText.setTextColor(context.getColor(R.color.color_ff99a4))
            }

            // Kind 0 ends with the prompt, its background and the calorie icon all hidden; the
            // colour is still applied to the hidden views.
            0 -> {

                if (hr) hide(holder.kcalIcon) else show(holder.kcalIcon)

                hide(holder.background)
                hide(holder.infoText)
                hide(holder.kcalIcon)
                holder.background.setSolidColor(context.getColor(R.color.color_009b92))
                holder.infoText.setTextColor(context.getColor(R.color.color_009b92))
            }
            1 -> {
                show(holder.kcalIcon)
                holder.applyInfoState(data.state)
                holder.kcalIcon.setImageResource(R.drawable.bg_icon_calories_more)
                holder.background.setSolidColor(context.getColor(R.color.color_ffb685))
                holder.infoText.setTextColor(context.getColor(R.color.color_ffb685))

            }
        }


        // the "more" entry is shown only on the last row
        if (list.size - 1 == position && !hr) {
            hide(holder.lineView)
            show(holder.moreText)
            show(holder.moreIcon)
        } else {
            // All three views are reset here because a recycled holder may have been the last row
            // in an earlier bind; with 5 items, only position 4 reaches the branch above, and only
            // while hr is false.
            show(holder.lineView)
            hide(holder.moreText)
            hide(holder.moreIcon)
        }

        // Each handler captures this bind's position, so the listener gets the index the row had
        // when it was last bound.
        setClickHandler(holder.background) {
            bs?.onItemClick(position, data)
        }
        setClickHandler(holder.topView) {
            bs?.onItemClick(position, data)
        }
        setClickHandler(holder.moreText) {
            bs?.onItemClick(position, data)
        }
        setClickHandler(holder.moreIcon) {
            bs?.onItemClick(position, data)
        }
    }

    /**
     * Every view type gets the same feed detail layout, since getItemViewType is not overridden.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FoodViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_item_feed_detail,
                parent,
                false
            )
        )
    }



}
