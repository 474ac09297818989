package priritix.zero.fastingtracker.weightloss.views

import android.app.Activity

/** The recipe row's footer ("more") click: runs the card's more callback. */
class ReminderRepository(val activity: Activity, val cardView: ProcessingRecipeCardView) : () -> Unit {
    override fun invoke() {
        cardView.onMoreClickCallback?.invoke()
    }
}
