package s3;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spacing of a horizontal row: {@code edge} before the first and after the last item, {@code space} between items (mirrored right to left). */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int edge;
    public final int space;
    public final boolean rtl;

    public SpaceItemDecoration(int edge, int space, Context context) {
        this.edge = edge;
        this.space = space;
        this.rtl = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        int start = position == 0 ? edge : space / 2;
        int end = position == count - 1 ? edge : space / 2;
        outRect.left = rtl ? end : start;
        outRect.right = rtl ? start : end;
    }
}
