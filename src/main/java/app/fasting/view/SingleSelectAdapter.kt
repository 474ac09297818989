/*
 * Shows a list of option chips with at most one selected, tracked by selectedIndex. Tapping a row
 * reports its current index and item to clickListener. The adapter does not change the selection
 * itself; callers do that with selectItem. Rows whose title equals, ignoring case, the string from
 * Strings.decode are shown as icons instead of text. When hideBlankTitles is set, those rows take
 * their selected state from selectedOverride, and colorEnabled changes only their tint.
 */
package app.fasting.view

import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.text.Strings
import app.ui2.setClickHandler
import priritix.zero.fastingtracker.weightloss.R

/**
 * Adapter for a list of options of which one item is selected at a time.
 */
class SingleSelectAdapter<T> @JvmOverloads constructor(
    val items: List<T>,
    val titleProvider: (T) -> String,
    val clickListener: OnItemClickListener<T>,
    var selectedIndex: Int,
    val filledIcon: Boolean = false,
    val hideBlankTitles: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gives the selected state for rows with the special title when hideBlankTitles is true. Such
     * rows then ignore selectedIndex.
     */
    @JvmField
    var selectedOverride = false

    @JvmField
    var colorEnabled = false

    interface OnItemClickListener<T> {
        fun onItemClick(index: Int, item: T)
    }

    /**
     * Selects the first occurrence of item and refreshes only the old and new rows. For example,
     * going from index 2 to the item at 5 refreshes rows 2 and 5. An item not in the list clears
     * the selection to -1 and refreshes the old row. clickListener is not called.
     */
    fun selectItem(item: T) {
        val index = items.indexOf(item)
        if (index >= 0) {
            val oldIndex = selectedIndex
            selectedIndex = index
            if (oldIndex >= 0) {
                notifyItemChanged(oldIndex)
            }
            notifyItemChanged(selectedIndex)
        } else if (selectedIndex >= 0) {
            val oldIndex = selectedIndex
            selectedIndex = -1
            notifyItemChanged(oldIndex)
        }
    }

    /**
     * Only rows with the special title are refreshed, since colorEnabled affects nothing else in
     * bind.
     */
    fun setColorEnabled(enabled: Boolean) {
        colorEnabled = enabled
        items.forEachIndexed { index, item ->
            if (titleProvider(item).equals(Strings.decode("", ""), ignoreCase = true)) {
                notifyItemChanged(index)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_inflation_button_container, parent, false)
        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val optionHolder = holder as OptionViewHolder
        val item = items[position]
        val label = titleProvider(item)
        val isSelected =
            if (hideBlankTitles && label.equals(Strings.decode("", ""), ignoreCase = true)) selectedOverride else position == selectedIndex
        // The position is read when the click happens rather than when the row is bound, so a row
        // that has moved reports its current index. Rows no longer bound give NO_POSITION and are
        // ignored.
        val onClick: () -> Unit = {
            val index = optionHolder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(index, items[index])
            }
        }
        optionHolder.bind(
            label,
            isSelected,
            colorEnabled,
            filledIcon,
            onClick
        )
    }

    /**
     * Draws one option either as an icon row or as a text chip, depending on its title.
     */
    class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(R.id.buttonLabel)
        val iconImage: AppCompatImageView = itemView.findViewById(R.id.buttonIcon)
        val subtitleText: TextView = itemView.findViewById(R.id.buttonText)
        val dotView: View = itemView.findViewById(R.id.pinnedIcon)

        fun bind(
            title: String,
            isSelected: Boolean,
            colorEnabled: Boolean,
            filledIcon: Boolean,
            onClick: () -> Unit
        ) {
            val isIconOption = title.equals(Strings.decode("", ""), ignoreCase = true)
            val bgResId =
                if (filledIcon) R.drawable.square_filled_button_background else R.drawable.empty_square_button_background
            val bg = ContextCompat.getDrawable(dotView.context, bgResId)
            if (isIconOption) {
                titleText.visibility = View.GONE
                dotView.visibility = View.VISIBLE
                val theme = itemView.context.theme
                val noMealColor = ContextCompat.getColor(itemView.context, R.color.grey_black)
                val typedValue = TypedValue()
                // With colorEnabled, the subtitle and icon use grey_black. Otherwise they use the
                // theme's colorOnSurface.
                theme.resolveAttribute(com.google.android.material.R.attr.colorOnSurface, typedValue, true)
                val onSurface = typedValue.data
                val mealsColor = if (colorEnabled) noMealColor else onSurface
                subtitleText.setTextColor(mealsColor)
                iconImage.setColorFilter(mealsColor)
                dotView.background = bg
            } else {
                titleText.visibility = View.VISIBLE
                dotView.visibility = View.GONE
                titleText.text = title
                titleText.background = bg
                titleText.setSelected(isSelected)
                // The minimum width is measured with the medium font plus horizontal padding. This
                // keeps the chip the same width when its typeface switches between medium and
                // regular on selection.
                titleText.setMinWidth(
                    (Paint(titleText.paint).apply {
                        typeface = Typeface.create(itemView.context.getString(R.string.font_family_medium),
                            Typeface.NORMAL)
                    }.measureText(title) + titleText.paddingStart + titleText.paddingEnd).toInt())
                titleText.setTypeface(Typeface.create(
                    if (isSelected) itemView.context.getString(R.string.font_family_medium) else itemView.context.getString(
                        R.string.font_family_regular), Typeface.NORMAL))
            }
            // The click handler goes on the whole item view and is replaced on every bind.
            itemView.setClickHandler { onClick() }
        }
    }
}
