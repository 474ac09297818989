package app.ui.listeners

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelManualEntryNewActivity

/**
 * Actions of the manual food entry page, selected by [kind]; 3 (the photo options' first action):
 * pick the food's picture.
 * Gap of the first commit, written from its caller (ActionClickListener2 kind 5).
 */
class ManualEntryAction(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = target as GalneVelManualEntryNewActivity
        activity.imagePicker.pickImage()
    }
}
