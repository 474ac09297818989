/*
 * Defers one of six lookups under a root view until invoke, selected by the stored int among text
 * views, an image, a Group and a RecyclerView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import priritix.zero.fastingtracker.weightloss.R;

import kotlin.jvm.functions.Function0;

public final class RecyclerViewFinder implements Function0 {
    public final int kind;
    public final View root;

    public RecyclerViewFinder(View view, int i) {
        this.kind = i;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        // 0 to 4 are explicit; any other value returns the fasting type image, and each call
        // repeats the search.
        switch (kind) {
            case 0:
                return (TextView) root.findViewById(R.id.medalLevelName);
            case 1:
                return (TextView) root.findViewById(R.id.weightTextView);
            case 2:
                // Uncast, so this case returns a plain View whatever type the layout declares.
                return root.findViewById(R.id.image_background);
            case 3:
                return (Group) root.findViewById(2131231765);
            case 4:
                // A null here passes the cast, so callers must handle a missing list.
                return (RecyclerView) root.findViewById(R.id.widget_rv);
            default:
                return (ImageView) root.findViewById(R.id.fastingTypeImg);
        }
    }
}
