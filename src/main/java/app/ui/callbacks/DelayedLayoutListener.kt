/*
 * Removes itself on the first layout pass before posting, so each registration schedules
 * DelayedOpenRunnable only once, on the list's handler, after 400 ms.
 */
package app.ui.callbacks

import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity

/**
 * 列表布局完成后延迟 400ms 执行一次
 */
internal class DelayedLayoutListener(
    private val fragment: DailyFragment,
    private val activity: FragmentActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        fragment.getRecyclerView().viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.getRecyclerView().postDelayed(DelayedOpenRunnable(0, activity, fragment), 400L)
    }
}
