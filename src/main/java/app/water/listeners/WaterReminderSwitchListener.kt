/*
 * Reacts to the water reminder switch. Turning it on logs an open event, sets reminder mode 2 and
 * shows the reminder options. Turning it off logs a close event, sets mode 0 and hides them. In
 * both cases reminders are then refreshed through the data source's reminder manager.
 */
package app.water.listeners

import android.view.View
import android.widget.CompoundButton
import app.analytics.AnalyticsLogger2
import app.text.Strings
import w6.LanreDor as DataSource
import priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity
import reminder.ReminderScheduler
import lanredor.dao.LanreDorPrefs.INSTANCE as LanreDorPrefs

class WaterReminderSwitchListener(
    val activity: WaterSettingActivity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val host = activity
        if (isChecked) {
            AnalyticsLogger2.trackOpen(host, Strings.decode("", ""))
            LanreDorPrefs.setReminderMode(2)
            host.reminderOptionsView.setVisibility(View.VISIBLE)
            // If the exact alarm permission is not granted, the method returns here, and reminders
            // are not refreshed in this call even though mode 2 is already stored.
            val permitted = ReminderScheduler.ensureExactAlarmPermission(host)
            if (!permitted) {
                return
            }
        } else {
            AnalyticsLogger2.trackCloseEvent(host, Strings.decode("", ""))
            LanreDorPrefs.setReminderMode(0)
            host.reminderOptionsView.setVisibility(View.GONE)
        }
        DataSource.getInstance(host).getReminderManager().refreshReminders()
    }
}
