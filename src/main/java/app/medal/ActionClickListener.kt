/*
 * Handles a click by branching on mode and casting path to the type that mode expects. 0 opens a
 * share chooser from MedalListActivity, 1 opens DebugAdActivity's multi-choice dialog, 2 forwards
 * to TextDialogFragment.onButtonClick, and any other value dismisses WeightEntryFragment. A path
 * of the wrong type for its mode throws ClassCastException.
 */
package app.medal

import android.content.Intent
import android.view.View
import priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugAdActivity
import app.text.Strings
import app.dialog.TextDialogFragment
import app.dialog.WeightEntryFragment

class ActionClickListener(private val path: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        if (mode == 0) {
            // Share the medal list through the system chooser
            val context = path as MedalListActivity
            val intent = Intent(Strings.decode("", ""))
            intent.type = Strings.decode("", "")
            // The share text is a formatted string resource, filled with a fixed share address as
            // its argument.
            intent.putExtra(Strings.decode("", ""), context.getString(2131821429, "https://share.example/medal"))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(Intent.createChooser(intent, context.getString(2131821390)))
        } else if (mode == 1) {
            (path as DebugAdActivity).showMultiChoiceDialog(DebugAdActivity.title1, DebugAdActivity.jShowNames1, DebugAdActivity.jChecked1, DebugAdActivity.jValues1)
        } else if (mode == 2) {
            (path as TextDialogFragment).onButtonClick()
        } else {
            (path as WeightEntryFragment).dismiss()
        }
    }
}
