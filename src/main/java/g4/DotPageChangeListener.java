/*
 * Copies the pager's scroll position and fraction into DotsIndicator and redraws it on every
 * scroll step, so its selection slides between dots; selection and scroll-state callbacks do
 * nothing.
 */
package g4;

import androidx.viewpager.widget.ViewPager;

import priritix.zero.fastingtracker.weightloss.views.DotsIndicator;

// Moves DotsIndicator's selection with the pager as it scrolls.
public final class DotPageChangeListener implements ViewPager.OnPageChangeListener {
    public final DotsIndicator indicator;

    public DotPageChangeListener(DotsIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Position is the page on the left, so an offset of 0.5 means halfway to position + 1.
        this.indicator.selectedPosition = position;
        this.indicator.positionOffset = positionOffset;
        this.indicator.invalidate();
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
