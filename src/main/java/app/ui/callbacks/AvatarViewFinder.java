/*
 * Hands out one view from a fixed root through Kotlin's no-argument Function0. The constructor
 * stores the root and the branch number, and every invoke runs findViewById again, so this class
 * caches nothing.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.views.CircleImageView;

import kotlin.jvm.functions.Function0;

// Looks up one child of the root view; the index picks which one.
public final class AvatarViewFinder implements Function0 {
    /**
     * Chooses the branch in invoke and never changes after construction.
     */
    public final int index;
    public final View root;

    public AvatarViewFinder(View root, int index) {
        this.index = index;
        this.root = root;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 2 have their own ids, and any other value, negative ones included, falls to
        // the CircleImageView default. An absent id returns null, and a view of another class
        // makes the cast throw ClassCastException.
        switch (this.index) {
            case 0:
                View view = this.root;
                return (ImageView) view.findViewById(2131232052);
            case 1:
                View view2 = this.root;
                return (TextView) view2.findViewById(2131234696);
            case 2:
                View view3 = this.root;
                return (ImageView) view3.findViewById(2131232345);
            default:
                View view4 = this.root;
                return (CircleImageView) view4.findViewById(2131231969);
        }
    }
}
