/*
 * Drives the weight setting page end to end. It switches to imperial, opens the weight dialog,
 * types a value in pounds and confirms, then checks the stored kilograms and the label in both
 * units. The dialog's input is found by walking its view tree depth-first, so the test does not
 * depend on the input's id.
 */
package priritix.zero.fastingtracker.weightloss.page.daily;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import android.widget.TextView;
import data.WeightDataManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import priritix.zero.fastingtracker.weightloss.R;

/** Weight: a weight entered in pounds is kept in kilograms and shown in the unit that the user picks. */
@RunWith(RobolectricTestRunner.class)
public class DailyWeightSettingActivityTest {
    @Test
    public void aWeightEnteredInPoundsIsKeptInKilogramsAndShownInEitherUnit() {
        DailyWeightSettingActivity screen = Robolectric.buildActivity(DailyWeightSettingActivity.class).setup().get();
        // Imperial is picked before the dialog opens, so the typed number is read as pounds.
        screen.findViewById(R.id.tv_unit_imperial).performClick();

        screen.findViewById(R.id.ll_weight).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = findInput(dialog.getWindow().getDecorView());
        input.setText("154.32");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs anything the positive button posted before the store and label are read.
        shadowOf(Looper.getMainLooper()).idle();

        // 154.32 lb × 0.45359237 ≈ 69.998 kg, and the 0.01 tolerance allows for that float
        // rounding.
        assertEquals(70.0f, WeightDataManager.Companion.getInstance(screen).getCurrentWeight(), 0.01f);
        TextView weight = screen.findViewById(R.id.tv_weight);
        // Pounds show with one decimal, so the stored 69.998 kg converts back to about 154.32 lb
        // and is shown as "154.3".
        assertEquals(screen.getString(R.string.x_lbs, "154.3"), weight.getText().toString());
        screen.findViewById(R.id.tv_unit_metric).performClick();
        // Switching to metric redraws the same stored value, now as a whole number of kilograms.
        assertEquals(screen.getString(R.string.x_kg, "70"), weight.getText().toString());
    }

    /**
     * Returns the first EditText in depth-first order. A leaf that is not an EditText ends its
     * branch, and the method returns null if the tree has none.
     */
    private static EditText findInput(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findInput(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
