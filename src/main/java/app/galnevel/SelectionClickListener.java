/*
 * Toggles one string key in the adapter's shared selected set when its row is clicked. It then
 * shows the new state on the row and its check view and reports the whole selection to the
 * adapter's listener.
 */
package app.galnevel;

import android.view.View;

import java.util.HashSet;

public final class SelectionClickListener implements View.OnClickListener {
    public final SelectableStringAdapter adapter;
    public final String key;
    public final SelectableStringAdapter.StringViewHolder holder;

    public SelectionClickListener(SelectableStringAdapter stringAdapter, String item, SelectableStringAdapter.StringViewHolder stringViewHolder) {
        this.adapter = stringAdapter;
        this.key = item;
        this.holder = stringViewHolder;
    }

    @Override
    public final void onClick(View view) {
        SelectableStringAdapter adapter = this.adapter;
        HashSet<String> selected = adapter.selected;
        String key = this.key;
        // Absent keys are added and present keys removed, so two clicks restore the first state.
        boolean contains = selected.contains(key);
        boolean newValue = !contains;
        if (!contains) {
            selected.add(key);
        } else {
            selected.remove(key);
        }
        SelectableStringAdapter.StringViewHolder holder = this.holder;
        holder.itemView.setSelected(newValue);
        holder.checkView.setSelected(newValue);

        Boolean selectedParam = newValue;
        // The listener gets a new ArrayList copy, whose order is that of the HashSet and not
        // fixed; changing the list does not touch the adapter's set.
        adapter.listener.invoke(new java.util.ArrayList<>(selected));
    }
}
