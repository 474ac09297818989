package priritix.zero.fastingtracker.weightloss.page.streak

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.repository.StreakRepository
import androidx.appcompat.app.AppCompatActivity
import app.ui.callbacks.ActivityViewSupplier
import app.ui.callbacks.DispatchingClickListener
import app.ui.callbacks.ScreenAction
import app.ui.lookup.ViewLookup6
import app.ui2.setClickHandler
import priritix.zero.fastingtracker.weightloss.R

/**
 * The streak page: the current and longest streak, the days of the streak and the button that
 * recovers a broken one. Its views are the ones that the first commit's view lookups of this page find.
 */
class StreakDetailsActivity : AppCompatActivity() {

    /** The streak tab dialog while it shows. */
    var streakDialog: app.dialog.TabSelectDialog? = null

    /** The share button (the first commit's ActivityViewSupplier kind 20). */
    val shareButton by lazy(ActivityViewSupplier(this, 20))

    /** The current streak's days (the first commit's ViewLookup6 kind 14). */
    val currentStreakTv by lazy(ViewLookup6(this, 14))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_streak_details)
        findViewById<View>(R.id.streak_details_back).setOnClickListener(DispatchingClickListener(this, 5))
        (shareButton as View).setClickHandler(ScreenAction(this, 5))
        (currentStreakTv as TextView).text = StreakRepository.getStreakSnapshot(this).days.toString()
    }
}
