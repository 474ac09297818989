package flow;

import priritix.zero.fastingtracker.weightloss.page.start.XGuideWhyChooseUsActivity;

/** The guide's last step, posted once the premium offer is dealt with: on to the main screen. */
public final class GuideFlowRunnable implements Runnable {
    public final XGuideWhyChooseUsActivity activity;
    /** The number of the lambda this runnable was in the page's code. */
    public final int kind;

    public GuideFlowRunnable(XGuideWhyChooseUsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.goToMain();
        }
    }
}
