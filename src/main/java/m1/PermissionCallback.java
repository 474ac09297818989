package m1;

import priritix.zero.fastingtracker.weightloss.page.start.SplashActivity;

/** Runs when the splash ad closed: goes on, without another ad. */
public final class PermissionCallback implements Runnable {
    public final SplashActivity activity;
    public final int which;

    public PermissionCallback(SplashActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void run() {
        SplashActivity.proceed(activity, 0, 0);
    }
}
