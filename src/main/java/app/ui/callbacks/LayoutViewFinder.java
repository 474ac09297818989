/*
 * Resolves one of seven views from a fixed root through Kotlin's no-argument Function0, searching
 * afresh on each invoke.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;

// Looks up one child of the root view; the index picks which one.
public final class LayoutViewFinder implements Function0 {
    public final int index;
    /**
     * Root that findViewById searches, along with its descendants.
     */
    public final View root;

    public LayoutViewFinder(View root, int index) {
        this.index = index;
        this.root = root;
    }

    @Override
    public final Object invoke() {
        // Cases 0 and 4 look up the same id, so both return the same ConstraintLayout. Index 6 and
        // every value outside 0 to 5 reach the default.
        switch (this.index) {
            case 0:
                View view = this.root;
                return (ConstraintLayout) view.findViewById(2131233054);
            case 1:
                View view2 = this.root;
                return (TextView) view2.findViewById(2131231252);
            case 2:
                View view3 = this.root;
                // No cast here, so the caller gets a plain View and has to check its class itself.
                return view3.findViewById(2131234125);
            case 3:
                View view4 = this.root;
                return (TextView) view4.findViewById(2131232663);
            case 4:
                View view5 = this.root;
                return (ConstraintLayout) view5.findViewById(2131233054);
            case 5:
                View view6 = this.root;
                // A missing id gives null, and a view that is not an AppCompatTextView makes this
                // cast throw.
                return (AppCompatTextView) view6.findViewById(2131234030);
            default:
                View view7 = this.root;
                return view7.findViewById(2131231811);
        }
    }
}
