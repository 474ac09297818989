/*
 * Defers one lookup under a root view until invoke, choosing by the stored int among five views,
 * one of them the custom StartFastingDiffusionView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.StartFastingDiffusionView;

import kotlin.jvm.functions.Function0;

public final class DiffusionViewFinder implements Function0 {
    public final int kind;
    public final View root;

    public DiffusionViewFinder(View view, int i) {
        this.kind = i;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        // 0 to 3 select fixed ids and every other value returns the progress image; each call
        // searches the tree again.
        switch (kind) {
            case 0:
                // A view with this id that is not a StartFastingDiffusionView makes the cast throw
                // ClassCastException; a missing one gives null.
                return (StartFastingDiffusionView) root.findViewById(R.id.startFastingDiffusionView);
            case 1:
                return (ImageView) root.findViewById(R.id.editGoal);
            case 2:
                return (TextView) root.findViewById(R.id.visualTitle);
            case 3:
                return (AppCompatTextView) root.findViewById(R.id.TextView05);
            default:
                return (ImageView) root.findViewById(R.id.progressImg);
        }
    }
}
