/*
 * A click handler for one item of a SelectableTextAdapter. It toggles the item's key in the set
 * returned by getSelected, updates the item view to match the new state, then passes the key and
 * the new state to the adapter's selection listener. Selected items get full label opacity and a
 * foreground drawable; deselected items get 0.6 alpha and no foreground.
 */
package app.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.HashSet;

import priritix.zero.fastingtracker.weightloss.R;

/**
 * Unified listener to handle item selection toggles.
 */
public final class ItemSelectionClickListener implements View.OnClickListener {

    private final SelectableTextAdapter adapter;
    private final String key;
    private final SelectableTextAdapter.TextViewHolder holder;

    public ItemSelectionClickListener(SelectableTextAdapter adapter, String key, SelectableTextAdapter.TextViewHolder holder) {
        this.adapter = adapter;
        this.key = key;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        SelectableTextAdapter adapter = this.adapter;
        HashSet<String> selected = adapter.getSelected();
        String k = this.key;
        // contains is read once, before the set changes, so every later branch works from the old
        // state. newState is its negation: for example, a key that was absent gives newState true.
        boolean contains = selected.contains(k);
        boolean newState = !contains;

        if (!contains) {
            selected.add(k);
        } else {
            selected.remove(k);
        }

        SelectableTextAdapter.TextViewHolder holder = this.holder;
        holder.itemView.setSelected(newState);

        View label = holder.getLabel();
        if (!contains) {
            label.setAlpha(1.0F);
            holder.itemView.setForeground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.f_activity_fasts));
        } else {
            label.setAlpha(0.6F);
            holder.itemView.setForeground(null);
        }

        // The listener runs last, after the set and the item view have both been updated.
        adapter.getSelectionListener().invoke(k, newState);
    }
}
