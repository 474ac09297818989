/*
 * Serves five views and one dimension from a fixed root through Kotlin's no-argument Function0.
 * Each invoke repeats its lookup, so the same index can give a different object after the tree
 * changes.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import utils.DimenUtils;

import kotlin.jvm.functions.Function0;

// Looks up one child or dimension of the root view; the index picks which one.
public final class CardViewFinder implements Function0 {
    public final int index;
    public final View root;

    public CardViewFinder(View root, int index) {
        this.index = index;
        this.root = root;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 4 are explicit, and any other value returns the MaterialCardView. View
        // branches return null when the id is absent.
        switch (this.index) {
            case 0:
                View view = this.root;
                return (TextView) view.findViewById(2131231895);
            case 1:
                View view2 = this.root;
                return (TextView) view2.findViewById(2131234699);
            case 2:
                View view3 = this.root;
                return (ConstraintLayout) view3.findViewById(2131233054);
            case 3:
                View view4 = this.root;
                // The dimension is narrowed to int, which drops any fractional part, and is then
                // boxed to Integer because invoke returns Object. A caller that expects a View
                // here fails at its own cast.
                return (int) DimenUtils.getDimen(view4, 2131100176);
            case 4:
                View view5 = this.root;
                return (ConstraintLayout) view5.findViewById(2131233133);
            default:
                View view6 = this.root;
                return (MaterialCardView) view6.findViewById(2131232760);
        }
    }
}
