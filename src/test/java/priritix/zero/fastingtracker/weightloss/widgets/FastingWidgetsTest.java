package priritix.zero.fastingtracker.weightloss.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import priritix.zero.fastingtracker.weightloss.R;
import types.FastingState;

/** Home-screen widgets: when the app updates them, each provider draws the fasting timer into its views. */
@RunWith(RobolectricTestRunner.class)
public class FastingWidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /** With no fast running, the 4x2 widget shows the timer at zero (hours:minutes) and the ready state's title. */
    @Test
    public void original4x2WidgetDrawsTheReadyState() {
        int id = widgets.createWidget(Original4x2WidgetProvider.class, R.layout.widget_original_4x2);
        Original4x2WidgetProvider.update(app, FastingState.NONE);
        shadowOf(Looper.getMainLooper()).idle();
        View view = widgets.getViewFor(id);
        assertEquals("00:00", ((TextView) view.findViewById(R.id.tvTimer)).getText().toString());
        assertEquals(app.getString(2131822824), ((TextView) view.findViewById(R.id.tvTimerValue)).getText().toString());
    }
}
