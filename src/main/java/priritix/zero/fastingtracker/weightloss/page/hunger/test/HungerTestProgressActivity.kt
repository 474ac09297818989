package priritix.zero.fastingtracker.weightloss.page.hunger.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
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

    /** The lazies the step's next button reads: score so far, step, start of the flow, entry, entry time. */
    val currentScore: Lazy<Any?> = lazy(app.ui.callbacks.LazyResolver(this, 8))
    val hungerType: Lazy<Any> = lazy { step }
    val fromType: Lazy<Any?> = lazy { intent.getSerializableExtra(EXTRA_FROM) as? HungerFromType ?: HungerFromType.DAILY }
    val hungerVo: Lazy<Any?> = lazy { intent.getSerializableExtra(EXTRA_LOG) }
    val recordTime: Lazy<Any> = lazy { intent.getLongExtra(EXTRA_TIME, System.currentTimeMillis()) }

    /** Which of the step's three answers is picked (-1: none yet). */
    var selectedOption = -1

    /** The step's three answers. */
    val select_one_view: View by lazy { findViewById(R.id.select_one_view) }
    val select_two_view: View by lazy { findViewById(R.id.select_two_view) }
    val select_three_view: View by lazy { findViewById(R.id.select_three_view) }

    /** Marks [view] (one of the three answers) picked or not; a picked answer becomes [selectedOption]. */
    fun setOptionSelected(view: View, selected: Boolean) {
        view.isSelected = selected
        if (selected) {
            selectedOption = listOf(select_one_view, select_two_view, select_three_view).indexOf(view)
        }
    }

    /** Lets the next button be tapped once an answer is picked. */
    fun setNextEnabled(enabled: Boolean) {
        findViewById<View>(R.id.next_view).isEnabled = enabled
    }

    /** The points of the picked answer: [first], [second] or [third]; none picked scores 0. */
    fun selectedScore(first: Int, second: Int, third: Int): Int = when (selectedOption) {
        0 -> first
        1 -> second
        2 -> third
        else -> 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hunger_test_progress)
        select_one_view.setOnClickListener(app.ui.callbacks.DispatchingClickListener(this, 3))
        select_two_view.setOnClickListener(app.ui.listeners.DispatchClickListener(this, 2))
        select_three_view.setOnClickListener(app.fasting.handlers.MultiActionClickListener(this, 1))
        findViewById<View>(R.id.next_view).setOnClickListener(app.ui.callbacks.ActivityClickListener(this, 3))
        findViewById<View>(R.id.tv_hunger_test_close).setOnClickListener(app.ui.dispatch.ClickDispatcher(this, 0))
    }

    companion object {
        const val EXTRA_TIME = "extra_record_time"
        const val EXTRA_STEP = "extra_step"
        const val EXTRA_LOG = "extra_hunger_log"
        const val EXTRA_FROM = "extra_from_type"

        @JvmStatic
        fun start(context: Context, recordTime: Long, step: HungerFromType, score: Int, hungerLog: HungerLog?, fromType: HungerFromType?) {
            val intent = Intent(context, HungerTestProgressActivity::class.java)
            intent.putExtra(EXTRA_TIME, recordTime)
            intent.putExtra(EXTRA_STEP, step)
            intent.putExtra(app.text.Strings.decode("", ""), score) // the hidden key that the score's lazy (LazyResolver kind 8) reads
            intent.putExtra(EXTRA_LOG, hungerLog)
            intent.putExtra(EXTRA_FROM, fromType)
            context.startActivity(intent)
        }
    }
}
