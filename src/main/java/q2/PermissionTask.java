package q2;

import priritix.zero.fastingtracker.weightloss.page.start.SplashActivity;

/** Runs after the user answered the notification permission: goes on if the timer already ran out. */
public final class PermissionTask implements Runnable {
    public final SplashActivity activity;
    public final int which;

    public PermissionTask(SplashActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void run() {
        SplashActivity.proceed(activity, 1, 6);
    }
}
