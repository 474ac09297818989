package app.ui.article

import android.view.View
import android.widget.ImageView
import priritix.zero.fastingtracker.weightloss.R

/** Looks up a view of the medal page's section item: kind 1 is its threeDefaultBgIv. */
class ArticleIconFinder(val root: View, val kind: Int) : () -> ImageView {
    override fun invoke(): ImageView = root.findViewById(R.id.medal_item_three_default_bg_iv)
}
