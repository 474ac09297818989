package app.binding

import android.view.View
import android.widget.TextView
import priritix.zero.fastingtracker.weightloss.R

/** Looks up the Me tab's premium card's hint (app.mine.GoPremiumCard). */
class HintViewFinder(private val view: View, private val kind: Int) : () -> TextView {
    override fun invoke(): TextView = view.findViewById(R.id.hint_text)
}
