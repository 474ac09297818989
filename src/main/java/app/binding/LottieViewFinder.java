/*
 * Resolves one child of the stored view per invoke, selected by kind, among an animation view,
 * three text views and two untyped views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.functions.Function0;

public final class LottieViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public LottieViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 4 are explicit, and any other value returns the text view at the bottom.
        // Untyped branches skip the cast, so they never throw ClassCastException; typed branches
        // do when the class at the id differs.
        switch (this.kind) {
            case 4: {
                return this.view.findViewById(2131234144);
            }
            case 3: {
                return (TextView)this.view.findViewById(2131233194);
            }
            case 2: {
                return (TextView)this.view.findViewById(2131232787);
            }
            case 1: {
                return this.view.findViewById(2131230970);
            }
            case 0: {
                return (LottieAnimationView)this.view.findViewById(2131232711);
            }
        }
        return (TextView)this.view.findViewById(2131234091);
    }
}
