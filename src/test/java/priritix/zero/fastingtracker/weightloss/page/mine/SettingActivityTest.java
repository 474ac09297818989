package priritix.zero.fastingtracker.weightloss.page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.widget.SwitchCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat;
import priritix.zero.fastingtracker.weightloss.data.store.SettingsStore;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity;

/** The settings page, opened as the Me tab opens it: its rows work. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void timeFormatRowTogglesTheStoredFormatAndPersonalDataRowOpensItsPage() {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingActivity.Companion.launch(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();

        TimeFormat before = SettingsStore.getInstance(settings).getTimeFormat();
        settings.findViewById(R.id.rl_time_format_options).performClick();
        TimeFormat after = SettingsStore.getInstance(settings).getTimeFormat();
        assertNotEquals(before, after);
        assertEquals(after == TimeFormat.FORMAT_24H, ((SwitchCompat) settings.findViewById(R.id.sc_time_format)).isChecked());

        settings.findViewById(R.id.rl_personal_data).performClick();
        assertEquals(PersonalDataActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
