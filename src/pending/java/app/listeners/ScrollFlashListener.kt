package app.listeners

import android.view.View
import androidx.core.widget.NestedScrollView
import app.ui.ViewUtils
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2
import java.util.concurrent.atomic.AtomicReference

class ScrollFlashListener(
    @JvmField val owner: Any,
    @JvmField val target: Any
) : NestedScrollView.d_2, a0.c_2.c_3 {
    override fun f(v: NestedScrollView, scrollY: Int) {
        val fragment = owner as FastingProcessingFragment2
        val maxScroll = scrollY.toFloat()
        val targetView = target as View

        if (maxScroll >= fragment.bottomInset) {
            ViewUtils.show(targetView)
            ViewUtils.show(fragment.noteText.value)
        } else {
            targetView.visibility = View.INVISIBLE
        }

        fragment.drinkReminder?.onScrolled(fragment.getScrollContainer(), scrollY)
        fragment.drinkReminder?.onViewVisible(fragment.getScrollContainer())
        fragment.getInsightCard().onViewVisible(fragment.getScrollContainer())
        fragment.getRecipeCard().trackVisibility(fragment.getScrollContainer())
    }

    override fun c(completer: a0.c_2.a_2): Any {
        val notifyFuture = owner as app.camera.J_2.g_2
        H.a_2.d().execute(app.camera.O_2(
            notifyFuture,
            target as AtomicReference<*>,
            completer,
            0
        ))
        return "OnScreenFlashStart"
    }
}
