/*
 * Ends each left tap pulse on the intro guide: turns the sample pager back a page when the first
 * article has over two pages, then posts code 3 so the right arrow pulses two seconds later.
 */
package com.zaldadex.insight.ui.detail;

import android.view.animation.Animation;

public final class LeftPulseEndListener implements Animation.AnimationListener {

    public final AnimationHandler handler;

    public LeftPulseEndListener(AnimationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (handler.host.articles.size() > 0 && handler.host.articles.get(0).pages.size() > 2) {
            handler.host.adapter.turnPage(false);
        }
        handler.sendEmptyMessageDelayed(3, 2000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
