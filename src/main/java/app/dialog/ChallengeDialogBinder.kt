package app.dialog

import android.view.View
import android.widget.TextView
import app.model.CloudItemModel
import priritix.zero.fastingtracker.weightloss.R

/** Shows a loaded challenge in the challenge dialog's [view] (kind 1: its name as the title), while [fragment] is still shown. */
class ChallengeDialogBinder(
    private val view: View,
    private val fragment: TrackedDialogFragment,
    private val kind: Int
) : (CloudItemModel) -> Unit {
    override fun invoke(model: CloudItemModel) {
        if (!fragment.isAdded) return
        when (kind) {
            1 -> view.findViewById<TextView>(R.id.tv_title)?.text = model.name
        }
    }
}
