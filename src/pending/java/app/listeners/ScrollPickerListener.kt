/*
 * Serves as both a scroll listener and a number-picker listener, casting target to the type each
 * callback expects. Scroll events with kind 0 drive exposure and widget checks on the processing
 * home fragment. Any other kind updates the learn screen's shadow and card exposure. Picker
 * changes always act on YGuideMealLastActivity, whatever the kind.
 */
package app.listeners

import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingHomeFragment
import priritix.zero.fastingtracker.weightloss.page.learn.LearnFragment
import priritix.zero.fastingtracker.weightloss.page.start.YGuideMealLastActivity
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView
import android.view.View

 class ScrollPickerListener(
     private val target: Any, private val kind: Int
 ) : NestedScrollView.d_2, NumberPickerView.e_2 {

     override fun f(view: NestedScrollView, scrollY: Int) {
         when(kind) {
             0 -> {
                 val fragment = target as ProcessingHomeFragment
                 // Presenter calls are skipped when planPresenter is null, and the height passed
                 // below falls back to 0 when scrollView is null.
                 fragment.planPresenter?.onScrolled(fragment.scrollView, scrollY)
                 fragment.planPresenter?.onViewVisible(fragment.scrollView)
                 fragment.trackInsightShown(fragment.scrollView)
                 fragment.updateWidgetExposure(scrollY, fragment.scrollView?.getHeight() ?: 0);
                 fragment.checkBannerExposure(scrollY, fragment.scrollView?.getHeight() ?: 0);


             }
             else -> {
                 val learnFragment = target as LearnFragment
                 // The shadow shows only once content has scrolled; for example, scrollY 0 hides
                 // it and 1 shows it.
                 learnFragment.shadowLazy.value.visibility = if (scrollY > 0) View.VISIBLE else View.GONE
                 learnFragment.cardOne.checkExposure()
                 learnFragment.cardTwo.checkExposure()
                 learnFragment.cardThree.checkExposure()
                 learnFragment.cardFour.checkExposure()
                 learnFragment.cardFive.checkExposure()
                 learnFragment.cardSix.checkExposure()
                 learnFragment.refreshState()
             }
         }
    }

     override fun e(oldVal: Int, newVal: Int) {
             // Only a step between 10 and 11, in either direction, flips periodPicker: 0 becomes 1
             // and any other value becomes 0. For example, 11 to 10 with value 0 sets 1, while 9
             // to 10 does nothing.
             if ((oldVal == 11 && newVal == 10) || (oldVal == 10 && newVal == 11)) {
                 val binding = target as YGuideMealLastActivity
              //选中的时间改变了
                 val tableObserver = binding.periodPicker()
                 tableObserver.value = if(tableObserver.value==0) 1 else 0

             }
    }
}
