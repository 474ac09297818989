package app.medal

import app.dialog.MedalDialogFragment
import app.repository.MedalManager
import priritix.zero.fastingtracker.weightloss.page.medal.MedalDetailListActivity

/** A duration medal's progress was read: its medal dialog opens. Gap of the first commit (ActivityActionHandler). */
class MedalResultCallback(
    private val item: MedalManager.MedalItem,
    private val activity: MedalDetailListActivity
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        MedalDialogFragment.newInstance(item, activity.listParams).show(activity.supportFragmentManager)
    }
}
