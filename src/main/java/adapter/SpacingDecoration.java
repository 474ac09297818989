/*
 * Item decoration that splits the spacing across the columns so every cell gives up the same total
 * horizontal gap, and puts the spacing above every row except the first.
 */
package adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even gaps of {@code spacing} px between the cells of a grid of {@code spanCount} columns. */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int spanCount;
    public final Context context;

    public SpacingDecoration(int spacing, int spanCount, Context context) {
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // With spacing 12 and spanCount 3: column 0 gets left 0 and right 8, column 1 left 4 and
        // right 4, and column 2 left 8 and right 0, so each cell loses 8 px.
        outRect.left = spacing * column / spanCount;
        outRect.right = spacing - spacing * (column + 1) / spanCount;
        // Positions below spanCount form the first row, which gets no top gap.
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
