/*
 * Fetches one of five views under a fixed root each time invoke runs, for callers that take
 * Kotlin's Function0. Nothing is stored between calls besides the root and the index.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import priritix.zero.fastingtracker.weightloss.views.TotalFastingTimeView;

import kotlin.jvm.functions.Function0;

// Looks up one child of the root view; the index picks which one.
public final class FastingTimeViewFinder implements Function0 {
    public final int index;
    /**
     * Root of the search; the lookup covers it and all of its descendants.
     */
    public final View root;

    public FastingTimeViewFinder(View root, int index) {
        this.index = index;
        this.root = root;
    }

    @Override
    public final Object invoke() {
        // Cases 0 and the default return a plain View with no cast, so those two can never throw
        // ClassCastException. The cast branches throw it if the view has another class. Any index
        // other than 0 to 3 goes to the default.
        switch (this.index) {
            case 0:
                View view = this.root;
                return view.findViewById(2131231807);
            case 1:
                View view2 = this.root;
                return (TextView) view2.findViewById(2131234483);
            case 2:
                View view3 = this.root;
                return (AppCompatTextView) view3.findViewById(2131232658);
            case 3:
                View view4 = this.root;
                return (TotalFastingTimeView) view4.findViewById(2131234145);
            default:
                View view5 = this.root;
                return view5.findViewById(2131232867);
        }
    }
}
