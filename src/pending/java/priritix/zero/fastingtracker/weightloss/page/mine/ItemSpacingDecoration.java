package priritix.zero.fastingtracker.weightloss.page.mine;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import priritix.zero.fastingtracker.weightloss.R;

import codec.StringDecoder;

import check.Preconditions;

/* Adds bottom spacing after the last item. */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Preconditions.checkParameterNotNull(rect, StringDecoder.decode("", ""));
        Preconditions.checkParameterNotNull(view, StringDecoder.decode("", ""));
        Preconditions.checkParameterNotNull(recyclerView, StringDecoder.decode("", ""));
        Preconditions.checkParameterNotNull(state, StringDecoder.decode("", ""));
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.a();
        rect.set(0, 0, 0, 0);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
            RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
            Preconditions.checkNotNull(adapter2);
            if (childAdapterPosition >= adapter2.getItemCount() - 1) {
                rect.bottom = (int) view.getResources().getDimension(R.dimen.dp_20);
            }
        }
    }
}
