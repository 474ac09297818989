/*
 * Finds one child of the held view per call according to kind: two image views, two text views or
 * two untyped views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class MixedViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public MixedViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 4 are handled explicitly, and the rest fall to the image view lookup at the
        // end. A missing id returns null rather than throwing, so callers need a null check where
        // the layout may lack that view.
        switch (this.kind) {
            case 4: {
                return this.view.findViewById(2131235370);
            }
            case 3: {
                return (TextView)this.view.findViewById(2131233965);
            }
            case 2: {
                return (TextView)this.view.findViewById(2131231252);
            }
            case 1: {
                return this.view.findViewById(2131231883);
            }
            case 0: {
                return (ImageView)this.view.findViewById(2131235373);
            }
        }
        return (ImageView)this.view.findViewById(2131230935);
    }
}
