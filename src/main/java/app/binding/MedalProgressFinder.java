/*
 * Defers one of seven lookups under a stored root until invoke is called, with the constructor's
 * int choosing which. Results include plain text views, a medal icon and a custom medal progress
 * bar, and several ids are given as literals.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.MineMedalProgressBar;
import priritix.zero.fastingtracker.weightloss.views.medal.MedalIconView;

import kotlin.jvm.functions.Function0;

public final class MedalProgressFinder implements Function0 {
    public final int kind;
    public final View root;

    public MedalProgressFinder(View view, int i) {
        this.kind = i;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        // 0 to 5 are explicit; 6 and any other int return the last text view.
        switch (kind) {
            case 0:
                return (TextView) root.findViewById(R.id.medal_text_tv);
            case 1:
                return (TextView) root.findViewById(R.id.calculation_title);
            case 2:
                // Left uncast, so whatever view carries this id comes back as a plain View.
                return root.findViewById(R.id.plan_card);
            case 3:
                return (MedalIconView) root.findViewById(2131231865);
            case 4:
                // The view under this id must be a MineMedalProgressBar or null, or the cast
                // throws.
                return (MineMedalProgressBar) root.findViewById(R.id.medalProgress);
            case 5:
                return (AppCompatTextView) root.findViewById(2131235024);
            default:
                return (TextView) root.findViewById(2131234660);
        }
    }
}
