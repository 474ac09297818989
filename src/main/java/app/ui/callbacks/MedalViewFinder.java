/*
 * Supplies one of five views from a fixed root, looking it up anew whenever invoke runs, for code
 * that expects Kotlin's Function0.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import priritix.zero.fastingtracker.weightloss.views.MineMedalProgressBar;

import kotlin.jvm.functions.Function0;

// Looks up one child of the root view; the index picks which one.
public final class MedalViewFinder implements Function0 {
    /**
     * Set once by the constructor; chooses the id used by invoke.
     */
    public final int index;
    public final View root;

    public MedalViewFinder(View root, int index) {
        this.index = index;
        this.root = root;
    }

    @Override
    public final Object invoke() {
        // Cases 0, 1 and the default return a plain View, so only cases 2 and 3 cast and can throw
        // ClassCastException. Any index outside 0 to 3 goes to the default, and an absent id gives
        // null.
        switch (this.index) {
            case 0:
                View view = this.root;
                return view.findViewById(2131231041);
            case 1:
                View view2 = this.root;
                return view2.findViewById(2131233760);
            case 2:
                View view3 = this.root;
                // The progress bar must be this custom class, or the cast fails.
                return (MineMedalProgressBar) view3.findViewById(2131232794);
            case 3:
                View view4 = this.root;
                return (AppCompatImageView) view4.findViewById(2131232678);
            default:
                View view5 = this.root;
                return view5.findViewById(2131232421);
        }
    }
}
