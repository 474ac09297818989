/*
 * Defers one of five view lookups under a stored root until invoke, with the constructor's int
 * choosing which; four of them use literal ids.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.MineMedalProgressBar;
import priritix.zero.fastingtracker.weightloss.views.medal.MedalIconView;

import kotlin.jvm.functions.Function0;

public final class MineMedalFinder implements Function0 {
    public final int kind;
    public final View root;

    public MineMedalFinder(View view, int i) {
        this.kind = i;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 3 are explicit, and every other int returns the Group.
        switch (kind) {
            case 0:
                // The result must be a MedalIconView or null, or the cast throws
                // ClassCastException.
                return (MedalIconView) root.findViewById(2131231863);
            case 1:
                return (ConstraintLayout) root.findViewById(R.id.medalTitleCl);
            case 2:
                return (MineMedalProgressBar) root.findViewById(2131232798);
            case 3:
                // Uncast, so the caller gets a plain View.
                return root.findViewById(2131231852);
            default:
                return (Group) root.findViewById(2131231720);
        }
    }
}
