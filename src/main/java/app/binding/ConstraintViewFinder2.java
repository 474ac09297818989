/*
 * Resolves a child view of the held root on each invoke, with the choice driven by kind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;

public final class ConstraintViewFinder2 implements Function0 {
    public final int kind;
    public final View view;

    public ConstraintViewFinder2(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 2 and 0 look up the same id, so both give the same view object; kind 0 casts it to
        // ConstraintLayout, while kind 2 returns it untyped. Any kind not listed returns the image
        // view.
        switch (this.kind) {
            case 2: {
                return this.view.findViewById(2131233054);
            }
            case 1: {
                return this.view.findViewById(2131232540);
            }
            case 0: {
                return (ConstraintLayout)this.view.findViewById(2131233054);
            }
        }
        return (ImageView)this.view.findViewById(2131234059);
    }
}
