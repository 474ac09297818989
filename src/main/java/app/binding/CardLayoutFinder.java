/*
 * Holds a root view and an int selector and, when invoke is called, searches the root for the one
 * view the selector names, so the search waits until a caller asks for it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import priritix.zero.fastingtracker.weightloss.R;

import kotlin.jvm.functions.Function0;

public final class CardLayoutFinder implements Function0 {
    public final int kind;
    public final View root;

    public CardLayoutFinder(View view, int i) {
        this.kind = i;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 4 map to fixed ids; any other int returns the card view. Each call
        // searches again, as nothing is cached.
        switch (kind) {
            case 0:
                // findViewById yields null when the id is absent, and the cast lets that null
                // through; a view of another type would throw ClassCastException here.
                return (TextView) root.findViewById(R.id.percent);
            case 1:
                return (ConstraintLayout) root.findViewById(R.id.cl_toast);
            case 2:
                return (TextView) root.findViewById(R.id.timeUnitTxt);
            case 3:
                return root.findViewById(R.id.dividerLine);
            case 4:
                return (TextView) root.findViewById(R.id.simpleTxt);
            default:
                return (CardView) root.findViewById(R.id.title);
        }
    }
}
