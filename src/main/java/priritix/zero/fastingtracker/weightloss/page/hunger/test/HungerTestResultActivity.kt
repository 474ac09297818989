package priritix.zero.fastingtracker.weightloss.page.hunger.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.HungerFromType
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity
import app.model.HungerLog

/** The result of the hunger test. */
class HungerTestResultActivity : AppCompatActivity() {

    /** The time, log and opening page of the hunger record the test was taken for (the hunger page's extras). */
    val recordTime: Long get() = intent.getLongExtra(NewHungerActivity.EXTRA_TIME, System.currentTimeMillis())
    val hungerLog: HungerLog? get() = intent.getSerializableExtra(NewHungerActivity.EXTRA_LOG) as? HungerLog
    val fromType: HungerFromType
        get() = intent.getSerializableExtra(NewHungerActivity.EXTRA_FROM) as? HungerFromType ?: HungerFromType.DAILY

    /** The test's score (0..100). */
    fun getTestScore(): Int = intent.getIntExtra(EXTRA_SCORE, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hunger_test_result)
    }

    companion object {
        const val EXTRA_SCORE = "extra_test_score"
    }
}
