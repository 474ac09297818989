package o4;

import priritix.zero.fastingtracker.weightloss.page.start.YGuideIntroActivity;

/** The sign-in sheet's sign-in answer: the Y intro starts a sign-in. */
public final class SyncDialogListener implements Runnable {
    public final YGuideIntroActivity activity;

    public SyncDialogListener(YGuideIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.introHelper != null) {
            activity.introHelper.login();
        }
    }
}
