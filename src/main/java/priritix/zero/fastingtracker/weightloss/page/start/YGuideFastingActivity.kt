package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * Guide page about the user's fast so far, from [start]'s start time. The option bits are those of
 * the fasting-timeline page: bit 2 set = opened going back, bit 8 set = no start time yet.
 */
class YGuideFastingActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_ANIMATE = "animate"
        const val EXTRA_START_TIME = "start_time"

        fun start(from: Context, startTime: Long, mode: Int) {
            val intent = Intent(from, YGuideFastingActivity::class.java)
            intent.putExtra(EXTRA_ANIMATE, (mode and 2) == 0)
            intent.putExtra(EXTRA_START_TIME, if ((mode and 8) != 0) 0L else startTime)
            from.startActivity(intent)
        }
    }
}
