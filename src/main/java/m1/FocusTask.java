package m1;

import priritix.zero.fastingtracker.weightloss.page.start.SplashActivity;

/** Runs a while after the splash gained focus: goes on if the timer already ran out. */
public final class FocusTask implements Runnable {
    public final SplashActivity activity;
    public final int which;

    public FocusTask(SplashActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void run() {
        SplashActivity.proceed(activity, 1, 6);
    }
}
