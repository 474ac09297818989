/*
 * Shows the activity's dialog on its support fragment manager; SaveDataCoroutine calls this before
 * compressing and uploading an image.
 */
package app.galnevel

import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity

class ShowDialogCoroutine(
    val activity: BarcodeFoodDetailsActivity
) {
    fun run(){
        activity.dialogController.showDialog(activity.supportFragmentManager)
    }
}
