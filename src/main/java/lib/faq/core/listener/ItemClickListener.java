/*
 * Toggles which FAQ card is open through the adapter's shared ExpandState. Only one card is open
 * at a time, and each closing card is recorded in collapsingPosition so it can animate. Each
 * changed row is redrawn.
 */
package lib.faq.core.listener;

import android.view.View;

import com.cylalor.faqlib.activity.FAQActivity;

import lib.faq.core.FaqUtils;
import lib.faq.core.util.expand.ExpandState;

/** A tapped FAQ card opens, and the card that was open closes; tapping the open card closes it. */
public final class ItemClickListener implements View.OnClickListener {
    private final FAQActivity.ContentAdapter adapter;
    private final int position;
    private final FAQActivity.ListItem item;

    public ItemClickListener(FAQActivity.ContentAdapter adapter, int position, FAQActivity.ListItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ExpandState<?> state = adapter.expansionState;
        // Tapping the open card closes it and leaves no card open.
        if (state.expandedPosition == position) {
            state.expandedPosition = -1;
            state.collapsingPosition = position;
        } else {
            // Keep the previously open card before overwriting it so that it can be marked as
            // closing and redrawn.
            int open = state.expandedPosition;
            state.expandedPosition = position;
            if (open >= 0) {
                state.collapsingPosition = open;
                adapter.notifyItemChanged(open);
            }
            // Only openings are logged, with the card's title as the value.
            FaqUtils.logEvent(view.getContext(), "faq_item_click", item.card.title);
        }
        adapter.notifyItemChanged(position);
    }
}
