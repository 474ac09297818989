package dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView

/**
 * The foods picked on the search page ([logIds], the ids of their logs). Gap of the first commit,
 * written from its caller (JalriBexSearchActivity drops a deleted log and refreshes it).
 */
class SelectedFoodDialog(context: Context, val logIds: ArrayList<Long>) : Dialog(context) {
    private val countView = TextView(context)

    init {
        setContentView(countView)
        refresh()
    }

    /** Shows the current count of picked foods. */
    fun refresh() {
        countView.text = logIds.size.toString()
    }
}
