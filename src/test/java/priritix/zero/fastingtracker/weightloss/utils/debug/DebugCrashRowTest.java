/*
 * Opens the debug language page in Robolectric, clicks its crash row and checks that the next
 * activity started is CrashCatchActivity, read from the component of the intent that the page
 * started.
 */
package priritix.zero.fastingtracker.weightloss.utils.debug;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.crash.CrashCatchActivity;

/** The debug language page's crash row opens the crash page. */
@RunWith(RobolectricTestRunner.class)
public class DebugCrashRowTest {
    @Test
    public void theCrashRowOpensTheCrashPage() {
        DebugLanguageActivity debug = Robolectric.buildActivity(DebugLanguageActivity.class).setup().get();
        debug.findViewById(R.id.tv_crash_catch).performClick();
        // getNextStartedActivity returns the intent the click started, or null if it started none.
        assertEquals(CrashCatchActivity.class.getName(), shadowOf(debug).getNextStartedActivity().getComponent().getClassName());
    }
}
