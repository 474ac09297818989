package app.binding

import android.view.View
import android.widget.TextView
import priritix.zero.fastingtracker.weightloss.R

/** Looks up the daily challenge card's subtitle view. */
class SubtitleViewFinder(private val view: View, private val kind: Int) : () -> TextView {
    override fun invoke(): TextView = view.findViewById(R.id.tv_daily_challenge_subtitle)
}
