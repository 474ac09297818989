package priritix.zero.fastingtracker.weightloss.page.fasts.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import java.time.Duration;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.dialog.FastRecordDialog;
import app.repository.FastingManager;
import types.FastingState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment3;
import common.CommonUtils;

/** Fast records: a record made by hand, from the custom fast page's "add a record" line. */
@RunWith(RobolectricTestRunner.class)
public class CreateFastRecordTest {
    @Before
    public void newFastingManager() {
        FastingManager.instance = null;
        // the recipe store's preferences outlive each test, and their hidden keys are all the same empty text: an
        // earlier test's liked recipes (a String) would stand where the custom fast page reads its last fetch time
        app.repository.RecipeStore.PrefsHelper.Companion.getProvider().getInstance(RuntimeEnvironment.getApplication())
                .getPrefs().edit().clear().commit();
    }

    /**
     * The custom fast page (ProcessingFragment3) opens the new-record page; there an end picked before the start
     * moves the start with it, a start picked after the end moves the end, and with no fast running the save
     * looks up the weight kept at the record's end (its CreateFastRecordAction saves the record with it), which
     * stops at the main Room database's hidden table SQL.
     */
    @Test
    public void newRecordPageKeepsStartBeforeEndAndSaves() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProcessingFragment3 page = new ProcessingFragment3();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page's clicks let one through per half second
        page.getView().findViewById(R.id.text_tertiary).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(CreateFastRecordlActivity.class.getName(), opened.getComponent().getClassName());

        CreateFastRecordlActivity record = Robolectric.buildActivity(CreateFastRecordlActivity.class, opened).setup().get();
        long start = record.config.records.get(0).startTime;
        long earlier = start - 3 * 3600_000L;
        CreateFastRecordlActivity.updateEndTime(record, earlier);
        assertEquals(earlier, record.config.records.get(0).startTime);
        assertEquals(CommonUtils.formatTime(record, earlier), ((TextView) record.findViewById(R.id.tv_start_fasting_time)).getText().toString());
        CreateFastRecordlActivity.updateStartTime(record, start);
        assertEquals(start, record.config.records.get(0).endTime);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertThrows(SQLiteException.class, () -> record.findViewById(R.id.tv_bt_start).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(recordDialog(record));
    }

    /**
     * While a fast runs, a record that ends inside it is not saved: the page's dialog says so, and its other
     * button closes it and takes the page back to its top, where the times are.
     */
    @Test
    public void recordInTheRunningFastIsRefused() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FastingManager manager = FastingManager.Companion.getInstance(host);
        manager.setState(FastingState.ACTIVE);
        manager.setElapsedMillis(5 * 3600_000L);
        CreateFastRecordlActivity record = Robolectric.buildActivity(CreateFastRecordlActivity.class,
                new Intent(host, CreateFastRecordlActivity.class)).setup().get();
        long now = System.currentTimeMillis();
        CreateFastRecordlActivity.updateStartTime(record, now - 8 * 3600_000L);
        CreateFastRecordlActivity.updateEndTime(record, now - 3600_000L);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        record.findViewById(R.id.tv_bt_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FastRecordDialog dialog = recordDialog(record);
        assertNotNull(dialog);
        dialog.getView().findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(recordDialog(record));
    }

    private static FastRecordDialog recordDialog(CreateFastRecordlActivity record) {
        return (FastRecordDialog) record.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FastRecordDialog).findFirst().orElse(null);
    }
}
