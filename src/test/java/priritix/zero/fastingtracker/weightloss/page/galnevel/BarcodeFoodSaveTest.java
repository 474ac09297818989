package priritix.zero.fastingtracker.weightloss.page.galnevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.model.FoodAiModel;

import app.model.DiaryEntry;
import app.repository.AppDatabase2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import priritix.zero.fastingtracker.weightloss.R;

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

    /**
     * The amount row takes the first commit's UiActionFunction kind 7: its amount picker (arrow turned up) hands the
     * amount typed to BarcodeProgressUpdater, which makes it the food's amount and shows it.
     */
    @Test
    public void amountRowSetsTheFoodsAmount() {
        Activity recent = Robolectric.buildActivity(Activity.class).setup().get();
        BarcodeFoodDetailsActivity.BarcodeFoodDetailsCompanion.launch(
                recent, 1_700_000_000_000L, "", 1_700_000_000_000L, false, 11, 2, 0);
        BarcodeFoodDetailsActivity page = Robolectric.buildActivity(BarcodeFoodDetailsActivity.class,
                shadowOf(recent).getNextStartedActivity()).setup().get();

        // the food as a barcode lookup would give it (no first-commit code looks one up): one item of it
        page.getFoodRecord().setItems(new ArrayList<>(List.of(FoodAiModel.FoodModelSerializer.createEmpty(1_700_000_000_000L))));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        page.findViewById(R.id.ll_amount).performClick();
        assertEquals(-1f, page.findViewById(R.id.iv_amount_arrow).getScaleY(), 0f);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        editIn(picker.getWindow().getDecorView()).setText("250");
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(250.0, page.getFoodRecord().getWeight(), 0.0);
        assertEquals(DiaryEntry.EntryFactory.formatScaled(page.getFoodRecord(), 250.0),
                ((TextView) page.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals(1f, page.findViewById(R.id.iv_amount_arrow).getScaleY(), 0f);
    }

    private static EditText editIn(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = editIn(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
