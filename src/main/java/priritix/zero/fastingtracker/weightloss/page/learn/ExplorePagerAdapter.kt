/*
 * Pages the explore header carousel through a finite list of header types that is repeated many
 * times, so the pager appears to loop.
 */
package priritix.zero.fastingtracker.weightloss.page.learn

import app.ui.article.ArticleHeaderFragment
import app.ui.article.PlanBannerFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.util.ArrayList

class ExplorePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, 1) {
    val items = ArrayList<ExploreHeader.Type>()
    val loopFactor = 10000

    override fun getItem(i: Int): Fragment {
        return if (items.isNotEmpty()) {
            // Positions wrap with the modulo: with 3 types getCount is 30000 and position 7 maps
            // to index 1. The empty branch is only a fallback, because getCount returns 0 when
            // there are no items.
            val realPosition = i % items.size
            when (items[realPosition]) {
                ExploreHeader.Type.TYPE_PLAN -> PlanBannerFragment()
                ExploreHeader.Type.TYPE_EXPLORE_IMG -> LearnImageHost()
                ExploreHeader.Type.TYPE_ARTICLE -> ArticleHeaderFragment()
            }
        } else Fragment()
    }

    override fun getCount() = if (items.isNotEmpty()) items.size * loopFactor else 0
}
