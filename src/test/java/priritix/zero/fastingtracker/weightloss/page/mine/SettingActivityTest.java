/*
 * Checks the settings screens under Robolectric by building each activity and clicking its rows.
 * The first test reaches SettingActivity as a user would, through the profile card of a
 * MineFragment hosted in a plain FragmentActivity, then toggles the time format and opens personal
 * data. The other tests build SettingActivity, DrinkingWidgetActivity,
 * DrinkingWidgetDisplayActivity and FitSettingActivity directly. The settings live in process-wide
 * stores (SettingsStore, a3.AppSettings, DrinkPreferences, WidgetSettings), so tests read a value
 * before acting and compare after, or set it first, rather than assuming a default.
 */
package priritix.zero.fastingtracker.weightloss.page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat;
import priritix.zero.fastingtracker.weightloss.data.store.SettingsStore;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.DrinkingWidgetActivity;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.DrinkingWidgetDisplayActivity;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity;
import shared.module.drink.data.prefs.DrinkPreferences;
import shared.module.drink.data.prefs.WidgetSettings;

/** The settings page, opened from the Me tab's profile card: its rows work. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void timeFormatRowTogglesTheStoredFormatAndPersonalDataRowOpensItsPage() {
        // Only create and start are run, which is enough for commitNow to add the fragment; a
        // plain FragmentActivity hosts the tab outside its usual screen.
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).create().start().get();
        MineFragment me = (MineFragment) new app.helpers.MineTabFactory(1).invoke();
        from.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        androidx.recyclerview.widget.RecyclerView cards = me.getRecyclerView();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the controls' double-tap guard
        // The profile card's holder is created directly with view type 3 rather than through
        // layout, and only its settings button is clicked; the click's started intent is recorded
        // on the host activity.
        cards.getAdapter().onCreateViewHolder(cards, 3).itemView.findViewById(R.id.tv_profile_settings).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();

        // The format is read before and after one click: whatever the starting value, the click
        // must change it, and the switch must be checked exactly when the new value is FORMAT_24H.
        TimeFormat before = SettingsStore.getInstance(settings).getTimeFormat();
        settings.findViewById(R.id.rl_time_format_options).performClick();
        TimeFormat after = SettingsStore.getInstance(settings).getTimeFormat();
        assertNotEquals(before, after);
        assertEquals(after == TimeFormat.FORMAT_24H, ((SwitchCompat) settings.findViewById(R.id.sc_time_format)).isChecked());

        settings.findViewById(R.id.rl_personal_data).performClick();
        assertEquals(PersonalDataActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDarkModeRowTurnsDarkModeOnAndOff() {
        // Two clicks must flip dark mode and then restore it, so after a passing run
        // a3.AppSettings is left as it was found for later tests in the same process.
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a3.AppSettings settings = a3.AppSettings.Companion.getInstance(screen);
        boolean before = settings.isDarkMode();

        screen.findViewById(R.id.rl_dark_mode_options).performClick();
        assertEquals(!before, settings.isDarkMode());
        screen.findViewById(R.id.rl_dark_mode_options).performClick();
        assertEquals(before, settings.isDarkMode());
    }

    @Test
    public void theDrinkingWidgetRowOpensItsPageAndTheDisplaySwitchKeepsTheNotificationBarSetting() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.rl_drinking_widget).performClick();
        // The started intent is read from the application's shadow rather than the activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DrinkingWidgetActivity.class.getName(), next.getComponent().getClassName());
        // Clicking the preview only has to run without throwing; nothing it does is checked.
        Robolectric.buildActivity(DrinkingWidgetActivity.class, next).setup().get().findViewById(R.id.iv_preview).performClick();

        // shown on only when the notification display is on and the display mode is 2
        DrinkPreferences.INSTANCE.setNotificationDisplay(true);
        // With the notification display on but display mode 0, only one of the two conditions
        // holds, so the freshly built page must show its switch off.
        WidgetSettings.INSTANCE.setDisplayMode(0);
        SwitchCompat display = Robolectric.buildActivity(DrinkingWidgetDisplayActivity.class).setup().get().findViewById(R.id.sc_notification_display);
        assertFalse(display.isChecked());
        // Checking the switch must turn the notification display on and move the display mode to
        // 2, so that a newly built page reads both and shows the switch checked; unchecking it
        // then turns the display off.
        display.setChecked(true);
        assertTrue(DrinkPreferences.INSTANCE.isNotificationDisplay());
        assertEquals(2, WidgetSettings.INSTANCE.getDisplayMode());
        SwitchCompat again = Robolectric.buildActivity(DrinkingWidgetDisplayActivity.class).setup().get().findViewById(R.id.sc_notification_display);
        assertTrue(again.isChecked());
        again.setChecked(false);
        assertFalse(DrinkPreferences.INSTANCE.isNotificationDisplay());
    }

    @Test
    public void theGoogleFitPageSaysWhereFitIsLinkedAndCloses() {
        FitSettingActivity page = Robolectric.buildActivity(FitSettingActivity.class).setup().get();
        // The expected title uses the same format string, filled with the Me tab's name and a
        // second string, so the check holds in any locale.
        String expected = page.getString(R.string.fit_setting_027f, page.getString(R.string.tab_mine), page.getString(R.string.fit_setting_0889));
        assertEquals(expected, ((android.widget.TextView) page.findViewById(R.id.tv_fit_setting_title)).getText().toString());
        page.findViewById(R.id.iv_close).performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * A sync's status event (as the backup service posts it) queues message 101 for the page's handler, the first
     * commit's SettingRestartHandler, which would restart the app and end the process: the test takes it back.
     */
    @Test
    public void aSyncStatusQueuesTheRestartForTheSettingHandler() throws Exception {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Handler keeps its Callback in the private mCallback field; reading it by reflection
        // shows which class handles the screen's messages.
        java.lang.reflect.Field callback = android.os.Handler.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        assertTrue(callback.get(screen.handler) instanceof app.fasting.ui.SettingRestartHandler);

        // The event goes on the default EventBus, to which the screen subscribes during setup; the
        // next assertion needs the subscriber to have queued the message before post returns.
        org.greenrobot.eventbus.EventBus.getDefault().post(new events.SyncStatusEvent(-1));
        assertTrue(screen.handler.hasMessages(101));
        screen.handler.removeMessages(101);
    }
}
