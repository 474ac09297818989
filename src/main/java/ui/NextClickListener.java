package ui;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.start.XGuideActivityActivity;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideIapActivity;

/** Click listener of a page's next button; {@code kind} selects the page. */
public final class NextClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NextClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 8) {
            // The X guide's commitment page: on to the activity question, as its close does, without the close's events
            XGuideIapActivity activity = (XGuideIapActivity) target;
            XGuideActivityActivity.GuideLauncher.start(activity);
            activity.finish();
        }
    }
}
