package main;

import data.NotificationPermissionHelper;
import priritix.zero.fastingtracker.weightloss.page.MainActivity;
import priritix.zero.fastingtracker.weightloss.page.MainActivityPermissionCallback;

/** Deferred jobs of the main screen: 0 lays the screen out again, 5 asks for the notification permission. */
public final class MainRunnable implements Runnable {
    private final int kind;
    private final MainActivity activity;
    private final Object arg;

    public MainRunnable(int kind, MainActivity activity, Object arg) {
        this.kind = kind;
        this.activity = activity;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        switch (kind) {
            case 0:
                activity.getParentLayout().requestLayout();
                break;
            case 5:
                NotificationPermissionHelper.Companion.getInstance(activity)
                        .request(activity, true, MainActivityPermissionCallback.INSTANCE);
                break;
            default:
                break;
        }
    }
}
