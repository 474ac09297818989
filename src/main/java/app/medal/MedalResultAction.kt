package app.medal

import app.dialog.MedalDialogFragment
import app.repository.MedalManager
import priritix.zero.fastingtracker.weightloss.page.medal.MedalDetailListActivity

/**
 * A count medal's progress was read ([kind] 0: from the medal detail list): its medal dialog
 * opens. Gap of the first commit (ActivityActionHandler).
 */
class MedalResultAction(
    private val kind: Int,
    private val item: MedalManager.MedalItem,
    private val activity: MedalDetailListActivity
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        MedalDialogFragment.newInstance(item, activity.listParams).show(activity.supportFragmentManager)
    }
}
