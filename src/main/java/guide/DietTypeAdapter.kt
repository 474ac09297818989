/*
 * Shows diet-style cards in a RecyclerView and keeps at most one of them selected. Each StepRecord
 * supplies a title resource, an optional subtitle resource, an icon loaded through Glide, and a
 * done flag that holds the selection state. A tap flips done, clears any other selection,
 * refreshes views through the SELECTION_PAYLOAD partial bind and reports the tapped item to the
 * listener. Full binds also size the icon per diet type and set margins that treat the items as
 * rows of two.
 */
package guide

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.page.start.YGuideDietTypeActivity
import com.bumptech.glide.Glide
import diet.DietType
import utils.DimenUtils
import strings.Strings
import app.ui2.ActivityUtils2
import app.ui2.setClickHandler
import app.ui2.setRoundedOutline
import guide.StepRecord as DietTypeItem

/**
 * 饮食风格选择器适配器
 */
class DietTypeAdapter(val context: Context) : RecyclerView.Adapter<DietTypeAdapter.ViewHolder>() {

    /**
     * Backing list; position i in the RecyclerView maps straight to items[i], and the done flags
     * on these records are the only selection state.
     */
    val items = ArrayList<DietTypeItem>()

    /**
     * Told after every tap, with the tapped item, once the done flags have been updated.
     */
    var listener: YGuideDietTypeActivity.SelectionListener? = null

    /**
     * Upper bound in pixels applied to each inflated card's height in onCreateViewHolder.
     */
    val itemMaxHeight = context.resources.getDimension(2131100183).toInt()

    /**
     * Computed once per adapter on first use and reused by every ViewHolder to mirror the icon.
     */
    val isMirrored: Lazy<Boolean> = lazy {
        ActivityUtils2.isRtl(this.context)
    }

    /**
     * Top margin of the first row and bottom margin of the last row; when null, bind falls back to
     * a dimension resource.
     */
    var bottomGap: Int? = null

    /**
     * Builds a fresh list on every read, so callers can change done flags while looping over it.
     */
    val selectedItems: ArrayList<DietTypeItem>
        get() = items.filterTo(ArrayList()) { it.done }

    /**
     * Walks a snapshot of the selected items, so clearing done does not disturb the iteration;
     * each view gets only a selection-state refresh, not a full rebind.
     */
    fun clearSelection() {
        for (item in selectedItems) {
            item.done = false
            notifyItemChanged(items.indexOf(item), SELECTION_PAYLOAD)
        }
    }

    // ===== ViewHolder =====

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        val titleView: TextView = view.findViewById(2131233050)
        val subtitleView: TextView = view.findViewById(2131234364)
        val iconView: ImageView = view.findViewById(2131232137)

        /**
         * A scaleX of -1 flips the icon horizontally for right-to-left layouts.
         */
        init {
            // 语言镜像翻转
            this.iconView.setScaleX(if (this@DietTypeAdapter.isMirrored.value) -1.0f else 1.0f)
        }
    }

    // ===== RecyclerView生命周期 =====

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val rootView = inflater.inflate(2131427775, parent, false)

        // 高度不超过上限
        val params = rootView.layoutParams
        // coerceAtMost only lowers positive heights; MATCH_PARENT (-1) or WRAP_CONTENT (-2) from
        // the layout is less than the cap and stays unchanged.
        params.height = (rootView.layoutParams.height).coerceAtMost(this.itemMaxHeight)

        // 圆角
        val cornerRadius = parent.context.resources.getDimension(2131100200).toInt()
        rootView.setRoundedOutline(cornerRadius)

        return ViewHolder(rootView)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Full bind. Recycled holders keep earlier layout params, so every branch below sets all of
     * its values again rather than only the ones that differ from the default.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.view

        view.setBackgroundResource(2131165622)

        // 文本
        var title = view.context.getString(item.step)
        // Stays empty when the item has no subtitle resource, so a recycled view never shows the
        // previous item's subtitle.
        var subtitle = ""

        // 文案修订
        if (ActivityUtils2.isRtl(view.context)) {
            // For right-to-left layouts, these three title resources are replaced by decoded
            // strings instead of the resource text.
            when (item.step) {
                2131822008 -> title = Strings.decode("", "")
                2131821543 -> title = Strings.decode("", "")
                2131821548 -> title = Strings.decode("", "")
            }
        }

        holder.titleView.setText(title)

        item.startValue?.let { subtitle = view.context.getString(it) }

        holder.subtitleView.setText(subtitle)

        // 图标比例调整
        val iconView = holder.iconView
        val defaultRatio = 0.5f

        // Icon size as a fraction of the card. Five diet types use 0.4 with no margins, TWELFTH
        // uses 0.3 plus end and bottom margins, and every other type uses 0.5.
        when (item.step) {
            DietType.EIGHTH.titleRes,
            DietType.SEVENTH.titleRes,
            DietType.ELEVENTH.titleRes,
            DietType.THIRTEENTH.titleRes,
            DietType.NINTH.titleRes -> {
                val lp1 = iconView.layoutParams as? ConstraintLayout.LayoutParams
                lp1?.matchConstraintPercentWidth = 0.4f

                val lp2 = iconView.layoutParams as? ConstraintLayout.LayoutParams
                lp2?.matchConstraintPercentHeight = 0.4f

                val lp3 = iconView.layoutParams as? ConstraintLayout.LayoutParams
                lp3?.bottomMargin = 0

                val lp4 = iconView.layoutParams as? ConstraintLayout.LayoutParams
                lp4?.marginEnd = 0
            }

            DietType.TWELFTH.titleRes -> {
                val lp1 = iconView.layoutParams as? ConstraintLayout.LayoutParams
                lp1?.matchConstraintPercentWidth = 0.3f

                val lp2 = iconView.layoutParams as? ConstraintLayout.LayoutParams
                lp2?.matchConstraintPercentHeight = 0.3f

                val lp3 = iconView.layoutParams as? ConstraintLayout.LayoutParams
                lp3?.bottomMargin = this.context.resources.getDimension(2131100164).toInt()

                val lp4 = iconView.layoutParams as? ConstraintLayout.LayoutParams
                lp4?.marginEnd = this.context.resources.getDimension(2131100164).toInt()
            }

            else -> {
                val lp1 = iconView.layoutParams as? ConstraintLayout.LayoutParams
                lp1?.matchConstraintPercentWidth = defaultRatio

                val lp2 = iconView.layoutParams as? ConstraintLayout.LayoutParams
                lp2?.matchConstraintPercentHeight = defaultRatio

                val lp3 = iconView.layoutParams as? ConstraintLayout.LayoutParams
                lp3?.bottomMargin = 0

                val lp4 = iconView.layoutParams as? ConstraintLayout.LayoutParams
                lp4?.marginEnd = 0
            }
        }

        // 图标
        val iconRes = item.endValue

        // endValue is handed to Glide as the image to load into the icon view.
        val iconContext = iconView.context
        val glideRequest = Glide.with(iconContext)
        val loadRequest = glideRequest.load(iconRes)
        loadRequest.into(iconView)

        iconView.setVisibility(View.VISIBLE)

        // 圆角
        view.post {
            // Runs through view.post, so the outline is applied after the current bind finishes
            // rather than inside it.
            holder.view.setRoundedOutline(
                this.context.resources.getDimension(2131100200).toInt()
            )
        }

        // 选中态
        view.setSelected(item.done)

        // 间距控制
        val gap = this.bottomGap ?: DimenUtils.getDimension(view, 2131100276).toInt()

        // Index of the first item in the last row of two. With 6 items, size is even and lastIndex
        // is 4, so positions 4 and 5 get last-row margins. With 5 items, lastIndex is 4 and it
        // equals size - 1, so only position 4 does.
        val lastIndex = if (items.size % 2 == 0) items.size - 2 else items.size - 1

        // Branches are checked in order, so with only 1 or 2 items, positions 0 and 1 take the
        // first-row margins and never the last-row ones.
        when (position) {
            0, 1 -> {
                // 第一行
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = gap
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 0
            }

            items.size - 1, lastIndex -> {
                // 最后一行
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                    DimenUtils.getDimension(view, 2131100164).toInt()
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = gap
            }

            else -> {
                // 中间行
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                    DimenUtils.getDimension(view, 2131100164).toInt()
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 0
            }
        }

        // 点击事件
        view.setClickHandler {
            // The click handler captures this item rather than the position, so it always acts on
            // the record bound here.
            val newState = !item.done
            item.done = newState
            view.setSelected(item.done)

            if (item.done) {
                // 单选
                val selectedItems = ArrayList<DietTypeItem>()
                for (itemW in items) {
                    if (itemW.done) {
                        selectedItems.add(itemW)
                    }
                }

                // When this tap makes a second selection, every selected item, including the
                // tapped one, is cleared and refreshed. The tapped item alone is then marked done
                // again, so at most one item stays selected.
                if (selectedItems.size > 1) {
                    for (selectedItem in selectedItems) {
                        selectedItem.done = false
                        notifyItemChanged(items.indexOf(selectedItem), SELECTION_PAYLOAD)
                    }
                    holder.view.setSelected(item.done)
                    item.done = true
                }
            }

            // The payload bind re-reads item.done, so the tapped view's selected state ends up
            // matching the model after the reset above.
            notifyItemChanged(holder.bindingAdapterPosition, SELECTION_PAYLOAD)
            // The listener receives the item whether the tap selected or deselected it; it can
            // read item.done to tell which.
            this@DietTypeAdapter.listener?.onSelectionChanged(item)
        }
    }

    /**
     * A bind that carries SELECTION_PAYLOAD only updates the selected state and skips text, icon
     * and margin work. Any other payload list falls through to the full bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains(SELECTION_PAYLOAD)) {
            val item = items[position]
            holder.view.setSelected(item.done)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    companion object {
        @JvmField
        val SELECTION_PAYLOAD: String = Strings.decode("", "")
    }
}
