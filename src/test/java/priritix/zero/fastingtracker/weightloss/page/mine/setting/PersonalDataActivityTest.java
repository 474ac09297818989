/*
 * Stores a height of 170 through data.AppSettings, opens PersonalDataActivity, and clicks the
 * imperial and then the metric unit, reading the height text after each.
 */
package priritix.zero.fastingtracker.weightloss.page.mine.setting;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import data.AppSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;

/** Personal data: the height shows in the unit system that the user picks on the screen. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest {
    @Test
    public void pickingImperialShowsTheHeightInInchesAndMetricInCentimetres() {
        AppSettings.Companion.getInstance(RuntimeEnvironment.getApplication())
                .setHeight(RuntimeEnvironment.getApplication(), 170f);
        PersonalDataActivity screen = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        TextView height = screen.findViewById(R.id.tv_height);

        screen.findViewById(R.id.tv_unit_imperial).performClick();
        String imperial = height.getText().toString();
        screen.findViewById(R.id.tv_unit_metric).performClick();
        String metric = height.getText().toString();

        // 170 cm ÷ 2.54 = 66.93 in, so the imperial text starts with "66.9" whatever digits
        // follow; switching back must show 170 cm again.
        assertTrue(imperial, imperial.startsWith("66.9") && imperial.endsWith(" in"));
        assertTrue(metric, metric.startsWith("170") && metric.endsWith(" cm"));
    }
}
