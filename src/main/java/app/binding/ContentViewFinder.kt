package app.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import priritix.zero.fastingtracker.weightloss.R

/** Looks up the daily challenge card's content block view. */
class ContentViewFinder(private val view: View, private val kind: Int) : () -> ConstraintLayout {
    override fun invoke(): ConstraintLayout = view.findViewById(R.id.cl_daily_challenge_content)
}
