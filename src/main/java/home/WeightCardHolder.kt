package home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The home page's weight card: the trend arrow and the change since the start weight. */
class WeightCardHolder(view: View) : RecyclerView.ViewHolder(view) {
    val trendIcon: ImageView = view.findViewById(priritix.zero.fastingtracker.weightloss.R.id.iv_weight_trend)
    val weightChangeText: TextView = view.findViewById(priritix.zero.fastingtracker.weightloss.R.id.tv_weight_change)

    /** No weight is logged yet. */
    var isEmpty: Boolean = true
}
