/*
 * Lays the fasting stages out as one interleaved list, with stage views at even positions and thin
 * connector lines at odd ones, so N stages give 2N−1 items. Each stage view is filled from the
 * elapsed fasting time, clamped to that stage's hour range. Every item's tap reports its current
 * position to the callback.
 */
package p3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import a5.FastingHelper;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity;
import priritix.zero.fastingtracker.weightloss.views.status.FastingStatusProgressItemView;
import w2.FastingStatus;

/** The row of fasting stages on the status page: each stage is its icon ring (even positions) and a line to the next (odd positions). */
public final class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Told which position was tapped. */
    public interface Callback {
        void onItemSelected(int position);
    }

    private static final int TYPE_STAGE = 0;
    private static final int TYPE_LINE = 1;

    public final Context context;
    public final long fastingTime;
    public final Callback callback;
    public final boolean notPremium;

    public StatusAdapter(Context context, long fastingTime, Callback callback, boolean notPremium) {
        this.context = context;
        this.fastingTime = fastingTime;
        this.callback = callback;
        this.notPremium = notPremium;
    }

    /** The status page that shows the row (app/ui/ScrollToTopListener scrolls its list). */
    public FastingStatusActivity getActivity() {
        // The cast works only when the constructor got the status activity as its context; any
        // other context throws ClassCastException.
        return (FastingStatusActivity) context;
    }

    @Override
    public int getItemCount() {
        // Example: with 5 stage values this gives 9 items, and stages sit at positions 0, 2, 4, 6
        // and 8.
        return FastingStatus.values().length * 2 - 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position % 2 == 0 ? TYPE_STAGE : TYPE_LINE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = (int) context.getResources().getDimension(R.dimen.status_view_normal_size);
        View view;
        if (viewType == TYPE_STAGE) {
            view = new FastingStatusProgressItemView(context, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        } else {
            view = new View(context);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size / 2, (int) context.getResources().getDimension(R.dimen.dp_2));
            // A top margin of half the stage size puts the line level with the middle of the stage
            // views beside it.
            params.topMargin = size / 2;
            view.setLayoutParams(params);
            view.setBackgroundColor(0x33808080);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_STAGE) {
            // the stage's ring: empty before its start hour, full after its end hour
            FastingStatus status = FastingStatus.values()[position / 2];
            Integer[] range = FastingHelper.rangeOf(status);
            long start = range[0] * 3600000L;
            long end = range[1] * 3600000L;
            // Example: for a stage spanning hours 12–18, a 5h fast shows 12h, a 14h fast shows
            // 14h, and a 20h fast shows 18h minus 1 ms, which keeps the value inside the range.
            long shown = Math.max(start, Math.min(fastingTime, end - 1));
            ((FastingStatusProgressItemView) holder.itemView).setData(shown);
        }
        // The position is read at tap time rather than captured at bind, so it stays current if
        // items move; it is NO_POSITION (−1) while the holder is unbound.
        holder.itemView.setOnClickListener(v -> callback.onItemSelected(holder.getBindingAdapterPosition()));
    }
}
