package app.binding

import android.view.View
import priritix.zero.fastingtracker.weightloss.views.medal.MedalMarkTipsTextView
import priritix.zero.fastingtracker.weightloss.R

/** Looks up a view of the medal page's section item: kind 2 is its markTips. */
class MarkTipsFinder(val root: View, val kind: Int) : () -> MedalMarkTipsTextView {
    override fun invoke(): MedalMarkTipsTextView = root.findViewById(R.id.medal_item_mark_tips)
}
