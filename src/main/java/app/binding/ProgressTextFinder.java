/*
 * Defers one of five lookups under a root view until invoke: four text views and a custom
 * horizontal progress view, chosen by the int given at construction.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.ProgressHorizontalView;

import kotlin.jvm.functions.Function0;

public final class ProgressTextFinder implements Function0 {
    public final int kind;
    public final View root;

    public ProgressTextFinder(View view, int i) {
        this.kind = i;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        // 0 to 3 are explicit, and every other int, negatives included, returns the progress view.
        switch (kind) {
            case 0:
                return (TextView) root.findViewById(R.id.txt_calories);
            case 1:
                return (TextView) root.findViewById(R.id.barTitleText);
            case 2:
                return (TextView) root.findViewById(R.id.tv_real);
            case 3:
                return (TextView) root.findViewById(R.id.tv_plan);
            default:
                // Needs a ProgressHorizontalView under this id or the cast throws; a missing one
                // yields null.
                return (ProgressHorizontalView) root.findViewById(R.id.progressView);
        }
    }
}
