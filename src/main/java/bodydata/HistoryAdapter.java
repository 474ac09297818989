/*
 * Keeps its own copy of the records, which setRecords replaces in full before every row is
 * redrawn. Rows are plain TextViews built in code. Each bind reads the weight unit from
 * AppSettings again, so a unit change shows on the next bind.
 */
package bodydata;

import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model.WeightUnit;
import data.AppSettings;
import entity.WeightRecord;
import kotlin.jvm.functions.Function1;

/** The weigh-in history of the body-data page: date and weight a row; a tap hands the record to {@code onClick}. */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.RowHolder> {

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public RowHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    public final Function1<Object, ?> onClick;
    public final ArrayList<WeightRecord> records = new ArrayList<>();

    public HistoryAdapter(Function1<Object, ?> onClick) {
        this.onClick = onClick;
    }

    public void setRecords(List<WeightRecord> list) {
        records.clear();
        records.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        // Turns 12 dp of padding into pixels: at density 2.0 this is 24 px.
        int padding = (int) (parent.getResources().getDisplayMetrics().density * 12);
        text.setPadding(padding, padding, padding, padding);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(text);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        WeightRecord record = records.get(position);
        WeightUnit unit = AppSettings.Companion.getInstance(holder.text.getContext()).getWeightUnit(holder.text.getContext());
        // Records hold kilograms; for LB the value is scaled by 2.2046, so 70 kg becomes 154.322.
        float value = unit == WeightUnit.LB ? record.weight * 2.2046f : record.weight;
        String date = DateFormat.getMediumDateFormat(holder.text.getContext()).format(record.time);
        // Rounds to one decimal: Math.round(1543.22) is 1543, and 1543 / 10f is 154.3. A whole
        // value keeps a trailing .0, as in 70.0 kg.
        holder.text.setText(date + "    " + Math.round(value * 10f) / 10f + (unit == WeightUnit.LB ? " lbs" : " kg"));
        // The listener is set again on every bind because reused holders show other records.
        holder.text.setOnClickListener(v -> onClick.invoke(record));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
