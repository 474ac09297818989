/*
 * Toggles the tapped answer in the adapter's shared item list and switches off the partner of the
 * paired options when one of them is switched on. It then redraws the list and hands the whole
 * updated list to the adapter's selection callback.
 */
package o4;

import android.view.View;

import java.util.List;

import priritix.zero.fastingtracker.weightloss.page.start.XGuideActivityActivity;

/**
 * An answer of the activity page tapped: ticks or unticks it. "Men over 18" and "women" exclude
 * each other.
 */
public final class OnItemClickListener implements View.OnClickListener {
    public final XGuideActivityActivity.GuideAdapter adapter;
    public final int position;

    public OnItemClickListener(XGuideActivityActivity.GuideAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        List<XGuideActivityActivity.GuideItem> items = adapter.items;
        XGuideActivityActivity.GuideItem item = items.get(position);
        // The flip comes first, so the pair rule runs only when this tap turned the answer on;
        // unticking leaves the partner as it was.
        item.selected = !item.selected;
        if (item.selected && (item.type == l3.GuideOption.a || item.type == l3.GuideOption.b)) {
            l3.GuideOption other = item.type == l3.GuideOption.a ? l3.GuideOption.b : l3.GuideOption.a;
            for (XGuideActivityActivity.GuideItem each : items) {
                if (each.type == other) {
                    each.selected = false;
                }
            }
        }
        // Redraws every row, since clearing the partner can change a row other than the tapped
        // one.
        adapter.notifyDataSetChanged();
        adapter.onSelectionChanged.invoke(items);
    }
}
