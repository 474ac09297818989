package dialog

import android.app.Activity
import android.app.Dialog

/** The dialog shown while the user's data syncs; its close button (ClickActionListener kind 3) also closes a sync page. */
class SyncDialog(activity: Activity) : Dialog(activity) {
    init {
        setOwnerActivity(activity)
    }

    /** The activity the dialog shows over, if still there. */
    fun l(): Activity? = ownerActivity
}
