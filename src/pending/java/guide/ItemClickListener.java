/*
 * Handles a click on a selectable list row. It plays a click effect, toggles the item's selected
 * flag along with the row's check view, background and title typeface, and reports the item to the
 * adapter's listener when the item ends up selected.
 */
package guide;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui2.ViewExtensionsKt;

public final class ItemClickListener implements Function1 {
    public final FastingLoadJob.ItemViewHolder holder;
    public final ItemModel item;
    public final FastingLoadJob adapter;

    public ItemClickListener(FastingLoadJob.ItemViewHolder holder, ItemModel item, FastingLoadJob adapter) {
        this.holder = holder;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        FastingLoadJob.ItemViewHolder holder = this.holder;
        ViewExtensionsKt.applyClickEffect(holder.clickArea, null, 7);
        ItemModel item = this.item;
        boolean wasSelected = item.selected;
        FastingLoadJob adapter = this.adapter;
        // The last selected item cannot be turned off. When the item is selected and the adapter
        // reports at most one selection, the flag stays set and the listener is notified again
        // instead.
        if (wasSelected && adapter.getSelectedItems().size() <= 1) {
            var listener = adapter.itemListener;
            if (listener != null) {
                holder.getBindingAdapterPosition();
                listener.onItemSelected(item);
            }
            return Unit.INSTANCE;
        }
        // In single-select mode, the adapter's clearSelection runs before a new item turns on. For
        // example, with A selected, clicking B clears the selection, selects B and reports B.
        if (!wasSelected && adapter.singleSelect) {
            adapter.clearSelection();
        }
        boolean nowSelected = !item.selected;
        item.selected = nowSelected;
        holder.checkView.setSelected(nowSelected);
        holder.backgroundView.setSelected(nowSelected);
        ViewExtensionsKt.applyTypeface(holder.titleText, nowSelected);
        // Deselecting notifies no one.
        if (item.selected) {
            var listener = adapter.itemListener;
            if (listener != null) {
                holder.getBindingAdapterPosition();
                listener.onItemSelected(item);
            }
        }
        return Unit.INSTANCE;
    }
}
