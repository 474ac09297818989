package priritix.zero.fastingtracker.weightloss.page.daily;

import java.util.ArrayList;

import bodydata.MeasurementAdapter;
import model.MeasurementType;

/** A tap on a measurement row of the body-data page opens the entry of that measurement. */
public final class MeasurementItemListener implements MeasurementAdapter.Listener {
    public final DailyBodyDataActivity activity;

    public MeasurementItemListener(DailyBodyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMeasurementClick(MeasurementType type) {
        MeasurementAdapter adapter = activity.measurementAdapter();
        if (adapter.onItemDetailClick != null) {
            adapter.onItemDetailClick.invoke(-1L, type, new ArrayList<>(adapter.buckets.of(type)), activity.chart());
        }
    }
}
