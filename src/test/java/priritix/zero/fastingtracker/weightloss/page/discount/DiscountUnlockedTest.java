/*
 * Opens the discount-unlocked page with an explicit intent and checks how it leaves. A back press
 * leaves it running, while the close button starts MainActivity and finishes the page.
 */
package priritix.zero.fastingtracker.weightloss.page.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.MainActivity;

/** The discount-unlocked page (no first-commit code opens it): back stays, close leads to the main page. */
@RunWith(RobolectricTestRunner.class)
public class DiscountUnlockedTest {
    @Test
    public void backStaysAndCloseGoesHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscountUnlockedActivity.class);
        DiscountUnlockedActivity page = Robolectric.buildActivity(DiscountUnlockedActivity.class, intent).setup().get();
        // onBackPressed is called directly, and isFinishing staying false shows the page ignores
        // back instead of closing.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        page.findViewById(R.id.btn_close).performClick();
        // Robolectric's shadow records the intent that the close click started, and
        // getNextStartedActivity returns it.
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
