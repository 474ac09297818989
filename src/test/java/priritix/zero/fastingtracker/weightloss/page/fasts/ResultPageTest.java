package priritix.zero.fastingtracker.weightloss.page.fasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.FragmentFactory;
import app.model.WeightUnit;
import dialog.ExitDialog;
import dialog.SaveChangesDialog;
import dialog.WeightPickerDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import priritix.zero.fastingtracker.weightloss.views.HorizontalProgressView;

/**
 * The fast's result page (ResultActivity, where a fast's record is shown, edited and deleted), opened with the intent
 * that its opener makes: it stops as its layout is inflated, where the weight bar (HorizontalProgressView, which the
 * page looks up as such) parses its default colours, hidden strings (the stand-in decoder gives ""); the page makes no
 * record and sets none of its controls. Its weight picker's pick becomes the fast's weight.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultPageTest {
    @Test
    public void stopsAtTheWeightBarsHiddenColours() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class);
        ActivityController<ResultActivity> controller = Robolectric.buildActivity(ResultActivity.class, intent);
        Throwable stop = assertThrows(RuntimeException.class, controller::setup);
        while (stop.getCause() != null) stop = stop.getCause();
        assertEquals(StringIndexOutOfBoundsException.class, stop.getClass());
        StackTraceElement[] frames = stop.getStackTrace();
        int at = 0;
        while (!frames[at].getMethodName().equals("parseColor")) at++;
        assertEquals(HorizontalProgressView.class.getName(), frames[at + 1].getClassName());
        assertNull(controller.get().currentRecordValue);
    }

    @Test
    public void itsSaveAndDiscardDialogsCanBeRebuiltByTheSystem() {
        // After a rotation the fragment manager rebuilds a shown dialog from its class name, through its factory.
        ClassLoader loader = ResultActivity.class.getClassLoader();
        assertTrue(new FragmentFactory().instantiate(loader, SaveChangesDialog.class.getName()) instanceof SaveChangesDialog);
        assertTrue(new FragmentFactory().instantiate(loader, ExitDialog.class.getName()) instanceof ExitDialog);
    }

    @Test
    public void aPickedWeightBecomesTheFastsWeight() {
        ActivityController<ResultActivity> controller = Robolectric.buildActivity(ResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class));
        assertThrows(RuntimeException.class, controller::setup); // as above; its fragment manager is set up by then
        ResultActivity page = controller.get();
        page.showWeightPicker(60f, null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        WeightPickerDialog picker = (WeightPickerDialog) page.getSupportFragmentManager().getFragments().get(0);
        picker.listener.onWeightPicked(WeightUnit.KG, 72.5f);
        assertEquals(Float.valueOf(72.5f), page.currentWeight);
    }
}
