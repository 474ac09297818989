/*
 * Looks up one of four image-related views below a fixed root each time invoke runs, through
 * Kotlin's Function0.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;

// Looks up one child of the root view; the index picks which one.
public final class ImageViewFinder implements Function0 {
    public final int index;
    /**
     * Every branch searches from this view down through its children.
     */
    public final View root;

    public ImageViewFinder(View root, int index) {
        this.index = index;
        this.root = root;
    }

    @Override
    public final Object invoke() {
        // Case 2 returns an uncast View, while the other three cast to ImageView and throw
        // ClassCastException on a different class. Indexes other than 0 to 2 reach the default,
        // and a missing id gives null.
        switch (this.index) {
            case 0:
                View view = this.root;
                return (ImageView) view.findViewById(2131232921);
            case 1:
                View view2 = this.root;
                return (ImageView) view2.findViewById(2131232198);
            case 2:
                View view3 = this.root;
                return view3.findViewById(2131231286);
            default:
                View view4 = this.root;
                return (ImageView) view4.findViewById(2131231238);
        }
    }
}
