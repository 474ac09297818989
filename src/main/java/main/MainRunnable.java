package main;

import data.NotificationPermissionHelper;
import event.PopupEvent;
import priritix.zero.fastingtracker.weightloss.page.MainActivity;
import priritix.zero.fastingtracker.weightloss.dialog.PopupDialog;
import priritix.zero.fastingtracker.weightloss.page.MainActivityAction;
import priritix.zero.fastingtracker.weightloss.page.PopupDisplayCallback;

/** Deferred jobs of the main screen: 0 shows an asked-for pop-up once the page is laid out (if none is up), 5 asks for the notification permission. */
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
                new PopupDisplayCallback(activity, (PopupEvent) arg).invoke(!PopupDialog.isAnyShowing());
                break;
            case 5:
                NotificationPermissionHelper.Companion.getInstance(activity)
                        .request(activity, true, MainActivityAction.INSTANCE);
                break;
            default:
                break;
        }
    }
}
