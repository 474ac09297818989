/*
 * Looks up one child of the given view per invoke, selected by kind: an untyped view, a text view,
 * a fasting status progress item, an animation view or an image view. Each call repeats
 * findViewById on the current hierarchy.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.views.status.FastingStatusProgressItemView;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.functions.Function0;

public final class StatusViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public StatusViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 are explicit, and any other value returns the image view. A missing id
        // yields null, and a view of a different class makes the cast throw ClassCastException.
        switch (this.kind) {
            case 3: {
                return this.view.findViewById(2131231133);
            }
            case 2: {
                return (TextView)this.view.findViewById(2131232790);
            }
            case 1: {
                return (FastingStatusProgressItemView)this.view.findViewById(2131231549);
            }
            case 0: {
                return (LottieAnimationView)this.view.findViewById(2131232710);
            }
        }
        return (ImageView)this.view.findViewById(2131232767);
    }
}
