package priritix.zero.fastingtracker.weightloss.page.hunger.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.model.HungerLog
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.HungerFromType

/**
 * One step of the hunger test: opened with the entry's time, the step reached, the score so
 * far, the entry and where the test was started from.
 */
class HungerTestProgressActivity : AppCompatActivity() {

    val step: HungerFromType by lazy { intent.getSerializableExtra(EXTRA_STEP) as? HungerFromType ?: HungerFromType.FIRST }
    val score: Int by lazy { intent.getIntExtra(EXTRA_SCORE, 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hunger_test_progress)
    }

    companion object {
        const val EXTRA_TIME = "extra_record_time"
        const val EXTRA_STEP = "extra_step"
        const val EXTRA_SCORE = "extra_score"
        const val EXTRA_LOG = "extra_hunger_log"
        const val EXTRA_FROM = "extra_from_type"

        @JvmStatic
        fun start(context: Context, recordTime: Long, step: HungerFromType, score: Int, hungerLog: HungerLog?, fromType: HungerFromType?) {
            val intent = Intent(context, HungerTestProgressActivity::class.java)
            intent.putExtra(EXTRA_TIME, recordTime)
            intent.putExtra(EXTRA_STEP, step)
            intent.putExtra(EXTRA_SCORE, score)
            intent.putExtra(EXTRA_LOG, hungerLog)
            intent.putExtra(EXTRA_FROM, fromType)
            context.startActivity(intent)
        }
    }
}
