package priritix.zero.fastingtracker.weightloss.page.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.dialog.PickerDialog;
import data.AppSettings;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import priritix.zero.fastingtracker.weightloss.R;

/** Personal data: the age row opens the age picker at the kept age, and the age picked there shows in the row. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataAgePickerTest {
    /** The picker reads the age through the app's one AppContainer, which an earlier test made with its own context. */
    @Before
    public void newContainer() throws Exception {
        java.lang.reflect.Field instance = app.repository.AppContainer.AppSettingsFactory.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void pickedAgeIsKeptAndShowsInTheRow() {
        AppSettings.Companion.get(RuntimeEnvironment.getApplication()).setAge(30);
        PersonalDataActivity screen = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        assertEquals("30", screen.ageView.getText().toString());

        screen.findViewById(R.id.ll_age).performClick();
        PickerDialog dialog = (PickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(30, dialog.getPicker().getValue());

        dialog.getPicker().setValue(42);
        dialog.findViewById(R.id.tv_age_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals("42", screen.ageView.getText().toString());
    }
}
