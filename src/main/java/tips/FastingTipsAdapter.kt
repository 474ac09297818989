package tips

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap of the first commit, written from its caller (the guide's quick-plan page, `GuideQuickPlanProcessingNewFragment`):
 * the page's horizontal tips list: the fasting tips while a fast runs ([setMode]), else the general ones.
 */
class FastingTipsAdapter(val context: Context) : RecyclerView.Adapter<FastingTipsAdapter.Holder>() {
    class TipItem(val text: String)

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private val generalTips = ArrayList<TipItem>()
    private val fastingTips = ArrayList<TipItem>()
    var mode = TipsMode.NOT_FASTING
        private set

    /** Since when the shown fast runs (the list's mode was set for it). */
    var fastingStart = 0L
        private set

    fun setTips(general: List<TipItem>, fasting: List<TipItem>) {
        generalTips.clear()
        generalTips.addAll(general)
        fastingTips.clear()
        fastingTips.addAll(fasting)
        notifyDataSetChanged()
    }

    fun setMode(mode: TipsMode, fastingStart: Long) {
        this.mode = mode
        this.fastingStart = fastingStart
        notifyDataSetChanged()
    }

    /** The page left: the list stops (it runs nothing in the background). */
    fun stop() {}

    private val shown: List<TipItem> get() = if (mode == TipsMode.FASTING) fastingTips else generalTips

    override fun getItemCount(): Int = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.textView.text = shown[position].text
    }
}
