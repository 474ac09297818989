package app.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import priritix.zero.fastingtracker.weightloss.R

/** Looks up the Me tab's premium card's discount layout (app.mine.GoPremiumCard). */
class DiscountLayoutViewFinder(private val view: View, private val kind: Int) : () -> ConstraintLayout {
    override fun invoke(): ConstraintLayout = view.findViewById(R.id.discount_layout)
}
