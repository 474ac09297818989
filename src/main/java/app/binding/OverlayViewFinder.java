/*
 * Looks up a text view, two image views or a constraint layout in the stored root each time invoke
 * runs, chosen by kind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;

public final class OverlayViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public OverlayViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 match explicitly, and every other value returns the image view at the end.
        // Casting a null lookup result is allowed and returns null.
        switch (this.kind) {
            case 2: {
                return (TextView)this.view.findViewById(2131232789);
            }
            case 1: {
                return (ImageView)this.view.findViewById(2131232232);
            }
            case 0: {
                return (ConstraintLayout)this.view.findViewById(2131233057);
            }
        }
        return (ImageView)this.view.findViewById(2131232151);
    }
}
