package priritix.zero.fastingtracker.weightloss.views.countdown

import androidx.fragment.app.Fragment
import app.repository.MedalManager
import priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity

/** A tap on a medal along the countdown ring: opens the medal list at that medal. */
class MedalClickListener(private val page: Fragment) : FastingCountdownNewView.MedalClickListener {
    override fun onMedalClick(medal: MedalManager.CountdownItem) {
        val context = page.activity ?: return
        MedalListActivity.Launcher.start(context, medal.plan.id)
    }
}
