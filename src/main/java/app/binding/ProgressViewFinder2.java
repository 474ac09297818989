/*
 * Returns one of two constraint layouts or a horizontal progress view from the held view, selected
 * by kind.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import priritix.zero.fastingtracker.weightloss.views.HorizontalProgressView;

import kotlin.jvm.functions.Function0;

public final class ProgressViewFinder2 implements Function0 {
    public final int kind;
    public final View view;

    public ProgressViewFinder2(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 are explicit, and any other value returns the second constraint layout.
        switch (this.kind) {
            case 1: {
                return (ConstraintLayout)this.view.findViewById(2131234040);
            }
            case 0: {
                // The progress view is found inside an intermediate child rather than the root. If
                // that child is absent, the outer lookup gives null and the inner call throws
                // NullPointerException.
                return (HorizontalProgressView)this.view.findViewById(2131232409).findViewById(2131233142);
            }
        }
        return (ConstraintLayout)this.view.findViewById(2131235397);
    }
}
