/*
 * Grid adapter for one medal group: the caller fills items, each cell is a centred TextView built
 * in code, and binding reads only the item's level and record. A cell counts as earned when its
 * record is non-null, which sets both its text mark and its opacity.
 */
package medallist;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import data.MedalModels;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The medals of one group in a grid (medal detail page): each cell names the medal's level, earned
 * ones marked; a tap hands the medal to {@code onClick}. {@code showMark} marks the earned ones.
 */
public final class MedalAdapter extends RecyclerView.Adapter<MedalAdapter.MedalHolder> {
    public final Function1<MedalModels.MedalItemData, Unit> onClick;
    public final ArrayList<MedalModels.MedalItemData> items = new ArrayList<>();
    public boolean showMark;

    public MedalAdapter(Function1<MedalModels.MedalItemData, Unit> onClick) {
        this.onClick = onClick;
    }

    public static final class MedalHolder extends RecyclerView.ViewHolder {
        public final TextView labelView;

        public MedalHolder(TextView labelView) {
            super(labelView);
            this.labelView = labelView;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MedalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        label.setGravity(Gravity.CENTER);
        // Converts 12 dp to pixels for the padding, e.g. density 2.0 gives 24 px; the cast drops
        // any fraction.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MedalHolder(label);
    }

    @Override
    public void onBindViewHolder(MedalHolder holder, int position) {
        MedalModels.MedalItemData item = items.get(position);
        boolean earned = item.record != null;
        // Levels start at 0, so the first medal shows 1; the check mark is added only when
        // showMark is set and the medal is earned.
        holder.labelView.setText(String.valueOf(item.level + 1) + (showMark && earned ? " \u2713" : ""));
        // Unearned cells are drawn at 40% opacity.
        holder.labelView.setAlpha(earned ? 1.0f : 0.4f);
        // The listener is set on every bind, so a reused view reports the item now at its
        // position.
        holder.labelView.setOnClickListener(v -> onClick.invoke(item));
    }
}
