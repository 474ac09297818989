package r3;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.start.YGuideGoalActivity;
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIntroActivity;

/** The intro page's buttons; {@code kind} 7 is the start button, which opens the first question. */
public final class ClickHandler implements View.OnClickListener {
    public final YGuideIntroActivity activity;
    public final int kind;

    public ClickHandler(YGuideIntroActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            YGuideGoalActivity.Companion.start(1, activity, false);
            activity.finish();
        }
    }
}
