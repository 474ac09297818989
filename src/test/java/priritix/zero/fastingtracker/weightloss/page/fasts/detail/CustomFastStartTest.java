package priritix.zero.fastingtracker.weightloss.page.fasts.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteException;
import app.repository.FastingManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;
import types.FastingState;

/** Starting a fast from the custom fast page (its opener runs the signature check; the page is started past it). */
@RunWith(RobolectricTestRunner.class)
public class CustomFastStartTest {
    @Before
    public void newFastingManager() {
        FastingManager.instance = null;
    }

    /**
     * The start button runs the first commit's ProcessingStartAction: it cancels the running fast first, then stops
     * where the cancel refreshes the records from the main Room database, whose table SQL is hidden; the page stays.
     */
    @Test
    public void startButtonCancelsTheRunningFastUpToTheHiddenTableSql() {
        CustomDetailActivity page = Robolectric.buildActivity(CustomDetailActivity.class).setup().get();
        FastingManager manager = FastingManager.Companion.getInstance(page);
        manager.setState(FastingState.ACTIVE);
        assertThrows(SQLiteException.class, () -> page.findViewById(R.id.tv_bt_start).performClick());
        assertEquals(FastingState.NONE, manager.getState());
        assertFalse(page.isFinishing());
    }
}
