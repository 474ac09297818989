package app.ui.lookup

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.dialog.ContentDialogFragment

/** Click action picked by [kind] on [target]. */
class DialogClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // ContentDialogFragment: open the app's page in the system settings, then close
            5 -> {
                val dialog = target as ContentDialogFragment
                val context = dialog.context
                if (context != null) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
                dialog.dismissDialog()
            }
        }
    }
}
