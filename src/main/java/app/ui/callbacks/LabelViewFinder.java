/*
 * Answers each invoke with one of five views found under a fixed root, with no caching, for
 * callers expecting Kotlin's Function0.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function0;

// Looks up one child of the root view; the index picks which one.
public final class LabelViewFinder implements Function0 {
    public final int index;
    /**
     * Search root shared by all five branches.
     */
    public final View root;

    public LabelViewFinder(View root, int index) {
        this.index = index;
        this.root = root;
    }

    @Override
    public final Object invoke() {
        // Cases 0, 1 and the default return a plain View, so only cases 2 and 3 can throw
        // ClassCastException. Any index outside 0 to 3 goes to the default, and an absent id
        // yields null.
        switch (this.index) {
            case 0:
                View view = this.root;
                return view.findViewById(2131235370);
            case 1:
                View view2 = this.root;
                return view2.findViewById(2131233759);
            case 2:
                View view3 = this.root;
                return (TextView) view3.findViewById(2131234003);
            case 3:
                View view4 = this.root;
                return (AppCompatTextView) view4.findViewById(2131231520);
            default:
                View view5 = this.root;
                return view5.findViewById(2131231128);
        }
    }
}
