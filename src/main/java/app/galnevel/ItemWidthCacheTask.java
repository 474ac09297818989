/*
 * Runnable that records the measured width of a FoodAdapter row's selected view in the adapter's
 * widthCache, keyed by the item's id.
 */
package app.galnevel;

import java.util.Map;

import priritix.zero.fastingtracker.weightloss.page.galnevel.FoodAdapter;

public final class ItemWidthCacheTask implements Runnable {
    public final FoodAdapter.FoodViewHolder holder;
    public final FoodAdapter adapter;
    public final GalneVelItem item;

    public ItemWidthCacheTask(priritix.zero.fastingtracker.weightloss.page.galnevel.FoodAdapter.FoodViewHolder foodViewHolder, priritix.zero.fastingtracker.weightloss.page.galnevel.FoodAdapter foodAdapter, GalneVelItem galneVelItem) {
        this.holder = foodViewHolder;
        this.adapter = foodAdapter;
        this.item = galneVelItem;
    }

    @Override
    public final void run() {
        FoodAdapter.FoodViewHolder foodViewHolder = this.holder;
        // A width of 0 means the view has not been laid out yet, so nothing is cached and a later
        // run can still record the width.
        if (foodViewHolder.selectedView.getWidth() > 0) {
            FoodAdapter foodAdapter = this.adapter;
            Map map = foodAdapter.widthCache;
            int i = this.item.id;
            // The first positive width stored for an id is kept, and later runs never overwrite
            // it.
            if (!map.containsKey(Integer.valueOf(i))) {
                Integer width = foodViewHolder.selectedView.getWidth();
                foodAdapter.widthCache.put(Integer.valueOf(i), width);
            }
        }
    }
}
