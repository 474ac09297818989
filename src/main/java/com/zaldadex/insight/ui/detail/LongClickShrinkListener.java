package com.zaldadex.insight.ui.detail;

import android.view.animation.Animation;

/** End of the long-press guide's press (the icon shrunk): message 6 lets it go after 1 s. */
public final class LongClickShrinkListener implements Animation.AnimationListener {
    public final AnimationHandler handler;

    public LongClickShrinkListener(AnimationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        handler.sendEmptyMessageDelayed(6, 1000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
