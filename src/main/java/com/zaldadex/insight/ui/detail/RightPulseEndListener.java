/*
 * Ends each right tap pulse: turns the sample pager forward a page when the first article has over
 * two pages, then posts code 4 two seconds later, so the left pulse follows and the cycle repeats.
 */
package com.zaldadex.insight.ui.detail;

import android.view.animation.Animation;

public final class RightPulseEndListener implements Animation.AnimationListener {

    public final AnimationHandler handler;

    public RightPulseEndListener(AnimationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (handler.host.articles.size() > 0 && handler.host.articles.get(0).pages.size() > 2) {
            handler.host.adapter.turnPage(true);
        }
        handler.sendEmptyMessageDelayed(4, 2000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
