package priritix.zero.fastingtracker.weightloss.page.mine.setting

import androidx.appcompat.app.AppCompatActivity

/** The settings page of the fast's start and end reminders (opened from the settings list; its close button finishes it). */
class StartEndReminderActivity : AppCompatActivity()
