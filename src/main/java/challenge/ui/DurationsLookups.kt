package challenge.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui2.isRtl
import priritix.zero.fastingtracker.weightloss.R

/** Whether the durations view lays out right to left (kind 1). */
class FavoritesAdapter(
    private val item: ChallengeDurationsItem,
    private val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean = item.activity.isRtl()
}

/** The durations view's row of weeks (kind 0). */
class MealDeletionAdapter(
    private val item: ChallengeDurationsItem,
    private val kind: Int,
) : () -> RecyclerView {
    override fun invoke(): RecyclerView = RecyclerView(item.activity)
}
