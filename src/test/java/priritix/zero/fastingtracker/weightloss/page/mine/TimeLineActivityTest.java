package priritix.zero.fastingtracker.weightloss.page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.fasting.ui.WaterDataHandler;
import app.model.HungerDayRecord;
import app.model.Marker;
import app.model.WeightModel;
import app.repository.WaterHistoryRepository;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The timeline (TimeLineActivity, opened as FastingActionHandler opens it): the records handed to the first
 * commit's WaterDataHandler, as the loaded records and the day's water state reach it, are listed by the first
 * commit's MineAdapter: a weigh-in with its change, a day's water against its goal; a water row opens the water
 * history at its day.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeLineActivityTest {
    @Test
    public void handedRecordsAreListedAndAWaterRowOpensItsDay() {
        long now = System.currentTimeMillis();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TimeLineActivity.class)
                .putExtra(TimeLineActivity.EXTRA_TIME, now);
        TimeLineActivity page = Robolectric.buildActivity(TimeLineActivity.class, start).setup().get();

        HungerDayRecord water = new HungerDayRecord(now, 0);
        water.setAmount(1500);
        water.setTarget(2000);
        ArrayList<Marker> records = new ArrayList<>();
        Marker weighIn = new Marker(6, now, "-1.5", new WeightModel(now, 70.5f, false, now));
        weighIn.setDirty(true);
        records.add(weighIn);
        Marker day = new Marker(1, now - 3_600_000L, "", water);
        records.add(day);
        WaterHistoryRepository.WaterState state = new WaterHistoryRepository.WaterState();
        new WaterDataHandler(page, records).invoke(state);

        RecyclerView list = page.recyclerView;
        assertSame(page.getTimeLineAdapter(), list.getAdapter());
        assertEquals(View.GONE, page.getLoadingView().getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        MineAdapter.WeightViewHolder weightRow = (MineAdapter.WeightViewHolder) list.findViewHolderForAdapterPosition(0);
        assertNotNull(weightRow);
        assertEquals(View.VISIBLE, weightRow.getHeaderText().getVisibility());
        assertEquals("70.5 kg", weightRow.getWeightValue().getText().toString());
        assertEquals("1.5 kg", weightRow.getTrendText().getText().toString());

        MineAdapter.RecordViewHolder waterRow = (MineAdapter.RecordViewHolder) list.findViewHolderForAdapterPosition(1);
        assertNotNull(waterRow);
        assertEquals("1500 ml", waterRow.getValueText().getText().toString());
        assertEquals("of 2000 ml", waterRow.getDescText().getText().toString());

        waterRow.getRoot().performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(TimeLineWaterActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(day.getTime(), opened.getLongExtra(TimeLineWaterActivity.EXTRA_START_TIME, 0));
    }
}
