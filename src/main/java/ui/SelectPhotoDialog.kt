/*
 * The dialog uses the feedback page's bottom-dialog theme, and the caller supplies its content
 * through setView. setView places the window at the bottom, at full width and content height.
 */
package ui

import android.app.Activity
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.alpha.activity.FeedbackActivity

/** The bottom sheet of the feedback page that offers camera, album, delete or cancel. */
class SelectPhotoDialog(activity: Activity, cancelListener: DialogInterface.OnCancelListener) :
    AppCompatDialog(activity, FeedbackActivity.bottomDialogTheme) {
    init {
        // The cancel listener runs on back press or an outside tap, not on a plain dismiss().
        setOnCancelListener(cancelListener)
    }

    fun setView(view: View) {
        setContentView(view)
        // Window settings come after setContentView. The window may be null, so both calls are
        // skipped then.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
