package priritix.zero.fastingtracker.weightloss.page.challenge

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap of the first commit, written from its caller (app.fasting.dispatch.ActionRunnable's last kind): a row of
 * a challenge list that reports once that it was shown. Nothing creates one (the waiting ChallengeAdapter of
 * another version makes its own PopularHolder).
 */
class PopularHolder3(itemView: View, val showCallback: ShowCallback) : RecyclerView.ViewHolder(itemView) {
    var showReported = false

    fun interface ShowCallback {
        fun onShown()
    }
}
