package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * Guide page with the chart of yo-yo weight changes. [start] takes the guide's option bits as its
 * siblings do: bit 2 set = opened going back (no entry animation).
 */
class YGuideYoYoChartActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_ANIMATE = "animate"

        /** Opens the page; [animate] false when the user comes back to it. */
        fun start(from: Context, animate: Boolean) {
            start(from, if (animate) 0 else 2)
        }

        fun start(from: Context, mode: Int) {
            val intent = Intent(from, YGuideYoYoChartActivity::class.java)
            intent.putExtra(EXTRA_ANIMATE, (mode and 2) == 0)
            from.startActivity(intent)
        }
    }
}
