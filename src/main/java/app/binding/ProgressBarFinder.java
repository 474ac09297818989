package app.binding;

import android.view.View;
import priritix.zero.fastingtracker.weightloss.views.MineMedalProgressBar;
import priritix.zero.fastingtracker.weightloss.R;

import kotlin.jvm.functions.Function0;

/** Looks up a view of the medal list's item: kind 3 is the progress bar. */
public final class ProgressBarFinder implements Function0 {
    public final int kind;
    public final View root;

    public ProgressBarFinder(View view, int i) {
        this.kind = i;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3:
                return (MineMedalProgressBar) root.findViewById(R.id.medal_progress_bar);
            default:
                return null;
        }
    }
}
