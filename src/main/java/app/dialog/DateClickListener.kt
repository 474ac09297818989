package app.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Selects the date at [position] of [adapter] when its card is clicked. */
class DateClickListener(
    val position: Int,
    val adapter: DateAdapter,
    val holder: RecyclerView.ViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.selectPosition(position)
    }
}
