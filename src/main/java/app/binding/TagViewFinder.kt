package app.binding

import android.view.View
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import priritix.zero.fastingtracker.weightloss.R

/** Looks up the daily challenge card's tag (badge) view. */
class TagViewFinder(private val view: View, private val kind: Int) : () -> ShapeTextView {
    override fun invoke(): ShapeTextView = view.findViewById(R.id.tv_daily_challenge_tag)
}
