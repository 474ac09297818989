/*
 * Defers one of three lookups under a root view until invoke, picked by the constructor's int.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import priritix.zero.fastingtracker.weightloss.R;

import kotlin.jvm.functions.Function0;

public final class GroupViewFinder implements Function0 {
    public final int kind;
    public final View root;

    public GroupViewFinder(View view, int i) {
        this.kind = i;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        // 0 and 1 are explicit; every other int returns the plan card layout.
        switch (kind) {
            case 0:
                // A constraint Group is a helper that sets the visibility of the views it
                // references rather than a container, and the cast needs exactly that type.
                return (Group) root.findViewById(R.id.group_unit);
            case 1:
                return (TextView) root.findViewById(R.id.statue_of_fact_desc_text);
            default:
                return (ConstraintLayout) root.findViewById(R.id.plan_card);
        }
    }
}
