/*
 * Drives the personal data screen under Robolectric with MALE already stored, clicks the gender
 * row to open a ValuePickerDialog, and moves its wheel with turnTo. turnTo sets the wheel's value
 * and then calls the wheel's change listener by reflection, as a drag would. Each turn idles the
 * main looper before the checks on the stored gender, the row text and the tip's visibility. The
 * dialog is closed last, and the row is expected to keep the last turned choice.
 */
package priritix.zero.fastingtracker.weightloss.page.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import app.dialog.ValuePickerDialog;
import data.AppSettings;
import java.lang.reflect.Field;
import model.GenderType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

/** Personal data: the gender row opens the value picker, and the gender picked there shows in the row. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataGenderPickerTest {

    /** Turns the wheel to {@code row} as a drag does: the wheel reports the change to its listener. */
    private static void turnTo(NumberPickerView wheel, int row) throws Exception {
        // The old value is read before setValue so the listener gets the real from-and-to pair,
        // for example 0 to 1.
        int old = wheel.getValue();
        wheel.setValue(row);
        // The listener field is read by name with setAccessible, so renaming it in
        // NumberPickerView breaks this helper with NoSuchFieldException.
        Field field = NumberPickerView.class.getDeclaredField("onValueChangedListener");
        field.setAccessible(true);
        ((NumberPickerView.OnValueChangedListener) field.get(wheel)).onValueChanged(wheel, old, row);
        // Runs anything the listener posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedGenderShowsInTheRowAndTheThirdChoiceShowsTheTip() throws Exception {
        // MALE is stored before the screen is built, so the picker is expected to open on row 0.
        AppSettings.Companion.get(RuntimeEnvironment.getApplication()).setGender(GenderType.MALE);
        PersonalDataActivity screen = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();

        screen.findViewById(R.id.ll_gender).performClick();
        ValuePickerDialog dialog = (ValuePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, dialog.getPicker().getValue());

        // Row 1 is expected to give FEMALE, which is stored and shown in the row while the dialog
        // is still open, with no OK pressed.
        turnTo(dialog.getPicker(), 1);
        assertEquals(GenderType.FEMALE, AppSettings.Companion.get(screen).getGender());
        assertEquals(screen.getString(R.string.female), screen.genderView.getText().toString());
        assertEquals(View.INVISIBLE, dialog.getTipView().getVisibility());

        turnTo(dialog.getPicker(), 2);
        assertEquals(View.VISIBLE, dialog.getTipView().getVisibility());

        // Closing with iv_close commits nothing new: the row already shows OTHER's label, the
        // choice of the last turn to row 2.
        dialog.findViewById(R.id.iv_close).performClick();
        assertTrue(!dialog.isShowing());
        assertEquals(screen.getString(GenderType.OTHER.labelRes), screen.genderView.getText().toString());
    }
}
