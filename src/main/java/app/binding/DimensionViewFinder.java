/*
 * Returns either a child view of the held view or a dimension value read from its resources,
 * depending on kind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class DimensionViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public DimensionViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                // getDimension yields a float in pixels scaled by the display metrics. invoke
                // boxes it into a Float, so callers must cast the result to Float, not View.
                return this.view.getContext().getResources().getDimension(2131100276);
            }
            case 0: {
                return (TextView)this.view.findViewById(2131232370);
            }
        }
        return this.view.findViewById(2131233171);
    }
}
