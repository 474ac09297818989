/*
 * Handles row clicks for two RecyclerView adapters, with the branch chosen by actionType. Type 0
 * drives a ChoiceAdapter row: it toggles the ItemModel's selected state, clears other selections
 * first in single-select mode, refuses to deselect the only selected item, and reports new
 * selections to the adapter's listener. Any other type drives a FoodSelectionAdapter row as a
 * radio-style choice. At most one item stays checked, the listener receives the checked item or
 * null, and the whole list is redrawn.
 */
package guide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.galnevel.FoodSelection;
import app.galnevel.FoodSelectionAdapter;
import app.ui2.ViewExtensionsKt;
import priritix.zero.fastingtracker.weightloss.page.start.ChoiceAdapter;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickInvoker implements Function1 {
    public final int actionType;
    public final RecyclerView.ViewHolder holder;
    public final Serializable item;
    public final RecyclerView.Adapter adapter;

    public ItemClickInvoker(RecyclerView.ViewHolder holder, Serializable item, RecyclerView.Adapter adapter, int actionType) {
        this.actionType = actionType;
        this.holder = holder;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object arg) {
        Serializable serializable = this.item;
        int type = this.actionType;
        RecyclerView.ViewHolder viewHolder = this.holder;
        View view = (View) arg;
        switch (type) {
            case 0: {
            ChoiceAdapter.ItemViewHolder itemHolder = (ChoiceAdapter.ItemViewHolder) viewHolder;
            ViewExtensionsKt.applyClickEffect(itemHolder.background, null, 7);
            ItemModel favoriteComparatorWrapper = (ItemModel) serializable;

            // The toggle runs when the item is unselected or when more than one item is selected.
            // A click on the sole selected item goes to the else branch instead, which keeps it
            // selected and only repeats the listener call. Example: one of three items is selected
            // and the user clicks it; it stays selected.
            if (!favoriteComparatorWrapper.selected || ((ChoiceAdapter) this.adapter).getSelectedItems().size() > 1) {
                // In single-select mode clearSelection runs before this item turns on, so the new
                // choice replaces the old one.
                if (!favoriteComparatorWrapper.selected && ((ChoiceAdapter) this.adapter).singleSelect){
                    ChoiceAdapter chartRange = (ChoiceAdapter)this.adapter;
                    chartRange.clearSelection();
                }
                boolean selected = !favoriteComparatorWrapper.selected;
                favoriteComparatorWrapper.selected = selected;
                itemHolder.checkView.setSelected(selected);
                ViewExtensionsKt.setSelectedStyle(itemHolder.titleView, selected);
                // Only a newly selected item reaches the listener; a deselection notifies no one.
                if (favoriteComparatorWrapper.selected){
                    ChoiceAdapter chartRange = (ChoiceAdapter)this.adapter;
                    ChoiceAdapter.OnSelectListener favoriteTouchHelper = chartRange.listener;
                    if (favoriteTouchHelper != null) {
                        itemHolder.getBindingAdapterPosition();
                        favoriteTouchHelper.onSelected(favoriteComparatorWrapper);
                    }
                }
            } else {
                ChoiceAdapter chartRange = (ChoiceAdapter)this.adapter;
                ChoiceAdapter.OnSelectListener favoriteTouchHelper = chartRange.listener;
                if (favoriteTouchHelper != null) {
                    itemHolder.getBindingAdapterPosition();
                    favoriteTouchHelper.onSelected(favoriteComparatorWrapper);
                }
            }
            return Unit.INSTANCE;
        }
            default: {
            FoodSelectionAdapter.ItemViewHolder foodHolder = (FoodSelectionAdapter.ItemViewHolder) viewHolder;
            ViewExtensionsKt.applyClickEffect(foodHolder.container, null, 6);

            FoodSelection foodSelection = (FoodSelection) serializable;
            // Other items are unchecked only when this item is about to become checked. Clicking
            // an already checked item just unchecks it and leaves none checked. Because the loop
            // can change other rows, the adapter later redraws every row with notifyDataSetChanged
            // rather than a single item.
            if (!foodSelection.checked) {
                FoodSelectionAdapter foodAdapter = (FoodSelectionAdapter)this.adapter;
                for (Object other : foodAdapter.getItems()) {
                    ((FoodSelection) other).checked = false;
                }
            }

            // Example: A is checked and B is not; clicking B clears A in the loop, then sets B,
            // leaving only B checked.
            foodSelection.checked = !foodSelection.checked;

            // If now checked, notify listener; otherwise report no selection
            if (foodSelection.checked) {
                FoodSelectionAdapter foodAdapter = (FoodSelectionAdapter)this.adapter;
                FoodSelectionAdapter.OnSelectListener listener = foodAdapter.listener;
                if (listener != null) {
                    foodHolder.getBindingAdapterPosition();
                    listener.onSelected(foodSelection);
                }
            } else {
                FoodSelectionAdapter foodAdapter = (FoodSelectionAdapter)this.adapter;
                FoodSelectionAdapter.OnSelectListener listener = foodAdapter.listener;
                if (listener != null) {
                    listener.onSelected(null);
                }
            }
            ((FoodSelectionAdapter)this.adapter).notifyDataSetChanged();
            return Unit.INSTANCE;
        }
        }
    }
}
