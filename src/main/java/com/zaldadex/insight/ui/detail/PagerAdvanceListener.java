/*
 * Ends each left slide demo: moves the pager one item forward while the current item is below the
 * article count, then posts code 1 two seconds later so the right slide runs next.
 */
package com.zaldadex.insight.ui.detail;

import android.view.animation.Animation;

public final class PagerAdvanceListener implements Animation.AnimationListener {

    public final AnimationHandler handler;

    public PagerAdvanceListener(AnimationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (handler.host.viewPager.getCurrentItem() < handler.host.articles.size()) {
            handler.host.viewPager.setCurrentItem(handler.host.viewPager.getCurrentItem() + 1);
        }
        handler.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
