/*
 * Defers one of five lookups under a stored root until invoke, with the constructor's int choosing
 * which; the results include a Group, a custom medal progress bar and a ShapeTextView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.MineMedalProgressBar;
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView;

import kotlin.jvm.functions.Function0;

public final class ShapeViewFinder implements Function0 {
    public final int kind;
    public final View root;

    public ShapeViewFinder(View view, int i) {
        this.kind = i;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        // 0 to 3 are explicit, and every other int returns the title text view.
        switch (kind) {
            case 0:
                // Uncast, so the card comes back as a plain View.
                return root.findViewById(R.id.device_restricted_mode_card);
            case 1:
                return (Group) root.findViewById(R.id.weightPreviewGroup);
            case 2:
                return (MineMedalProgressBar) root.findViewById(2131232797);
            case 3:
                // The view under this id must be a ShapeTextView or null, or the cast throws.
                return (ShapeTextView) root.findViewById(R.id.btnGet);
            default:
                return (TextView) root.findViewById(R.id.titleOne);
        }
    }
}
