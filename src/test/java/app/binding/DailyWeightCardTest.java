package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.WeightEntryFragment;
import app.model.ThemeType;
import app.model.WeightModel;
import app.ui.callbacks.DailyDateState;
import app.ui.callbacks.DailyFragment;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.DailyTabFactory;

/**
 * The Daily tab's weight card (the first commit's DailyAdapter makes it for view type 4): its own load stops at the
 * body-data table's hidden SQL; weigh-ins handed to it as that load's callback (WeightListUpdater) show the newest one
 * in its row, none shows the no-data line; its edit (WeightItemClickListener) opens the weight dialog, which stops as
 * it reads the day's weight from the same table.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyWeightCardTest {
    @Test
    public void weighInsHandedToTheCardShowInItsRow() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().start().get();
        DailyFragment daily = (DailyFragment) new DailyTabFactory(1).invoke();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, daily).commitNow();
        RecyclerView list = daily.getRecyclerView();
        FeedHolder card = (FeedHolder) daily.getDailyAdapter().onCreateViewHolder(list, 4);
        DailyDateState day = new DailyDateState();

        new WeightListUpdater(0, daily, day, card, ThemeType.LIGHT).invoke(new ArrayList<WeightModel>());
        assertEquals(View.VISIBLE, card.getLlNoData().getValue().getVisibility());
        assertEquals(host.getString(R.string.daily_weight_no_data), card.getLlNoData().getValue().getText().toString());

        long dayMillis = 86_400_000L;
        long today = System.currentTimeMillis() / dayMillis * dayMillis;
        ArrayList<WeightModel> weighIns = new ArrayList<>();
        weighIns.add(new WeightModel(today - dayMillis, 69.0f, false, today));
        weighIns.add(new WeightModel(today - 2 * dayMillis, 70.5f, false, today));
        new WeightListUpdater(0, daily, day, card, ThemeType.LIGHT).invoke(weighIns);
        assertEquals(View.GONE, card.getLlNoData().getValue().getVisibility());
        assertEquals("69.0 kg", card.weightSummary().getText().toString());

        card.getHeadImg().getValue().performClick();
        SQLiteException stop = assertThrows(SQLiteException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        boolean inTheDialog = false;
        for (StackTraceElement e : stop.getStackTrace()) {
            inTheDialog |= e.getClassName().equals(WeightEntryFragment.class.getName());
        }
        assertTrue(inTheDialog);
    }
}
