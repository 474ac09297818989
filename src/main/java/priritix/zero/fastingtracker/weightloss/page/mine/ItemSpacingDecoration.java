/*
 * Gives the last item of a RecyclerView a bottom inset equal to the dp_20 dimension and every
 * other item no offset, so the end of the list stands clear of the screen edge instead of touching
 * it.
 */
package priritix.zero.fastingtracker.weightloss.page.mine;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import priritix.zero.fastingtracker.weightloss.R;

import codec.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

/* Adds bottom spacing after the last item. */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(recyclerView, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(state, StringDecoder.decode("", ""));
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.getViewLayoutPosition();
        // The offsets are cleared first, so every item except the last ends with a zero inset on
        // all sides.
        rect.set(0, 0, 0, 0);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
            RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
            Intrinsics.checkNotNull(adapter2);
            // Position at or beyond itemCount - 1 marks the last item; with 8 items, only position
            // 7 gets the spacing.
            if (childAdapterPosition >= adapter2.getItemCount() - 1) {
                // getDimension returns pixels for the current density, truncated here to an int.
                rect.bottom = (int) view.getResources().getDimension(R.dimen.dp_20);
            }
        }
    }
}
