/*
 * Lists the water cups as centred text cells, followed by one extra "+" cell, and passes taps to a
 * Listener. setRecords replaces the whole list and redraws it. getItemCount reports one more than
 * the list, so the last position is the add cell, and onBindViewHolder checks for that position
 * before it reads the list.
 */
package adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import data.WaterRecord;

/**
 * The cups of the water settings page and, last, a "+" cell to add one. A tap on a cup saves it
 * as the cup in use, a long tap edits it.
 */
public final class CupAdapter extends RecyclerView.Adapter<CupAdapter.CupHolder> {

    public interface Listener {
        void onAddRecord();

        void onRecordEdit(WaterRecord record);

        void onRecordSave(WaterRecord record);
    }

    public static final class CupHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public CupHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    public final Listener listener;
    public final ArrayList<WaterRecord> records = new ArrayList<>();

    public CupAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setRecords(List<WaterRecord> list) {
        records.clear();
        records.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public CupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        // Converts 64 dp to pixels; at density 2.0 the row is 128 px tall.
        int height = (int) (parent.getResources().getDisplayMetrics().density * 64);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        text.setGravity(Gravity.CENTER);
        return new CupHolder(text);
    }

    @Override
    public void onBindViewHolder(CupHolder holder, int position) {
        // The position just past the list is the add cell (with 3 cups, position 3), so
        // records.get is never reached for it.
        if (position == records.size()) {
            holder.text.setText("+");
            holder.text.setOnClickListener(v -> listener.onAddRecord());
            // A recycled holder may still carry a cup's long-tap handler; clearing it stops the
            // add cell from editing a stale cup.
            holder.text.setOnLongClickListener(null);
            return;
        }
        WaterRecord record = records.get(position);
        // Unit 1 reads as fl oz and any other value as ml; for example, amount 8 with unit 1 shows
        // "8 fl oz".
        holder.text.setText(record.amount + (record.unit == 1 ? " fl oz" : " ml"));
        holder.text.setOnClickListener(v -> listener.onRecordSave(record));
        holder.text.setOnLongClickListener(v -> {
            listener.onRecordEdit(record);
            // Returning true consumes the long tap, so the click handler does not also save the
            // cup.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // The extra row is the add cell, so an empty list still shows "+".
        return records.size() + 1;
    }
}
