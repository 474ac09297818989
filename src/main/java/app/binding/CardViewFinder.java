/*
 * Defers a view search under a stored root until invoke, with the constructor's int deciding which
 * of three views is returned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import priritix.zero.fastingtracker.weightloss.R;

import kotlin.jvm.functions.Function0;

public final class CardViewFinder implements Function0 {
    public final int kind;
    public final View root;

    public CardViewFinder(View view, int i) {
        this.kind = i;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        // 0 and 1 name specific views; every other value returns the card view, and the search
        // reruns on each call.
        switch (kind) {
            case 0:
                return (TextView) root.findViewById(R.id.tvFirstGenderDifferences);
            case 1:
                return (ImageView) root.findViewById(R.id.iv_type);
            default:
                return (CardView) root.findViewById(R.id.cardView);
        }
    }
}
