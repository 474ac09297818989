/*
 * Holds the views of one challenge card, found once by findViewById when the holder is built,
 * together with the click listener supplied by ChallengeNewActivity. A layout missing any of these
 * ids fails at construction, because each property is declared non-null.
 */
package challenge.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeNewActivity
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import com.google.android.material.card.MaterialCardView

class ChallengeNewViewHolder(itemView: View, val listener: ChallengeNewActivity.ChallengeClickListener) :
    RecyclerView.ViewHolder(itemView) {
    val cardView: MaterialCardView = itemView.findViewById(R.id.challenge_item_cardview)
    val iconView: ImageView = itemView.findViewById(R.id.challenge_item_icon)
    val checkIconView: ImageView = itemView.findViewById(R.id.challenge_item_check)
    val dayLabelView: TextView = itemView.findViewById(R.id.challenge_item_day_text)
    val valueLabelView: TextView = itemView.findViewById(R.id.challenge_item_value_text)
    val badgeView: ShapeTextView = itemView.findViewById(R.id.challenge_item_badge_text)
}
