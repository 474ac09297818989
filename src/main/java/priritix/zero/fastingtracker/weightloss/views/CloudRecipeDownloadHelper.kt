package priritix.zero.fastingtracker.weightloss.views

import android.app.Activity
import android.view.View

/** Click on the recipe card's title arrow: opens more recipes through the card's more callback. */
class CloudRecipeDownloadHelper(val activity: Activity, val cardView: ProcessingRecipeCardView) : View.OnClickListener {
    override fun onClick(view: View?) {
        cardView.onMoreClickCallback?.invoke()
    }
}
