package priritix.zero.fastingtracker.weightloss.page.galnevel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import app.model.DiaryEntry;
import app.repository.AppDatabase2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The barcode food page, opened as the recent foods list opens it: its add control (the first commit's
 * MiscActionHandler kind 3) runs the first commit's save (SaveDataCoroutine, then FinishActivityCoroutine): the food lands in the food log's
 * store (AppDatabase2.saveEntry) under its id, and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeFoodSaveTest {

    @Test
    public void addSavesTheFoodAndClosesThePage() throws Exception {
        Activity recent = Robolectric.buildActivity(Activity.class).setup().get();
        BarcodeFoodDetailsActivity.BarcodeFoodDetailsCompanion.launch(
                recent, 1_700_000_000_000L, "", 1_700_000_000_000L, false, 11, 2, 0);
        Intent intent = shadowOf(recent).getNextStartedActivity();
        BarcodeFoodDetailsActivity page = Robolectric.buildActivity(BarcodeFoodDetailsActivity.class, intent).setup().get();

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((View) page.getAddBtn().getValue()).performClick();
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100); // the save runs on a thread: up to ten seconds of the wall clock
        }
        assertTrue(page.isFinishing());
        long id = page.getFoodRecord().getTimestamp();
        // Stored under the food's id; its values are kept under hidden keys, so none is compared.
        DiaryEntry stored = AppDatabase2.getInstance(page).getEntry(id);
        assertNotNull(stored);
    }
}
