/*
 * Wraps a root view and a selector so that one child lookup runs only when invoke is called, with
 * the result typed per case by a cast.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import priritix.zero.fastingtracker.weightloss.R;

import kotlin.jvm.functions.Function0;

public final class ConstraintViewFinder implements Function0 {
    public final int kind;
    public final View root;

    public ConstraintViewFinder(View view, int i) {
        this.kind = i;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 3 are fixed; any other int, including negatives, returns the arrow image.
        switch (kind) {
            case 0:
                return (ConstraintLayout) root.findViewById(R.id.constraintLayout);
            case 1:
                return (ConstraintLayout) root.findViewById(R.id.group_item);
            case 2:
                return (TextView) root.findViewById(R.id.timeTitleTxt);
            case 3:
                // Uncast, so any view type under this id is returned as is.
                return root.findViewById(R.id.container);
            default:
                return (ImageView) root.findViewById(R.id.image_arrow);
        }
    }
}
