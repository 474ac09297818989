/*
 * Defers one of two lookups under a stored root until invoke, picked by the constructor's int.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.HorizontalProgressView;

import kotlin.jvm.functions.Function0;

public final class ProgressViewFinder implements Function0 {
    public final int kind;
    public final View root;

    public ProgressViewFinder(View view, int i) {
        this.kind = i;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        // Only 0 is explicit; every other int returns the image.
        switch (kind) {
            case 0:
                // Searches for the horizontal progress view only inside the progress_bar view, so
                // if progress_bar is absent the chained call throws NullPointerException.
                return (HorizontalProgressView) root.findViewById(R.id.progress_bar).findViewById(R.id.horizontal_progress);
            default:
                return (ImageView) root.findViewById(2131232828);
        }
    }
}
