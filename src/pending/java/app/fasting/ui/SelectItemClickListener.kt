/*
 * Handles a tap on a column of ProgressAdapter. It logs an analytics event, then either clears the
 * selection when the tapped column is already selected, or moves the selection here. When moving,
 * it collapses the remembered selectedHolder in place, or asks the adapter to rebind the old
 * position when no holder is remembered. The new column expands, and becomes selectedHolder, only
 * when the count captured at bind time is above zero.
 */
package app.fasting.ui

import android.view.View
import app.analytics.AnalyticsHelper
import app.model.HungerDayRecord
import kotlin.jvm.internal.Ref

class SelectItemClickListener(
    val holder: ProgressAdapter.ProgressHolder,
    val position: Int,
    val adapter: ProgressAdapter,
    val expandFlag: Ref.IntRef,
    val item: HungerDayRecord
) : View.OnClickListener {
    override fun onClick(view: View) {
        AnalyticsHelper.logEvent(holder.itemView.context, AnalyticsHelper.AnalyticsEvent.CHART_ITEM_CLICK)
        val prevPos = this.adapter.selectedPosition
        val indicator = holder.indicator
        val valueText = holder.labelText
        val background = holder.highlight

        // A second tap on the selected column clears the selection and hides its highlight, label
        // and indicator.
        if (this.position == prevPos) {
            this.adapter.selectedPosition = -1
            background.visibility = View.INVISIBLE
            valueText.visibility = View.INVISIBLE
            indicator.visibility = View.INVISIBLE
        } else {
            this.adapter.selectedPosition = this.position
            // The previous holder's views are hidden directly. The elvis branch runs only when no
            // holder is remembered.
            this.adapter.selectedHolder?.apply {
                this.highlight.visibility = View.INVISIBLE
                this.labelText.visibility = View.INVISIBLE
                this.itemView.translationZ = 0f
                this.indicator.visibility = View.INVISIBLE
            } ?: adapter.notifyItemChanged(prevPos)

            // expandFlag holds the count after today's substitution, so a day with zero count is
            // selected but not expanded.
            if (this.expandFlag.element > 0) {
                this.adapter.bindLabel(this.item, holder)
                background.visibility = View.VISIBLE
                valueText.visibility = View.VISIBLE
                holder.itemView.translationZ = 1f
                indicator.visibility = View.VISIBLE
                this.adapter.selectedHolder = holder
            }
        }
    }
}
