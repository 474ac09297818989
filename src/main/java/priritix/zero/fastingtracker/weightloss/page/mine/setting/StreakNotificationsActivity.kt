package priritix.zero.fastingtracker.weightloss.page.mine.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R

/** Settings of the streak notifications. */
class StreakNotificationsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_streak_notifications)
    }

    /** Shows the switches again after the stored notification settings changed. */
    fun refreshSwitches() {
        findViewById<android.view.View>(R.id.activity_streak_notifications_root).invalidate()
    }
}
