package o4;

import priritix.zero.fastingtracker.weightloss.page.start.YGuideIntroActivity;

/** The intro's ad closed: the pages start sliding. */
public final class IntroAdCallback implements Runnable {
    public final YGuideIntroActivity activity;

    public IntroAdCallback(YGuideIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scheduleAutoSlide();
    }
}
