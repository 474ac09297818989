/*
 * Lists the days of a weekly plan as themed text rows, each showing the day's label and its fast
 * window. setItems replaces the list with a copy, and updateItem swaps one day in by that day's
 * own index and redraws only that row. A tap opens the day edit dialog for a result with request
 * code 921, so the result arrives in the hosting activity's onActivityResult.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model.ThemeType;
import model.PlanDay;
import plandata.DayItem;
import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsDialogActivity;
import util.CommonUtils;

/** The day rows of the weekly plan editor: each day's fast (or a free day); a tap opens the day's edit dialog. */
public final class WeekEditAdapter extends RecyclerView.Adapter<WeekEditAdapter.DayHolder> {
    private final Activity activity;
    private final ThemeType themeType;
    public ArrayList<DayItem> items = new ArrayList<>();

    public WeekEditAdapter(Activity activity, ThemeType themeType) {
        this.activity = activity;
        this.themeType = themeType;
    }

    public void setItems(List<DayItem> list) {
        // Copying the list keeps later changes to the caller's list from reaching the adapter.
        items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** Puts the edited day in place of the row with its index. */
    public void updateItem(DayItem item) {
        // An index outside the list is ignored. The day's index must equal its row position, or
        // the replacement lands on the wrong row.
        if (item.index >= 0 && item.index < items.size()) {
            items.set(item.index, item);
            notifyItemChanged(item.index);
        }
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(activity);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setTextSize(16f);
        // The dark theme uses white text; other themes use a dark colour.
        row.setTextColor(themeType == ThemeType.DARK ? 0xFFFFFFFF : 0xFF1F2D3D);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new DayHolder(row);
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        // Declared final so that the click handler below can capture the bound day.
        final DayItem item = items.get(position);
        // Custom days, and days whose start and end offsets are equal, show "-" instead of a time
        // range.
        String times = item.custom || item.startOffset == item.endOffset ? "-"
                : CommonUtils.formatTime(activity, item.startOffset) + " - " + CommonUtils.formatTime(activity, item.endOffset);
        ((TextView) holder.itemView).setText(item.label + "   " + times);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, WeekEditDetailsDialogActivity.class);
                // The dialog gets a PlanDay built from the day's label, key and offsets; the index
                // and the custom flag are not sent.
                intent.putExtra(WeekEditDetailsDialogActivity.constantKey, new PlanDay(item.label, item.dayKey, item.startOffset, item.endOffset));
                // Request code 921 identifies this request in the activity's result handling.
                activity.startActivityForResult(intent, 921);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class DayHolder extends RecyclerView.ViewHolder {
        public DayHolder(View itemView) {
            super(itemView);
        }
    }
}
