/*
 * Shows medal groups as one flat scrolling list in which each group's header row comes just before
 * its medal rows. submit rebuilds that flat list and tells the RecyclerView to redraw it. The
 * RecyclerView then reads the same list to count rows, pick each row's type and bind it. Every row
 * is a plain TextView, sized and padded by its type, and tapping a row passes that group or medal
 * to the matching callback.
 */
package medallist;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import medalitems.MedalListItems;

/**
 * The medal list: for each group a header row (title and progress; a tap hands the group to
 * {@code onGroupClick}) followed by a row per medal (a tap hands the medal to {@code onMedalClick}).
 */
public final class MedalListAdapter extends RecyclerView.Adapter<MedalListAdapter.RowHolder> {
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_MEDAL = 1;

    public final Function1<Object, Object> onMedalClick;
    public final Function1<Object, Object> onGroupClick;
    /** Each row: a MedalListItems.MedalGroupItem or a MedalListItems.MedalItem. */
    public final ArrayList<Object> rows = new ArrayList<>();

    public MedalListAdapter(Function1<Object, Object> onMedalClick, Function1<Object, Object> onGroupClick) {
        this.onMedalClick = onMedalClick;
        this.onGroupClick = onGroupClick;
    }

    /** Shows the groups, each followed by its medals. */
    public final void submit(List<MedalListItems.MedalGroupItem> groups) {
        // Clearing first makes each submit replace the list instead of appending to it. For
        // example, groups holding 3 and 2 medals give 7 rows: header, 3 medals, header, 2 medals.
        rows.clear();
        for (MedalListItems.MedalGroupItem group : groups) {
            rows.add(group);
            rows.addAll(group.medals);
        }
        notifyDataSetChanged();
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public RowHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same instanceof test as onBindViewHolder, which casts every non-group row to
        // MedalItem, so the two must stay in step.
        return rows.get(position) instanceof MedalListItems.MedalGroupItem ? TYPE_GROUP : TYPE_MEDAL;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        // Turns 16dp into pixels; at density 2.0 this gives 32 px.
        int padding = (int) (16 * density);
        // Headers get the full top padding and medal rows get half of it (32 vs 16 px at density
        // 2.0). The bottom padding is always half.
        text.setPadding(padding, padding / (viewType == TYPE_GROUP ? 1 : 2), padding, padding / 2);
        text.setTextSize(viewType == TYPE_GROUP ? 18 : 14);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(text);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof MedalListItems.MedalGroupItem) {
            MedalListItems.MedalGroupItem group = (MedalListItems.MedalGroupItem) row;
            holder.textView.setText(group.title + "  " + group.progress);
            // Alpha and the listener are set on every bind because holders are reused for other
            // positions.
            holder.textView.setAlpha(1.0f);
            holder.textView.setOnClickListener(v -> onGroupClick.invoke(group));
        } else {
            MedalListItems.MedalItem item = (MedalListItems.MedalItem) row;
            holder.textView.setText(String.valueOf(item.medal.getId()));
            // Only state 1 is drawn fully opaque; any other state is dimmed to 40%.
            holder.textView.setAlpha(item.state == 1 ? 1.0f : 0.4f);
            holder.textView.setOnClickListener(v -> onMedalClick.invoke(item));
        }
    }
}
