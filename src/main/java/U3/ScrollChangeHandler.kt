package U3

import android.app.Activity
import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.R

/** The explore top-5 page's scroll: its top bar lifts above the content once the content is scrolled. */
class ScrollChangeHandler(private val activity: Activity) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val topBar = activity.findViewById<android.view.View>(R.id.view_task_runnable_0c49) ?: return
        topBar.elevation = if (scrollY > 0) 4 * activity.resources.displayMetrics.density else 0f
    }
}
