package app.galnevel

import android.view.View
import challenge.ui.ChallengeDurationsItem
import priritix.zero.fastingtracker.weightloss.R

/** Views of a challenge view (kind 1: the durations header's left decoration). */
class ViewProvider(
    private val item: ChallengeDurationsItem,
    private val kind: Int,
) : () -> View {
    override fun invoke(): View = when (kind) {
        1 -> item.headerView.findViewById(R.id.left_decor_view)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
