package o4;

import priritix.zero.fastingtracker.weightloss.page.start.XGuideActivityActivity;

/** The consult-your-doctor sheet's "start" answer: the activity page saves and goes on. */
public final class SheetCallback implements Runnable {
    public final XGuideActivityActivity activity;

    public SheetCallback(XGuideActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.saveAndContinue();
    }
}
