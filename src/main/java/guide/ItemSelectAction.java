/*
 * Click action for one ChoiceAdapter row. It follows the same selection rules as the type-0 branch
 * of ItemClickInvoker, and it also marks the row's root itemView as selected.
 */
package guide;

import android.view.View;

import app.ui2.ViewExtensionsKt;
import priritix.zero.fastingtracker.weightloss.page.start.ChoiceAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemSelectAction implements Function1 {
    public final ChoiceAdapter.ItemViewHolder holder;
    public final ItemModel item;
    public final ChoiceAdapter adapter;

    public ItemSelectAction(ChoiceAdapter.ItemViewHolder holder, ItemModel item, ChoiceAdapter adapter) {
        this.holder = holder;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object arg) {
        View view = (View) arg;
        ChoiceAdapter.ItemViewHolder itemViewHolder = this.holder;
        ViewExtensionsKt.applyClickEffect(itemViewHolder.background, null, 7);
        // Clicking the only selected item skips the toggle, so the last selection cannot be
        // removed this way; the item is simply re-reported to the listener. Any other click flips
        // the item.
        if (!this.item.selected || this.adapter.getSelectedItems().size() > 1) {
            // Turning an item on in single-select mode first calls clearSelection, so the earlier
            // choice is dropped.
            if (!this.item.selected && this.adapter.singleSelect) {
                this.adapter.clearSelection();
            }
            ItemModel itemModel = this.item;
            boolean selected = !itemModel.selected;
            itemModel.selected = selected;
            itemViewHolder.checkView.setSelected(selected);
            // The check view, the whole row and the title all receive the new state together, so
            // they stay consistent.
            itemViewHolder.itemView.setSelected(selected);
            ViewExtensionsKt.setSelectedStyle(itemViewHolder.titleView, selected);
            // A deselection is silent; only a newly selected item reaches the listener.
            if (this.item.selected) {
                ChoiceAdapter.OnSelectListener onSelectListener = this.adapter.listener;
                if (onSelectListener != null) {
                    itemViewHolder.getBindingAdapterPosition();
                    onSelectListener.onSelected(this.item);
                }
            }
        } else {
            ChoiceAdapter.OnSelectListener onSelectListener = this.adapter.listener;
            if (onSelectListener != null) {
                itemViewHolder.getBindingAdapterPosition();
                onSelectListener.onSelected(this.item);
            }
        }
        return Unit.INSTANCE;
    }
}
