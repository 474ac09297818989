/*
 * Checks that each card on the widgets page asks AppWidgetManager to pin its own widget. When the
 * launcher cannot pin, a click shows a toast and places nothing. Once the shadow manager reports
 * pin support, each of three cards places exactly one widget of its own provider class. The close
 * button then finishes the page.
 */
package priritix.zero.fastingtracker.weightloss.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import priritix.zero.fastingtracker.weightloss.R;

/** The widgets page: each card hands its first-commit click listener the page, which asks the launcher to place that widget; its close button closes it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetSettingActivityTest {
    @Test
    public void eachCardPlacesItsWidgetWhereTheLauncherPinsAndTellsHowOtherwise() {
        WidgetSettingActivity page = Robolectric.buildActivity(WidgetSettingActivity.class).setup().get();
        AppWidgetManager manager = AppWidgetManager.getInstance(page);

        // The shadow manager starts without pin support, so this click must take the toast path.
        // Idling the main looper lets the toast post before it is read.
        page.findViewById(R.id.widget_add_weight_small).performClick(); // a launcher that can't pin
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.widget_pin_unsupported), ShadowToast.getTextOfLatestToast());
        assertEquals(0, manager.getAppWidgetIds(new ComponentName(page, WeightProgressSmallWidgetProvider.class)).length);

        // Support is turned on only after the first click, so the counts of one below also show
        // that the unsupported click added nothing.
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        page.findViewById(R.id.widget_add_weight_small).performClick();
        page.findViewById(R.id.widget_add_velme_vio).performClick();
        page.findViewById(R.id.widget_add_fasting_progress).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each count is exactly one, so every click placed a single widget of its own class and
        // none of another card's.
        assertEquals(1, manager.getAppWidgetIds(new ComponentName(page, WeightProgressSmallWidgetProvider.class)).length);
        assertEquals(1, manager.getAppWidgetIds(new ComponentName(page, FastingVelmeVioWidgetProvider.class)).length);
        assertEquals(1, manager.getAppWidgetIds(new ComponentName(page, FastingProgressMediumWidgetProvider.class)).length);

        page.findViewById(R.id.iv_close).performClick(); // the page's close (MenuClickListener kind 0)
        assertTrue(page.isFinishing());
    }
}
