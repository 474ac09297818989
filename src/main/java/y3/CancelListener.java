package y3;

import priritix.zero.fastingtracker.weightloss.page.start.SplashActivity;

/** Closing the low-storage warning closes the app's start too. */
public final class CancelListener implements Runnable {
    public final SplashActivity activity;

    public CancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
