package app.ui.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R

/** A plan card of [PlanAdapter] (layout item_plan_card); its views are looked up on first use. */
class PlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /** The card. */
    val primaryView: Lazy<View> = lazy { view.findViewById<View>(R.id.card_view) }
    /** Plan name. */
    val secondaryView: Lazy<View> = lazy { view.findViewById<View>(R.id.plan_card_title) }
    /** Fasting window hint. */
    val thirdView: Lazy<View> = lazy { view.findViewById<View>(R.id.plan_card_fasting_hint) }
    /** Eating window hint. */
    val fourthView: Lazy<View> = lazy { view.findViewById<View>(R.id.plan_card_feeding_hint) }
    /** Icons of the two hint rows. */
    val fifthView: Lazy<View> = lazy { view.findViewById<View>(R.id.plan_card_row_icon1) }
    val sixthView: Lazy<View> = lazy { view.findViewById<View>(R.id.plan_card_row_icon2) }
    /** The two tags. */
    val seventhView: Lazy<View> = lazy { view.findViewById<View>(R.id.plan_card_tag1) }
    val eighthView: Lazy<View> = lazy { view.findViewById<View>(R.id.plan_card_tag2) }
    /** The plan's picture. */
    val ninthView: Lazy<View> = lazy { view.findViewById<View>(R.id.plan_card_icon) }
}
