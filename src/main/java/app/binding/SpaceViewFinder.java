/*
 * Returns, by kind, a Space child, an untyped child or a dimension read from the stored view's
 * resources.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import kotlin.jvm.functions.Function0;

public final class SpaceViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public SpaceViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                // getDimension gives a float in pixels for the current display metrics. It is
                // boxed to Float, so the caller must not treat this result as a View.
                return this.view.getContext().getResources().getDimension(2131101637);
            }
            case 0: {
                return (Space)this.view.findViewById(2131232371);
            }
        }
        return this.view.findViewById(2131231226);
    }
}
