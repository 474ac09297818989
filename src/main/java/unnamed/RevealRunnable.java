package unnamed;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.start.GuideIapActivity;

/** Fades in a part of the commitment page: 0 the summary cards (start_cl), 1 the bottom bar. */
public final class RevealRunnable implements Runnable {
    private final int kind;
    private final GuideIapActivity activity;

    public RevealRunnable(int kind, GuideIapActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        View view = activity._$_findCachedViewById(kind == 0 ? R.id.start_cl : R.id.bottom_guideactivity_view);
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(600).start();
    }
}
