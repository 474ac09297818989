package app.binding

import android.view.View
import com.google.android.material.card.MaterialCardView
import priritix.zero.fastingtracker.weightloss.R

/** Looks up the Me tab's premium card's plain card (app.mine.GoPremiumCard). */
class PremiumCardViewFinder(private val view: View, private val kind: Int) : () -> MaterialCardView {
    override fun invoke(): MaterialCardView = view.findViewById(R.id.premium_card)
}
