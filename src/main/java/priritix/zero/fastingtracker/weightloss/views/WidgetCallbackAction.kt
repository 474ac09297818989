package priritix.zero.fastingtracker.weightloss.views

import androidx.recyclerview.widget.RecyclerView

/** Scroll listener of the recipe row: reports the recipe cards that scrolled into view. */
class WidgetCallbackAction(private val cardView: ProcessingRecipeCardView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        cardView.trackVisibleRecipeViews(cardView.parentScrollView)
    }
}
