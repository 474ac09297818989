/*
 * Defers one of five lookups under a root view until invoke, chosen by the int passed at
 * construction.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import priritix.zero.fastingtracker.weightloss.R;

import kotlin.jvm.functions.Function0;

public final class TextGroupFinder implements Function0 {
    public final int kind;
    public final View root;

    public TextGroupFinder(View view, int i) {
        this.kind = i;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        // 0 to 3 pick fixed ids; any other int returns the plan card layout.
        switch (kind) {
            case 0:
                return (TextView) root.findViewById(R.id.barTitleText);
            case 1:
                return (TextView) root.findViewById(R.id.titleTxt);
            case 2:
                // A constraint Group holds no children of its own; it sets the visibility of the
                // views it references.
                return (Group) root.findViewById(R.id.dialog_container_group);
            case 3:
                return (TextView) root.findViewById(R.id.tvStatueOfFact);
            default:
                return (ConstraintLayout) root.findViewById(R.id.plan_card);
        }
    }
}
