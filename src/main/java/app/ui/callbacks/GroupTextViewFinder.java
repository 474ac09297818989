/*
 * Lazily supplies one of four views from a fixed root via Kotlin's Function0 and repeats
 * findViewById on each invoke.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import kotlin.jvm.functions.Function0;

// Looks up one child of the root view; the index picks which one.
public final class GroupTextViewFinder implements Function0 {
    /**
     * Stays fixed after construction and decides which id invoke searches for.
     */
    public final int index;
    public final View root;

    public GroupTextViewFinder(View root, int index) {
        this.index = index;
        this.root = root;
    }

    @Override
    public final Object invoke() {
        // 0 is a ConstraintLayout Group, 1 and 2 are text views, and every other value returns the
        // untyped default. An absent id returns null rather than throwing; a wrong view class
        // throws at the cast.
        switch (this.index) {
            case 0:
                View view = this.root;
                return (Group) view.findViewById(2131232920);
            case 1:
                View view2 = this.root;
                return (TextView) view2.findViewById(2131234698);
            case 2:
                View view3 = this.root;
                return (AppCompatTextView) view3.findViewById(2131234239);
            default:
                View view4 = this.root;
                return view4.findViewById(2131235323);
        }
    }
}
