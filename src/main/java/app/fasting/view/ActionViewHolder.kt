/*
 * Binds a plan-list row that shows a formatted recommendation title and, when its card is tapped,
 * asks the optional navigator to open the predefined plans.
 */
package app.fasting.view

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.text.Strings
import app.ui.listeners.FastingPlanNavigator
import app.ui2.isRtl
import priritix.zero.fastingtracker.weightloss.R

class ActionViewHolder(view: View, val toPlanListener: FastingPlanNavigator?) :
    PlanBaseHolder(view) {
    companion object {
        const val TYPE = 0
    }

    val cardView: CardView = view.findViewById(R.id.itemPlanCard)
    val textView: AppCompatTextView = view.findViewById(R.id.tvTitle)
    val imageView: ImageView = view.findViewById(R.id.iconHint)

    override fun bind(itemData: ItemData) {
        val numRecommendedPlans =
            itemView.context.getString(R.string.view_recommended_txt1, Strings.decode("", ""))
        textView.text = numRecommendedPlans
        cardView.setOnClickListener {
            toPlanListener?.openPreDefinedPlans(Strings.decode("", ""))
        }
        // The hint icon is mirrored with scaleX -1 under a right-to-left layout; both branches
        // assign scaleX so a recycled row never keeps an earlier flip.
        val isRtl: Boolean = itemView.context.isRtl()
        if (isRtl) {
            imageView.scaleX = -1f
        } else {
            imageView.scaleX = 1f
        }
    }
}
