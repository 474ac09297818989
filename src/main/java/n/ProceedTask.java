package n;

import priritix.zero.fastingtracker.weightloss.page.start.SplashActivity;

/** The splash's timer: when it runs out the splash goes on (with the ad, if one loaded). */
public final class ProceedTask implements Runnable {
    public final SplashActivity activity;
    /** The number of the lambda this task was in the splash's code. */
    public final int which;

    public ProceedTask(SplashActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void run() {
        SplashActivity.proceed(activity, 0, 6);
    }
}
