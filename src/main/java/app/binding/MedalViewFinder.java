/*
 * Defers one result under a root view until invoke, selected by the stored int among a dimension
 * value and four views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.medal.MedalIconView;

import kotlin.jvm.functions.Function0;

public final class MedalViewFinder implements Function0 {
    public final int kind;
    public final View root;

    public MedalViewFinder(View view, int i) {
        this.kind = i;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        // 0 to 3 are explicit; every other value returns the final text view.
        switch (kind) {
            case 0:
                // getDimension yields a float already scaled to pixels for the current display,
                // which the Object return boxes as Float; the other cases return views.
                return root.getContext().getResources().getDimension(R.dimen.dp_16);
            case 1:
                return (TextView) root.findViewById(2131234489);
            case 2:
                return (MedalIconView) root.findViewById(2131231863);
            case 3:
                return root.findViewById(R.id.lockView);
            default:
                return (TextView) root.findViewById(2131231689);
        }
    }
}
