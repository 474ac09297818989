package challenge.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.challenge.ChallengeDataHelper
import app.ui2.setClickHandler
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity

/** The explore page's row of challenges: the ids it lists, by name; the first three until [expanded]. */
class ChallengeData : RecyclerView.Adapter<ChallengeData.Holder>() {
    val challengeIds = ArrayList<Int>()
    var expanded = false

    /** Whether the list's taps count as the plan page's challenge taps (`PlanActionHandler` kind 2 logs them so); nothing sets it. */
    var enabled = false

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun submit(ids: List<Int>) {
        challengeIds.clear()
        challengeIds.addAll(ids)
        notifyDataSetChanged()
    }

    /** Opens the challenge of a card's [style] (its `level` is the challenge's id), as a row's tap does. */
    fun onClick(style: ChallengeStyle) {
        val list = recyclerView ?: return
        ChallengeStartActivity.start(list.context, style.level, ChallengeStartActivity.ChallengeOrigin.EXPLORE)
    }

    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun getItemCount(): Int = if (expanded) challengeIds.size else minOf(3, challengeIds.size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val id = challengeIds[position]
        ChallengeDataHelper.loadChallengeName(holder.textView.context, id) { holder.textView.text = it }
        holder.textView.setClickHandler {
            ChallengeStartActivity.start(it.context, id, ChallengeStartActivity.ChallengeOrigin.EXPLORE)
        }
    }
}
