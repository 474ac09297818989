/*
 * Opens a MedalDialogFragment when invoked with a tapped CloudItemModel. It passes the medal, the
 * launching intent's extra and the model as serializable arguments, and shows the dialog through
 * the activity's supportFragmentManager.
 */
package app.medal

import app.model.CloudItemModel
import app.repository.MedalManager
import android.os.Bundle
import app.dialog.MedalDialogFragment
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.page.medal.MedalDetailListActivity

class MedalDetailLauncher(
    val medal: MedalManager.MedalItem,
    val activity: MedalDetailListActivity
) : Function1<CloudItemModel, Unit> {
    override operator fun invoke(uiModel: CloudItemModel) {
        // Read from the activity's current intent on each call; getSerializableExtra gives null
        // when the extra is absent.
        val fromType = activity.intent.getSerializableExtra(Strings.decode("", ""))
        val dialog = MedalDialogFragment()
        val bundle = Bundle()
        bundle.putSerializable(Strings.decode("", ""), medal)
        bundle.putSerializable(Strings.decode("", ""), fromType)
        bundle.putSerializable(Strings.decode("", ""), uiModel)
        dialog.arguments = bundle
        dialog.showDialog(activity.supportFragmentManager)
    }
}
