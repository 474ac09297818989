package priritix.zero.fastingtracker.weightloss.page.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R

/** The timeline of the user's fasts and records (opened at a time). */
class TimeLineActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_line)
    }

    companion object {
        const val EXTRA_TIME = "extra_time"

        /** Set by pages that changed the records: the timeline loads them again when shown. */
        @JvmField
        var needRefresh = false

        @JvmStatic
        fun start(context: Context, time: Long) {
            val intent = Intent(context, TimeLineActivity::class.java)
            intent.putExtra(EXTRA_TIME, time)
            context.startActivity(intent)
        }
    }
}
