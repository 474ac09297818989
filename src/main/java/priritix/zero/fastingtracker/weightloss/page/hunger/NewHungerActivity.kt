package priritix.zero.fastingtracker.weightloss.page.hunger

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.fasting.widget.ActionClickListener
import app.fasting.widget.MultiActionClickListener
import app.hunger.HungerSymptomType
import app.hunger.HungerType
import app.model.HungerLog
import base.BaseActivity
import hunger.ui.HungerOptionClickListener
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.HungerFromType

/**
 * The page that records one hunger entry (its time, kind and symptoms). Opened with the entry's
 * time, the entry to edit (if any) and where it was opened from. Each symptom is an option
 * (`HungerOptionClickListener`) that adds it to the entry or takes it out.
 */
class NewHungerActivity : BaseActivity() {

    /** Where the page was opened from. */
    val fromType: Lazy<HungerFromType> = lazy {
        intent.getSerializableExtra(EXTRA_FROM) as? HungerFromType ?: HungerFromType.DAILY
    }

    @get:JvmName("hungerLogLazy")
    private val hungerLog: HungerLog by lazy {
        intent.getSerializableExtra(EXTRA_LOG) as? HungerLog
            ?: HungerLog(-1L, HashSet(), HungerType.DEFAULT, intent.getLongExtra(EXTRA_TIME, System.currentTimeMillis()), 0L, "", 0, 0L, "")
    }

    /** What the page has picked: the entry's symptoms. */
    class SymptomSelection(val selectedSymptoms: MutableSet<HungerSymptomType>)

    val viewModel: SymptomSelection by lazy { SymptomSelection(hungerLog.symptomSet) }

    /** The time the entry is being recorded for (-1: now). */
    var selectedTime: Long = -1L
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_hunger)
        findViewById<View>(R.id.tv_hunger_physical).setOnClickListener(MultiActionClickListener(this, 1))
        findViewById<View>(R.id.tv_hunger_emotional).setOnClickListener(ActionClickListener(this, 2))
        findViewById<View>(R.id.tv_hunger_history).setOnClickListener(app.ui.listeners.ActionClickListener2(this, 1))
        updateHungerType()
        val options = findViewById<ViewGroup>(R.id.ll_hunger_symptoms)
        for (symptom in HungerSymptomType.values()) {
            val option = AppCompatTextView(this)
            option.setText(symptom.label)
            option.setPadding(24, 16, 24, 16)
            option.tag = symptom in viewModel.selectedSymptoms
            updateOptionStyle(option, option.tag == true)
            option.setOnClickListener(HungerOptionClickListener(option, this, symptom))
            options.addView(option)
        }
    }

    /** Marks a symptom option as picked or not. */
    fun updateOptionStyle(view: TextView, selected: Boolean) {
        view.isSelected = selected
        view.setBackgroundColor(if (selected) 0xFFFFB74D.toInt() else 0xFFEEEEEE.toInt())
        view.alpha = if (selected) 1f else 0.6f
    }

    /** The entry being recorded (its kind is toggled by the physical / emotional buttons). */
    fun currentRecord(): HungerLog = hungerLog

    /** Marks the button of the entry's kind. */
    fun updateHungerType() {
        val type = hungerLog.hungerType
        findViewById<View>(R.id.tv_hunger_physical).isSelected = type == HungerType.PHYSICAL
        findViewById<View>(R.id.tv_hunger_emotional).isSelected = type == HungerType.EMOTIONAL
        findViewById<View>(R.id.tv_hunger_physical).alpha = if (type == HungerType.PHYSICAL) 1f else 0.5f
        findViewById<View>(R.id.tv_hunger_emotional).alpha = if (type == HungerType.EMOTIONAL) 1f else 0.5f
    }

    /** The entry as the time picker reads and sets it, and the line that shows its time. */
    val hungerState: HungerLog
        get() = hungerLog
    val timeLabel: TextView
        get() = findViewById(R.id.tv_hunger_time)

    /** The entry being recorded or edited. */
    fun getHungerLog(): HungerLog = hungerLog

    /** Records the entry for [time] (-1: now). */
    fun updateSelectedTime(time: Long) {
        selectedTime = time
        hungerLog.date = if (time < 0) System.currentTimeMillis() else time
    }

    /** Opens the hunger history at [time] (-1: the newest entries). */
    fun openRecord(time: Long) {
        startActivity(Intent(this, HungerAllHistoryActivity::class.java))
    }

    companion object {
        const val EXTRA_TIME = "extra_record_time"
        const val EXTRA_LOG = "extra_hunger_log"
        const val EXTRA_FROM = "extra_from_type"
        const val EXTRA_TEST_PASSED = "extra_test_passed"

        /** The page's flags, which the timeline's hunger rows read before they open it (none are set). */
        @JvmField
        val flags = 0

        @JvmStatic
        fun start(context: Context, recordTime: Long, hungerLog: HungerLog?, fromType: HungerFromType, testPassed: Int) {
            val intent = Intent(context, NewHungerActivity::class.java)
            intent.putExtra(EXTRA_TIME, recordTime)
            intent.putExtra(EXTRA_LOG, hungerLog)
            intent.putExtra(EXTRA_FROM, fromType)
            intent.putExtra(EXTRA_TEST_PASSED, testPassed)
            context.startActivity(intent)
        }
    }

    /** Opens the page, as the timeline's hunger rows name it (see [start]). */
    object Launcher {
        @JvmStatic
        fun start(context: Context, recordTime: Long, hungerLog: HungerLog?, fromType: HungerFromType, testPassed: Int) =
            NewHungerActivity.start(context, recordTime, hungerLog, fromType, testPassed)
    }
}
