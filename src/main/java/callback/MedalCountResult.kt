package callback

import android.graphics.Bitmap
import app.repository.MedalManager
import dialog.MedalShareDialog
import priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity

/** The reward picture of a count medal is loaded: share the medal with it ([kind]: which reward list it came from). */
class MedalCountResult(
    val kind: Int,
    val item: MedalManager.MedalItem,
    val activity: MedalListActivity,
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        if (activity.isFinishing || activity.isDestroyed) return
        val dialog = MedalShareDialog.create(item, activity.getMedalSettings())
        dialog.rewardImage = bitmap
        dialog.showDialog(activity.supportFragmentManager)
    }
}
