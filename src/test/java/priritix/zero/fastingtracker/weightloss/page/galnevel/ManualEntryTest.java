/*
 * Opens the manual entry page from an intent that holds one long extra, types a food into its
 * name, portion and calorie fields, and checks when the save control is enabled. On save, the page
 * finishes with RESULT_OK and puts a DiaryEntry in the result intent, which is read back here
 * under the key that StringDecoder returns. A zero portion keeps save disabled.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.model.DiaryEntry;
import codec.StringDecoder;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowActivity;

/** Manual entry: a food typed in with its portion and calories is handed back per 100 g. */
@RunWith(RobolectricTestRunner.class)
public class ManualEntryTest {

    private static GalneVelManualEntryNewActivity open() {
        Intent intent = new Intent();
        // The page is given 20260315L under the key that StringDecoder returns for these
        // arguments, and the test never reads that value back.
        intent.putExtra(StringDecoder.decode("", ""), 20260315L);
        return Robolectric.buildActivity(GalneVelManualEntryNewActivity.class, intent).setup().get();
    }

    @Test
    public void typedFoodIsHandedBackPerHundredGrams() {
        GalneVelManualEntryNewActivity page = open();
        page.getEtFoodName().setText("Oat porridge");
        page.getEtPortionSize().setText("200");
        page.getEtCalories().setText("250");
        assertTrue(page.getTvSave().isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        page.getTvSave().performClick();
        ShadowLooper.idleMainLooper();

        ShadowActivity shadow = shadowOf(page);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        DiaryEntry entry = (DiaryEntry) shadow.getResultIntent()
                .getSerializableExtra(StringDecoder.decode("LmE7ZQdEN2xGKQo=", "bzBqrJgN"));
        assertEquals("Oat porridge", entry.getName());
        assertEquals(200f, entry.getAmount(), 0f);
        // Calories come back scaled from the 200 g portion to 100 g, so 250 × 100 / 200 = 125,
        // while the amount keeps the typed 200.
        assertEquals(125.0, entry.getCalories(), 1e-9);
        assertTrue(page.isFinishing());
    }

    @Test
    public void noPortionKeepsSaveOff() {
        GalneVelManualEntryNewActivity page = open();
        page.getEtFoodName().setText("Oat porridge");
        // With a name but a portion of 0, and no calories typed, the save control stays disabled.
        page.getEtPortionSize().setText("0");
        assertFalse(page.getTvSave().isEnabled());
    }
}
