package app.dialog

import android.app.Activity
import android.app.ProgressDialog
import android.os.Looper
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom sheet over its page that shows the page's loading dialog when its [handler] gets message 1. */
open class BottomDialog(val activity: Activity) : BottomSheetDialog(activity) {
    val handler = ProgressHandler(this, Looper.getMainLooper())
    var progressDialog: ProgressDialog? = null
}
