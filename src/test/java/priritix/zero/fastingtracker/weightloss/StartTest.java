/*
 * Checks two ways into the app under Robolectric. The first follows the launcher and checks that
 * it stops at the splash screen with a dialog showing. The second starts MainActivity through its
 * companion starter and checks the bottom navigation's tabs and their order.
 */
package priritix.zero.fastingtracker.weightloss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import priritix.zero.fastingtracker.weightloss.page.MainActivity;
import priritix.zero.fastingtracker.weightloss.page.start.SplashActivity;

/** The start: the launcher's splash, the screen its code picks, and the main page's bottom tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** This build is not the signed original, so the splash asks to reinstall and goes nowhere else. */
    @Test
    public void launcherShowsSplashWhichAsksToReinstall() throws Exception {
        // Follows at most three screens from the launcher, and null gives no folder for
        // screenshots, unlike AppStart's target/screens.
        List<Activity> screens = AppRun.fromLauncher(3, null);
        assertEquals(SplashActivity.class, screens.get(0).getClass());
        // A size of one shows that the splash started no further screen.
        assertEquals(1, screens.size());
        // Robolectric returns the most recently created dialog, or null if none was made.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void mainActivityShowsItsFiveTabs() throws Exception {
        // A plain activity serves as the caller, because Robolectric records the intent that start
        // sends instead of launching it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.Companion.start(from, false, false, false, true);
        Intent intent = shadowOf(from).getNextStartedActivity();
        MainActivity main = (MainActivity) AppRun.show(intent);
        Menu menu = main.bottomNavigationView.getMenu();
        // The ids are compared index by index, so reordering the menu breaks the test, and
        // checking the size first means an extra or missing tab fails before any comparison.
        int[] tabs = {R.id.bottom_tab_daily, R.id.bottom_tab_fasting, R.id.bottom_tab_plan, R.id.bottom_tab_learn, R.id.bottom_tab_mine};
        assertEquals(tabs.length, menu.size());
        for (int i = 0; i < tabs.length; i++) assertEquals(tabs[i], menu.getItem(i).getItemId());
    }
}
