package dialog;

import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity;

/** What a page does once its full-screen ad closes; {@code kind} selects which. */
public final class ActivityCallback implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // the result page: leave it now (the ad has been shown)
                ((ResultActivity) target).exitScreen(false);
                return;
            default:
        }
    }
}
