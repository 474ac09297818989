package bodydata;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import model.MeasurementType;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity;

/** After the list scrolled to a measurement's row, the row blinks once so that the eye finds it. */
public final class ScrollHighlightTask implements Runnable {
    public final int position;
    public final MeasurementType type;
    public final DailyBodyDataActivity activity;

    public ScrollHighlightTask(int position, MeasurementType type, DailyBodyDataActivity activity) {
        this.position = position;
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        RecyclerView list = (RecyclerView) activity.getView(R.id.measurement_recyclerview);
        int row = activity.measurementAdapter().hasHeader ? position + 1 : position;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        if (holder != null) {
            View view = holder.itemView;
            view.setAlpha(0.4f);
            view.animate().alpha(1f).setDuration(600L).start();
        }
    }
}
