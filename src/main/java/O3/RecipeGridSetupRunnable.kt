package O3

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.page.learn.InsightTestActivity

/** Posted once a list is laid out; [kind] 0: the insight test page's article grid (two columns). */
class RecipeGridSetupRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as InsightTestActivity
                val list = activity.contentViewLazy.value as RecyclerView
                list.layoutManager = GridLayoutManager(activity, 2)
                list.adapter = activity.sectionAdapter
            }
        }
    }
}
