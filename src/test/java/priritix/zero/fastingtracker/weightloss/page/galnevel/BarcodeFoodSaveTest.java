package priritix.zero.fastingtracker.weightloss.page.galnevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import app.repository.FoodLogDatabaseTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * The barcode food page, opened as the recent foods list opens it: its add control (the first commit's
 * MiscActionHandler kind 3) runs the first commit's save (SaveDataCoroutine): the food goes to the food log
 * (AppDatabase2.saveEntry, the first commit's AddFoodLogTask), whose database stops at its hidden table SQL, so
 * the page stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeFoodSaveTest {

    @Test
    public void addStopsAtTheFoodLogDatabasesHiddenTableSql() throws Exception {
        Activity recent = Robolectric.buildActivity(Activity.class).setup().get();
        BarcodeFoodDetailsActivity.BarcodeFoodDetailsCompanion.launch(
                recent, 1_700_000_000_000L, "", 1_700_000_000_000L, false, 11, 2, 0);
        Intent intent = shadowOf(recent).getNextStartedActivity();
        BarcodeFoodDetailsActivity page = Robolectric.buildActivity(BarcodeFoodDetailsActivity.class, intent).setup().get();

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        FoodLogDatabaseTest.assertStopsAtHiddenTableSql("app.repository.AddFoodLogTask",
                () -> ((View) page.getAddBtn().getValue()).performClick());
        assertFalse(page.isFinishing());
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
