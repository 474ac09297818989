package app.ui.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import kotlin.jvm.functions.Function0;

// Looks up one child of the root view; the index picks which one.
public final class TextGroupViewFinder implements Function0 {
    public final int index;
    public final View root;

    public TextGroupViewFinder(View root, int index) {
        this.index = index;
        this.root = root;
    }

    /**
     * Index 1 returns a Group and the others TextViews. Index 2 and above, and negatives, all take
     * the default.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                View view = this.root;
                return (TextView) view.findViewById(2131231924);
            case 1:
                View view2 = this.root;
                return (Group) view2.findViewById(2131231758);
            default:
                View view3 = this.root;
                return (TextView) view3.findViewById(2131230967);
        }
    }
}
