package app.ui.listeners

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import priritix.zero.fastingtracker.weightloss.R

/** Looks up the Me tab's premium card's tap area (app.mine.GoPremiumCard). */
class GoPremiumViewFinder(private val view: View, private val kind: Int) : () -> ConstraintLayout {
    override fun invoke(): ConstraintLayout = view.findViewById(R.id.go_premium_cl)
}
