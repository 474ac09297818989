/*
 * Handles the full-screen ad shown during the intro. Shown and click callbacks do nothing. Closing
 * the ad releases the shared AdController instance, starts loading the next ad, and only then
 * schedules the intro pager's auto-slide, which initData holds back while the ad is displayed.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import d3.AdController;
import d3.FullScreenAd;

public final class YGuideIntroAdListener implements FullScreenAd.Listener {
    public final YGuideIntroActivity activity;

    public YGuideIntroAdListener(YGuideIntroActivity yGuideIntroActivity) {
        this.activity = yGuideIntroActivity;
    }

    @Override
    public final void onAdShown() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
        AdController.Companion adController = AdController.Companion;
        YGuideIntroActivity yGuideIntroActivity = this.activity;
        adController.getInstance(yGuideIntroActivity).release();
        adController.getInstance(yGuideIntroActivity).load(yGuideIntroActivity);
        YGuideIntroActivity.Companion companion = YGuideIntroActivity.Companion;
        yGuideIntroActivity.scheduleAutoSlide();
    }
}
