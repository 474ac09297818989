/*
 * Shows a long toast with the oops string, then resets the dialog. SaveDataCoroutine calls this on
 * the main thread when an upload returns an empty bucket.
 */
package app.galnevel

import android.widget.Toast
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity

class ShowErrorToastCoroutine(
    val activity: BarcodeFoodDetailsActivity
) {
    fun run(){
        Toast.makeText(activity, activity.getString(R.string.oops_something_went_wrong),
            Toast.LENGTH_LONG).show()
        activity.dialogController.resetDialog()
    }
}
