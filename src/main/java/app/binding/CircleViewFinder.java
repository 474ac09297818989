/*
 * Provides one child of the stored view per invoke, selected by kind: a plain view, a text view, a
 * circular progress bar or one of two image views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.views.CircleProgressBar;

import kotlin.jvm.functions.Function0;

public final class CircleViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public CircleViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 are matched, and any other kind returns the second image view. Each call
        // repeats the search, so the result reflects the hierarchy at call time, not at
        // construction.
        switch (this.kind) {
            case 3: {
                return this.view.findViewById(2131231097);
            }
            case 2: {
                return (TextView)this.view.findViewById(2131232788);
            }
            case 1: {
                return (CircleProgressBar)this.view.findViewById(2131233149);
            }
            case 0: {
                return (ImageView)this.view.findViewById(2131230935);
            }
        }
        return (ImageView)this.view.findViewById(2131231574);
    }
}
