package priritix.zero.fastingtracker.weightloss.page.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.appcompat.app.AppCompatActivity
import app.model.FastingHistory
import app.model.WeightModel
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity

/**
 * The timeline of the user's fasts and records (opened at a time): the first commit's MineAdapter lists them,
 * set up by app.fasting.ui.WaterDataHandler once the records and the day's water state are loaded.
 */
class TimeLineActivity : AppCompatActivity(), MineAdapter.ItemActionListener {

    lateinit var recyclerView: FastScrollRecyclerView
    lateinit var emptyView: View
    private lateinit var loadingView: View

    /** The list's adapter, made on the first load. */
    var timeLineAdapter: MineAdapter? = null

    /** Whether the row the page was opened at has been highlighted. */
    var hasAnimatedItem = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_line)
        recyclerView = findViewById(R.id.rcv_time_line)
        emptyView = findViewById(R.id.iv_empty)
        loadingView = findViewById(R.id.loadingPb)
    }

    fun getLoadingView(): View = loadingView

    fun setLoadingVisible(visible: Boolean) {
        loadingView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** No first-commit page that edits one given weigh-in is built (DailyWeightActivity takes a new one), so a tap stays here. */
    override fun onWeightClick(item: WeightModel) {}

    /** A fast opens its result page to be edited, as the Me tab's fasting card opens it (app/mine/ResultItemClickListener). */
    override fun onFastingClick(item: FastingHistory) = ResultActivity.launch(this, 2, item.identity)

    companion object {
        const val EXTRA_TIME = "extra_time"

        /** Set by pages that changed the records: the timeline loads them again when shown. */
        @JvmField
        var needRefresh = false

        /** Whether the row that the page was opened at has been scrolled to (once per page). */
        @JvmField
        var scrollTargetHandled = false

        @JvmStatic
        fun start(context: Context, time: Long) {
            val intent = Intent(context, TimeLineActivity::class.java)
            intent.putExtra(EXTRA_TIME, time)
            context.startActivity(intent)
        }

        /** Highlights the row at [position] with a short fade. */
        @JvmStatic
        fun animateItemAt(activity: TimeLineActivity, position: Int) {
            val holder = activity.recyclerView.findViewHolderForAdapterPosition(position) ?: return
            val fade = AlphaAnimation(0.2f, 1f)
            fade.duration = 600
            holder.itemView.startAnimation(fade)
        }
    }
}
