/*
 * Click action for a CheckableListAdapter row, where the last item in the list excludes every
 * other item. The click toggles the item's selected flag and row styling, except that the only
 * checked item cannot be unchecked. Before turning an item on, it clears the conflicting
 * selections and calls notifyItemChanged for each cleared row.
 */
package guide;

import android.view.View;

import app.feedback2.FeedbackJsonParser;
import app.ui2.ViewExtensionsKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleItemAction implements Function1 {
    public final CheckableListAdapter.ItemViewHolder holder;
    public final ItemModel item;
    public final CheckableListAdapter adapter;
    public final int position;

    public ToggleItemAction(CheckableListAdapter.ItemViewHolder holder, ItemModel item, CheckableListAdapter adapter, int position) {
        this.holder = holder;
        this.item = item;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke(Object arg) {
        View view = (View) arg;
        CheckableListAdapter.ItemViewHolder itemViewHolder = this.holder;
        ViewExtensionsKt.applyClickEffect(itemViewHolder.container, null, 7);
        // Example: only B is checked and the user clicks B; the checked count is 1, so nothing
        // changes.
        if (this.item.selected && this.adapter.getCheckedItems().size() <= 1) {
            return Unit.INSTANCE;
        }
        // The captured position decides whether this row is the last item. Example with 5 items:
        // turning on position 4 unchecks all others, while turning on position 1 unchecks position
        // 4 if it was set.
        int position = this.position;
        // Selecting the last item clears all other selections
        if (!this.item.selected && position == this.adapter.items.size() - 1) {
            // Each cleared item is redrawn at the index that indexOf finds for it.
            for (ItemModel itemModel : (ArrayList<? extends ItemModel>) this.adapter.getCheckedItems()) {
                itemModel.selected = false;
                this.adapter.notifyItemChanged(this.adapter.items.indexOf(itemModel));
            }
        }
        // Selecting any other item clears the last item
        if (!this.item.selected && position != this.adapter.items.size() - 1 && !this.adapter.items.isEmpty() && ((ItemModel) FeedbackJsonParser.getFromEnd(this.adapter.items, 1)).selected) {
            ((ItemModel) FeedbackJsonParser.getFromEnd(this.adapter.items, 1)).selected = false;
            this.adapter.notifyItemChanged(this.adapter.items.size() - 1);
        }
        // The toggle comes after the clearing, so this item's new state is applied last.
        ItemModel itemModel = this.item;
        boolean selected = !itemModel.selected;
        itemModel.selected = selected;
        itemViewHolder.checkView.setSelected(selected);
        itemViewHolder.itemLayout.setSelected(selected);
        ViewExtensionsKt.setSelectedStyle(itemViewHolder.titleView, selected);
        return Unit.INSTANCE;
    }
}
