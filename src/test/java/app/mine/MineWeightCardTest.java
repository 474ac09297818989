package app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteException;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.helpers.MineTabFactory;
import app.listener.WeightInfoCallback;
import app.model.ThemeType;
import app.model.WeightModel;
import com.github.mikephil.charting.data.LineData;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment;

/**
 * The Me tab's weight card: its own load stops at the body-data table's hidden SQL; weigh-ins handed to it as
 * that load's callback does (WeightInfoCallback kind 2) are drawn on its chart, whose controller the first
 * commit's WeightChartProvider makes with the page's chart state.
 */
@RunWith(RobolectricTestRunner.class)
public class MineWeightCardTest {
    @Test
    public void weighInsHandedToTheCardAreDrawnOnItsChart() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().start().get();
        MineFragment page = (MineFragment) new MineTabFactory(1).invoke();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getRecyclerView();
        HistoryViewHolder card = (HistoryViewHolder) list.getAdapter().onCreateViewHolder(list, 0);

        assertThrows(SQLiteException.class, () -> card.showThemeState(ThemeType.LIGHT));

        long day = 86_400_000L;
        long today = System.currentTimeMillis() / day * day;
        ArrayList<WeightModel> weighIns = new ArrayList<>();
        weighIns.add(new WeightModel(today - 2 * day, 70.5f, false, today));
        weighIns.add(new WeightModel(today - day, 69.0f, false, today));
        new WeightInfoCallback(2, card, host).invoke(weighIns);

        LineData drawn = null;
        for (int i = 0; i < 100 && drawn == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            drawn = card.getLineChart().getData();
        }
        assertNotNull("the chart was not drawn", drawn);
        assertEquals(2, drawn.getDataSetByIndex(0).getEntryCount());
        assertEquals(70.5f, drawn.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
        assertEquals(69.0f, drawn.getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.01f);
        // the chart's first scroll to the newest weigh-in is noted in the page's state
        assertFalse(page.getChartState().getChanged());
    }
}
