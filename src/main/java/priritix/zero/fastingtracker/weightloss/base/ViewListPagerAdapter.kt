/*
 * Each page is the list's own view: it is added on instantiate and removed on destroy. The view is
 * also the page key, which is why isViewFromObject compares by identity.
 */
package priritix.zero.fastingtracker.weightloss.base

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** Pages a ViewPager through the given views, one page each. */
class ViewListPagerAdapter(private val views: List<View>) : PagerAdapter() {
    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        // The view must have no parent yet, or addView throws.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
