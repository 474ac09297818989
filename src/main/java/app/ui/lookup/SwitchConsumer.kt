package app.ui.lookup

import android.view.View
import app.dialog.ProfileBottomSheet

/** Click action picked by [kind] on [target], for View.setClickHandler. */
class SwitchConsumer(val target: Any, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            // ProfileBottomSheet: tapping the nickname edits the profile
            6 -> (target as ProfileBottomSheet).itemClickListener?.onEditProfile()
        }
    }
}
