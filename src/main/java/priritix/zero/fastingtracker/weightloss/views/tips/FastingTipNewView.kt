package priritix.zero.fastingtracker.weightloss.views.tips

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import priritix.zero.fastingtracker.weightloss.R

/** The tips card of the new-style pages: a title that opens and closes the tip under it. */
class FastingTipNewView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val bodyView = TextView(context)
    private var expanded = false
    private var expandListener: ((Boolean) -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(bodyView)
        bodyView.visibility = View.GONE
        titleView.setOnClickListener {
            expanded = !expanded
            bodyView.visibility = if (expanded) View.VISIBLE else View.GONE
            expandListener?.invoke(expanded)
        }
    }

    fun bind(context: Context) {
        titleView.text = context.getString(R.string.processing_tips)
        bodyView.text = context.getString(R.string.change_fasting_time_tips)
    }

    /** Whether the tip is open; set it, then [refreshState] shows it so. */
    var isExpanded: Boolean
        get() = expanded
        set(value) { expanded = value }

    /** Shows the tip opened or closed as [isExpanded] says. */
    fun refreshState() {
        bodyView.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    /** [listener] hears whether the tip was opened (true) or closed. */
    fun setOnExpandListener(listener: (Boolean) -> Unit) {
        expandListener = listener
    }
}
