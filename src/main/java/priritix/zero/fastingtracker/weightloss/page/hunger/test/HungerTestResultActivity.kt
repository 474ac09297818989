package priritix.zero.fastingtracker.weightloss.page.hunger.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.HungerFromType
import app.model.HungerLog
import app.text.Strings

/** The result of the hunger test. */
class HungerTestResultActivity : AppCompatActivity() {

    /**
     * The time, log and opening page of the hunger record the test was taken for, and the test's score (0..100):
     * the test's last step (`ActivityClickListener` kind 3) puts them under hidden keys, read here under the same keys.
     */
    val recordTime: Long get() = intent.getLongExtra(Strings.decode("", ""), System.currentTimeMillis())
    val hungerLog: HungerLog? get() = intent.getSerializableExtra(Strings.decode("", "")) as? HungerLog
    val fromType: HungerFromType
        get() = intent.getSerializableExtra(Strings.decode("", "")) as? HungerFromType ?: HungerFromType.DAILY

    fun getTestScore(): Int = intent.getIntExtra(Strings.decode("", ""), 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hunger_test_result)
        findViewById<android.view.View>(R.id.tv_hunger_test_log).setOnClickListener(app.jalribex.ClickDispatcher2(this, 3))
    }

}
