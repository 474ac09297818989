/*
 * Unregisters on its first layout callback, then posts LayoutReadyRunnable so that it runs after
 * the current layout pass.
 */
package app.ui.callbacks

import android.view.ViewTreeObserver

/**
 * 列表布局完成后只回调一次
 */
internal class ScrollLayoutListener(
    private val fragment: DailyFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        fragment.getRecyclerView().viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.getRecyclerView().post(LayoutReadyRunnable(fragment, 0))
    }
}
