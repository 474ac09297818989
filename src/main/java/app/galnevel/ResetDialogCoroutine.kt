/*
 * Resets the activity's dialog through its dialog controller; SaveDataCoroutine calls this on the
 * main thread.
 */
package app.galnevel

import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity

class ResetDialogCoroutine(
    val activity: BarcodeFoodDetailsActivity
) {
    fun run(){
        activity.dialogController.resetDialog()
    }
}
