package cards

import android.view.View
import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment

/** Scroll of the fasting processing page: checks which cards ([tipsContainer] and the others) came into view. */
class PageScrollListener(private val tipsContainer: View, private val fragment: FastingProcessingFragment) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.checkTipsVisible(scrollY, v.height)
        fragment.trackTipsImpression(v)
        fragment.trackProgressImpression(scrollY, v.height)
    }
}
