package com.zaldadex.insight.ui.detail;

import android.view.animation.Animation;

/** End of the slide guide's right swipe: the pager goes back one article, and message 0 (slide left) follows after 2 s. */
public final class SlideRightEndListener implements Animation.AnimationListener {
    public final AnimationHandler handler;

    public SlideRightEndListener(AnimationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (handler.host.viewPager.getCurrentItem() > 0) {
            handler.host.viewPager.setCurrentItem(handler.host.viewPager.getCurrentItem() - 1);
        }
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
