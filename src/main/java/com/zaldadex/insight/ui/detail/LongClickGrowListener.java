package com.zaldadex.insight.ui.detail;

import android.view.animation.Animation;

/** End of the long-press guide's release (the icon back to full size): message 5 presses again after 2 s. */
public final class LongClickGrowListener implements Animation.AnimationListener {
    public final AnimationHandler handler;

    public LongClickGrowListener(AnimationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        handler.sendEmptyMessageDelayed(5, 2000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
