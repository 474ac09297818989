/*
 * Has two unrelated roles, chosen by which interface is called. As a scroll listener it toggles a
 * view and reports card exposure on a processing fragment. As a future resolver it schedules work
 * that is handed the completer. owner and target have different types in each role, so an instance
 * only suits one of them.
 */
package app.listeners

import android.view.View
import androidx.core.widget.NestedScrollView
import app.ui2.ViewUtils
import androidx.concurrent.futures.CallbackToFutureAdapter
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2
import java.util.concurrent.atomic.AtomicReference

class ScrollFlashListener(
    @JvmField val owner: Any,
    @JvmField val target: Any
) : NestedScrollView.OnScrollChangeListener, CallbackToFutureAdapter.Resolver<Any> {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val fragment = owner as FastingProcessingFragment2
        val maxScroll = scrollY.toFloat()
        val targetView = target as View

        // The view appears once scrollY reaches the fragment's bottomInset; for example, an inset
        // of 200 and a scrollY of 250 show it. Below that it becomes INVISIBLE, keeping its layout
        // space, while noteText is only ever shown here.
        if (maxScroll >= fragment.bottomInset) {
            ViewUtils.show(targetView)
            ViewUtils.show(fragment.noteText)
        } else {
            targetView.visibility = View.INVISIBLE
        }

        // Exposure tracking runs on every scroll change, whatever the visibility outcome.
        fragment.cardTracker?.onScrolled(fragment.scrollContainer, scrollY)
        fragment.cardTracker?.onViewVisible(fragment.scrollContainer)
        fragment.insightCard.reportExposure(fragment.scrollContainer)
        fragment.recipeCardField.trackVisibleRecipeViews(fragment.scrollContainer)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        val notifyFuture = owner as app.camera.J_2.g_2
        H.a_2.d().execute(app.camera.O_2(
            notifyFuture,
            target as AtomicReference<*>,
            completer,
            0
        ))
        // The returned string is used as the future's debug label.
        return "OnScreenFlashStart"
    }
}
