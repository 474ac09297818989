package priritix.zero.fastingtracker.weightloss.page.streak

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R

/**
 * The streak page: the current and longest streak, the days of the streak and the button that
 * recovers a broken one. Its views are looked up and filled by the page's view lookups.
 */
class StreakDetailsActivity : AppCompatActivity() {

    /** The streak tab dialog while it shows. */
    var streakDialog: app.dialog.TabSelectDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_streak_details)
        findViewById<View>(R.id.streak_details_back).setOnClickListener { finish() }
    }
}
