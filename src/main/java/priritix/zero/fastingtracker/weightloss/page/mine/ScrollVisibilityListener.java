/*
 * Shows or hides a given divider view as a RecyclerView scrolls, so the divider appears only once
 * the list has moved away from its top.
 */
package priritix.zero.fastingtracker.weightloss.page.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import codec.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

/* Hides the divider while the list is scrolled to the top. */
public final class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
    public final View divider;

    public ScrollVisibilityListener(View view) {
        this.divider = view;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        Intrinsics.checkNotNullParameter(recyclerView, StringDecoder.decode("", ""));
        // canScrollVertically(-1) is false at the top, giving GONE (8); otherwise VISIBLE (0).
        // This is re-evaluated on every scroll event.
        this.divider.setVisibility(!recyclerView.canScrollVertically(-1) ? 8 : 0);
    }
}
