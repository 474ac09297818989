package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import app.galnevel.FoodRecentAdapter
import app.model.DiaryEntry
import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.SlideRecyclerView

/**
 * The foods logged recently, to log one again for a meal of the chosen day. Gap of the first
 * commit, written from its callers.
 */
class GalneVelRecentActivity : BaseActivity() {

    /** The meal that a food picked here is logged for. */
    val mealTypeLazy: Lazy<Int> = lazy { intent.getIntExtra(EXTRA_MEAL_TYPE, 0) }

    /** The list size the screen was opened with (how many recent foods it shows). */
    val sizeLazy: Lazy<Int> = lazy { intent.getIntExtra(EXTRA_SIZE, 0) }

    private val adapter by lazy { FoodRecentAdapter(themeType) }

    /** What the recent list's rows report to: this screen. */
    interface OnItemActionListener {
        val activity: GalneVelRecentActivity
    }

    override fun getLayoutId(): Int = R.layout.activity_galnevel_recent

    override fun initView() {
        val list = findViewById<SlideRecyclerView>(R.id.rv_recent)
        list.layoutManager = LinearLayoutManager(this)
        adapter.callback = object : OnItemActionListener {
            override val activity: GalneVelRecentActivity = this@GalneVelRecentActivity
        }
        list.adapter = adapter
    }

    /** Drops [entry] from the recent list. */
    fun removeRecent(entry: DiaryEntry) {
        val index = adapter.items.indexOf(entry)
        if (index < 0) return
        adapter.items.removeAt(index)
        adapter.notifyItemRemoved(index)
    }

    companion object {
        const val EXTRA_TIME = "galnevel_recent_time"
        const val EXTRA_MEAL_TYPE = "galnevel_recent_meal_type"
        const val EXTRA_SIZE = "galnevel_recent_size"

        /** The time that foods picked on [activity] are logged at: the day it was opened for, else now. */
        @JvmStatic
        fun getDefaultTime(activity: Activity): Long =
            activity.intent.getLongExtra(EXTRA_TIME, System.currentTimeMillis())

        /**
         * A new log of the recent food [food] on the day [dateMillis] (a copy with its own ids);
         * the caller stores it. [tracked] and [runAnim] are the caller's flags of the add.
         */
        @JvmStatic
        suspend fun addRecentLog(
            activity: Activity,
            food: DiaryEntry,
            dateMillis: Long,
            tracked: Boolean,
            runAnim: Boolean
        ): DiaryEntry {
            val log = DiaryEntry.EntryFactory.copyEntry(activity, food, System.currentTimeMillis(), true)
            log.startTime = dateMillis
            return log
        }

    }
}
